package com.youth.msg.model.data

/**
 * 一类消息的未读数与最新一条（/app/msg/getCountUnReadMsg）
 */
data class MsgCountInfo(
    val businessType: String? = null,
    val unReadCount: Int = 0,
    val msgContent: String? = null,
    val createTime: String? = null
)

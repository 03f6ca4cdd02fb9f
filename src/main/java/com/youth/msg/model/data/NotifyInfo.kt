package com.youth.msg.model.data

/**
 * 消息列表的一条消息（/app/msg/getMessageList）
 * businessType 1.上进点赞，2点赞，3评论，4系统提醒
 */
data class NotifyInfo(
    val msgId: String? = null,
    val businessType: String? = null,
    val articleType: String? = null,
    val msgTitle: String? = null,
    val msgContent: String? = null,
    val msgUrl: String? = null,
    val createTime: String? = null,
    val sendUserName: String? = null,
    val sendUserLogo: String? = null,
    val articleContent: String? = null,
    val articleImg: String? = null,
    val backendOrgInfoResponse: BackendOrgInfoResponse? = null
) {
    data class BackendOrgInfoResponse(
        val orgId: String? = null,
        val orgName: String? = null,
        val orgShortName: String? = null
    )
}

/**
 * 简称非空用简称，否则用全称
 */
fun NotifyInfo.BackendOrgInfoResponse?.getShowOrgName(): String? =
    if (this?.orgShortName.isNullOrEmpty()) this?.orgName else this?.orgShortName

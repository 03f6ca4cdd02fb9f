package com.youth.mine.data.model

/**
 * 我的邀请中 - 接口数据类
 */
data class MineInviteCount(
    val inviteCount: Int = 0,
    val isRole: Boolean = false
)

package com.android.common.utils.flowbus.event

/**
 * 点赞信息（用户头像与用户ID）
 */
data class PraiseInfo(var headImg: String?, val userId: Long? = 0L) : EventBase()

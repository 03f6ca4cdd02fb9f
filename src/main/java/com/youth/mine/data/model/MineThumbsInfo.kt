package com.youth.mine.data.model

/**
 * 我的点赞中 - UI界面数据类
 */
data class MineThumbsInfo(
    val labelId: Long? = null,
    val labelName: String? = null,
    val labelTimes: Long? = null,
    var moreName: String? = null,
    var isMore: Boolean = false
)

package com.android.dialog.data.model

/**
 *
 * @Des 点赞用户列表数据
 */
data class LikeUser(
    val orgPositionTitle: String,
    val departmentInfo: String,
    val orgId: Int,
    val orgUserId: Int,
    val userLogo: String,
    val userName: String
)

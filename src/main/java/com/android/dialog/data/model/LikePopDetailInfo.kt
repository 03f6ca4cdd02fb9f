/*
 * Like-popup details: the counts are strings, and both lists may be null.
 */
package com.android.dialog.data.model

data class LikePopDetailInfo(
    val curLikeCount: String,
    val curMonthLikeCount: String,
    val likeUserList: List<LikeUser>?,
    val statisticLikeCount: String,
    val articleIds: List<Int>?
)

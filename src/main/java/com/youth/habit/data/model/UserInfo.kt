/*
 * A user's clock-in summary for a multi-type list; unlike UserClockInInfo, its item type is always
 * 1.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

data class UserInfo(
    val clockInDay: Int,
    val isClockInToday: Boolean,
    val isLeader: Boolean,
    val userLogo: String,
    val userName: String
): MultiItemEntity {
    override fun getItemType(): Int =
            1
}

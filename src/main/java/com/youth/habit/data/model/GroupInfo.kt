/*
 * Carries one group's clock-in figures and member list as a multi-type list item whose type comes
 * from pkType.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

data class GroupInfo(
    // 累计打卡百分比
    val accrueClockInPercentage: Long,
    // 组名
    val groupName: String,
    // 当日打卡百分比
    val dayClockInPercentage: Long,
    // 组头像
    val groupPortrait: String,
    //  组长昵称
    val leaderName: String?,
    // 当日打卡人数
    val clockInNumberToday: Long?,
    // 参加人数
    val joinNumber: Long?,
    // 累计打卡天数
    val accrueClockInDay: Long?,
    //  累计打卡人次
    val accrueClockInAllDay: Long?,
    // 未打卡人数
    val notClockInNumberToday: Int,
    // 排名
    val rank: Int,
    val userInfoList: MutableList<UserInfo>,
    var pkType: Int = -1,
    var groupId: Int,
    var isInFiveMore: Boolean = false,
) : MultiItemEntity {
    /**
     * Reports pkType as is, so it stays -1 unless a caller sets pkType, which stays mutable after
     * construction.
     */
    override fun getItemType(): Int =
            pkType
}

/*
 * Carries a clock-in group's details in immutable, non-null properties with no defaults, so
 * construction must supply every field, including the member list.
 */
package com.youth.habit.data.model

data class ClockInGroupDetailInfo(
    val accrueClockInPercentage: Int,
    val clockInEndTime: Int,
    val code: String,
    val dayClockInPercentage: Int,
    val groupPortrait: String,
    val groupRank: Int,
    val habitUserListList: List<HabitUserList>,
    val imageUrl: String,
    val joinNumber: Int,
    val myHabitUser: MyHabitUser,
    val name: String,
    val type: Int
)

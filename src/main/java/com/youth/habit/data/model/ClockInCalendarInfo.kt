/*
 * Immutable calendar summary of one habit: totals, time bounds, user rank and per-day clock-in
 * entries.
 */
package com.youth.habit.data.model

data class ClockInCalendarInfo(
    val allClockInDay: Int,
    val clockInDateListList: List<ClockInDateList>,
    val clockInDay: Int,
    val type: Int,
    val clockInEndTime: Long, //习惯结束时间
    val clockInStartTime: Long, //习惯开始时间
    val hasClockInDay: Int,
    val completion: Long,
    val userRank: Int,
    val name: String,
    val userLoginDay: Long,
    val businessDay: Long,
    val habitType: Long
)

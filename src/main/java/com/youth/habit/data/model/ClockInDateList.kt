/*
 * Immutable pair of a day's timestamp and whether that day was clocked in.
 */
package com.youth.habit.data.model

data class ClockInDateList(
    val date: Long, //时间戳
    val isClockIn: Boolean
)

/*
 * Immutable habit record holding content text, clock-in start and end times, total clock-in days
 * and type.
 */
package com.youth.habit.data.model

data class HabitDetailsInfo(
        val habitContent: String,
        val clockInStartTime: Long,
        val clockInEndTime: Long,
        val allClockInDay: Int,
        val habitType: Long
)

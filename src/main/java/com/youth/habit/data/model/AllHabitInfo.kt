/*
 * Immutable record of one habit's settings, counts, start and end times, and the current user's
 * join and clock-in state.
 */
package com.youth.habit.data.model

/**
 * The group and user lists, myGroupId and userHabitStatus are nullable, so readers must handle
 * their absence.
 */
data class AllHabitInfo(
    val allClockInDay: Long,
    val clockInDay: Long,
    val groupList: List<Group>?,
    val habitUserList: List<HabitUser>?,
    val id: Long,
    val imageUrl: String,
    val isClockInToday: Boolean,
    val isJoin: Boolean,
    val isPublic: Int,
    val joinEndTime: Long,
    val clockInEndTime: Long,
    val joinGroupNumber: Int,
    val joinNumber: Int,
    val myGroupId: Long?,
    val name: String,
    val orgId: Int,
    val status: Int,
    val userHabitStatus: Int?,
    val type: Int,
    val clockInStartTime: Long,
    val habitType: Int
)

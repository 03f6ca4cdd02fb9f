/*
 * Holds one user's entry in a habit list. Only pkType and status can change after construction,
 * and pkType is -1 unless given.
 */
package com.youth.habit.data.model

data class MyHabitUserList(val clockInDay: Int,
                           val isLeader: Boolean,
                           val joinStartTime: Long,
                           val rank: Int,
                           val userLogo: String,
                           val userName: String,
                           var pkType: Int = -1,
                           var status: Int,
                           val isClockInToday: Boolean)

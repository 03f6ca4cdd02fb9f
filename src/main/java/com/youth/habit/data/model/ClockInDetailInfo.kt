/*
 * Carries one habit's clock-in details as a Serializable value object that extends BaseHabitLimit.
 */
package com.youth.habit.data.model

import java.io.Serializable

/**
 * The generated equals, hashCode and copy cover only these constructor properties, and groupId,
 * signStatus and signType can be reassigned after construction.
 */
data class ClockInDetailInfo(
    val clockInDay: Int,
    val groupRank: Int,
    val userRank: Int,
    val clockInEndTime: Long,
    val clockInStartTime: Long,
    val habitStatus: Int,
    val clockInStatus: Int,
    val groupPortrait: String,
    val imageUrl: String,
    val isClockInToday: Boolean,
    val isJoin: Boolean,
    val name: String,
    val groupNum: Int,
    val habitId: Int,
    var groupId: String,
    var signStatus: String,
    var signType: String) : BaseHabitLimit(), Serializable

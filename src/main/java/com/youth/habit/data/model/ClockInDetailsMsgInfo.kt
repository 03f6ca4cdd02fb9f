/*
 * Holds a clock-in message payload in which only habitId and groupId are required and every other
 * field defaults to null.
 */
package com.youth.habit.data.model

import java.io.Serializable

/**
 * Java serialization of an instance fails unless groupInfoList and its Group elements are
 * serializable.
 */
data class ClockInDetailsMsgInfo(
    val habitId: String,
    val groupId: String,
    val clockInDay: Long? = null,
    val clockInEndDay: Long? = null,
    val clockInStatus: Long? = null,
    val clockInSuccessDay: Long? = null,
    val groupInfoList: List<Group>? = null,
    val groupRank: Long? = null,
    val userLogo: String? = null,
    val userName: String? = null,
    val habitType: Long? = null,
) : Serializable

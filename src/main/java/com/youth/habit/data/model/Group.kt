/*
 * Immutable group record: groupId and completion must always be passed, the other fields default
 * to null, and it is Serializable.
 */
package com.youth.habit.data.model

import java.io.Serializable

data class Group(
    val accrueClockInPercentage: Long? = null,
    val groupName: String? = null,
    val completion: Long?,
    val groupId: Long,
    val groupPortrait: String? = null,
    val userLogo: List<String>? = null
):Serializable

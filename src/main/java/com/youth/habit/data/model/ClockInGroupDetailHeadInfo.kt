/*
 * Holds a clock-in group's header fields, all nullable with null defaults; only groupId and
 * habitType can be reassigned after construction.
 */
package com.youth.habit.data.model

import java.io.Serializable

data class ClockInGroupDetailHeadInfo(
    val clockInEndTime: Long? = null,
    val code: String? = null,
    val imageURL: String? = null,
    val joinNumber: Long? = null,
    val name: String? = null,
    val type: Int? = null,
    var groupId: Long? = null,
    var habitType: Long? = null,
) : BaseGroup(), Serializable

/*
 * Six nullable fields, each defaulting to null, are added on top of BaseGroup; groupId here is a
 * String.
 */
package com.youth.habit.data.model

data class FirstVisitInfo(
    val habitId: String? = null,
    val isLeader: Boolean? = null,
    val orgId: String? = null,
    val orgUserId: String? = null,
    val platform: String? = null,
    val groupId: String? = null
) : BaseGroup()

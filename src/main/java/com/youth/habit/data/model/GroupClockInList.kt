/*
 * Pairs a nullable GroupInfo with a non-null list of GroupInfo entries.
 */
package com.youth.habit.data.model

data class GroupClockInList(
    val groupInfo: GroupInfo?,
    val groupInfoList: List<GroupInfo>
)

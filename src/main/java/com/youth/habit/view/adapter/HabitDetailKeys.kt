/*
 * Shared string keys, kept in one place so every writer and reader of these keys spells them the
 * same.
 */
package com.youth.habit.view.adapter

object HabitDetailKeys {
    const val HABIT_ID = "habitId"
    const val GROUP_ID = "groupId"
    const val STATUS = "status"
    const val ONLY_TOTAL_GROUP =  "onlyTotalGroup"

    const val HABIT_DETAIL_HEAD_INFO = "HabitDetailHeadInfo"
}

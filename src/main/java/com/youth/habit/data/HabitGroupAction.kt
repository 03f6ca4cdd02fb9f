/*
 * Intents a habit group screen can send: reload the first page, load the next page, or remove a
 * person from a team.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

sealed class HabitGroupAction : MviIntent {

    data class Refresh(
        val habitId: String,
        val groupId: String,
        /**
         * true 打卡的详情
         * false 成员的详情
         */
        val isClockIn: Boolean,
        val signUpFinish: Boolean,
        val peopleType: Int
    ) : HabitGroupAction()

    data class Next(
        val habitId: String,
        val groupId: String,
        /**
         * true 打卡的详情
         * false 成员的详情
         */
        val isClockIn: Boolean,
        val signUpFinish: Boolean,
        val peopleType: Int
    ) : HabitGroupAction()

    /**
     * The position field ties the removal to a list row; habitId and groupId are nullable here,
     * unlike in Refresh and Next.
     */
    data class RemovePersonFromTeam(
        val position: Int,
        val orgUserId: String,
        val habitId: String?,
        val groupId: String?
    ) : HabitGroupAction()
}

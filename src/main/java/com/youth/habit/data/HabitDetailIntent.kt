/*
 * Requests for habit detail data: an initial request, and fetches of user relation, head info and
 * first-visit info, keyed by habit id.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

sealed class HabitDetailIntent : MviIntent {
    object Initial : HabitDetailIntent()

    /**
     * 获取用户与频道的关系 ，是否加入频道
     */
    data class GetHabitUserType(val habitId : String,val groupId : String) : HabitDetailIntent()

    data class GetHabitHeadInfo(val habitId : String) : HabitDetailIntent()

    data class GetFirstVisitInfo(val habitId : String) : HabitDetailIntent()

}

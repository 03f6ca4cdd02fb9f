/*
 * States for the habit detail data: idle, loading, and one success state per fetch, each holding a
 * result that may be null.
 */
package com.youth.habit.data

import com.android.mvi.MviState
import com.youth.habit.data.model.FirstVisitInfo
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.data.model.HabitUserType

/**
 * Unlike the clock-in list states, this type has no failure state.
 */
sealed class HabitDetailResult : MviState {
    object Idle : HabitDetailResult()

    object Loading : HabitDetailResult()

    /**
     * 获取详情顶部卡片信息
     */
    data class LoadHabitHeadInfoSuccess(val info : HabitDetailHeadInfo?) : HabitDetailResult()

    /**
     * 获取是否第一次访问
     */
    data class LoadFirstVisitSuccess(val info : FirstVisitInfo?) : HabitDetailResult()

    /**
     * 获取用户与频道的关系
     */
    data class GetUserTypeSuccess(val data : HabitUserType?) : HabitDetailResult()
}

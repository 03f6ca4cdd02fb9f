package com.youth.habit.data

import com.youth.habit.data.model.ClockInGroupDetailHeadInfo
import com.youth.habit.data.model.HabitTeamDetailInfo
import com.youth.habit.data.model.HabitUserType
import com.android.mvi.MviState

/**
打开习惯团队详情界面数据
 */
sealed class HabitDetailState : MviState{
    /* 第一次刷新前的初始化状态 */
    object HabitDetailStartState                                                    : HabitDetailState()
    /* 加载失败 */
    data class HabitDetailLoadFailState(val refresh:Boolean,val msg: String)                        : HabitDetailState()
    /* 空数据 */
    object HabitDetailEndState                                                      : HabitDetailState()
    /* 成功加载数据 */
    data class HabitDetailLoadSuccessState(
        val refresh: Boolean,
        val data: HabitTeamDetailInfo
    )                                                                               : HabitDetailState()
    /**打卡详情*/
    data class ClockDetailLoadSuccessState(val data: ClockInGroupDetailHeadInfo?)               : HabitDetailState()
    /**获取队长是否催打卡*/
    data class GetLeaderPushMsgSuccessState(val msg: String)                                    : HabitDetailState()
    /**获取用户类型*/
    data class GetUserTypeSuccessState(val data: HabitUserType)                                 : HabitDetailState()
}

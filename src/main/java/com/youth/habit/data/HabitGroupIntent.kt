package com.youth.habit.data

import com.android.mvi.MviIntent

/**
用户意图
 */
sealed class HabitGroupIntent : MviIntent{
    /**获取用户类型*/
    data class GetUserTypeIntent(
        val habitId         : String,
        val groupId         : String,
    ) : HabitGroupIntent()
    /**获取队长是否催打卡*/
    data class LeaderPushMsgIntent(
        val habitId         : String,
        val groupId         : String,
    ) : HabitGroupIntent()
    /**打开习惯团队详细*/
    data class RefreshGroupIntent(
        val habitId         : String,
        val groupId         : String,
        val isClock         : Boolean,
    ) : HabitGroupIntent()
}

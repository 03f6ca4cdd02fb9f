package com.youth.habit.data

import com.youth.habit.data.model.AllHabitInfo
import com.android.mvi.MviState

/**
 * 四个状态类：
 */
sealed class HabitListState : MviState{
    /* 第一次刷新前的初始化状态 */
    object HabitListStartState                                              : HabitListState()
    /* 加载失败 */
    data class HabitListLoadFailState(val refresh:Boolean,val msg: String)                : HabitListState()
    /* 空数据 */
    object HabitListEndState                                                : HabitListState()
    /* 成功加载数据 */
    data class HabitListLoadSuccessState(val refresh:Boolean, val data:List<AllHabitInfo>?) : HabitListState()
}

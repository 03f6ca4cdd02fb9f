/*
 * Sealed set of MVI intents, each a data class holding only a habit id string, so a when over them
 * is exhaustive.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

/**
Intent
 */
sealed class HabitIdIntent : MviIntent{
    /**刷新数据*/
    data class RefreshHabitIntent(val habitId:String) : HabitIdIntent()
    data class NextHabitIntent(val habitId:String) : HabitIdIntent()
    /**判断是否显示创建按钮*/
    data class ExistCreateButtonIntent(val habitId:String) : HabitIdIntent()
}

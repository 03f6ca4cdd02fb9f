package com.youth.habit.data

import com.android.mvi.MviIntent

/**
Intent
 */
sealed class HabitIdIntent : MviIntent{
    /**刷新数据*/
    data class Refresh(val habitId:String) : HabitIdIntent()
    /**
     * Same payload as Refresh; only the type tells the two apart.
     */
    data class Next(val habitId:String) : HabitIdIntent()
    /**判断是否显示创建按钮*/
    data class ExistCreateButton(val habitId:String) : HabitIdIntent()
}

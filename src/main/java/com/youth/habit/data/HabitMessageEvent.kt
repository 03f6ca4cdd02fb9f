/*
 * Sealed MVI action whose only subtype carries one message string.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

/**
 * Description: ktx消息传递类
 */
sealed class HabitMessageEvent : MVIAction{
    data class HabitNetShowMessageEvent(val message: String) : HabitMessageEvent()
}

/*
 * Sealed MVI action hierarchy; its sole case wraps a message string.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

/**
 * Description: ktx消息传递类
 */
sealed class MessageEvent : MVIAction{
    data class NetShowMessage(val message: String) : MessageEvent()
}

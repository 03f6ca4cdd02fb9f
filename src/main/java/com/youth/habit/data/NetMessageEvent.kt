/*
 * Action type with a single case holding a message text to show.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

sealed class NetMessageEvent : MVIAction {
    data class NetShowMessage(val message:String):NetMessageEvent()
}

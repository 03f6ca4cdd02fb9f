/*
 * A one-off action that carries a message text to show.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

sealed class HabitMessageAction : MVIAction {
    data class NetShowMessage(val message: String) : HabitMessageAction()
}

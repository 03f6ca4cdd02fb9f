/*
 * Single-case action type that carries a message string to display.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

sealed class NetToastAction : MVIAction {
    data class NetShowMessage(val message : String) : NetToastAction()
}

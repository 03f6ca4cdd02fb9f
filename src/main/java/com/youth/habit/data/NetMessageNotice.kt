/*
 * Sealed action whose only case wraps one message string for display.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

sealed class NetMessageNotice : MVIAction{
    data class NetShowMessage(val message : String) : NetMessageNotice()
}

/*
 * Toast event carrying the message text, sealed under MVIAction.
 */
package com.youth.mine.data

import com.android.mvi.MVIAction

sealed class ToastEffect : MVIAction {
    data class NetShowMessage(val message: String) : ToastEffect()
}

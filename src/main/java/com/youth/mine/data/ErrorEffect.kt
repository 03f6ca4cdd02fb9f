/*
 * One-off error event carrying a message string, as an MVIAction subtype.
 */
package com.youth.mine.data

import com.android.mvi.MVIAction

sealed class ErrorEffect : MVIAction {
    data class NetShowMessage(val message: String) : ErrorEffect()
}

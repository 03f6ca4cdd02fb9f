/*
 * Sealed MVI action set whose only variant carries a message string.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class CharitableHomeAction : MVIAction {
    data class NetShowMessage(val message: String) : CharitableHomeAction()
}

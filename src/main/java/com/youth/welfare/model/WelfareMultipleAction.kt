/*
 * Declares a single action type, which carries a message string to show.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class WelfareMultipleAction : MVIAction {
    data class NetShowMessage(val message: String) : WelfareMultipleAction()
}

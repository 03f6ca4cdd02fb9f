/*
 * Declares one action, NetShowMessage, which carries a message string.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class WelfareUserInfoAction : MVIAction {
    data class NetShowMessage(val message: String) : WelfareUserInfoAction()
}

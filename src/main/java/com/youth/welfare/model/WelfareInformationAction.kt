/*
 * Defines the one-off actions for the welfare information screen.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class WelfareInformationAction : MVIAction {
    data class NetShowMessage(val message: String) : WelfareInformationAction()
}

/*
 * Welfare list actions; NetShowMessage carries a single message string.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class WelfareListAction : MVIAction {
    data class NetShowMessage(val message: String) : WelfareListAction()
}

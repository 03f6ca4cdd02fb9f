/*
 * Events sent to the information list screen, carrying a message to show.
 */
package com.youth.welfare.model

import com.android.mvi.MVIAction

sealed class InformationListAction : MVIAction {
    data class NetShowMessage(val message: String) : InformationListAction()
}

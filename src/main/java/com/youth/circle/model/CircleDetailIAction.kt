/*
 * Sealed action type whose only case carries a message string to show.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class CircleDetailIAction : MVIAction {
    data class NetShowMessage(val message: String) : CircleDetailIAction()
}

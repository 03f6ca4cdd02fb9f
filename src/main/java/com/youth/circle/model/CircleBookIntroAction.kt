/*
 * Single action type that carries a message string for the book intro screen.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class CircleBookIntroAction : MVIAction {
    data class NetShowMessage(val message: String) : CircleBookIntroAction()
}

/*
 * Single action type that carries a message string for the circle screen.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class CircleAction : MVIAction {
    data class NetShowMessage(val message: String) : CircleAction()
}

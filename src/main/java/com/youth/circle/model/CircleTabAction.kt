/*
 * Sealed MVI action type whose one case carries a message string.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class CircleTabAction : MVIAction{
    data class NetShowMessage(val message: String) : CircleTabAction()
}

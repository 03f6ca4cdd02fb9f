/*
 * Sealed MVIAction set whose one case carries a message to show.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class CircleBookNoteAction : MVIAction {
    data class NetShowMessage(val message: String) : CircleBookNoteAction()
}

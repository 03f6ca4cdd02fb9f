/*
 * Sealed MVI action hierarchy whose single case carries a message string.
 */
package com.youth.mine.data

import com.android.mvi.MVIAction

sealed class MineEvent : MVIAction {
    data class NetShowMessage(val message: String) : MineEvent()
}

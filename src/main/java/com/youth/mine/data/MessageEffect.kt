/*
 * One-off message event wrapping a single text string as an MVIAction.
 */
package com.youth.mine.data

import com.android.mvi.MVIAction

sealed class MessageEffect : MVIAction {
    data class NetShowMessage(val message: String) : MessageEffect()
}

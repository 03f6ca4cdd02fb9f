/*
 * Defines one-off MVI effects; the only one carries a network message text.
 */
package com.youth.mine.data

import com.android.mvi.MVIAction

sealed class MineEffect : MVIAction {

    /**
     * 网络提示信息
     */
    data class NetShowMessage(private val message: String) : MineEffect() {
        fun getMessageText() = message
    }
}

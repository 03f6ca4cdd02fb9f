/*
 * Holds a disableHandler flag that a consume call reads and resets to false in one step.
 */
package com.android.common.ui.keyboard

interface DisableHandlerAware {
    // 返回当前的 disableHandler 并将其重置为 false
    fun consumeDisableHandler(): Boolean {
        val old = disableHandler
        disableHandler = false
        return old
    }

    var disableHandler: Boolean
}

/*
 * Supplies an open panel handler whose handleKeyboardState always returns false, meant to be
 * overridden selectively.
 */
package com.android.common.ui.keyboard

import android.view.View

open class DefaultKeyboardPanelHandler : KeyboardPanelHandler {
    override fun handleKeyboardState(
        helper: KeyboardHelper,
        view: View,
        keyboardVisible: Boolean,
        switchPanelVisible: Boolean
    ): Boolean {
        return false
    }
}

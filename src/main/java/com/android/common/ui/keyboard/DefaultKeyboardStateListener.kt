/*
 * Supplies an open keyboard state listener whose visibility callback does nothing, so subclasses
 * override only what they need.
 */
package com.android.common.ui.keyboard

open class DefaultKeyboardStateListener : KeyboardStateListener {
    override fun onKeyboardVisibilityChanged(
        helper: KeyboardHelper,
        isKeyboardVisible: Boolean,
        isIMEVisible: Boolean,
        oldKeyboardHeight: Int
    ) {
    }
}

package com.android.common.ui.keyboard

/**
 * Listener for keyboard state updates from a [KeyboardHelper].
 */
fun interface KeyboardStateListener {
    /**
     * source identifies which KeyboardHelper reported the change.
     */
    fun onKeyboardVisibilityChanged(
        source: KeyboardHelper,
        visible: Boolean,
        visibilityFlag: Boolean,
        heightPx: Int
    )
}

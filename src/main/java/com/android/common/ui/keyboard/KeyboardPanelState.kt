package com.android.common.ui.keyboard

/**
 * What a keyboard panel host shows below its input bar: nothing, the soft keyboard, or its own
 * panel (the emoji grid).
 */
enum class KeyboardPanelState {
    KEYBOARD_PANEL_STATE_NONE,
    KEYBOARD_PANEL_STATE_KEYBOARD,
    KEYBOARD_PANEL_STATE_PANEL
}

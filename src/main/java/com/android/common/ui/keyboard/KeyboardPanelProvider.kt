package com.android.common.ui.keyboard

/**
 * The heights a host lays its views out with: the soft keyboard's (see [KeyboardHeightCallback])
 * and the custom panel's.
 */
interface KeyboardPanelProvider : KeyboardHeightCallback {
    fun getPanelHeight(): Int
}

package com.android.common.ui.keyboard

/**
 * 统一处理键盘高度回调
 */
interface KeyboardHeightCallback {
    /**
     * 键盘高度回调
     *
     * @param height ime的高度
     */
    fun onKeyboardHeightChanged(height: Int)

    /**
     * 获取键盘高度
     *
     * @return ime高度
     */
    fun getKeyboardHeight(): Int

    /**
     * Optional hook; the default does nothing.
     */
    fun resetDefaults() {
    }
}

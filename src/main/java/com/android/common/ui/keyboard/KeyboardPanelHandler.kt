package com.android.common.ui.keyboard

import android.view.View

/**
 * 自定义面板处理器
 */
interface KeyboardPanelHandler {

    /**
     * 处理键盘状态
     *@param helper KeyboardHelper - 键盘帮助类
     * @param [view] 输入框
     * @param [keyboardVisible] 键盘是否可见
     * @param [switchPanelVisible] 切换面板是否可见
     */
    fun handleKeyboardState(
        helper: KeyboardHelper,
        view: View,
        keyboardVisible: Boolean,
        switchPanelVisible: Boolean
    ): Boolean
}

package com.android.common.style.status.statusbar

import android.view.View

/**
 * 透明状态栏
 */
interface StatusBarConfig: TitleBarStyler{

    /**
     * b1 is only reached through this call, so the bar settings take effect only after init().
     */
    fun init()

    /**
     * 支持链式调用
     */
    fun setTransparent(transparent: Boolean): StatusBarConfig?

    /**
     * Dark (true) or light status bar text; the same setting as [setTransparent], for chaining.
     */
    fun darkFont(dark: Boolean): StatusBarConfig? = setTransparent(dark)

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar()

    /**
     * Replaces the styler default with a no-op, so implementers change nothing here unless they
     * override it.
     */
    override fun applyTitleBar(context: Any, titleBar: View): StatusBarConfig? {
        return this
    }
}

/*
 * Default applyTitleBar delegates to StatusBarHelper.applyTitleBarColor, then returns this for
 * chaining.
 */
package com.android.common.style.status.statusbar

import android.view.View

interface TitleBarStyler {
    /**
     * 设置标题栏,导航栏颜色为白色
     */
    fun applyTitleBar(context: Any, titleBar: View): TitleBarStyler? {
        StatusBarHelper.applyTitleBarColor(context, titleBar)
        return this
    }
}

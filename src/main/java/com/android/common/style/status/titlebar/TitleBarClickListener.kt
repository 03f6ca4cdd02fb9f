package com.android.common.style.status.titlebar

import android.view.View

/**
 * The clicks of a [TitleBar]: back arrow, title and right action; a listener overrides the ones
 * it handles.
 */
interface TitleBarClickListener {
    fun onLeftClick(view: View) {}

    fun onTitleClick(view: View) {}

    fun onRightClick(view: View) {}
}

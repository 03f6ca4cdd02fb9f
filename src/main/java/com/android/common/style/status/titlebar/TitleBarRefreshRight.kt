package com.android.common.style.status.titlebar

import android.view.View
import com.android.common.style.R

/**
 * Redraws the right action after what it offers changed (e.g. a screen's operations arrived).
 */
fun TitleBar.refreshRightView() {
    findViewById<View>(R.id.tvRight)?.invalidate()
}

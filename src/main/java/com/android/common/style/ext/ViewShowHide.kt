package com.android.common.style.ext

import android.view.View
import androidx.core.view.isVisible

/** Shows a panel that starts hidden (the share view's show). */
fun View.resetView() {
    isVisible = true
}

/** Hides the panel again (the share view's dismiss). */
fun View.hideView() {
    isVisible = false
}

/*
 * Caps a view's height once, after its first global layout pass.
 */
package com.android.common.style.ext

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutHeightLimiter(
    private val view: View,
    private var maxHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A view laid out at 500 with maxHeight 300 gets height 300; the listener then unregisters
        // itself either way.
        if (view.height > maxHeight) {
            view.layoutParams.height = maxHeight
            view.requestLayout()
        }
        if (view.viewTreeObserver != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}

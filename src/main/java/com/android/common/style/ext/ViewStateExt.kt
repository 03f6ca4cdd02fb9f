package com.android.common.style.ext

import android.view.View

/**
 * Puts the view back as it starts out: any running animation stopped, at rest (no offset, opaque)
 * and gone.
 */
fun View.resetState() {
    animate().cancel()
    translationX = 0f
    translationY = 0f
    alpha = 1f
    visibility = View.GONE
}

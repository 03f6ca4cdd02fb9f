package com.android.common.style.ext

import android.view.View

/** Fades the view out over [duration] ms, then takes it out of the layout (GONE). */
fun View.hideWithDuration(duration: Long) {
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** Shows the view fading in over [duration] ms, then runs [endAction]. */
fun View.runWithAnimation(duration: Long, endAction: (() -> Unit)? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).withEndAction { endAction?.invoke() }.start()
}

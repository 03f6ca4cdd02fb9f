package com.android.common.style.ext

import android.view.View

/**
 * Hides the view for [duration] ms (transparent, still in the layout), then fades it back in over
 * the same time: what is added to it meanwhile appears together.
 */
fun View.hideWithDuration(duration: Long) {
    alpha = 0f
    animate().alpha(1f).setStartDelay(duration).setDuration(duration).start()
}

/** Shows the view fading in over [duration] ms, then runs [endAction]. */
fun View.runWithAnimation(duration: Long, endAction: (() -> Unit)? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).withEndAction { endAction?.invoke() }.start()
}

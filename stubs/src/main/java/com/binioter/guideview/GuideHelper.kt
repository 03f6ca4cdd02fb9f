// Stand-in for GuideView (com.binioter:guideview): its one-guide-at-a-time helper. showGuide shows
// a guide step over the activity (the target view cut out of the mask, the component beside it),
// dismiss takes the step on screen away, finish ends the run (the same).
package com.binioter.guideview

import android.app.Activity
import android.view.View

object GuideHelper {
    private var current: Guide? = null

    fun showGuide(
        activity: Activity?, view: View?, alpha: Int, component: Component,
        overlayTarget: Int = 0, radius: Float = 0f, width: Float = 0f, height: Float = 0f,
    ) {
        if (activity == null || view == null) return
        current?.dismiss()
        current = GuideBuilder().setTargetView(view).apply { if (alpha > 0) setAlpha(alpha) }
            .setHighTargetCorner(radius.toInt()).setOverlayTarget(overlayTarget != 0).setAutoDismiss(false)
            .addComponent(component).createGuide().also { it.show(activity) }
    }

    fun dismiss() {
        current?.dismiss()
        current = null
    }

    fun finish() = dismiss()
}

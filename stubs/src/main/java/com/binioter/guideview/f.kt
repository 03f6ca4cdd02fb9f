// Stand-in for GuideView (com.binioter:guideview): its one-guide-at-a-time helper under the
// shortened name f. d shows a guide step over the activity (the target view cut out of the mask,
// the component beside it), a takes the step on screen away, e ends the run (the same).
package com.binioter.guideview

import android.app.Activity
import android.view.View

object f {
    private var current: e? = null

    fun d(
        activity: Activity?, view: View?, alpha: Int, component: Component,
        overlayTarget: Int = 0, radius: Float = 0f, width: Float = 0f, high: Float = 0f,
    ) {
        if (activity == null || view == null) return
        current?.e()
        current = GuideBuilder().u(view).apply { if (alpha > 0) c(alpha) }.i(radius.toInt())
            .s(overlayTarget != 0).d(false).a(component).b().also { it.m(activity) }
    }

    fun a() {
        current?.e()
        current = null
    }

    fun e() = a()
}

// Stand-in for GuideView (com.binioter:guideview): GuideBuilder under the shortened names the app
// calls: u = setTargetView, c = setAlpha, i = setHighTargetCorner, d = setAutoDismiss,
// s = setOverlayTarget, r = setOnVisibilityChangedListener, a = addComponent, b = createGuide.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    /** Visibility listener: a = shown. */
    interface b {
        fun a()
        fun onDismiss()
    }

    internal var target: View? = null
    internal var alpha = 255
    internal var corner = 0
    internal var autoDismiss = true
    internal var overlayTarget = false
    internal var listener: b? = null
    internal val components = mutableListOf<Component>()
    private var built = false

    fun u(view: View?): GuideBuilder = apply { check(!built); target = view }
    fun c(alpha: Int): GuideBuilder = apply { this.alpha = alpha.coerceIn(0, 255) }
    fun i(corner: Int): GuideBuilder = apply { this.corner = corner }
    fun d(autoDismiss: Boolean): GuideBuilder = apply { this.autoDismiss = autoDismiss }
    fun s(overlayTarget: Boolean): GuideBuilder = apply { this.overlayTarget = overlayTarget }
    fun r(listener: b?): GuideBuilder = apply { this.listener = listener }
    fun a(component: Component): GuideBuilder = apply { components += component }
    fun b(): e { built = true; return e(this) }
}

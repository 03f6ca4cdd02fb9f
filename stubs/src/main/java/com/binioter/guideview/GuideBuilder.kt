// Stand-in for GuideView (com.binioter:guideview): GuideBuilder, as the app calls it.
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    /** Visibility listener: told when the guide is shown and when it is dismissed. */
    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    internal var target: View? = null
    internal var alpha = 255
    internal var corner = 0
    internal var autoDismiss = true
    internal var overlayTarget = false
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = mutableListOf<Component>()
    private var built = false

    /**
     * Throws IllegalStateException after createGuide, whereas GuideView throws its own exception.
     */
    fun setTargetView(view: View?): GuideBuilder = apply { check(!built); target = view }
    /**
     * Clamps the value into 0–255, whereas GuideView throws on a value outside that range.
     */
    fun setAlpha(alpha: Int): GuideBuilder = apply { this.alpha = alpha.coerceIn(0, 255) }
    fun setHighTargetCorner(corner: Int): GuideBuilder = apply { this.corner = corner }
    fun setAutoDismiss(autoDismiss: Boolean): GuideBuilder = apply { this.autoDismiss = autoDismiss }
    fun setOverlayTarget(overlayTarget: Boolean): GuideBuilder = apply { this.overlayTarget = overlayTarget }
    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?): GuideBuilder = apply { this.listener = listener }
    fun addComponent(component: Component): GuideBuilder = apply { components += component }
    fun createGuide(): Guide { built = true; return Guide(this) }
}

// Stand-in for GuideView (com.binioter:guideview): Guide; show lays it over an activity, dismiss
// takes it away. It lays a MaskView over the activity's content: a dimmed layer with the
// target's rectangle cut out and the components placed beside it.
package com.binioter.guideview

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

class Guide internal constructor(private val builder: GuideBuilder) {
    private var mask: MaskView? = null

    /** Shows the guide over [activity]'s content. */
    fun show(activity: Activity) {
        if (mask != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = MaskView(activity, this, builder.alpha, builder.corner, builder.overlayTarget)
        builder.target?.let { view.setTarget(it) }
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { c -> c.getView(inflater)?.let { view.addComponent(it, c) } }
        if (builder.autoDismiss) view.setOnClickListener { dismiss() }
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        builder.listener?.onShown()
    }

    /** Removes the guide and tells the listener; nothing when not shown. */
    fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        builder.listener?.onDismiss()
    }
}

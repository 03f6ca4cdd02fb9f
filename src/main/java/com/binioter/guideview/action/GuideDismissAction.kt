package com.binioter.guideview.action

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.binioter.guideview.MaskView
import com.youth.routercore.Action

/**
 * Route "action/guide/dismiss": dismisses the guide that shows over the caller's activity (before
 * the log-in dialog comes up).
 */
class GuideDismissAction : Action {
    override fun doAction(context: Context, path: String, bundle: Bundle) {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<MaskView>().forEach { it.guide.dismiss() }
    }
}

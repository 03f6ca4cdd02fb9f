/*
 * Geometry helpers for item views: the view's on-screen rectangle sized by its measured width and
 * height, a variant that shifts it left by the status bar in landscape activities, and small
 * helpers for density, clearing a Rect and the current time.
 */
package com.android.common.style.adapter.hover

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.View

internal val densityProvider by lazy {
    Resources.getSystem()?.displayMetrics?.density ?: 0f
}

fun View.computeScreenRect(offsetX: Int, offsetY: Int, result: Rect = Rect()): Rect {
    val sLocationOnScreen = intArrayOf(0, 0)
    getLocationOnScreen(sLocationOnScreen)
    val location = sLocationOnScreen
    val locationX = location[0]
    val locationY = location[1]
    val x = locationX + offsetX
    val y = locationY + offsetY
    result[x, y, x + measuredWidth] = y + measuredHeight
    return result
}


fun View.getViewRectInWindow(result: Rect = Rect()): Rect {
    val activity = context.let {
        if (it is Activity) {
            return@let it
        } else {
            null
        }
    }

    // Only for an Activity context, and only when the decor view's visible rect is wider than
    // tall, the X offset becomes minus the status bar height; otherwise it is 0.
    val statusBarHeight = activity?.let { _ ->
        activity.window.decorView.getGlobalVisibleRect(result)
        if (result.width() > result.height()) {
            -getStatusBarHeight(activity)
        } else {
            0
        }
    } ?: 0

    return computeScreenRect(statusBarHeight, 0, result)
}

fun getStatusBarHeight(context: Context): Int {
    var result = 0

    if (context is Activity) {
        val decorViewRect = Rect()
        val contentRect = Rect()
        context.window.decorView.getGlobalVisibleRect(decorViewRect)
        context.window.findViewById<View>(android.R.id.content).getGlobalVisibleRect(contentRect)
        // In landscape the width gap between decor view and content is taken, otherwise the gap
        // between their bottom edges; for example, a 2400-wide decor with 2280-wide content gives
        // 120, and a non-Activity context gives 0.
        result = if (decorViewRect.width() > decorViewRect.height()) {
            decorViewRect.width() - contentRect.width()
        } else {
            decorViewRect.bottom - contentRect.bottom
        }
    }

    return result
}

internal fun Rect.clearRect() = set(0, 0, 0, 0)

/**
 * Returns the system display density whatever the receiver is; 0 when no display metrics are
 * available.
 */
internal fun <T> T.dp(): Float = densityProvider

internal fun <T> T.currentTimeMillis() = System.currentTimeMillis()

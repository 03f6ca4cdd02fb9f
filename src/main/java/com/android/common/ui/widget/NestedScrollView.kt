/*
 * Scroll container built on androidx NestedScrollView that leaves mainly horizontal gestures to
 * its children and can be set to ignore touches. Interception compares horizontal and vertical
 * movement summed since ACTION_DOWN. setScroll switches onTouchEvent between swallowing events and
 * normal scrolling.
 */
package com.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 横向滑动距离大于纵向时不拦截事件，交给子视图处理
 */
open class NestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr) {
    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    /**
     * Per-axis sums of absolute movement since the last ACTION_DOWN, so moving back and forth
     * still adds up.
     */
    var xDistance = 0f
    var yDistance = 0f
    var xLast = 0f
    var yLast = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = xDistance
                xLast = ev.x
                yLast = ev.y
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                xDistance += abs(curX - xLast)
                yDistance += abs(curY - yLast)
                xLast = curX
                yLast = curY
                // Moves of (5, 2) then (1, 6) give 6 against 8, so the second move goes to the
                // parent's interception logic.
                if (xDistance > yDistance) {
                    return false
                }
                return super.onInterceptTouchEvent(ev)
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }
    private var scrollEnabled = true

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (scrollEnabled) {
            // Returning true takes the event without scrolling; the interception above ignores
            // this flag.
            false -> true
            true -> super.onTouchEvent(ev)
        }
    }

    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only views that are found get cached; ids that are not found are looked up again each time.
     */
    open fun findViewCached(id: Int): View? {
        return viewCache[id] ?: return findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}

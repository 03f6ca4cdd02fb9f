/*
 * Decides for each gesture whether the enclosing parent may intercept it, on behalf of the first
 * ViewPager2 child. On down, it blocks the parent while the pager accepts user input. Once the
 * movement passes touch slop, it keeps blocking only if the drag runs mostly along the pager's
 * orientation and the pager can still scroll that way. Up or cancel releases the parent. The
 * container itself intercepts only as much as FrameLayout does by default.
 */
package com.android.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Holds a ViewPager2 nested in a scrolling parent: a drag along the pager's direction goes to
 * the pager (while it can still move that way), any other drag to the parent.
 */
class ViewPager2Container @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private fun pager(): ViewPager2? {
        for (i in 0 until childCount) {
            (getChildAt(i) as? ViewPager2)?.let { return it }
        }
        return null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With no ViewPager2 child, this acts as a plain FrameLayout.
        val pager = pager() ?: return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                parent.requestDisallowInterceptTouchEvent(pager.isUserInputEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                val horizontal = pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL
                val along = if (horizontal) abs(dx) > abs(dy) else abs(dy) > abs(dx)
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val delta = if (horizontal) dx else dy
                    // canScroll takes the opposite sign of the drag: a rightward drag (dx > 0)
                    // asks whether the pager can move in the negative direction, toward the
                    // previous page.
                    val canMove = if (horizontal) pager.canScrollHorizontally(-delta.toInt())
                    else pager.canScrollVertically(-delta.toInt())
                    parent.requestDisallowInterceptTouchEvent(along && canMove)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}

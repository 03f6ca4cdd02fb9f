/*
 * Extends HorizontalScrollView so that horizontal overscroll is damped and a pull past the right
 * end can start a load. Each overScrollBy call first runs applyOverScroll. That call slides
 * viewScrOver in by the overscroll distance. It switches viewScrOver's look once the pull has
 * passed MAX_SCROLL for longer than holdDuration. On the next non-touch call after such a pull, it
 * sets loadPending. A later non-touch call within 10 pixels of the right end clears the flag and
 * runs loadMoreAction. The timer and loadPending live in the companion object, so every instance
 * shares them.
 */
package com.android.widget.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import kotlin.jvm.JvmOverloads

// 左右回弹控件
class DampHorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {


    var listener: ScrollListener? = null

    // 是否触摸状态
    var touch = false
    /**
     * When true and touch is false, overScrollBy halves each horizontal delta and caps horizontal
     * overscroll at MAX_SCROLL.
     */
    var needDamping = true


    fun interface ScrollListener {
        fun onScrolled(scrollY: Int)
    }


    /**
     * When true, applyOverScroll moves viewScrOver by changing its end margin, which only works if
     * its layout params are MarginLayoutParams.
     */
    var moveViewScrOver = false
    var viewScrOver: View? = null// 滚动布局
    /**
     * Told not to intercept touches during touch-driven calls, and allowed again on each non-touch
     * call.
     */
    var parentScrOver: ViewGroup? = null//最外层布局
    /**
     * Applied to viewScrOver while a pull is held far and long enough; a null value leaves the
     * current color or drawable unchanged.
     */
    var loadColor: Int? = null
    var loadDrawable: Drawable? = null
    /**
     * Restored on every call where the pull does not qualify; null leaves the current value
     * unchanged.
     */
    var normalColor: Int? = null
    var normalDrawable: Drawable? = null
    /**
     * Overscroll distance in pixels a pull must reach to arm the load; it is also the horizontal
     * overscroll limit handed to the superclass while damping.
     */
    var MAX_SCROLL = 180
    var loadMoreAction: (() -> Unit)? = null

    /**
     * Acts only when viewScrOver is a TextView; the drawable goes in the end slot with its
     * intrinsic bounds, and the start, top and bottom slots are cleared.
     */
    private fun setOverViewState(result: Boolean) {
        (viewScrOver as? TextView?)?.let {
            if (result) {
                loadColor?.let { color ->
                    it.setTextColor(color)
                }
                loadDrawable?.let { drawable ->
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                }
            } else {
                normalColor?.let { color ->
                    it.setTextColor(color)
                }
                normalDrawable?.let { drawable ->
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                }
            }
        }
    }


    companion object {
        private const val DAMPING_FACTOR = 0.5f

        /**
         * Zero means no pull is being timed; the first touch-driven call since the last reset
         * starts the clock, and every non-touch call stops it.
         */
        private var overScrollStartTime: Long =
            0 // Timestamp when overscroll starts


        var holdDuration = 300  // 保持时长（毫秒）
        /**
         * Shared by all instances. Set when a held pull is released, and cleared when the load
         * runs or by the next touch-driven overscroll.
         */
        @Volatile
        var loadPending: Boolean = false
    }

    /**
     * Runs before the superclass on each overScrollBy call with the same arguments, of which only
     * scrollX, scrollRangeX and isTouchEvent are read.
     */
    fun applyOverScroll(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ) {
        //判断是否是scroll到最右端
        val state = (scrollX - scrollRangeX)
        // Stays 0 unless the content is past the right end, so the reset in the non-touch branch
        // then sets marginEnd to 0.
        var margin = 0
        if (scrollRangeX < scrollX) { // 向右滚动
            if (moveViewScrOver) {
                // A width of 0, as before the first layout, falls back to 60.
                margin = if ((viewScrOver?.width ?: 0) > 0) viewScrOver?.width
                    ?: 0 else 60// 获取更多视图的宽度，宽度为0时使用默认值
                val p = viewScrOver?.layoutParams as? ViewGroup.MarginLayoutParams
                // Example: width 80 and state 50 give marginEnd -30, so the view starts hidden by
                // its own width and is pulled in by the overscroll distance.
                p?.marginEnd = -margin + state
                viewScrOver?.requestLayout()
            }
            // Checked before the flag can be set further down, so a load armed on this call runs
            // on a later non-touch call, once the content is back within 10 pixels of the right
            // end.
            if (loadPending && state < 10) {
                loadPending = false
                loadMoreAction?.invoke()
            }
        }
        if (isTouchEvent) {

            // Start timing when overscroll starts
            if (overScrollStartTime == 0L) {
                overScrollStartTime = System.currentTimeMillis()
            }
            // Keeps parentScrOver from taking over the gesture while the user drags.
            parentScrOver?.requestDisallowInterceptTouchEvent(true)
            // A new drag cancels any load armed by an earlier release.
            loadPending = false
            // Example: with holdDuration 300, a first touch call 350 ms ago and state 190, the
            // load look is shown; with state 170 it is not.
            if (state >= MAX_SCROLL &&
                (System.currentTimeMillis() - overScrollStartTime) > holdDuration
            ) {
                setOverViewState(true)

            } else {
                setOverViewState(false)


            }


        } else {

            // Check if the overscroll state was held long enough to trigger loading
            parentScrOver?.requestDisallowInterceptTouchEvent(false)
            // Arms the load only if the same distance and hold conditions that give the load look
            // are still true at release.
            if (overScrollStartTime != 0L && state >= MAX_SCROLL) {
                if ((System.currentTimeMillis() - overScrollStartTime) > holdDuration) {
                    loadPending = true
                }
            }



            setOverViewState(false)
            overScrollStartTime = 0  // Stop timing
            if (moveViewScrOver) {
                val p = viewScrOver?.layoutParams as? ViewGroup.MarginLayoutParams
                p?.marginEnd = -margin
                viewScrOver?.requestLayout()
            }
        }


    }


    /**
     * Both branches hand the event to the superclass unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null){
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Forwards the vertical offset t, not the horizontal one.
        listener?.onScrolled(t)
    }


    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Runs before the scroll is applied, so it sees the scrollX from before this move.
        applyOverScroll(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
        //阻尼
        return if (needDamping) if (!touch) {
            // Example: deltaX 7 becomes 3 and -7 becomes -3, because toInt truncates toward zero.
            // A delta that would land exactly on 0 or on scrollRangeX is passed whole. Damping
            // applies to every call, in range or not.
            super.overScrollBy(
                if (scrollX + deltaX == 0 || (scrollX - scrollRangeX + deltaX) == 0) {
                    deltaX
                } else {
                    (deltaX * DAMPING_FACTOR).toInt()
                },
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                MAX_SCROLL,
                maxOverScrollY,
                isTouchEvent
            )

        } else {
            super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        }
        else {
            super.overScrollBy(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY,
                isTouchEvent
            )
        }

    }
}

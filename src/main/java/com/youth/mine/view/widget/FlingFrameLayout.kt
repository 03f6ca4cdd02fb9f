/*
 * Turns a rightward swipe over this layout into a callback: the x at ACTION_DOWN is kept and
 * compared with the x at ACTION_UP.
 */
package com.youth.mine.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class FlingFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var rightFlingAction: (() -> Unit)? = null

    init {
        setClickable(true)
    }

    fun setRightFlingAction(action: (() -> Unit)?) {
        rightFlingAction = action
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> downX = ev.x

            MotionEvent.ACTION_MOVE -> {}

            MotionEvent.ACTION_UP -> {
                val deltaX = ev.x - downX

                // Down at x=100 and up at x=160 gives 60, past 50, so the action runs and the up
                // event is intercepted; up at x=140 gives 40 and nothing happens, as with any
                // leftward swipe.
                if (deltaX > SWIPE_THRESHOLD) {
                    // 向右滑动
                    rightFlingAction?.invoke()
                    return true
                }
            }
        }

        return false
    }

    companion object {
        private const val SWIPE_THRESHOLD = 50f // 定义滑动阈值
    }
}

/*
 * CoordinatorLayout that disables an attached refresh layout while a gesture is inside its bounds.
 * It re-enables that layout when the gesture ends or when exspan is set, and it memoizes view
 * lookups by id.
 */
package com.android.common.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

class TouchCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    var refresh_layout: ViewGroup? = null
    var exspan = false

    private val viewCache = mutableMapOf<Int, View>()
    private val location = intArrayOf(0, 0)

    /**
     * This runs before children receive the event, so the refresh layout's enabled state is
     * already set when the gesture is dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                refresh_layout?.isEnabled = true
            }
            else -> {
                if (exspan) refresh_layout?.isEnabled = true
                else {
                    val inside = isTouchInside(ev)
                    refresh_layout?.isEnabled = !inside
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun isTouchInside(event: MotionEvent): Boolean {
        getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + width
        val bottom = top + height
        // The hit area extends upward by the top margin: with height 500 and topMargin 40, event y
        // values strictly between -40 and 500 count as inside.
        val offset = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val x = event.x + left
        val y = event.y + top
        return (x > left && x < right && y > (top - offset) && y < bottom)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Results stay cached until clearViewCache is called.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.apply {
            viewCache[id] = this
        }
    }
}

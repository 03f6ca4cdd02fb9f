/*
 * ShapeConstraintLayout that can be switched to take every touch away from its children, and that
 * keeps an id-keyed cache of findViewById results.
 */
package com.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.hjq.shape.layout.ShapeConstraintLayout

class SelfTrainShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShapeConstraintLayout(context, attrs) {

    //为 true 时拦截所有子视图的触摸事件
    private var intercept = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    /**
     * While intercept is true, every event, ACTION_DOWN included, is claimed here, so children get
     * no part of any gesture that starts then.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (intercept) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * Stores only views that are found, and keeps them after they are removed until clearViewCache
     * is called.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: return findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}

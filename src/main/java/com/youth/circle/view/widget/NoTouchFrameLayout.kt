/*
 * Container whose onInterceptTouchEvent always returns true, so its children never receive touch
 * events; they go to this layout's own onTouchEvent instead.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class NoTouchFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 拦截所有触摸事件
        return true
    }
}

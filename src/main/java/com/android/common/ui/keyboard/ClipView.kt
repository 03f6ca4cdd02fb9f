package com.android.common.ui.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ClipView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), DisableHandlerAware {

    override var disableHandler = false

    init {
        // Consume clicks so they do not reach the views underneath
        setOnClickListener { }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When handleBackPressed() is true the event is dropped, and returning false tells the
        // parent this view skips the gesture.
        if (handleBackPressed()) return false
        return super.dispatchTouchEvent(ev)
    }

}

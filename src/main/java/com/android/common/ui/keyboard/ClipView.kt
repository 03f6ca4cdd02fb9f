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
        // A gesture the host marked (it began in the clipped-away part) is dropped once, and
        // returning false tells the parent this view skips it.
        if (consumeDisableHandler()) return false
        return super.dispatchTouchEvent(ev)
    }

}

package com.android.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.ViewCompat

/**
 * A LinearLayout that takes part in nested scrolling, so a state page (empty, error) inside a
 * CoordinatorLayout or a refresh layout still moves with the scroll.
 */
class NestedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        ViewCompat.setNestedScrollingEnabled(this, true)
    }
}

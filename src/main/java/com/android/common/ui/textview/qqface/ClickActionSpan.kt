/*
 * A colored text span that runs an optional callback when clicked, using one color for both color
 * arguments.
 */
package com.android.common.ui.textview.qqface

import android.graphics.Typeface
import android.view.View

class ClickActionSpan(
    color: Int,
    val spanAction: (() -> Unit)? = null
) :
    ColorSpan(color, color, Typeface.NORMAL, Typeface.NORMAL) {

    override fun onClick(widget: View) {
        spanAction?.invoke()
    }
}

package com.android.common.ui.textview.qqface

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable piece of text in its own colours: [normalTextColor] and [normalBgColor], or the
 * pressed pair while it is held down (a background of 0 draws none).
 */
abstract class ColorSpan(
    private val normalTextColor: Int,
    private val pressedTextColor: Int,
    private val normalBgColor: Int,
    private val pressedBgColor: Int
) : ClickableSpan() {

    var isPressed = false

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (isPressed) pressedTextColor else normalTextColor
        ds.bgColor = if (isPressed) pressedBgColor else normalBgColor
        ds.isUnderlineText = false
    }

    abstract override fun onClick(widget: View)
}

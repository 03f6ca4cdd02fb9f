/*
 * Draws and measures text in a given typeface and fakes any bold or italic style that the paint's
 * previous typeface had but the new one lacks.
 */
package com.android.common.ui.font

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Draws its text in [typeface] (a font loaded from assets, see [FontCache]).
 */
class YzCustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    /**
     * Measuring with the same typeface as drawing keeps the measured widths equal to the drawn
     * ones.
     */
    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        // For example, an old bold-italic style with a bold typeface leaves only italic, which is
        // faked with a skew.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}

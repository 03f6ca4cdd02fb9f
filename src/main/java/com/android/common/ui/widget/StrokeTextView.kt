package com.android.common.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text with a light outline around its letters ([strokeColor], [strokeWidth] pixels), drawn as
 * a tight glow so it reads on any background.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.WHITE
        set(value) {
            field = value
            applyStroke()
        }
    var strokeWidth: Float = 3 * resources.displayMetrics.density
        set(value) {
            field = value
            applyStroke()
        }

    init {
        applyStroke()
    }

    private fun applyStroke() {
        setShadowLayer(strokeWidth, 0f, 0f, strokeColor)
    }
}

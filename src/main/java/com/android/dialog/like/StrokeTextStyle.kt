package com.android.dialog.like

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import com.android.common.ui.widget.StrokeTextView

/**
 * Styles a text of the like dialog: letters in a top-to-bottom gradient from [startColor] to
 * [endColor], outlined in [strokeColor] [strokeWidth] dp wide. An empty colour keeps the current one.
 */
fun StrokeTextView.applyStyle(startColor: String, endColor: String, strokeColor: String, strokeWidth: Float) {
    if (strokeColor.isNotEmpty()) this.strokeColor = Color.parseColor(strokeColor)
    this.strokeWidth = strokeWidth * resources.displayMetrics.density
    if (startColor.isNotEmpty() && endColor.isNotEmpty()) {
        paint.shader = LinearGradient(
            0f, 0f, 0f, textSize, Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP
        )
        invalidate()
    }
}

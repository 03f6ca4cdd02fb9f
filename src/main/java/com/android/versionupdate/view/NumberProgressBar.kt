/*
 * Draws a horizontal bar with the percentage text just past the filled part and the unfilled part
 * continuing after the text. progress is clamped to 0..100, and each change triggers a redraw.
 * Colours and text size come from the NumberProgressBar styleable, with blue and grey fallbacks.
 * The height is measured from the text or the 2dp bar, whichever is taller.
 */
package com.android.versionupdate.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.android.versionupdate.R

/**
 * A flat progress bar with its percentage written at the reached end (the update dialog's
 * download progress, 0..100).
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            // For example, 150 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barHeight = dp(2f)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0)
        reachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241))
        unreachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204))
        textPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_text_color, Color.rgb(66, 145, 241))
        textPaint.textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, sp(10f))
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the taller of the text and the bar, plus the vertical padding; the width is
        // whatever the parent allows.
        val wanted = (maxOf(textPaint.descent() - textPaint.ascent(), barHeight) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        val gap = dp(3f)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // Only the width left after the text and its two gaps scales with progress, so at 100 the
        // text ends flush with right. For example, with 200px free, 30px of text and 6px gaps, 50%
        // gives left + (200-30-12)*50/100 = left + 79.
        val reachedEnd = left + (right - left - textWidth - gap * 2) * progress / MAX
        // At 0 no filled bar is drawn, and the text starts one gap in from the left edge.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + gap
        // Subtracting half of descent plus ascent centres the glyphs vertically on centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        val unreachedStart = textStart + textWidth + gap
        // At 100, unreachedStart reaches right, so no grey bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    companion object {
        private const val MAX = 100
    }
}

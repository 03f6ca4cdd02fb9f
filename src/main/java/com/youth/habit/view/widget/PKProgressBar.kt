/*
 * Draws two gradient bars that split the width in the ratio of two rates, with each rate printed
 * as a whole percentage at its own end. Colours, rounding, text style and bar height come from
 * styled attributes read once in init. setProgress stores the rates and invalidates, and onDraw
 * recomputes the split on every draw.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.youth.habit.R

/**
 * Two teams' rates side by side (styleable PKProgressBar_pk): the left bar takes the left rate's
 * share of the width, the right bar the rest, each with its rate as a percentage; 0 against 0
 * splits the bar in half.
 */
class PKProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.LEFT }
    private var leftStart = Color.parseColor("#F86D1D")
    private var leftEnd = Color.parseColor("#F65C15")
    private var rightStart = Color.parseColor("#34A7F9")
    private var rightEnd = Color.parseColor("#2495F5")
    private var isRound = true
    private var textMargin = 0f
    private var progressHeight = 0f
    var leftProgress = 0f
        private set
    var rightProgress = 0f
        private set

    init {
        // Default sizes are in dp and scaled to pixels, e.g. 16dp at density 3 gives a 48px bar.
        val density = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.PKProgressBar_pk).apply {
            leftStart = getColor(R.styleable.PKProgressBar_pk_gradientStartColor, leftStart)
            leftEnd = getColor(R.styleable.PKProgressBar_pk_gradientEndColor, leftEnd)
            rightStart = getColor(R.styleable.PKProgressBar_pk_otherGradientStartColor, rightStart)
            rightEnd = getColor(R.styleable.PKProgressBar_pk_otherGradientEndColor, rightEnd)
            isRound = getBoolean(R.styleable.PKProgressBar_pk_isRound, true)
            textMargin = getDimension(R.styleable.PKProgressBar_pk_pk_progress_text_margin, 8 * density)
            progressHeight = getDimension(R.styleable.PKProgressBar_pk_progressHeight, 16 * density)
            textPaint.textSize = getDimension(R.styleable.PKProgressBar_pk_textSize, 11 * density)
            textPaint.color = getColor(R.styleable.PKProgressBar_pk_textColor, Color.WHITE)
            textPaint.isFakeBoldText = getBoolean(R.styleable.PKProgressBar_pk_textIsBold, false)
            recycle()
        }
    }

    /** The two rates as fractions (0.85 = 85%). */
    fun setProgress(left: Float, right: Float) {
        leftProgress = left
        rightProgress = right
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width takes whatever the parent offers. Height asks for progressHeight but yields to an
        // exact spec or a smaller at-most spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(progressHeight.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = leftProgress + rightProgress
        // Example: rates 0.6 and 0.2 give a share of 0.75, so on a 400px view the split is at 300.
        // A total of zero or below falls back to half.
        val share = if (total > 0f) leftProgress / total else 0.5f
        val split = width * share
        // Half the height makes the ends fully round. Both rects get rounded corners, including on
        // each side of the split.
        val r = if (isRound) height / 2f else 0f
        // The gradients are rebuilt on each draw so that each one spans its bar's current width.
        barPaint.shader = LinearGradient(0f, 0f, split, 0f, leftStart, leftEnd, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, split, height.toFloat()), r, r, barPaint)
        barPaint.shader = LinearGradient(split, 0f, width.toFloat(), 0f, rightStart, rightEnd, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(split, 0f, width.toFloat(), height.toFloat()), r, r, barPaint)
        // Centres the text vertically: ascent is negative, so subtracting the mean of descent and
        // ascent moves the baseline below the middle by half the text height.
        val y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        textPaint.textAlign = Paint.Align.LEFT
        // toInt truncates, so 0.859 shows 85%. Each percentage comes from its own rate, not from
        // the share, so the two need not add up to 100.
        canvas.drawText("${(leftProgress * 100).toInt()}%", textMargin, y, textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        // Right-aligned so that the text ends textMargin from the right edge.
        canvas.drawText("${(rightProgress * 100).toInt()}%", width - textMargin, y, textPaint)
    }
}

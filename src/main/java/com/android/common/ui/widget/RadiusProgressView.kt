/*
 * Draws a rounded track in solidColor and, over it, a rounded fill whose width is progress/max of
 * the view. Optional text sits at its left end. Every value starts from XML attributes read once
 * in init. setProgressWithText then changes the progress and the text together and redraws.
 */
package com.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.android.common.ui.R
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * A rounded bar filled to its progress, with a text (e.g. "完成率 85%") on it.
 */
class RadiusProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var max: Int
    private var progress: Int
    private var radius: Float
    private var text: String?
    private val textColor: Int
    private val textSize: Float
    private val progressColor: Int
    private val solidColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusProgressView)
        // The dimension defaults are given in dp and converted with the screen density, so 8dp
        // becomes 16px at density 2.
        val density = resources.displayMetrics.density
        max = a.getInt(R.styleable.RadiusProgressView_android_max, 100)
        progress = a.getInt(R.styleable.RadiusProgressView_android_progress, 0)
        radius = a.getDimension(R.styleable.RadiusProgressView_android_radius, 8 * density)
        text = a.getString(R.styleable.RadiusProgressView_mText)
        textColor = a.getColor(R.styleable.RadiusProgressView_mTextColor, Color.WHITE)
        textSize = a.getDimension(R.styleable.RadiusProgressView_mTextSize, 10 * density)
        progressColor = a.getColor(R.styleable.RadiusProgressView_progressColor, Color.parseColor("#F65C15"))
        solidColor = a.getColor(R.styleable.RadiusProgressView_solidColor, Color.parseColor("#FFE0CC"))
        a.recycle()
    }

    /**
     * Fills the bar to [percent] (0..100, as the callers hand over a completion rate) and shows
     * [prefix] with it, e.g. 85.5 and "完成率 " give "完成率 85.5%".
     */
    fun setProgressWithText(percent: Float, prefix: String) {
        // Clamps percent to 0..100 and scales it to max with rounding. For example, 85.4 with max
        // 200 gives 170.8, which is stored as 171.
        progress = (percent.coerceIn(0f, 100f) / 100 * max).roundToInt()
        // Going through the decimal string lets stripTrailingZeros drop a trailing ".0", so 85.0
        // shows as "85%". toPlainString keeps the result out of exponent form, so "85" is not
        // written as "8.5E+1".
        text = prefix + BigDecimal(percent.toString()).stripTrailingZeros().toPlainString() + "%"
        invalidate()
    }

    fun getText(): String? = text

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = solidColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        // The rect is reused, so only its right edge moves. Progress 30 of 100 on a 200px view
        // ends the fill at 60px, and the same radius rounds the fill's ends too.
        rect.right = width * progress / max.toFloat()
        paint.color = progressColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        text?.let {
            paint.color = textColor
            paint.textSize = textSize
            paint.textAlign = Paint.Align.LEFT
            // Placing the baseline a third of the text size below the middle roughly centres the
            // glyphs vertically. Starting at x = radius keeps the text off the rounded left end.
            canvas.drawText(it, radius, height / 2f + textSize / 3, paint)
        }
    }
}

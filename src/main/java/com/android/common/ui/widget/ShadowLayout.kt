/*
 * Paints a white rounded card behind the children of a FrameLayout, with an optional blurred
 * shadow and an optional outline stroke. The attributes are read once in init. Init also turns on
 * drawing, switches to a software layer and pads the layout so the shadow has room. onDraw then
 * paints the card inside that padding, and the children are drawn on top.
 */
package com.android.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.android.common.ui.R

/**
 * A FrameLayout on a rounded card with a soft shadow (offset by sl_dx / sl_dy) and an optional
 * border.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val shadowColor: Int
    private val shadowRadius: Float
    private val cornerRadius: Float
    private val dx: Float
    private val dy: Float
    private val borderColor: Int
    private val borderWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadowColor, Color.parseColor("#1A000000"))
        shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 0f)
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 0f)
        dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0f)
        dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0f)
        borderColor = a.getColor(R.styleable.ShadowLayout_sl_borderColor, Color.TRANSPARENT)
        borderWidth = a.getDimension(R.styleable.ShadowLayout_sl_borderWidth, 0f)
        a.recycle()
        // A FrameLayout skips onDraw by default, so without this call the card would never be
        // painted.
        setWillNotDraw(false)
        // Before Android 9, setShadowLayer on shapes other than text is drawn only in software, so
        // the whole view renders in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // The padding covers the blur plus the larger offset on every side so the shadow is not
        // cut off. Radius 8 with dx 2 and dy 4 gives 12px. This replaces any padding set in XML,
        // and the children are laid out inside it.
        val pad = (shadowRadius + maxOf(kotlin.math.abs(dx), kotlin.math.abs(dy))).toInt()
        setPadding(pad, pad, pad, pad)
    }

    override fun onDraw(canvas: Canvas) {
        // The card fills exactly the area inside the padding, leaving the padded margin for the
        // shadow.
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        // The paint is reused across frames, so a zero radius clears any earlier shadow instead of
        // keeping it.
        if (shadowRadius > 0) paint.setShadowLayer(shadowRadius, dx, dy, shadowColor) else paint.clearShadowLayer()
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        if (borderWidth > 0) {
            // Clearing the shadow first keeps the outline from casting a second shadow.
            paint.clearShadowLayer()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
        // The children are drawn after onDraw, by dispatchDraw, so they appear above the card and
        // its border.
        super.onDraw(canvas)
    }
}

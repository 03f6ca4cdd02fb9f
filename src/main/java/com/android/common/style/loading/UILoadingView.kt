/*
 * Draws twelve spokes around the centre, each more opaque than the one before, with the whole
 * wheel turned by step times 30 degrees. A repeating ValueAnimator moves step through 0 to 11 each
 * second and redraws on every change. It runs only while the view is attached and visible:
 * attaching starts it if visible, detaching stops it, and visibility changes start or stop it.
 */
package com.android.common.style.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.android.common.style.R
import kotlin.math.min

/**
 * A spinner of twelve fading spokes that turns while the view is shown. Its colour
 * (android:color) and size (yz_loading_view_size) come from the attributes.
 */
class UILoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private var size: Int
    private var step = 0
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UILoadingView, defStyleAttr, 0)
        paint.color = a.getColor(R.styleable.UILoadingView_android_color, Color.GRAY)
        size = a.getDimensionPixelSize(
            R.styleable.UILoadingView_yz_loading_view_size,
            (32 * resources.displayMetrics.density).toInt()
        )
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize lets an exact spec win and caps the preferred size by an at-most spec.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        // The stroke scales with the view: a 64 px square has radius 32 and spokes about 5.3 px
        // wide.
        paint.strokeWidth = radius / 6f
        canvas.save()
        canvas.rotate(step * 30f, width / 2f, height / 2f)
        for (i in 0 until 12) {
            // Integer math gives the first spoke an alpha of 21 and the twelfth 255.
            paint.alpha = 255 * (i + 1) / 12
            // Each spoke runs from half the radius to one stroke width short of the edge, so the
            // round cap stays inside the view.
            canvas.drawLine(width / 2f, height / 2f - radius / 2f, width / 2f, height / 2f - radius + paint.strokeWidth, paint)
            canvas.rotate(30f, width / 2f, height / 2f)
        }
        canvas.restore()
    }

    /** Starts turning, if not already. */
    fun startAnimation() {
        if (animator?.isStarted == true) return
        animator = ValueAnimator.ofInt(0, 11).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                step = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Until the view is attached, onAttachedToWindow does the starting. changedView may be an
        // ancestor, so the view's own visibility is checked too.
        if (!isAttachedToWindow) return
        if (visibility == VISIBLE && this.visibility == VISIBLE) startAnimation() else stopAnimation()
    }
}

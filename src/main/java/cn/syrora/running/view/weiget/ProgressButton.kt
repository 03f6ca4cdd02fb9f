/*
 * Draws a circle outline and, while running, a clockwise arc that a ValueAnimator sweeps from 0 to
 * 360 degrees. start restarts the animator. Its update callback feeds setProgressValue, which
 * stores the angle and calls invalidate so that onDraw repaints. At 360 the listener fires and the
 * angle resets. The end callback clears running, which hides the arc on the next draw.
 */
package cn.syrora.running.view.weiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private lateinit var outerPaint: Paint
    private lateinit var progressPaint: Paint
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    private var progress: Float = 0f
    private var running: Boolean = false
    private var animator: ValueAnimator? = null
    private var progressListener: (() -> Unit)? = null
    private var strokeWidth: Float = 10f
    /**
     * Read only in initPaints, which runs from init, so the animator's duration is fixed at
     * construction with the 1000 ms default.
     */
    var mMaxDuration: Long = 1000

    init {
        initPaints()
    }

    private fun setProgressValue(value: Float) {
        progress = value
        // Only 360 or more counts as a finished lap, which with ofFloat(0f, 360f) is the final
        // frame, so a cancelled run never fires the listener.
        if (value >= 360f) {
            progressListener?.invoke()
            progress = 0f
        }
        // 调用invalidate会重新执行onDraw函数重绘
        invalidate()
    }

    fun drawOuterCircle(canvas: Canvas) {
        val centerX: Float = viewWidth / 2f
        val centerY: Float = viewHeight / 2f
        // A 200 px wide view gives centre 100 and radius 90, the same 10 px inset as the arc's
        // rectangle.
        val radius: Float = centerX - strokeWidth
        canvas.drawCircle(centerX, centerY, radius, outerPaint)
    }

    fun drawProgressArc(canvas: Canvas) {
        if (!running)
            return

        val rectF = RectF(strokeWidth, strokeWidth, viewWidth - strokeWidth, viewHeight - strokeWidth)
        // This equals progress, so a progress of 90 sweeps a quarter circle clockwise from the
        // top, since -90 degrees is twelve o'clock.
        val sweepAngle = progress / 360f * 360
        canvas.drawArc(
            rectF,
            -90f,
            sweepAngle,
            false,
            progressPaint
        )
    }

    private val colors = intArrayOf(
        Color.parseColor("#FFE8854B"),
        Color.parseColor("#FFCC2725")
    )

    fun initPaints() {
        outerPaint = Paint().apply {
            color = Color.parseColor("#ffffff")
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#ffffff")
            strokeWidth = this@ProgressButton.strokeWidth
            isDither = true
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }

        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.duration = mMaxDuration
    }

    fun start() {
        running = true
        // Removing listeners before cancel keeps the previous run's end callback from firing, and
        // fresh listeners are then attached for this run.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        animator?.start()
        animator?.addUpdateListener { setProgressValue(it.animatedValue as Float) }
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                // This runs on a normal end and also when stop cancels, so the arc is gone from
                // the next redraw either way.
                running = false
                progress = 0f
            }
        })
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            viewHeight = measuredHeight
            viewWidth = measuredWidth
            drawOuterCircle(canvas)
            drawProgressArc(canvas)
        }
    }

    fun stop() {
        animator?.cancel()
    }

    fun setProgressListener(listener: (() -> Unit)? = null) {
        progressListener = listener
    }
}

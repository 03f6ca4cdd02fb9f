package com.youth.welfare.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.youth.welfare.R
import kotlin.math.min

/**
 * One row of a timeline: a marker with a line before it (towards the previous row) and a line
 * after it (towards the next row). The line type of the row hides the line that would run past
 * the first or the last row. Attributes: R.styleable.TimelineView.
 */
class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var marker: Drawable?
    private var markerSize: Int
    private val markerInCenter: Boolean
    private val markerPaddingLeft: Int
    private val markerPaddingTop: Int
    private val markerPaddingRight: Int
    private val markerPaddingBottom: Int
    private val orientation: Int
    private val linePadding: Int
    private val startPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val endPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Whether the line before / after the marker is drawn; set through [applyLineType]. */
    var showStartLine = true
        private set
    var showEndLine = true
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TimelineView)
        marker = a.getDrawable(R.styleable.TimelineView_marker)
            ?: ContextCompat.getDrawable(context, R.drawable.timeline_marker)
        markerSize = a.getDimensionPixelSize(R.styleable.TimelineView_markerSize, dp(20f))
        markerInCenter = a.getBoolean(R.styleable.TimelineView_markerInCenter, true)
        markerPaddingLeft = a.getDimensionPixelSize(R.styleable.TimelineView_markerPaddingLeft, 0)
        markerPaddingTop = a.getDimensionPixelSize(R.styleable.TimelineView_markerPaddingTop, 0)
        markerPaddingRight = a.getDimensionPixelSize(R.styleable.TimelineView_markerPaddingRight, 0)
        markerPaddingBottom = a.getDimensionPixelSize(R.styleable.TimelineView_markerPaddingBottom, 0)
        orientation = a.getInt(R.styleable.TimelineView_lineOrientation, VERTICAL)
        linePadding = a.getDimensionPixelSize(R.styleable.TimelineView_linePadding, 0)
        val lineWidth = a.getDimensionPixelSize(R.styleable.TimelineView_lineWidth, dp(2f)).toFloat()
        val dashed = a.getInt(R.styleable.TimelineView_lineStyle, LINE_STYLE_NORMAL) == LINE_STYLE_DASHED
        val dash = DashPathEffect(floatArrayOf(
            a.getDimensionPixelSize(R.styleable.TimelineView_lineStyleDashLength, dp(8f)).toFloat(),
            a.getDimensionPixelSize(R.styleable.TimelineView_lineStyleDashGap, dp(4f)).toFloat()), 0f)
        for ((paint, index) in listOf(startPaint to R.styleable.TimelineView_startLineColor,
            endPaint to R.styleable.TimelineView_endLineColor)) {
            paint.color = a.getColor(index, 0xFFDDDDDD.toInt())
            paint.strokeWidth = lineWidth
            paint.style = Paint.Style.STROKE
            if (dashed) paint.pathEffect = dash
        }
        a.recycle()
    }

    /** Shows or hides the two lines for [lineType] (see [getLineType]). */
    fun applyLineType(lineType: Int) {
        showStartLine = lineType == LineType.NORMAL || lineType == LineType.END
        showEndLine = lineType == LineType.NORMAL || lineType == LineType.START
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        val size = min(markerSize, min(w, h))
        val left: Int
        val top: Int
        if (orientation == VERTICAL) {
            left = paddingLeft + (w - size) / 2
            top = paddingTop + if (markerInCenter) (h - size) / 2 else 0
        } else {
            left = paddingLeft + if (markerInCenter) (w - size) / 2 else 0
            top = paddingTop + (h - size) / 2
        }
        val mLeft = left + markerPaddingLeft
        val mTop = top + markerPaddingTop
        val mRight = left + size - markerPaddingRight
        val mBottom = top + size - markerPaddingBottom
        marker?.setBounds(mLeft, mTop, mRight, mBottom)
        marker?.draw(canvas)
        val cx = (mLeft + mRight) / 2f
        val cy = (mTop + mBottom) / 2f
        if (orientation == VERTICAL) {
            if (showStartLine) canvas.drawLine(cx, 0f, cx, (mTop - linePadding).toFloat(), startPaint)
            if (showEndLine) canvas.drawLine(cx, (mBottom + linePadding).toFloat(), cx, height.toFloat(), endPaint)
        } else {
            if (showStartLine) canvas.drawLine(0f, cy, (mLeft - linePadding).toFloat(), cy, startPaint)
            if (showEndLine) canvas.drawLine((mRight + linePadding).toFloat(), cy, width.toFloat(), cy, endPaint)
        }
    }

    private fun dp(value: Float) = (value * resources.displayMetrics.density + 0.5f).toInt()

    /** The line types: a row between others, the first, the last, the only one. */
    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLY_ONE = 3
    }

    companion object {
        private const val HORIZONTAL = 0
        private const val VERTICAL = 1
        private const val LINE_STYLE_NORMAL = 0
        private const val LINE_STYLE_DASHED = 1

        /** The line type of the row at [position] of [total] rows. */
        @JvmStatic
        fun getLineType(position: Int, total: Int): Int = when {
            total == 1 -> LineType.ONLY_ONE
            position == 0 -> LineType.START
            position == total - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}

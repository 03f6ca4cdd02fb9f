// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): the row of week-day names above a calendar.
package com.necer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class WeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The names always start on Sunday here, while NCalendar's bar follows the calendar's
     * first-day-of-week setting.
     */
    private val days = arrayOf("日", "一", "二", "三", "四", "五", "六")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#616568")
        textSize = 12 * context.resources.displayMetrics.density
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (paint.textSize * 2.5f).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(h, heightMeasureSpec), MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 7f
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        days.forEachIndexed { i, d -> canvas.drawText(d, cell * i + cell / 2, y, paint) }
    }
}

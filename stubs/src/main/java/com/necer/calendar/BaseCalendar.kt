// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): a calendar that lays out one month
// page (6 rows of 7 days, weeks from Sunday) and hands each cell to its painter; toLastPager()/
// toNextPager() turn to the last/next month, a tap checks a day (single or multiple check mode).
package com.necer.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.necer.listener.OnCalendarChangedListener
import com.necer.listener.OnCalendarMultipleChangedListener
import com.necer.painter.CalendarPainter
import org.joda.time.LocalDate

open class BaseCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), ICalendar {
    private var painter: CalendarPainter? = null
    private var checkModel = CheckModel.SINGLE_DEFAULT_CHECKED
    private var scrollEnable = true
    /** The first day of the month shown. */
    var pageMonth: LocalDate = LocalDate.now().withDayOfMonth(1)
        private set
    private val checked = mutableListOf<LocalDate>()
    private var changedListener: OnCalendarChangedListener? = null
    private var multipleListener: OnCalendarMultipleChangedListener? = null

    fun setCalendarPainter(painter: CalendarPainter?) { this.painter = painter; invalidate() }
    fun getCalendarPainter(): CalendarPainter? = painter
    fun setCheckMode(model: CheckModel) { checkModel = model; checked.clear(); invalidate() }
    fun setScrollEnable(enable: Boolean) { scrollEnable = enable }
    fun setOnCalendarChangedListener(listener: OnCalendarChangedListener?) { changedListener = listener }
    fun setOnCalendarMultipleChangedListener(listener: OnCalendarMultipleChangedListener?) { multipleListener = listener }

    /** Shows the month of [date] ("yyyy-MM-dd" or "yyyy-MM"); null or unreadable text leaves the page. */
    fun setInitializeDate(date: String?) {
        val parsed = date?.let { runCatching { LocalDate(if (it.count { c -> c == '-' } == 1) "$it-01" else it) }.getOrNull() } ?: return
        turnTo(parsed.withDayOfMonth(1), DateChangeBehavior.INITIALIZE)
    }

    /** To the last month. */
    fun toLastPager() { if (scrollEnable) turnTo(pageMonth.minusMonths(1), DateChangeBehavior.PAGE) }

    /** To the next month. */
    fun toNextPager() { if (scrollEnable) turnTo(pageMonth.plusMonths(1), DateChangeBehavior.PAGE) }

    override fun notifyCalendar() = invalidate()

    private fun turnTo(month: LocalDate, behavior: DateChangeBehavior) {
        pageMonth = month
        invalidate()
        // Turning a page never checks a day here, so localDate is null even in
        // SINGLE_DEFAULT_CHECKED mode. NCalendar checks a default day of the new month in that
        // mode.
        changedListener?.onCalendarChange(this, month.year, month.monthOfYear, null, behavior)
        multipleListener?.onCalendarChange(
            this, month.year, month.monthOfYear,
            checked.filter { it.year == month.year && it.monthOfYear == month.monthOfYear }, checked.toList(), behavior
        )
    }

    /** The 42 days of the page, from the Sunday on or before the 1st. */
    fun pageDates(): List<LocalDate> {
        // Weeks here always start on Sunday. NCalendar can start them on Monday through its
        // first-day-of-week setting.
        val first = pageMonth.minusDays(pageMonth.dayOfWeek % 7)
        return (0 until 42).map { first.plusDays(it) }
    }

    private fun cellRect(index: Int): RectF {
        val w = width / 7f
        val h = height / 6f
        return RectF(index % 7 * w, index / 7 * h, (index % 7 + 1) * w, (index / 7 + 1) * h)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = resolveSize((w / 7) * 6, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        val painter = painter ?: return
        val today = LocalDate.now()
        pageDates().forEachIndexed { i, date ->
            val rect = cellRect(i)
            // onDrawDisableDate is never called here, because this stub has no date range.
            // NCalendar calls it for days outside the start and end dates set on it.
            when {
                date == today -> painter.onDrawToday(canvas, rect, date, checked)
                date.monthOfYear == pageMonth.monthOfYear -> painter.onDrawCurrentMonthOrWeek(canvas, rect, date, checked)
                else -> painter.onDrawLastOrNextMonth(canvas, rect, date, checked)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0 && height > 0) {
            val col = (event.x / (width / 7f)).toInt().coerceIn(0, 6)
            val row = (event.y / (height / 6f)).toInt().coerceIn(0, 5)
            val date = pageDates()[row * 7 + col]
            if (checkModel == CheckModel.MULTIPLE) {
                if (!checked.remove(date)) checked.add(date)
            } else {
                checked.clear(); checked.add(date)
            }
            invalidate()
            changedListener?.onCalendarChange(this, date.year, date.monthOfYear, date, DateChangeBehavior.CLICK)
            multipleListener?.onCalendarChange(this, date.year, date.monthOfYear,
                checked.filter { it.monthOfYear == date.monthOfYear }, checked.toList(), DateChangeBehavior.CLICK)
            return true
        }
        return true
    }
}

// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x), not served by Maven Central:
// CalendarPainter, as the app calls it.
package com.necer.painter

import android.graphics.Canvas
import android.graphics.RectF
import org.joda.time.LocalDate

/** Draws one day cell: today, a day of the shown month, a day of another month, or a disabled day. */
interface CalendarPainter {
    fun onDrawToday(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun onDrawDisableDate(canvas: Canvas, rectF: RectF, localDate: LocalDate) {}
    fun onDrawCurrentMonthOrWeek(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun onDrawLastOrNextMonth(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
}

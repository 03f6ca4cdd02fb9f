// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x), not served by Maven Central:
// CalendarPainter under its shortened name d, as the app calls it.
package com.necer.painter

import android.graphics.Canvas
import android.graphics.RectF
import org.joda.time.LocalDate

/** Draws one day cell: a = today, c = a day of the shown month, d = a day of another month, b = a disabled day. */
interface d {
    fun a(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun b(canvas: Canvas, rectF: RectF, localDate: LocalDate) {}
    fun c(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
    fun d(canvas: Canvas, rectF: RectF, localDate: LocalDate, selectedDateList: List<LocalDate>)
}

// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): CalendarUtil. The library's holiday
// and make-up workday tables are data it ships; the stand-in ships none.
package com.necer.utils

import org.joda.time.LocalDate

object CalendarUtil {
    /** Holidays (the library's table; empty here). */
    @JvmStatic fun getHolidayList(): List<String> = emptyList()
    /** Make-up workdays (the library's table; empty here). */
    @JvmStatic fun getWorkdayList(): List<String> = emptyList()
    /** Whether two dates fall in the same month of the same year. */
    @JvmStatic fun isEqualsMonth(first: LocalDate, second: LocalDate): Boolean =
        first.year == second.year && first.monthOfYear == second.monthOfYear
}

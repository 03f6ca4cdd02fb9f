// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): the page/selection listeners.
package com.necer.listener

import com.necer.calendar.BaseCalendar
import com.necer.enumeration.DateChangeBehavior
import org.joda.time.LocalDate

fun interface OnCalendarChangedListener {
    fun onCalendarChange(baseCalendar: BaseCalendar, year: Int, month: Int, localDate: LocalDate?, dateChangeBehavior: DateChangeBehavior)
}

fun interface OnCalendarMultipleChangedListener {
    fun onCalendarChange(
        baseCalendar: BaseCalendar, year: Int, month: Int,
        currPagerCheckedList: List<LocalDate>, totalCheckedList: List<LocalDate>, dateChangeBehavior: DateChangeBehavior
    )
}

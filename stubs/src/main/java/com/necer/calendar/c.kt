// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): ICalendar's shortened name c,
// holding f() (notifyCalendar: redraw with the painter's new data).
package com.necer.calendar

interface c {
    fun f()
}

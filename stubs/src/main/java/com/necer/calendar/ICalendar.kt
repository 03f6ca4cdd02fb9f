// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): the calendar interface, holding
// notifyCalendar (redraw with the painter's new data).
package com.necer.calendar

interface ICalendar {
    fun notifyCalendar()
}

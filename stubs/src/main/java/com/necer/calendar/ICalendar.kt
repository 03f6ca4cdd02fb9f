// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): the calendar interface.
package com.necer.calendar

interface ICalendar : c

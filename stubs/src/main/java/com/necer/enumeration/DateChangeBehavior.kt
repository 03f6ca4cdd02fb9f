// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): what moved the calendar.
package com.necer.enumeration

enum class DateChangeBehavior { INITIALIZE, PAGE, CLICK, API }

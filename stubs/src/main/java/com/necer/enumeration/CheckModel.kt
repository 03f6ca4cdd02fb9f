// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): how days are checked.
package com.necer.enumeration

enum class CheckModel { SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE }

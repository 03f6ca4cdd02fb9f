// Stand-in for NCalendar (com.necer.ncalendar:ncalendar 5.x): the month calendar.
package com.necer.calendar

import android.content.Context
import android.util.AttributeSet

class MonthCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCalendar(context, attrs)

package com.android.common.ui.wheel

import android.view.View
import android.view.ViewGroup
import com.android.common.ui.R
import java.util.Calendar
import java.util.Date

/**
 * The six wheels of a date-and-time picker (year, month, day, hour, minute, second, found in
 * [view] by their ids); [type] says which of them show. The months offered follow the year, the
 * days the month, each within the range set; hours run from the start to the end hour.
 */
class WheelTimePicker(
    view: View,
    private val type: BooleanArray,
    gravity: Int,
    textSize: Int
) {
    private val year: WheelView = view.findViewById(R.id.year)
    private val month: WheelView = view.findViewById(R.id.month)
    private val day: WheelView = view.findViewById(R.id.day)
    private val hour: WheelView = view.findViewById(R.id.hour)
    private val minute: WheelView = view.findViewById(R.id.min)
    private val second: WheelView = view.findViewById(R.id.second)
    private val wheels = listOf(year, month, day, hour, minute, second)

    private var start: Calendar = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }
    private var end: Calendar = Calendar.getInstance().apply { set(2100, Calendar.DECEMBER, 31) }
    private var startHour = 0
    private var endHour = 23
    private var listener: OnItemSelectedListener? = null
    private var chosenMonth = 1
    private var chosenDay = 1

    /** The wheels' indexes as they come to rest (year and month too: the days follow them). */
    interface OnItemSelectedListener {
        fun onYearSelected(index: Int)
        fun onMonthSelected(index: Int)
        fun onHourSelected(index: Int)
        fun onMinuteSelected(index: Int)
        fun onSecondSelected(index: Int)
    }

    init {
        wheels.forEachIndexed { i, wheel ->
            wheel.visibility = if (type.getOrElse(i) { false }) View.VISIBLE else View.GONE
            wheel.setGravity(gravity)
            wheel.setTextSize(textSize.toFloat())
        }
        year.onItemSelectedListener = { fillMonths(); listener?.onYearSelected(it) }
        month.onItemSelectedListener = { chosenMonth = firstMonth() + it; fillDays(); listener?.onMonthSelected(it) }
        day.onItemSelectedListener = { chosenDay = firstDay() + it }
        hour.onItemSelectedListener = { listener?.onHourSelected(it) }
        minute.onItemSelectedListener = { listener?.onMinuteSelected(it) }
        second.onItemSelectedListener = { listener?.onSecondSelected(it) }
    }

    /** The first and last day offered; null leaves that end as it was. */
    fun setRangeDate(startDate: Calendar?, endDate: Calendar?) {
        startDate?.let { start = it }
        endDate?.let { end = it }
    }

    fun setStartHour(hour: Int) {
        startHour = hour
    }

    fun setEndHour(hour: Int) {
        endHour = hour
    }

    /** Fills the wheels and turns them to this moment (month 1 to 12), kept within the range. */
    fun setPicker(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        val startYear = start.get(Calendar.YEAR)
        this.year.setItems((startYear..end.get(Calendar.YEAR)).map { it.toString() })
        this.year.currentItem = year - startYear
        fillMonths(month)
        fillDays(day)
        this.hour.setItems((startHour..endHour).map { pad(it) })
        this.hour.currentItem = hour - startHour
        this.minute.setItems((0..59).map { pad(it) })
        this.minute.currentItem = minute
        this.second.setItems((0..59).map { pad(it) })
        this.second.currentItem = second
    }

    private fun pad(value: Int) = if (value < 10) "0$value" else value.toString()

    private fun selectedYear() = start.get(Calendar.YEAR) + year.currentItem

    private fun firstMonth() = if (selectedYear() == start.get(Calendar.YEAR)) start.get(Calendar.MONTH) + 1 else 1

    private fun firstDay() =
        if (selectedYear() == start.get(Calendar.YEAR) && selectedMonth() == start.get(Calendar.MONTH) + 1) start.get(Calendar.DAY_OF_MONTH) else 1

    private fun selectedMonth() = firstMonth() + month.currentItem

    /** The months of the chosen year, within the range; [select] (1 to 12), or the month chosen so far, stays chosen. */
    private fun fillMonths(select: Int = chosenMonth) {
        val first = firstMonth()
        val last = if (selectedYear() == end.get(Calendar.YEAR)) end.get(Calendar.MONTH) + 1 else 12
        month.setItems((first..last.coerceAtLeast(first)).map { pad(it) })
        month.currentItem = select - first
        chosenMonth = selectedMonth()
        fillDays()
    }

    private fun fillDays(select: Int = chosenDay) {
        val calendar = Calendar.getInstance().apply { set(selectedYear(), selectedMonth() - 1, 1) }
        val first = firstDay()
        val last = if (selectedYear() == end.get(Calendar.YEAR) && selectedMonth() == end.get(Calendar.MONTH) + 1) {
            end.get(Calendar.DAY_OF_MONTH)
        } else {
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        day.setItems((first..last.coerceAtLeast(first)).map { pad(it) })
        day.currentItem = select - first
        chosenDay = first + day.currentItem
    }

    /** The moment the wheels show. */
    fun getDate(): Date = Calendar.getInstance().apply {
        set(selectedYear(), selectedMonth() - 1, firstDay() + day.currentItem,
            startHour + hour.currentItem, minute.currentItem, second.currentItem)
        set(Calendar.MILLISECOND, 0)
    }.time

    fun setCyclic(cyclic: Boolean) {
        wheels.forEach { it.isCyclic = cyclic }
    }

    /** The labels after the year, month, day, hour, minute and second. */
    fun setLabels(year: String?, month: String?, day: String?, hour: String?, minute: String?, second: String?) {
        listOf(year, month, day, hour, minute, second).forEachIndexed { i, label -> wheels[i].setLabel(label) }
    }

    fun setCenterLabel(centerLabel: Boolean) {
        wheels.forEach { it.isCenterLabel(centerLabel) }
    }

    fun setItemScrollDuration(duration: Int) {
        wheels.forEach { it.setItemScrollDuration(duration) }
    }

    fun setDividerColor(color: Int) {
        wheels.forEach { it.setDividerColor(color) }
    }

    fun setHourCenterBgType(type: WheelView.CenterItemBgType) = hour.setCenterItemBgType(type)

    fun setMinuteCenterBgType(type: WheelView.CenterItemBgType) = minute.setCenterItemBgType(type)

    fun setSecondCenterBgType(type: WheelView.CenterItemBgType) = second.setCenterItemBgType(type)

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /** A scrolling parent (a ScrollView) that leaves the wheels their drags. */
    fun setParentView(parent: ViewGroup?) {
        wheels.forEach { it.parentView = parent }
    }
}

/*
 * A wheel picker for hours, minutes and seconds, built once when the view is constructed. The
 * constructor inflates the picker layout and hands its container to a WheelTimePicker, then
 * configures ranges, labels, backgrounds and selection forwarding. Wheel selections are passed to
 * the three optional callbacks. setTime pushes new values back into the wheels. setParent passes a
 * container on to the picker.
 */
package com.android.common.ui.wheel.timeselect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.common.ui.R
import com.android.common.ui.wheel.WheelTimePicker
import com.android.common.ui.wheel.WheelView
import java.util.Calendar

class RunTimeWheelSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    var onMinuteItemAction: ((Int) -> Unit)? = null
    var onSecondsItemAction: ((Int) -> Unit)? = null
    var onHoursItemAction: ((Int) -> Unit)? = null
    /**
     * The last values pushed to the wheels, kept so setTime can skip calls that change nothing.
     */
    var hours: Int = 0
    var mins: Int = 0
    var seconds: Int = 0
    var wheelTime: WheelTimePicker? = null
    /**
     * showTitle and bgColor are read only inside setupWheel during construction, so assigning them
     * afterwards does not change the view.
     */
    var showTitle: Boolean = false
    var bgColor: Int? = Color.parseColor("#D4D8DD")
    /**
     * Passed to WheelTimePicker as the type array, so it controls which of the six columns it
     * shows; with these defaults the last three are enabled.
     */
    var type = booleanArrayOf(false, false, false, true, true, true)

    init {
        // The layout must be attached before setupWheel runs, because setupWheel looks up
        // rv_topbar and timepicker by id.
        LayoutInflater.from(context).inflate(R.layout.pickerview_time, this, true)
        setupWheel(context)
    }

    private fun setupWheel(context: Context) {
        findViewById<RelativeLayout>(R.id.rv_topbar)!!.visibility = if (showTitle) VISIBLE else GONE
        findViewById<LinearLayout>(R.id.timepicker)!!.setBackgroundColor(bgColor ?: Color.WHITE)
        val time = findViewById<LinearLayout>(R.id.timepicker)!!
        val startCalendar = Calendar.getInstance()
        startCalendar[Calendar.HOUR] = 0
        val endCalendar = Calendar.getInstance()
        endCalendar[Calendar.HOUR] = 23
        wheelTime = WheelTimePicker(time, this.type, Gravity.CENTER, 22)
        wheelTime!!.setRangeDate(startCalendar, endCalendar)
        wheelTime?.setStartHour(0)
        wheelTime?.setEndHour(23)
        // Year, month and day are zero, and the time columns start from the current fields, which
        // are all 0 at construction.
        wheelTime?.setPicker(0, 0, 0, hours, mins, seconds)
        wheelTime?.setCyclic(true)
        // Only the hour, minute and second columns get unit labels; the first three are blank.
        wheelTime?.setLabels("", "", "", "小时", "分钟", "秒")
        wheelTime?.setCenterLabel(false)
        wheelTime?.setItemScrollDuration(10)
        wheelTime?.setHourCenterBgType(WheelView.CenterItemBgType.LEFT)
        wheelTime?.setMinuteCenterBgType(WheelView.CenterItemBgType.CENTER)
        wheelTime?.setDividerColor(Color.parseColor("#C9CCD2"))
        wheelTime?.setSecondCenterBgType(WheelView.CenterItemBgType.RIGHT)
        // Hour, minute and second selections are forwarded as wheel indices; year and month
        // selections are ignored.
        wheelTime?.setOnItemSelectedListener(object : WheelTimePicker.OnItemSelectedListener {
            override fun onMonthSelected(index: Int) {}
            override fun onSecondSelected(index: Int) {
                onSecondsItemAction?.invoke(index)
            }

            override fun onHourSelected(index: Int) {
                onHoursItemAction?.invoke(index)
            }

            override fun onMinuteSelected(index: Int) {
                onMinuteItemAction?.invoke(index)
            }

            override fun onYearSelected(index: Int) {}
        })
    }

    fun setTime(hours: Int, mins: Int, seconds: Int) {
        // If all three values match, the call does nothing and the wheels are not reset.
        if (this.hours != hours || this.mins != mins || this.seconds != seconds) {
            this.hours = hours
            this.mins = mins
            this.seconds = seconds
            wheelTime?.setPicker(0, 0, 0, hours, mins, seconds)
        }
    }

    fun setParent(viewGroup: ViewGroup) {
        wheelTime?.setParentView(viewGroup)
    }
}

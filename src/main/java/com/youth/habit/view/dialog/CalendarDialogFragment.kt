/*
 * Shows a centered dialog with a multi-select month calendar that marks one habit's clock-in days,
 * which it fetches from the server. initView wires the month title, the page arrows and a share
 * button, then starts the load. The response goes to showClockInInfo, which builds a date map for
 * HabitCalendarPainter, reattaches the painter and fills the range and title text. habitType is
 * shared state: it stays 0 until the response arrives, so a share tap before then sends 0.
 */
package com.youth.habit.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setColorInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.hjq.shape.view.ShapeButton
import com.necer.calendar.MonthCalendar
import com.necer.enumeration.CheckModel
import com.youth.habit.R
import com.youth.habit.data.model.ClockInCalendarInfo
import com.youth.habit.utils.HabitCalendarPainter
import com.youth.routercore.Router
import org.joda.time.LocalDate

class CalendarDialogFragment : BaseDialogFragment() {

    private var calendarPainter: HabitCalendarPainter? = null
    private var habitType: Long = 0
    private val habitId by lazy { arguments?.getInt("habitId") }
    private val groupId by lazy { arguments?.getString("groupId") }
    private val signType by lazy { arguments?.getString("sign_type") }

    companion object Factory {
        /**
         * A null bundle leaves arguments unset, so habitId, groupId and signType all resolve to
         * null.
         */
        fun newInstance(args: Bundle? = null): CalendarDialogFragment {
            return CalendarDialogFragment().apply { args?.let { arguments = it } }
        }
    }

    override fun getLayoutRes() = R.layout.habit_fragment_calendar_dialog
    override fun isCanceledOnTouchOutside() = true
    override fun getBackgroundRes() = com.android.common.ui.R.drawable.bg_transparent
    override fun getGravity() = Gravity.CENTER_VERTICAL
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {
        val calendar = view.findViewById<MonthCalendar>(R.id.month_Calendar_dialog)
        calendar.setCheckMode(CheckModel.MULTIPLE)
        calendarPainter = HabitCalendarPainter(context!!, calendar)
        // Both single and multiple change listeners write the same "year-month" label, so the
        // header follows paging in either mode.
        calendar.setOnCalendarChangedListener { _, year, month, _, _ ->
            view.findViewById<TextView>(R.id.tv_calendar_time).text = "$year-$month"
        }
        calendar.setOnCalendarMultipleChangedListener { _, year, month, _, _, _ ->
            view.findViewById<TextView>(R.id.tv_calendar_time).text = "$year-$month"
        }
        // The left arrow pages back a month, and the right arrow pages forward.
        val nextClick = view.findViewById<ImageButton>(R.id.ib_left_arrow)
        nextClick.setDebouncedClickListener {
            calendar.toLastPager()
        }
        val preClick = view.findViewById<ImageButton>(R.id.ib_right_arrow)
        preClick.setDebouncedClickListener {
            calendar.toNextPager()
        }
        val calendarShare = view.findViewById<ShapeButton>(R.id.sbt_calendar_share)
        // The dialog is dismissed first, and the share screen is then opened through the router.
        calendarShare.setDebouncedClickListener {
            dismiss()
            val path = Router.path("action/habit/TeamShare")
            val bundle = Bundle()
            // With a null id the string template sends the text "null" rather than omitting the
            // key.
            bundle.putString("habitId", "$habitId")
            bundle.putString("groupId", "$groupId")
            bundle.putLong("habit_type", habitType)
            bundle.putString("sign_type", signType)
            bundle.putBoolean("clock_in_type", true)
            val params = Router.params(path, bundle)
            Router.launch(params)
        }
        // The painter is attached now with no dates and attached again once data arrives, so the
        // calendar redraws with the marks.
        calendar.setCalendarPainter(calendarPainter)
        loadClockInCalendar()
    }

    // 获取习惯打卡详情
    private fun loadClockInCalendar() {
        launchFragment {
            val hashMap = HashMap<String, Any>()
            // The id is added only when present; otherwise the request goes out with no
            // parameters.
            habitId?.let { hashMap["habitId"] = it }
            val yzResponse = with(NetManner) {
                getFromNetBase<ClockInCalendarInfo>("/app/habitClockIn/habitClockInCalendar", hashMap)
            }
            val body = yzResponse.await()
            // A response without data leaves the calendar unmarked and the labels unchanged.
            body.data?.let { showClockInInfo(it) }
        }
    }

    // 日历打卡
    private fun showClockInInfo(clockInData: ClockInCalendarInfo) {
        habitType = clockInData.habitType
        val dateColorMap = mutableMapOf<LocalDate, Boolean>()
        clockInData.clockInDateListList.forEach {
            // If a date appears twice, the later entry's flag overwrites the earlier one.
            dateColorMap[LocalDate(it.date)] = it.isClockIn
        }
        calendarPainter?.setRangeDates(dateColorMap)
        requireView().findViewById<MonthCalendar>(R.id.month_Calendar_dialog)
            .setCalendarPainter(calendarPainter)
        // For habitType 1 the range line is hidden. For any other type it reads "start-end" in
        // dot-date form.
        when (clockInData.habitType) {
            1L -> {
                requireView().findViewById<TextView>(R.id.tv_calendar_Range).visibility = View.GONE
            }
            else -> {
                val startTime = DateTransformUtil.formatDotDate(clockInData.clockInStartTime)
                val endTime = DateTransformUtil.formatDotDate(clockInData.clockInEndTime)
                requireView().findViewById<TextView>(R.id.tv_calendar_Range).text = "打卡时间： ${startTime}-${endTime}"
            }
        }
        // The count is drawn at size 16 in orange; for example, clockInDay 5 gives "已打卡 5 天".
        val clockedInText = "已打卡".toSpannableBuilder()
            .append(" ${clockInData.clockInDay}".applyAbsoluteSize(16).setColorInPlace(Color.parseColor("#F65C15")))
            .append(" 天")
        requireView().findViewById<TextView>(R.id.tv_title).text = when (clockInData.habitType) {
            1L -> {
                clockedInText
            }
            else -> {
                // The same builder is extended, so with hasClockInDay 3 the title reads "已打卡 5 天
                // ，剩余打卡 3 天".
                clockedInText
                    .append(" ，剩余打卡 ")
                    .append("${clockInData.hasClockInDay}".applyAbsoluteSize(16).setColorInPlace(Color.parseColor("#F65C15")))
                    .append(" 天")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Binds each HabitClockCalendarDate to one row showing a year part, a month part and an English
 * month name, all split from the "mouth" string, above a MonthCalendar. On each bind the calendar
 * is set to multiple-check mode with scrolling turned off. A new CheckedDayPainter is then built,
 * attached to the calendar and given runSlotList. The painter field holds only the painter of the
 * row bound most recently.
 */
package com.youth.habit.view.adapter

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.necer.calendar.BaseCalendar
import com.necer.calendar.MonthCalendar
import com.necer.enumeration.CheckModel
import com.youth.habit.R
import com.youth.habit.data.model.HabitClockCalendarDate
import com.youth.habit.utils.CheckedDayPainter
import android.widget.TextView

class ClockCalendarAdapter : YzBaseAdapter<HabitClockCalendarDate>(R.layout.habit_item_clock_calendar) {

    /**
     * 确定打卡的背景
     */
    private lateinit var painter: CheckedDayPainter

    override fun convert(
        holder: BaseViewHolder?,
        date: HabitClockCalendarDate?,
        position: Int
    ) {
        holder?.itemView?.apply {
            val time = date?.mouth
            // Only a value containing "-" is split, and the first two parts are used; for "x-3"
            // the views show "x", "3" and "March". Without a "-" these three texts are not set in
            // this bind.
            if (time?.contains("-") == true) {
                val timeList = time.split("-")
                findViewById<TextView>(R.id.tv_personal_poster_year).run {
                    text = timeList[0]
                }
                findViewById<TextView>(R.id.tv_personal_poster_mouth).run {
                    text = timeList[1]
                }
                findViewById<TextView>(R.id.tv_personal_poster_english_mouth).run {
                    text = toEnglishMonth(timeList[1])
                }
            }
            findViewById<MonthCalendar>(R.id.monthShareCalendar).run {
                // The raw "mouth" string, which may be null, is passed as is.
                setInitializeDate(date?.mouth)
                setCheckMode(CheckModel.MULTIPLE)
            }
            // 初始化Painter
            painter = CheckedDayPainter(
                context,
                findViewById<MonthCalendar>(R.id.monthShareCalendar)
            )
            // The painter must be attached before updateCheckedDates below is called with
            // runSlotList, so the checked days are drawn by the painter this calendar is using.
            findViewById<BaseCalendar>(R.id.monthShareCalendar).setCalendarPainter(painter)

            findViewById<MonthCalendar>(R.id.monthShareCalendar).run {
                setScrollEnable(false)
            }

            // 初始化选中日期和页面（如果需要）
            painter.updateCheckedDates(date?.runSlotList)

        }
    }

    /**
     * Matching is on the exact string, so "03" or " 3" gives "" and not "March".
     */
    fun toEnglishMonth(month:String):String{
        return when(month){
            "1"->"January"
            "2"->"February"
            "3"->"March"
            "4"->"April"
            "5"->"May"
            "6"->"June"
            "7"->"July"
            "8"->"August"
            "9"->"September"
            "10"->"October"
            "11"->"November"
            "12"->"December"
            else->""
        }
    }
}

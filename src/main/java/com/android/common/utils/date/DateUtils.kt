/*
 * Converts between date strings, Date objects and second or millisecond counts. Formatting goes
 * through shared top-level SimpleDateFormat fields, while the minute- and second-precision parsers
 * come from per-thread instances. Null input to a parser means the current time, and a failed
 * parse gives 0. The formatters return either null or an empty string for null, depending on the
 * function. formatRelativeTime builds Calendar boundaries around now and picks the first matching
 * window, reusing getChineseWeekday and the shared formats for its output.
 */
@file:JvmName("DateUtils")

package com.android.common.utils.date

import com.android.common.utils.isAllDigits
import com.android.common.utils.log.Logger
import com.android.common.utils.parseLongOrDefault
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// 组合日期工具类

var minuteFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)


var secondFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)


var dayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

var monthDayFormat: DateFormat = SimpleDateFormat("MM.dd", Locale.CHINESE)

var timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.CHINESE)


var chineseDayFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)
/**
 * Backing stores for getThreadSecondFormat and getThreadMinuteFormat, which give the calling
 * thread its own parser instance.
 */
private val secondThreadLocal = ThreadLocal<DateFormat>()
private val minuteThreadLocal = ThreadLocal<DateFormat>()

fun Date?.getChineseWeekday(): String? {
    if (null != this) {
        val calendar = Calendar.getInstance(Locale.CHINESE)
        calendar.time = this;  //如果DateTime不是指定日期,而是当前日期,则不用这条
        val weekDays = arrayOf<String>(
            "星期天",
            "星期一",
            "星期二",
            "星期三",
            "星期四",
            "星期五",
            "星期六"
        )
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array directly: Monday gives 2 - 1 = 1, "星期一".
        var i = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (i < 0) {
            i = 0
        }
        return weekDays[i]
    } else {
        return null
    }
}

/**
 * 格式化课程时间
 */
fun formatCourseTime(courseType: String?, startTime: String?, endTime: String?): String {
    var courseTimeText = "自主时间"
    // Type "1" shows only the clock part of startTime, so "08:30:00" becomes "08:30". A null
    // startTime joins to "" and falls back to "自主时间", and endTime is ignored here.
    if (courseType?.equals("1") == true) {
        val times = startTime?.split(":")
        courseTimeText = joinTimeParts(times)
        if (courseTimeText.isNotEmpty()) {
            courseTimeText = courseTimeText
        } else {
            courseTimeText = "自主时间"
        }
    } else {
        if (startTime?.isNotEmpty() == true) {
            val startTimes = startTime.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            val endTimes =
                endTime?.split("\\s+".toRegex())?.dropLastWhile { it.isEmpty() }
            val startDate = startTimes.getOrNull(0)
            val endDate = endTimes?.getOrNull(0) ?: ""
            val startClock = startTimes.getOrNull(1)
            val endClock = endTimes?.getOrNull(1)
            val startClockText = joinTimeParts(startClock?.split(":"))
            val endClockText = joinTimeParts(endClock?.split(":"))
            // Both values are split on whitespace into a date and a clock. With the same date,
            // e.g. "D 08:30:00" and "D 10:00:00", the date appears once: "D 08:30  -  10:00".
            // Different dates repeat the end date before its clock.
            courseTimeText = if (startDate == endDate) {
                "$startDate $startClockText  -  $endClockText"
            } else {
                "$startDate $startClockText  -  $endDate  $endClockText"
            }
        }
    }
    return courseTimeText
}

/**
 * Keeps only the first two colon-separated parts as hours and minutes: ["08", "30", "00"] gives
 * "08:30", ["08"] gives "08", and null or an empty list gives "".
 */
private fun joinTimeParts(parts: List<String>?): String {
    if (parts == null) return ""
    var result = ""
    parts.forEachIndexed { index, s ->
        when (index) {
            0 -> result += s // 小时部分，不加分隔符
            1 -> result += ":$s"   // 分钟部分，前面加冒号
        }
    }
    return result
}

/**
 *
 * @return 时间毫秒
 */
fun String?.parseTimestamp(): Long {
    // Null means now. A digit-only string is taken as milliseconds, and anything else is parsed as
    // "yyyy-MM-dd HH:mm". Any exception, including a digit string too long for a Long, ends in 0.
    if (this == null) {
        return System.currentTimeMillis()
    }
    try {
        if (this.isAllDigits()) {
            return this.toLong()
        } else {
            return getThreadMinuteFormat().parse(this)?.time ?: 0L
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0
}

/**
 * ms
 */
fun String?.parseDateTimeMillis(): Long {
    if (this == null) {
        return System.currentTimeMillis()
    }
    try {
        // A dash selects the seconds-precision "yyyy-MM-dd HH:mm:ss" parser, and other strings go
        // to parseLongOrDefault with 0 as the default.
        return if (this.contains("-")) {
            getThreadSecondFormat().parse(this)?.time ?: 0L
        } else {
            this.parseLongOrDefault(0L)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (this.isAllDigits()) {
            return this.toLong()
        }
    }
    return 0
}

@Throws(ParseException::class)
fun String?.parseDate(): Date? {
    if (this == null) {
        return null
    }
    return SimpleDateFormat("yyyy-MM-dd").parse(this)
}

/**
 * Creates the thread's minute-precision parser on that thread's first call and returns the same
 * instance afterwards; getThreadSecondFormat does the same for seconds.
 */
fun getThreadMinuteFormat(): DateFormat {
    var format: DateFormat? = minuteThreadLocal.get()

    if (format == null) {
        format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        minuteThreadLocal.set(format)
    }
    return format
}

fun getThreadSecondFormat(): DateFormat {
    var format: DateFormat? = secondThreadLocal.get()

    if (format == null) {
        format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        secondThreadLocal.set(format)
    }
    return format
}


/**
 * 获取半年前的时间
 */
fun getSixMonthsAgoStartMillis(): Long {
    return try {
        // 当前日期（精确到毫秒）
        val currentTimeMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // 设置具体时间
        calendar.timeInMillis = currentTimeMillis
        // Clearing the clock fields makes the result the local midnight six months back.
        // Calendar.add moves a day of month the target month lacks to that month's last day, and
        // any exception yields -1.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // 当天0点（精确到毫秒）
        val startMills = calendar.timeInMillis
        // 向前加6个月
        calendar.add(Calendar.MONTH, -6)
        // 半年前的时间（精确到毫秒）
        val halfYearAgoMills = calendar.timeInMillis
        Logger.log("时间----------------当天0点= $startMills     半年前= $halfYearAgoMills")
        halfYearAgoMills
    } catch (e: Exception) {
        -1
    }
}

/**
 * 秒数格式化，例如：18:00
 *
 * @return (mm:ss/HH:mm:ss/dd:HH:mm:ss)
 */
fun Long?.formatShortDuration(): String {
    // The receiver counts seconds and is split by % and / into seconds, minutes, hours under 24
    // and whole days: 3725 gives 5 s, 2 min, 1 h and 0 days.
    if (null == this) {
        return "00:00"
    }
    var remainTime: Long = this
    val seconds = remainTime % 60
    remainTime /= 60
    val minutes = remainTime % 60
    remainTime /= 60
    val hour = remainTime % 24
    val day = remainTime / 24

    val dayStr = String.format("%02d", day)
    val hourStr = String.format("%02d", hour)
    val minuteStr = String.format("%02d", minutes)
    val secondStr = String.format("%02d", seconds)
    // Zero units are dropped only from the front: 125 gives "02:05", 3725 gives "01:02:05" and
    // 90061 gives "01:01:01:01".
    if ("00" == dayStr && "00" == hourStr) {
        return "$minuteStr:$secondStr"
    } else if ("00" == dayStr) {
        return "$hourStr:$minuteStr:$secondStr"
    }
    return "$dayStr:$hourStr:$minuteStr:$secondStr"
}

/**
 * 秒数格式化成 (HH:mm:ss)
 */
fun Long?.formatDuration(): String {
    if (null == this) {
        return "00:00:00"
    }
    var remainTime: Long = this
    val seconds = remainTime % 60
    remainTime /= 60
    val minutes = remainTime % 60
    remainTime /= 60
    val hour = remainTime % 24
    val day = remainTime / 24

    val dayStr = String.format("%02d", day)
    val hourStr = String.format("%02d", hour)
    val minuteStr = String.format("%02d", minutes)
    val secondStr = String.format("%02d", seconds)
    // Hours are always shown, so 125 gives "00:02:05". A day or more adds the day field, so 90061
    // gives "01:01:01:01".
    if ("00" == dayStr) {
        return "$hourStr:$minuteStr:$secondStr"
    }
    return "$dayStr:$hourStr:$minuteStr:$secondStr"
}

fun Long?.formatRelativeTimeMillis(): String? {
    // Null stays null here, as in formatMinuteMillis and formatMonthDayMillis, whereas
    // formatMinuteFromMillis and several others return "".
    if (null == this) return null
    return Date(this).formatRelativeTime()
}

/**
 * @return String 1:"刚刚" 2:10分钟前（一小时内）
 * 3:12:05（一小时前 ~ 当天0点）
 * 4:星期六 12:05
 * 5:yyyy-MM-dd HH:mm
 */
fun Date?.formatRelativeTime(): String? {
    if (this == null) {
        return null
    }
    val currentCalendar = Calendar.getInstance(Locale.CHINESE)
    // after and before are strict, so a date exactly on a boundary falls through to a later check.
    // The "刚刚" window runs from five minutes ago to three minutes ahead, so slightly future times
    // also count.
    currentCalendar.add(Calendar.MINUTE, 3)

    val min5Calendar = Calendar.getInstance(Locale.CHINESE)
    min5Calendar.add(Calendar.MINUTE, -5)
    if (this.after(min5Calendar.time) && this.before(currentCalendar.time)) {
        return "刚刚"
    }

    val hour1Calendar = Calendar.getInstance(Locale.CHINESE)
    hour1Calendar.add(Calendar.HOUR, -1)
    if (this.after(hour1Calendar.time) && this.before(min5Calendar.time)) {
        // Minutes are counted from now, so a time 10 minutes old shows "10分钟前".
        return ((System.currentTimeMillis() - this.time) / 60 / 1000).toString() + "分钟前"
    }

    val today2Calendar = Calendar.getInstance(Locale.CHINESE)
    // Midnight today comes from clearing hour, minute and second. Times from then until one hour
    // ago show only "HH:mm".
    today2Calendar.set(Calendar.HOUR_OF_DAY, 0)
    today2Calendar.set(Calendar.MINUTE, 0)
    today2Calendar.set(Calendar.SECOND, 0)
    if (this.after(today2Calendar.time) && this.before(hour1Calendar.time)) {
        return timeFormat.format(this)
    }

    val today3Calendar = Calendar.getInstance(Locale.CHINESE)
    today3Calendar.time = today2Calendar.time
    // Moves today's midnight back to the calendar's first day of the week, so earlier days of this
    // week show the weekday and time, e.g. "星期一 12:05".
    today3Calendar.set(Calendar.DAY_OF_WEEK, today2Calendar.firstDayOfWeek)
    if (this.after(today3Calendar.time) && this.before(today2Calendar.time)) {
        val s = this.getChineseWeekday()
        return "$s ${timeFormat.format(this)}"
    }
    // Everything else falls through to here, including older dates and times more than three
    // minutes ahead.
    return minuteFormat.format(this)
}

fun Long?.formatMinuteFromMillis(): String? {
    if (null == this) return ""
    return Date(this).formatMinute()
}

/**
 * yyyy-MM-dd HH:mm
 */
fun Date?.formatMinute(): String? {
    if (this == null) return ""
    return minuteFormat.format(this)
}

/**
 * yyyy-MM-dd HH:mm:ss
 */
fun Long?.formatDateTimeFromMillis(): String? {
    if (null == this) return ""
    return Date(this).formatDateTime()
}

fun Date?.formatDateTime(): String? {
    if (this == null) return ""
    return secondFormat.format(this)
}

/**
 * yyyy年MM月dd日 HH:mm
 */
fun Long?.formatChineseMinuteMillis(): String? {
    if (null == this) return ""
    // DateFormat.format accepts a Number and reads it as milliseconds, so the Long is passed
    // without wrapping it in a Date.
    return chineseMinuteFormat.format(this)
}

var chineseMinuteFormat: DateFormat =
    SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE)


fun Long?.formatDateTimeLong(): String? {
    if (null == this) return ""
    return secondFormat.format(this)
}


/**
 * yyyy年MM月dd日 HH:mm:ss
 */
fun Long?.formatChineseSecondMillis(): String? {
    if (null == this) return ""
    return chineseSecondFormat.format(this)
}

var chineseSecondFormat: DateFormat =
    SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINESE)

/**
 * yyyy-MM-dd
 */
fun Date?.formatDay(): String? {
    if (this == null) return ""
    return dayFormat.format(this)
}


/**
 * yyyy-MM-dd
 */
fun Long?.formatDayMillis(): String? {
    if (null == this) return ""
    return dayFormat.format(this)
}

/**
 * formatMinuteMillis
 * yyyy-MM-dd HH:mm
 */
fun Long?.formatMinuteMillis(): String? {
    if (null == this) return null
    return minuteFormat.format(this)
}

/**
 * MM.dd
 */
fun Long?.formatMonthDayMillis(): String? {
    if (null == this) return null
    return monthDayFormat.format(this)
}

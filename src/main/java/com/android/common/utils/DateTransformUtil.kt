/*
 * Converts between epoch milliseconds, formatted date strings and durations, and derives exercise
 * figures such as step cadence and pace from them. Lazily built per-thread SimpleDateFormat
 * instances, returned by the format getters, back most formatting and parsing helpers, so each
 * thread works with its own formatter. String helpers such as formatMonthDay, getYear and
 * splitDate format through the yyyy-MM-dd getter and then split on dashes. Duration helpers
 * combine getHours, getMinutes and getSeconds into zero-padded text. Parsing helpers declare
 * ParseException and let it propagate to the caller.
 */
package com.android.common.utils

import android.text.TextUtils
import android.text.format.DateUtils
import android.text.format.Time
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * 时间日期转换
 *
 */
class DateTransformUtil {

    companion object {

        /**
         * Each holder keeps one formatter per thread because SimpleDateFormat holds mutable state
         * while formatting and parsing; a thread gets its instance on its first access to the
         * matching getter below.
         */
        private val dateTimeFormatHolder = ThreadLocal<SimpleDateFormat>()
        private val monthFormatHolder = ThreadLocal<SimpleDateFormat>()
        private val dayFormatHolder = ThreadLocal<SimpleDateFormat>()
        private val dottedDateFormatHolder = ThreadLocal<SimpleDateFormat>()
        private val minuteFormatHolder = ThreadLocal<SimpleDateFormat>()

        /**
         * 获取yyyy-MM-dd HH:mm:ss格式化对象
         *@return
         */
        val dateTimeFormat: SimpleDateFormat?
            get() {
                // On the first call on a thread the formatter is built and stored, and later calls
                // on that thread reuse it; Locale.CHINA keeps the output independent of the device
                // locale.
                var sdf = dateTimeFormatHolder.get()
                if (sdf == null) {
                    sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    dateTimeFormatHolder.set(sdf)
                }
                return sdf
            }

        /*
     * 获取MM格式化对象
     *@return
     */
        val monthFormat: SimpleDateFormat?
            get() {
                var sdf = monthFormatHolder.get()
                if (sdf == null) {
                    sdf = SimpleDateFormat("MM", Locale.CHINA)
                    monthFormatHolder.set(sdf)
                }
                return sdf
            }

        /**
         * 获取yyyy-MM-dd格式化对象
         *@return
         */
        val dayFormat: SimpleDateFormat?
            get() {
                var sdf = dayFormatHolder.get()
                if (sdf == null) {
                    sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    dayFormatHolder.set(sdf)
                }
                return sdf
            }

        /**
         * 获取yyyy.MM.dd 格式化对象
         */
        val dottedDateFormat: SimpleDateFormat?
            get() {
                var sdf = dottedDateFormatHolder.get()
                if (sdf == null) {
                    sdf = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
                    dottedDateFormatHolder.set(sdf)
                }
                return sdf
            }

        /**
         * 获取yyyy-MM-dd HH:mm 格式化对象
         */
        val minuteFormat: SimpleDateFormat?
            get() {
                var sdf = minuteFormatHolder.get()
                if (sdf == null) {
                    sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    minuteFormatHolder.set(sdf)
                }
                return sdf
            }

        /****
         * 同一天返回true，否则返回false
         * @param time1
         * @param time2
         * @param timeZone
         * @return
         */
        fun isSameDay(time1: Long, time2: Long, timeZone: TimeZone = TimeZone.getDefault()): Boolean {
            // Pairs a full day or more apart in UTC milliseconds are treated as different days
            // without computing day indices; only closer pairs reach the comparison.
            val delta = time1 - time2
            return if (delta < 1 * DateUtils.DAY_IN_MILLIS && delta > -1 * DateUtils.DAY_IN_MILLIS) {
                // Both instants are shifted into local time by getDayIndex, so at UTC+8, 15:00 and
                // 17:00 UTC on one date become 23:00 and 01:00 local and fall on different day
                // indices.
                getDayIndex(time1, timeZone) == getDayIndex(time2, timeZone)
            } else false
        }

        /**
         * 判断传入的时间是否是今天时间
         *@param day - 需要比对的时间戳，单位毫秒
         *@return
         */
        fun isTimeToday(day: Long): Boolean {
            // The timestamp is formatted to yyyy-MM-dd HH:mm:ss and parsed back in isDateToday, so
            // the check uses the default time zone at one-second precision.
            return isDateToday(dateTimeFormat?.format(Date(day)))
        }

        /**
         * 将字符串转为时间戳
         *@param date
         *@return
         */
        @Throws(ParseException::class)
        fun parseToMillis(date: String): Long? {
            // Empty input returns null instead of throwing; text that cannot be parsed makes parse
            // throw ParseException.
            if (TextUtils.isEmpty(date)) return null
            return dateTimeFormat?.parse(date)?.time
        }

        /**
         * 判断日期是否为今天
         *@param days  - 需要比对的时间，格式为yyyy-MM-dd HH:mm:ss
         *@return
         */
        @Throws(ParseException::class)
        fun isDateToday(days: String?): Boolean {
            // 当前时间
            val current = Calendar.getInstance()
            current.time = Date(System.currentTimeMillis())

            // 传递过来的已知时间
            val todayCal = Calendar.getInstance()
            todayCal.time = dateTimeFormat?.parse(days)
            // The year must match first, because DAY_OF_YEAR alone would treat the same calendar
            // date in two different years as equal.
            val split_day = todayCal[Calendar.YEAR] - current[Calendar.YEAR]
            return if (split_day != 0) false else todayCal[Calendar.DAY_OF_YEAR] - current[Calendar.DAY_OF_YEAR] == 0
        }


        /***
         * 判断传入时间是否在[startTime, endTime]区间，
         */
        @Throws(ParseException::class)
        fun isInTimeRange(curTime: String, fromHour: Int, fromMin: Int, toHour: Int, toMin: Int): Boolean {
            // Empty input is rejected before parsing; unparseable text throws from parseToMillis,
            // and a null result falls back to epoch 0.
            if (curTime.isEmpty()) return false
            val timeStamp = parseToMillis(curTime) ?: 0L
            val targetTime = Time()
            targetTime.set(timeStamp)
            // 起始时间
            val startTime = Time()
            // Start and end copy every field of the target, then replace only hour and minute, so
            // they keep the target's seconds; a target at 08:00:30 is therefore not before an
            // 08:00 start.
            startTime.set(timeStamp)
            startTime.hour = fromHour
            startTime.minute = fromMin
            // 结束时间
            val endTime = Time()
            endTime.set(timeStamp)
            endTime.hour = toHour
            endTime.minute = toMin
            // For a same-day window such as 08:00 to 18:00, both ends are inclusive, so a target
            // exactly at start or end counts as inside.
            if (startTime.before(endTime)) {
                if (targetTime.before(startTime)) {
                    return false
                }
                return !targetTime.after(endTime)
            } else {
                // 跨天的情况：起始时间前移一天
                startTime.set(startTime.toMillis(true) - 24 * 60 * 60 * 1000)
                val inRange = !targetTime.before(startTime) && !targetTime.after(endTime)
                val startToday = Time()
                // startToday is the start moved forward again to the target's own date; any target
                // at or after it, such as 23:00 in a 22:00 to 06:00 window, is accepted as the
                // evening part of the window.
                startToday.set(startTime.toMillis(true) + 24 * 60 * 60 * 1000)
                if (!targetTime.before(startToday)) {
                    return true
                }
                return inRange
            }
        }


        /**
         * 计算平均每分钟走动的步数
         *@param steps - 运动总步数
         *@param time - 单位毫秒
         *@return 频率，单位：分钟
         */
        fun calcRateByMinute(steps: Int, time: Long): Long {
            // Uses integer division into whole minutes, which the local named second holds: 1000
            // steps over 600000 ms is 10 minutes, giving 100. Under one minute, the total step
            // count is returned unchanged.
            return if (steps.toDouble() == 0.0 || time == 0L) 0 else {
                val second = time / 1000 / 60
                if (second == 0L) {
                    steps.toLong()
                } else {
                    steps / second
                }
            }
        }

        /**
         * 根据步数和时间计算出步频
         *@param steps - 运动总步数
         *@param second - 单位秒s
         *@return 频率，单位：分钟
         */
        fun calcRateBySeconds(steps: Int, second: Long): Int {
            if (steps.toFloat() == 0F || second == 0L) {
                return 0
            }
            val rate: Double
            // Keeps fractional minutes before rounding: 150 steps in 90 s is 1.5 minutes, giving
            // 100; 100 steps in 45 s rounds 133.33 to 133.
            val minutes = second.toDouble() / 60
            if (minutes > 0) {
                rate = (steps / minutes).roundToInt().toDouble()
            } else {
                rate = 0.0
            }
            return rate.toInt()
        }

        /**
         * 获取运动配速
         *@param totalStep
         *@param time
         * @return 1'31" - 前面一个单引号表示配速每公里，后面一个双引号表示配速每秒钟
         */
        fun calcPaceText(totalStep: Double, time: String): String {
            // This default is returned whenever calcPace exits early, because the callback is then
            // never invoked.
            var speed = "0'00\""
            calcPace(totalStep, time) { _: Int, _: Float, speedInt: String, speedFloat: String, _: String ->
                speed = "$speedInt'$speedFloat\""
            }
            return speed
        }

        /**
         * 获取运动配速
         *@param totalStep
         *@param time
         *@param callback
         */
        fun calcPace(totalStep: Double, time: String, callback: ((totalSecond: Int, totalHours: Float, speedInt: String, speedFloat: String, formatText: String) -> Unit)? = null) {
            // Requires a positive divisor and at least three colon-separated parts with a
            // non-empty hour; non-numeric parts still throw NumberFormatException in
            // toTotalSeconds.
            if (totalStep <= 0 || time.isEmpty() || time.split(":").size < 3 || time.split(":")[0].isEmpty()) return
            val timearr = time.split(":")
            val hour = timearr[0]
            val mins = timearr[1]
            val seconds = timearr[2]
            val totalSeconds = toTotalSeconds(hour, mins, seconds)
            val totalHours = toHours(hour, mins, seconds)

            // 配速 = 运动总时长（分钟）÷ 运动距离（公里）
            val pace = String.format(Locale.US, "%.2f", totalSeconds / totalStep / 60)
            // Locale.US guarantees a dot as the separator for this split. For example, 1950 s over
            // 5.0 gives "6.50"; the hundredths 50 become 0.5 × 60 = 30 seconds, so the pace is
            // 6'30".
            val paceInts = pace.split(".")
            // 整数部分，单位：分
            var speedInt = paceInts[0]
            // 小数部分，单位：秒
            var speedFloat = ((paceInts[1].toDouble() / 100) * 60).toInt().toString()
            // Single-digit seconds are zero-padded, so hundredths "05" give 3, which becomes "03".
            if (speedFloat.length == 1) {
                speedFloat = "0$speedFloat"
            }
            if (speedFloat.toInt() > 60) {
                val add = (speedFloat.toInt() / 60)
                speedInt = (speedInt.toInt() + add).toString()
                speedFloat = (speedFloat.toInt() - add * 60).toString()
            }
            val formatText = "$speedInt'$speedFloat\""
            // The callback gets whole seconds, hours truncated to two decimals, the minute and
            // second parts, and the combined text that calcPaceText returns.
            callback?.invoke(totalSeconds, totalHours, speedInt, speedFloat, formatText)
        }

        /**
         * The millisecond total is divided by 24 before conversion, and the result is truncated to
         * whole hours by getHours.
         */
        fun getHoursPerDay(time: Long): Int {
            return getHours(time / 24)
        }

        fun getHours(time: Long): Int {
            // Milliseconds become whole seconds, then fractional hours, and are then truncated
            // toward zero: 5400000 ms gives 5400 s, then 1.5, then 1.
            return getHoursFloat(time / 1000).toInt()
        }

        fun getHoursFloat(seconds: Long): Float {
            return seconds / 3600.0f
        }


        /**
         * 将秒转换成渐渐个小时的带小数点的格式
         *@param seconds
         *@return
         */
        fun secondsToHours(seconds: Long): Float {
            val hour = seconds / 60.0F  // 转为分
            val hours = (hour / 60.0f).toDouble()
            // The value is truncated, not rounded, to two decimals: 5400 s gives 1.5 and 4000 s
            // (1.1111 h) gives 1.11.
            return BigDecimal(hours).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
        }

        /**
         * 最多两位小数的格式化方法（向下取整）
         *@param number
         *@return
         */
        fun formatFloat(number: Float): String {
            // A new DecimalFormat is built on each call, so no formatter is shared between
            // threads. FLOOR rounds toward negative infinity and "#" drops trailing zeros: 2.999
            // gives "2.99", 2.5 gives "2.5" and 3.0 gives "3". The decimal separator follows the
            // default locale.
            val decimalFormat = DecimalFormat("#.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(number.toDouble())
        }

        /**
         * 时间转为[HH:mm]格式的时间
         * @param seconds
         * @return
         */
        fun formatHoursMinutes(seconds: Long): String {
            // The input is in seconds: 3725 s is 1 h 2 min 5 s, which becomes "01:02".
            return formatDuration(seconds * 1000, false)
        }

        /**
         * 时间转为[HH:mm]格式的时间
         *@param time
         *@param withSeconds 是否精确到秒
         *@return
         */
        fun formatDuration(time: Long, withSeconds: Boolean = true): String {
            // Negative durations give an empty string. Hours do not wrap at 24, while minutes and
            // seconds are taken within the hour and minute: 90061000 ms gives "25:01:01", or
            // "25:01" when the last colon and everything after it is dropped.
            if (time < 0) {
                return ""
            }
            val hours = getHours(time)
            val minutes = getMinutes(time)
            val seconds = getSeconds(time)
            var formatDuration = ""
            formatDuration += if (hours < 10) "0$hours:" else "$hours:"
            formatDuration += if (minutes < 10) "0$minutes:" else "$minutes:"
            formatDuration += if (seconds < 10) "0$seconds" else "$seconds"
            if (withSeconds) {
                return formatDuration
            }
            return formatDuration.substring(0, formatDuration.lastIndexOf(':'))
        }

        /**
         * 将秒转为[HH:mm:ss]格式的时间
         *@param seconds
         *@return
         */
        fun formatHoursMinutesSeconds(seconds: Long): String {
            return formatDuration(seconds * 1000, true)
        }

        /**
         * 根据毫秒返回 [mm:ss]
         * @param time 单位毫秒
         * @return String
         */
        fun formatMinutesSeconds(time: Long): String? {
            // The remaining seconds are rounded half up, and a result of 60 carries into the
            // minutes: 119600 ms is 1 min plus 59.6 s, which rounds to 60 and shows as "02:00".
            // Minutes are not wrapped at 60.
            var mins = time / 60000
            var formatDuration = ""
            // 四舍五入，达到分钟的进度
            val secondsBy = (time % 60000).toFloat()
            var secs = Math.round(secondsBy / 1000).toLong()
            if (secs >= 60) {
                mins++
                secs = 0
            }
            formatDuration += if (mins < 10) "0$mins:" else "$mins:"
            formatDuration += if (secs < 10) "0$secs" else "$secs"
            return formatDuration
        }

        /**
         * 根据时间返回 [mm:ss]
         * @param second 单位秒
         * @return String
         */
        fun formatSeconds(second: Int): String? {
            // Seconds are widened to Long before multiplying, so large counts cannot overflow Int.
            return formatMinutesSeconds(second * 1000L)
        }

        /**
         * 根据毫秒数返回分钟
         * @param time 单位毫秒
         * @return
         */
        fun getMinutes(time: Long): Long {
            return getMinutesFromSeconds(time / 1000)
        }

        /**
         * 返回seconds中的分钟值（例如：输入 2400 时返回 40）
         *@param seconds
         *@return
         */
        fun getMinutesFromSeconds(seconds: Long): Long {
            // Returns minutes within the current hour: 3725 s leaves 125 s after whole hours,
            // giving 2.
            return seconds % 3600 / 60
        }

        /**
         * 根据毫秒数返回秒数
         * @param time 单位毫秒
         * @return
         */
        fun getSeconds(time: Long): Long {
            return getSecondsFromSeconds(time / 1000)
        }

        fun getSecondsFromSeconds(seconds: Long): Long {
            // The result equals seconds % 60; for example, 3725 gives 5.
            return seconds % 3600 % 60
        }

        /**
         * 将时间转为总秒数
         *@param hour
         *@param mins
         *@param seconds
         *@return
         */
        fun toTotalSeconds(hour: String, mins: String, seconds: String): Int {
            // Each part must parse as Int, or NumberFormatException is thrown; there is no range
            // check, so "0", "75", "00" gives 4500.
            return hour.toInt() * 60 * 60 + mins.toInt() * 60 + seconds.toInt()
        }

        /**
         * HH:mm:ss -> 小时数
         *@param hour
         *@param mins
         *@param seconds
         *@return
         */
        fun toHours(hour: String, mins: String, seconds: String): Float {
            // The result is truncated to two decimals: 1:30:00 gives 1.5, and 0:20:00 gives
            // 0.3333, truncated to 0.33.
            val total = (hour.toFloat() + mins.toFloat() / 60).toDouble() + seconds.toFloat() / 60 / 60
            return BigDecimal(total).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
        }

        /**
         * 将带小数的小时字符串转为秒数
         *@param hour
         *@return
         */
        fun parseHourToSeconds(hour: String): Int {
            if (hour.isEmpty()) {
                return 0
            }
            // The digits after the dot are read as a fraction of an hour and truncated to whole
            // seconds: "1.5" gives 3600 + 1800 = 5400, and "0.25" gives 900. An input such as ".5"
            // leaves h empty, so h.toInt() throws.
            if (hour.contains(".")) {
                val split = hour.split(".")
                val h = split[0]
                val points = split[1]
                return h.toInt() * 60 * 60 + ("0.$points".toDouble() * 60 * 60).toInt()
            }
            // Strings without a dot go through parseIntOrDefault, and the result is scaled by
            // 3600.
            return hour.parseIntOrDefault() * 60 * 60
        }

        /**
         * 根据提供的毫秒获取，指定格式的时间返回
         * @return
         */
        fun formatMonthDay(pubTime: Long): String {
            // Takes the month and day fields of the yyyy-MM-dd text and joins them with a dot,
            // keeping the zero padding as MM.dd.
            val time = formatDate(pubTime)
            return if (time != null && time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                arr[1] + "." + arr[2]
            } else {
                ""
            }
        }

        /**
         * Returns the zero-padded two-digit month of the date in the default time zone, or an
         * empty string if the text has no dash.
         */
        fun formatMonth(pubTime: Long): String {
            val time = formatDate(pubTime)
            return if (time != null && time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                arr[1]
            } else {
                ""
            }
        }

        fun formatDate(pubTime: Long): String? {
            return dayFormat?.format(Date(pubTime))
        }

        fun formatDotDate(pubTime: Long): String? {
            // Formats with the dashed pattern and then swaps dashes for dots, giving yyyy.MM.dd.
            val s = dayFormat?.format(Date(pubTime))
            return if (s != null && s.contains("-")) {
                s.replace("-", ".")
            } else {
                ""
            }
        }

        fun formatDateMinute(pubTime: Long): String? {
            return minuteFormat?.format(Date(pubTime))
        }

        /**
         * The callback runs only when the formatted text contains a dash; otherwise nothing is
         * reported.
         */
        fun splitDate(pubTime: Long, callback: (year: String, month: String, date: String) -> Unit) {
            val time = formatDate(pubTime)
            if (time != null && time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                callback(arr[0], arr[1], arr[2])
            }
        }

        fun splitDateString(dayTime: String?, callback: (year: String, month: String, date: String) -> Unit) {
            // Null or empty input skips the callback; dashed input with fewer than three parts
            // throws IndexOutOfBoundsException on arr[2].
            if (dayTime.isNullOrEmpty()) return
            if (dayTime.contains("-")) {
                val arr = dayTime.split("-")
                callback(arr[0], arr[1], arr[2])
            }
        }

        fun splitDateTime(dayTime: Long, callback: (year: String, month: String, date: String, time: String) -> Unit) {
            // Splitting yyyy-MM-dd HH:mm on dashes gives year, month and "dd HH:mm", and the last
            // part splits on the space into day and time.
            val time = minuteFormat?.format(Date(dayTime))
            if (time != null && time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                val dayAndTime = arr[2].split(" ")
                callback(arr[0], arr[1], dayAndTime[0], dayAndTime[1])
            }
        }

        /**
         * 获取当前年月日
         * @param callback
         */
        fun splitCurrentDate(callback: (year: String, month: String, date: String) -> Unit) {
            // Builds a new formatter with the default locale instead of using the thread-local
            // instances.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val time = format.format(Date())
            if (time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                callback(arr[0], arr[1], arr[2])
            }
        }

        /**
         * 获取指定时间的年
         */
        fun getYear(pubTime: Long): String {
            val time = formatDate(pubTime)
            return if (time != null && time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                arr[0]
            } else {
                ""
            }
        }

        /**
         * 获取当前月
         */
        fun getCurrentMonth(): String {
            // The single M gives an unpadded month such as "3", unlike the two-digit text from
            // formatMonth.
            val format = SimpleDateFormat("yyyy-M-dd", Locale.getDefault())
            val time = format.format(Date())
            return if (time.contains("-")) {
                val arr = time.split("-").toTypedArray()
                arr[1]
            } else {
                ""
            }
        }


        /**
         * 判断与当前时间是否同月
         */
        fun isSameMonth(pubTime: Long): Boolean {
            // The two-digit month and the year are both compared.
            val month = formatMonth(pubTime)
            val currMonth = formatMonth(System.currentTimeMillis())
            return month == currMonth && getYear(pubTime) == getYear(System.currentTimeMillis())
        }


        fun getCurrentTimestamp(): String {
            // Produces a 14-digit yyyyMMddHHmmss stamp in the default time zone, with no
            // separators.
            return SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        }

        /**
         * 参数时间的日期下标
         *@param time
         *@param tz
         *@return
         */
        fun getDayIndex(time: Long, tz: TimeZone): Long {
            // Adds the zone offset at that instant to shift UTC milliseconds into local wall time,
            // then integer-divides by one day; at UTC+8, an instant 20 hours into a UTC day lands
            // 28 hours in, one index higher.
            return (time + tz.getOffset(time)) / (1 * DateUtils.DAY_IN_MILLIS)
        }


    }
}

package cn.syrora.running.utils

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.format.Time
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class DateTransformUtil {
    companion object {
        /**
         * The text is parsed with the full date-time pattern, so a bare "yyyy-MM-dd" string makes
         * SimpleDateFormat.parse throw ParseException instead of returning false.
         */
        fun isToday(day: String?): Boolean {
            val now = Calendar.getInstance()
            now.time = Date(System.currentTimeMillis())
            val dayCalendar = Calendar.getInstance()
            dayCalendar.time = getDateTimeFormat()?.parse(day)
            // The year is checked first because the same day-of-year repeats every year.
            return if (dayCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                dayCalendar[Calendar.DAY_OF_YEAR] - now[Calendar.DAY_OF_YEAR] == 0
            } else {
                false
            }
        }

        /**
         * 判断当前时间是否在指定时间段内
         * @param curTime 当前时间（yyyy-MM-dd HH:mm:ss）
         * @param beginHour 开始小时
         * @param beginMin 开始分钟
         * @param endHour 结束小时
         * @param endMin 结束分钟
         * @return true表示在时间段内，false表示不在时间段内
         */
        fun isInTimeRange(
            curTime: String,
            beginHour: Int,
            beginMin: Int,
            endHour: Int,
            endMin: Int
        ): Boolean {
            if (curTime.isEmpty()) return false
            // All three Time values start from the same instant, so begin and end share curTime's
            // date and only their hour and minute are replaced.
            val startTime = parseToMillis(curTime) ?: 0L
            val nowTime = Time()
            nowTime.set(startTime)
            val beginTime = Time()
            beginTime.set(startTime)
            beginTime.hour = beginHour
            beginTime.minute = beginMin
            val endTime = Time()
            endTime.set(startTime)
            endTime.hour = endHour
            endTime.minute = endMin
            //跨天判断
            if (!beginTime.before(endTime)) {
                //昨天到今天
                beginTime.set(beginTime.toMillis(true) - 24 * 60 * 60 * 1000)
                // A begin not before end means the range crosses midnight: with 22:00–06:00 and
                // now 03:00, begin moves to yesterday 22:00 and 03:00 falls inside, inclusive at
                // both ends.
                val rst1 = !nowTime.before(beginTime) && !nowTime.after(endTime)
                if (rst1) return rst1
                //今天到明天的判断
                val todayBeginTime = Time().apply {
                    set(beginTime.toMillis(true) + 24 * 60 * 60 * 1000)
                }
                // Begin is shifted forward again to today's value; for 22:00–06:00, now 23:00 is
                // not before today 22:00 and counts as inside.
                return !nowTime.before(todayBeginTime)
            } else {
                // Same-day range, inclusive at both ends, e.g. 09:00–17:00 matches 09:00 and
                // 12:30.
                return !nowTime.before(beginTime) && !nowTime.after(endTime)
            }
        }

        /**
         * 根据传入的总步数和总时间（毫秒数）计算每分钟的平均步数
         * @param countStep 总步数
         * @param millis 总时间（毫秒数）
         */
        fun countPerMinute(countStep: Int, millis: Long): Long {
            // Minutes are truncated to whole numbers: 130 steps over 150000 ms gives 2 minutes and
            // 65 per minute, and anything under one minute returns the raw step count.
            var rate: Long = 0
            if (countStep != 0 && millis != 0L) {
                val minutes = millis / 1000 / 60
                if (minutes == 0L) return countStep.toLong()
                rate = (countStep.toLong()) / minutes
            }
            return rate
        }

        @SuppressLint("DefaultLocale")
        fun formatPace(count: Double, time: String): String {
            // Kept as the result when computePace returns early without calling back.
            var text = "0'00\""
            computePace(count, time) { _: Int, _: Float, rate1: String, rate2: String, _: String ->
                text = "$rate1'$rate2\""
            }
            return text
        }

        /**
         * Example: count 5.0 and "0:27:30" give 1650 seconds, 1650/5/60 = 5.50, so minutes "5",
         * seconds 0.50*60 = "30", and pace 5'30"; the distance argument is the hour figure from
         * hms2Hours, 0.45 here.
         */
        fun computePace(
            count: Double,
            time: String,
            callback: ((cost: Int, distance: Float, minutes: String, seconds: String, pace: String) -> Unit)? = null
        ) {
            if (count <= 0) return
            // These guards ensure three parts exist for the destructuring below; any parts after
            // the third are ignored.
            if (time.isEmpty() || (time.split(":").size < 3) || (time.split(":")[0].isEmpty())) return
            val timeIntents: List<String> = time.split(":")
            val (hour, mins, seconds) = timeIntents
            val costSeconds: Int = hms2Seconds(hour, mins, seconds)
            val distance: Float = hms2Hours(hour, mins, seconds)
            val paceMinutes: String = "%.2f".format(Locale.US, costSeconds / count / 60)
            // Formatted in Locale.US, so the split always finds a dot as the decimal separator.
            val paceCost: List<String> = paceMinutes.split(".")
            var paceMM: String = paceCost[0]
            // The two-digit fraction of a minute becomes seconds, e.g. ".05" gives 3, padded below
            // to "03".
            var paceSS: String = ((paceCost[1].toDouble() / 100) * 60).toInt().toString()
            if (paceSS.length == 1) {
                paceSS = "0$paceSS"
            }
            val ss = paceSS.toInt()
            if (ss > 60) {
                //秒数超过60时进位到分钟
                val rate = ss / 60
                paceMM = (paceMM.toInt() + rate).toString()
                paceSS = (ss - (rate * 60)).toString()
            }
            // Invoked only when every guard above passed.
            callback?.invoke(costSeconds, distance, paceMM, paceSS, "$paceMM'$paceSS\"")
        }

        /**
         * 格式化日期字符串，获取时间戳
         */
        fun parseToMillis(date: String): Long? {
            return if (TextUtils.isEmpty(date)) {
                null
            } else {
                // Text not matching the pattern makes parse throw ParseException; the result is
                // epoch milliseconds read in the default time zone.
                getDateTimeFormat()?.parse(date)?.time
            }
        }

        /**
         * 时分秒转时
         */
        fun hms2Hours(hour: String, mins: String, seconds: String): Float {
            val distance =
                (hour.toFloat() + (mins.toFloat() / 60)).toDouble() + (seconds.toFloat() / 60 / 60)
            // Truncates toward zero at two decimals: 0:27:30 is 0.4583 hours and becomes 0.45.
            return BigDecimal(distance).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
        }

        /**
         * 时分秒转秒
         */
        fun hms2Seconds(hour: String, mins: String, seconds: String): Int {
            // Each part must be an integer string, since toInt throws NumberFormatException on
            // anything else.
            return hour.toInt() * 60 * 60 + mins.toInt() * 60 + seconds.toInt()
        }

        /**
         * SimpleDateFormat keeps mutable parse state, so each thread holds its own instance,
         * created on that thread's first getter call.
         */
        private val dateTimeFormats: ThreadLocal<SimpleDateFormat> = ThreadLocal()
        private val minuteFormats: ThreadLocal<SimpleDateFormat> = ThreadLocal()
        private val dateFormats: ThreadLocal<SimpleDateFormat> = ThreadLocal()

        /**
         * The first call on a thread creates the instance; later calls on that thread return the
         * same object.
         */
        fun getDateTimeFormat(): SimpleDateFormat? {
            if (dateTimeFormats.get() == null) {
                dateTimeFormats.set(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
            }
            return dateTimeFormats.get()
        }

        fun getDateFormat(): SimpleDateFormat? {
            if (dateFormats.get() == null) {
                dateFormats.set(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
            }
            return dateFormats.get()
        }

        fun getMinuteFormat(): SimpleDateFormat? {
            if (minuteFormats.get() == null) {
                minuteFormats.set(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA))
            }
            return minuteFormats.get()
        }

        /**
         * 格式化时间
         * @param millis 毫秒数
         * @return 时分秒(00:00:00)
         */
        fun formatHms(millis: Long, isNeededSS: Boolean = true): String {
            // Hours are not wrapped at 24, so 90000000 ms gives "25:00:00".
            if (millis < 0) return ""
            val h: Long = getHours(millis)
            val mm: Long = getMinutes(millis)
            val ss: Long = getSeconds(millis)
            var result = ""
            result += if (h < 10) "0$h" else h.toString()
            result += ":"
            result += if (mm < 10) "0$mm" else mm.toString()
            // With isNeededSS false the result is "HH:mm" and the seconds are dropped, not
            // rounded.
            if (!isNeededSS) return result
            result += ":"
            result += if (ss < 10) "0$ss" else ss.toString()
            return result
        }

        /**
         * 返回时长中的小时部分
         * @param millis 毫秒数
         */
        fun getHours(millis: Long): Long {
            return secondsToHoursPart(millis / 1000)
        }

        /**
         * @param seconds 秒数
         */
        fun secondsToHoursPart(seconds: Long): Long {
            return (seconds / 3600)
        }

        /**
         * 返回时长中的分钟部分
         * @param millis 毫秒数
         */
        fun getMinutes(millis: Long): Long {
            return secondsToMinutesPart(millis / 1000)
        }

        /**
         * @param seconds 秒数
         */
        fun secondsToMinutesPart(seconds: Long): Long {
            // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds across the three part
            // functions.
            return (seconds % 3600 / 60)
        }

        /**
         * 返回时长中的秒部分
         * @param millis 毫秒数
         */
        fun getSeconds(millis: Long): Long {
            return secondsToSecondsPart(millis / 1000)
        }

        /**
         * @param seconds 秒数
         */
        fun secondsToSecondsPart(seconds: Long): Long {
            return (seconds % 3600 % 60)
        }

        fun isSameDay(
            millis1: Long,
            millis2: Long,
            timeZone: TimeZone = TimeZone.getDefault()
        ): Boolean {
            // Instants 24 hours or more apart are rejected at once; closer ones are compared by
            // day number in the given zone.
            val diff = millis1 - millis2
            if (diff < 24 * 60 * 60 * 1000 && diff > -24 * 60 * 60 * 1000) {
                //小于24小时
                return getDayNumber(millis1, timeZone) == getDayNumber(millis2, timeZone)
            }
            return false
        }

        fun formatDate(millis: Long): String? = getDateFormat()?.format(Date(millis))

        fun formatDateMinute(millis: Long): String? = getMinuteFormat()?.format(Date(millis))

        /**
         * Round-trips through text in the default zone, so the check uses whole seconds only.
         */
        fun isTodayMillis(millis: Long): Boolean = isToday(getDateTimeFormat()?.format(Date(millis)))

        /**
         * 格式化分和秒
         */
        fun formatMinuteSeconds(duration: Long): String? {
            var minutes = duration / (1000 * 60)
            // Seconds are rounded, and a round up to 60 carries a minute: 119600 ms is 1 minute
            // plus 59.6 s, giving "02:00".
            var seconds = Math.round(((duration % (1000 * 60)).toFloat() / 1000)).toLong()

            if (seconds >= 60) {
                seconds = 0
                minutes += 1
            }
            var result = ""
            result += if (minutes < 10) "0$minutes" else minutes.toString()
            result += ":"
            result += if (seconds < 10) "0$seconds" else seconds.toString()
            return result
        }

        /**
         * 将小时数（可带小数）转为秒数
         */
        fun parseDurationSeconds(hour: String): Int {
            // Example: "1.5" gives 3600 + 0.5*3600 = 5400 seconds; the dotted branch uses toInt,
            // which throws on a non-numeric hour part.
            if (hour.isEmpty()) return 0
            return if (hour.contains(".")) {
                val record: List<String> = hour.split(".")
                val hours: String = record[0]
                val min = "0." + record[1]
                hours.toInt() * 60 * 60 + (min.toDouble() * 60 * 60).toInt()
            } else {
                toIntOrDefault(hour) * 60 * 60
            }
        }

        /**
         * 获取指定时区下的天序号
         */
        fun getDayNumber(millis: Long, timeZone: TimeZone): Long {
            // Adds the zone offset before dividing by a day's length: 57600000 ms (16:00 UTC on
            // day 0) in a +8 hour zone becomes 86400000 and day 1.
            return (millis + timeZone.getOffset(millis)) / (24 * 60 * 60 * 1000)
        }

        /**
         * 计算速度
         */
        fun calcRoundedRate(countStep: Int, millis: Long): Int {
            // Unlike countPerMinute this keeps fractional minutes and rounds: 130 steps over
            // 150000 ms is 2.5 minutes, giving 52.
            if (countStep == 0 || millis == 0L) return 0
            val minutes = millis / 60000.0
            if (minutes == 0.0) return 0
            return ((countStep) / minutes).roundToInt()
        }

        /**
         * 秒转小时
         */
        fun secondsToHours(seconds: Long): Float {
            // Truncates at two decimals, e.g. 1650 seconds is 0.4583 hours and becomes 0.45.
            val hours = (seconds / 60f / 60f).toDouble()
            return BigDecimal(hours).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
        }

        /**
         * 秒转时间
         */
        fun formatSecondsAsHms(seconds: Long): String {
            // Yields "HH:mm"; leftover seconds are dropped.
            return formatHms(seconds * 1000, false)
        }

        /**
         * 秒转时间
         */
        fun formatSecondsHms(seconds: Long): String {
            return formatHms(seconds * 1000)
        }

        /**
         * 秒转分
         */
        fun formatSecondsMmSs(seconds: Int): String? {
            // Multiplying by 1000L widens to Long before the product, so large second counts do
            // not overflow Int.
            return formatMinuteSeconds(seconds * 1000L)
        }
    }
}

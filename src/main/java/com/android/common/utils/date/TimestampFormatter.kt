/*
 * Formats millisecond timestamps, given as a Long or a numeric string, into date text with a
 * caller-chosen pattern. Each call builds a new SimpleDateFormat in the device's default locale.
 */
package com.android.common.utils.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimestampFormatter {

    // 定义标准日期格式常量
    // 常用的日期格式：点分隔格式
    const val DOT_DATE_PATTERN = "yyyy.MM.dd"
    const val DASH_DATE_PATTERN = "yyyy-MM-dd"

    /**
     * 格式化时间戳为指定格式的日期字符串
     *
     * @param timestamp 毫秒级时间戳
     * @param format 日期格式，默认为DASH_DATE_PATTERN（yyyy-MM-dd）
     * @return 格式化后的日期字符串，如果输入为null则返回null
     */
    fun formatTimestamp(
        timestamp: Long?,
        format: String? = DASH_DATE_PATTERN
    ): String? {
        if (timestamp == null) return null

        val date = Date(timestamp)
        // Output follows the device's default locale, unlike the Chinese-locale formats in
        // DateUtils.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(date)
    }

    fun formatTimestampString(timestampStr: String?, format: String): String? {
        if (timestampStr.isNullOrEmpty()) return null

        // The string must be a decimal millisecond count, otherwise toLong throws
        // NumberFormatException. Null or empty input returns null.
        val date = Date(timestampStr.toLong())
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Give the two-digit month and four-digit year of the timestamp, e.g. "03" for March.
     */
    fun formatMonth(timestamp: String?) = formatTimestampString(timestamp, "MM")
    fun formatYear(timestamp: String?) = formatTimestampString(timestamp, "yyyy")

}

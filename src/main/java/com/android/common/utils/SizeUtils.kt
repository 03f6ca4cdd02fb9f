package com.android.common.utils

import java.util.Locale

/**
 * File sizes for people.
 */
object SizeUtils {
    /**
     * [bytes] as "0B", "12.5KB", "3.2MB", "1.1GB"; with [withSpace] a space stands before the unit.
     */
    fun formatSize(bytes: Long, withSpace: Boolean = false): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble().coerceAtLeast(0.0)
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        val number = if (unit == 0) size.toLong().toString() else String.format(Locale.ROOT, "%.1f", size)
        return number + (if (withSpace) " " else "") + units[unit]
    }
}

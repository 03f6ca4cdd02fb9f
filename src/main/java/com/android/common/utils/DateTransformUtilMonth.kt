package com.android.common.utils

import java.util.Calendar

/** This month's number, 1 to 12 (the community page's "N月读书榜" titles). */
fun DateTransformUtil.Companion.getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

/** The year, month (1 to 12) and day of the month of [millis], handed to [block]. */
fun DateTransformUtil.Companion.parseYearMonthDay(millis: Long, block: (year: Int, month: Int, day: Int) -> Unit) {
    val c = Calendar.getInstance().apply { timeInMillis = millis }
    block(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
}

/** The year of [millis] as text, e.g. "2024". */
fun DateTransformUtil.Companion.formatYear(millis: Long): String =
    Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR).toString()

/*
 * Picks a reference month that switches on a cut-off day. Up to and including day `day`, it is the
 * previous month, and after that it is the current one.
 */
package com.youth.circle.utils

import java.util.Calendar

object MonthUtils {
    const val DATE_FIELD = 5
    fun getReferenceMonth(day: Int = DATE_FIELD): Int {
        val calendar = Calendar.getInstance()
        var today: Int = calendar.get(Calendar.DAY_OF_MONTH)
        if (today > day){
            return calendar.get(Calendar.MONTH)+1
        }
        val currentMonthIndex = calendar.get(Calendar.MONTH)
        // Calendar.MONTH is zero-based, so the current index equals the previous month's number,
        // and January (0) maps to 12.
        return if (currentMonthIndex == 0){
            12
        }else{
            currentMonthIndex
        }
    }

    /**
     * 获取参考月所在月1号
     */
    fun getReferenceMonthStartMillis(day: Int = DATE_FIELD): Long {
        val calendar = Calendar.getInstance()
        val today: Int = calendar.get(Calendar.DAY_OF_MONTH)
        if (today > day) {
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            return calendar.timeInMillis
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Subtracting after setting day 1 also rolls the year back, so 3 January gives 1 December
        // of the previous year.
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis
    }
}

/*
 * Open, Serializable holder of a habit's run limits, with every field defaulting to zero or null.
 */
package com.youth.habit.data.model

import java.io.Serializable

open class BaseHabitLimit(
    val type: Int = 0,
    val habitType: Long = 0,
    val allClockInDay: Int = 0,
    val isMorningRun: Int = 0,
    val isShangjinRun: Int = 0,
    val maximumSpeed: String? = null,
    val minimumSpeed: String? = null,
    val runVolume: String? = null
) : Serializable{
    /**
     * True only for type 0 when a run flag equals 1 or a volume or speed string isn't zero per
     * isZero; type 1 always gives false.
     */
    fun isRunLimited(): Boolean {
        return type == 0 && ( !runVolume.isZero() || isMorningRun == 1 ||
                !maximumSpeed.isZero() || !minimumSpeed.isZero()||isShangjinRun == 1)
    }
}

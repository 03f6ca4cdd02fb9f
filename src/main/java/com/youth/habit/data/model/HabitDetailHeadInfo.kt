/*
 * Carries the header fields for a habit detail view, plus a zero check for numeric text.
 */
package com.youth.habit.data.model

data class HabitDetailHeadInfo(val joinNumber: Int, val joinGroupNumber: Int,
                               val clockInEndTime: Long,
                               val clockInStartTime: Long,
                               val imageUrl: String, val joinEndTime: Long, val name: String,
                               var code: String) : BaseHabitLimit()

fun String?.isZero(): Boolean {
    /**
     * Null, "0", "0.0" and "0.00" count as zero, but "00" or "0.000" do not.
     */
    return this == null || "0" == this || "0.0" == this || "0.00" == this
}

/*
 * Stores habit and sign-up state handed in through the HabitSignUpCallback setters and packs it
 * into a Bundle for each rank list fragment. Subclasses read signStatus to pick their tabs and
 * call commonBundle once per fragment. The setters must therefore run before getTabTitles or
 * getTabFragments, or every field is still null.
 */
package com.youth.habit.sign_up

import android.os.Bundle
import com.youth.habit.sign_up.inter.HabitSignUpCallback

abstract class SignUpRankBase : HabitSignUpCallback {
    var groupId: String? = null
    var habitId: String? = null
    var habitType: Long? = null
    var habitStatus: String? = null
    var onlooker: Boolean? = null
    var signStatus: String? = null
    var signType: String? = null

    /**
     * Setter names differ from the fields they fill: setHabitName stores habitStatus, setStartDate
     * groupId, setEndDate habitId, setRemark signStatus, setCategory signType, setHabitId
     * habitType and setRemindEnabled onlooker.
     */
    override fun setHabitName(habitStatus: String) {
        this.habitStatus = habitStatus
    }

    override fun setStartDate(groupId: String) {
        this.groupId = groupId
    }

    override fun setEndDate(habitId: String) {
        this.habitId = habitId
    }

    override fun setRemark(signStatus: String) {
        this.signStatus = signStatus
    }

    override fun setCategory(signType: String) {
        this.signType = signType
    }

    override fun setHabitId(habitId: Long) {
        this.habitType = habitId
    }

    override fun setRemindEnabled(remindEnabled: Boolean) {
        this.onlooker = remindEnabled
    }

    /**
     * 通用参数
     */
    fun commonBundle(type: Int, size: Int = 0, onlyTotalGroup: Boolean = false): Bundle {
        val bundle = Bundle()
        bundle.putString("habitId", habitId)
        bundle.putBoolean("onlyTotalGroup", onlyTotalGroup)
        bundle.putBoolean("clock_in_type", true)
        bundle.putInt("pageSize", size)
        bundle.putInt("pkType", type)
        // A null habitType becomes 0 and a null onlooker becomes false, while null strings are
        // stored as null.
        bundle.putLong("habit_type", habitType ?: 0L)
        bundle.putString("sign_status", signStatus)
        bundle.putString("sign_type", signType)
        bundle.putBoolean("isOnlooker", onlooker ?: false)
        bundle.putString("habitStatus", habitStatus)
        return bundle
    }

}

/*
 * Callback contract for habit sign-up screens: the implementer supplies the tab titles and
 * fragments to show and receives each value the user enters.
 */
package com.youth.habit.sign_up.inter

import androidx.fragment.app.Fragment

interface HabitSignUpCallback {

    fun getTabTitles(): List<String>
    fun getTabFragments(): List<Fragment>

    fun setCategory(tag: String)

    fun setHabitName(remark: String)

    fun setStartDate(date: String)

    fun setEndDate(date: String)

    fun setRemindEnabled(enabled: Boolean)

    fun setRemark(remark: String)

    fun setHabitId(habitId: Long)
}

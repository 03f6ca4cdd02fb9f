/*
 * Declares a router-registered service contract for getting the habit fragment, hiding it and
 * checking whether it is showing.
 */
package com.youth.habit.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.router.annotation.RouterService

@RouterService
interface Habit {

    fun getHabitFragment(): Fragment?

    fun hide(fragmentManager: FragmentManager?)

    fun isHabitShowing(fragmentManager: FragmentManager): Boolean
}

/*
 * Keeps one lazily created HabitHomeFragment and shows, removes or queries it in a FragmentManager
 * supplied by the caller. showHabit adds it under a fixed tag. hide removes it only from the
 * manager that holds it and then drops the reference. isHabitShowing checks whether a fragment is
 * registered under that tag.
 */
package com.youth.habit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.habit.view.fragment.HabitHomeFragment
import com.youth.router.annotation.RouterServiceImpl

/**
 * 说明：习惯首页的接口实现类
 */
@RouterServiceImpl
class HabitImpl {

    private val TAG = "Habit_tag"
    private var habitHomeFragment : HabitHomeFragment? = null

    fun getHabitFragment():Fragment?{
        if (habitHomeFragment == null) {
            habitHomeFragment = HabitHomeFragment.newInstance()
        }
        return habitHomeFragment
    }

    //隐藏习惯界面
    fun hide(manager: FragmentManager?){
        // The fragment is removed only when it is attached to this very manager. The reference is
        // cleared either way, so the next show or get builds a new instance.
        if (habitHomeFragment != null  && habitHomeFragment!!.isAdded && habitHomeFragment?.parentFragmentManager == manager) {
            manager?.beginTransaction()?.
            remove(habitHomeFragment!!)?.commitAllowingStateLoss()
        }
        habitHomeFragment = null
    }

    fun showHabit(fragmentManager: FragmentManager,resId: Int){
        if (habitHomeFragment == null) {
            habitHomeFragment = HabitHomeFragment.newInstance()
        }
        habitHomeFragment?.let { habitHomeFragment->
            fragmentManager.beginTransaction()
                .add(resId, habitHomeFragment, TAG)
                .commitAllowingStateLoss()
        }
    }

    fun isHabitShowing(fragmentManager: FragmentManager) : Boolean {
        return fragmentManager.findFragmentByTag(TAG) != null
    }

}

/*
 * Hosts a HabitMineTabFragment inside an inflated frame and shows or hides the whole layout based
 * on what the fragment reports. initFragment either re-shows and reloads a fragment already
 * registered under the tag, or creates one with fixed arguments, wires its callbacks and adds it
 * to the container. The fragment's refresh callback drives updateVisibility, which adds or removes
 * the fragment. Detaching from the window clears the action callback and removes the fragment.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.youth.habit.R
import com.youth.habit.view.fragment.HabitMineTabFragment

class TodayHabitProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set only by initFragment and cleared by removeFragment; null means no fragment is currently
     * held, which updateVisibility checks before creating one.
     */
    private var habitFragment: HabitMineTabFragment? = null
    var onMoreAction: (() -> Unit)? = null
    /**
     * Copied into the new fragment's actionCallback at creation, so it must be set before
     * initFragment runs; a later assignment does not reach a fragment that already exists.
     */
    var onClockInHabitAction: ((habitId: String, groupId: String) -> Unit)? = null

    init {
        // Inflating into this view must come first so that bindMoreClick can find the more button.
        LayoutInflater.from(context).inflate(R.layout.habit_layout_today_habit_progress, this)
        bindMoreClick()
    }

    private fun bindMoreClick() {
        findViewById<TextView>(com.youth.habit.R.id.tvTodayHabitMore)?.setOnClickListener {
            onMoreAction?.invoke()
        }
    }

    fun initFragment() {
        // If the context is not a FragmentActivity, the manager is null, reuse is skipped and the
        // add chain below does nothing.
        val activity = context as? FragmentActivity
        val fragmentManager = activity?.supportFragmentManager
        val existingFragment = fragmentManager?.findFragmentByTag("HabitMineTabFragment")

        // 如果已经有Fragment实例且还在FragmentManager中，就复用它
        if (fragmentManager != null && existingFragment != null && existingFragment.isAdded) {
            fragmentManager.beginTransaction()
                .show(existingFragment)
                .commitAllowingStateLoss()

            val mineFragment = existingFragment as? HabitMineTabFragment
            if (mineFragment != null) {
                habitFragment = mineFragment
                mineFragment.loadData(true)
            }
            return
        }

        val arguments = Bundle().apply {
            putInt("type", -1)
            putString("pageSize", "3")
            putString("sourceType", "1")
        }
        val fragment = HabitMineTabFragment.newInstance(arguments)
        // The fragment's refresh report is routed into updateVisibility: true removes it and hides
        // this layout, false shows the layout and recreates the fragment if none is held.
        fragment.refreshCallback = { isVisible -> updateVisibility(isVisible) }
        fragment.actionCallback = onClockInHabitAction
        habitFragment = fragment

        // commitAllowingStateLoss lets the transaction commit even after the activity's state has
        // been saved, without throwing.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(
                com.youth.habit.R.id.habitFragmentContainer,
                habitFragment!!,
                "HabitMineTabFragment"
            )
            ?.commitAllowingStateLoss()
    }

    private fun updateVisibility(hasContent: Boolean) {
        if (hasContent) {
            // removeFragment nulls habitFragment, so a later false report makes updateVisibility
            // call initFragment again.
            removeFragment()
            this.visibility = View.GONE
        } else {
            if (habitFragment == null) {
                initFragment()
            }
            this.visibility = View.VISIBLE
        }
    }

    private fun removeFragment() {
        habitFragment?.let { fragment ->
            val activity = context as? FragmentActivity
            val fragmentManager = activity?.supportFragmentManager
            if (fragmentManager != null) {
                val existing = fragmentManager.findFragmentByTag("HabitMineTabFragment")
                // Commits the removal only when some fragment is registered under the tag; the
                // held instance is the one removed.
                if (existing != null) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
                }
            }
            // The callback and the field are cleared even when there is no manager to run a
            // transaction.
            fragment.actionCallback = null
            habitFragment = null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onClockInHabitAction = null
        removeFragment()
    }
}

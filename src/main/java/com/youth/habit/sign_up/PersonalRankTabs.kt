/*
 * A one-tab rank page: one title and one list fragment built from the shared bundle.
 */
package com.youth.habit.sign_up

import androidx.fragment.app.Fragment
import com.youth.habit.view.fragment.HabitRankListFragment

class PersonalRankTabs : SignUpRankBase() {
    override fun getTabTitles(): List<String> {
        return listOf("个人累计排行榜TOP 10")
    }

    override fun getTabFragments(): List<Fragment> {
        // pkType 2 with pageSize 10 matches the TOP 10 title, and onlyTotalGroup stays false.
        return listOf(HabitRankListFragment.create(commonBundle(2, 10, false)))
    }
}

/*
 * Chooses rank tabs for a single-group sign-up from signStatus. Successful, failed and
 * finished-onlooker statuses get only a cumulative tab. Any other status, including null, gets a
 * daily tab and a cumulative tab.
 */
package com.youth.habit.sign_up

import androidx.fragment.app.Fragment
import com.youth.habit.view.fragment.HabitRankListFragment

class SingleGroupRankTabs : SignUpRankBase() {
    override fun getTabTitles(): List<String> {
        return when (signStatus) {
            SignUpConstants.signStatusSignUpSuccess,
            SignUpConstants.signStatusSignUpFinishOnlooker,
            SignUpConstants.signStatusSignUpFail
                -> listOf("累计排行榜")
            else -> listOf("每日排行榜", "累计排行榜")
        }
    }

    /**
     * Follows the same branches as getTabTitles so each fragment lines up with its title. pkType 0
     * pairs with daily and 1 with cumulative, at five rows each, and only the lone cumulative tab
     * sets onlyTotalGroup.
     */
    override fun getTabFragments(): List<Fragment> {
        return when (signStatus) {
            SignUpConstants.signStatusSignUpSuccess,
            SignUpConstants.signStatusSignUpFinishOnlooker,
            SignUpConstants.signStatusSignUpFail
                -> listOf(HabitRankListFragment.create(commonBundle(1,5, true)))
            else -> listOf(
                HabitRankListFragment.create(commonBundle(0,5, false)),
                HabitRankListFragment.create(commonBundle(1,5, false))
            )
        }
    }
}

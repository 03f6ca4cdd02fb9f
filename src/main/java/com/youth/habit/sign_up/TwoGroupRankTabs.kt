/*
 * Chooses rank tabs for a two-group sign-up the same way SingleGroupRankTabs does. It also treats
 * the ongoing onlooker status as cumulative-only and builds HabitTwoGroupRankFragment instances.
 */
package com.youth.habit.sign_up

import androidx.fragment.app.Fragment
import com.youth.habit.view.fragment.HabitTwoGroupRankFragment

class TwoGroupRankTabs : SignUpRankBase() {
    override fun getTabTitles(): List<String> {
        return when (signStatus) {
            SignUpConstants.signStatusSignUpSuccess,
            SignUpConstants.signStatusSignUpFinishOnlooker,
            SignUpConstants.signStatusSignUpIngOnlooker,
            SignUpConstants.signStatusSignUpFail
                -> listOf("累计排行榜")
            else -> listOf("每日排行榜", "累计排行榜")
        }
    }

    override fun getTabFragments(): List<Fragment> {
        // commonBundle runs with its defaults here, so pageSize is 0 and onlyTotalGroup is false.
        // pkType 0 pairs with the daily title and 1 with the cumulative one, keeping list order
        // equal to getTabTitles.
        return when (signStatus) {
            SignUpConstants.signStatusSignUpSuccess,
            SignUpConstants.signStatusSignUpFinishOnlooker,
            SignUpConstants.signStatusSignUpIngOnlooker,
            SignUpConstants.signStatusSignUpFail
                -> listOf(HabitTwoGroupRankFragment.newInstance(commonBundle(1)))
            else -> listOf(
                HabitTwoGroupRankFragment.newInstance(commonBundle(0)),
                HabitTwoGroupRankFragment.newInstance(commonBundle(1))
            )
        }
    }
}

package com.youth.habit.view.activity

/**
 * When invoked, passes the activity's secondGuideView to showGuide2.
 */
class ShowSecondGuideAction(private val activity: HabitTeamDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showGuide2(activity.secondGuideView ?: return)
    }
}

package com.youth.habit.view.activity

/**
 * When invoked, passes the activity's secondGuideView to showSecondGuide.
 */
class ShowSecondGuideAction(private val activity: HabitTeamDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showSecondGuide(activity.secondGuideView ?: return)
    }
}

/*
 * Callback that opens the habit sign-up page, adding the group info's habitId and then groupId as
 * parameters by nesting two Router.params calls around the path before launching.
 */
package com.youth.habit.view.activity

import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.routercore.Router

class SignUpRouteAction(private val info: HabitContestGroupInfo) : () -> Unit {
    override fun invoke() {
        Router.launch(
            Router.params(
                Router.params(
                    Router.path("page/habit/HabitSignUp"),
                    "habitId" to info.habitId
                ), "groupId" to info.groupId
            )
        )
    }
}

/*
 * Callback that opens the team detail route with the group info's habitId and groupId, built by
 * nesting Router.params around the path; the ids are read when invoked.
 */
package com.youth.habit.view.activity

import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.routercore.Router

class TeamDetailRouteAction(private val info: HabitContestGroupInfo) : () -> Unit {
    override fun invoke() {
        Router.launch(
            Router.params(
                Router.params(
                    Router.path("action/habit/TeamDetail"),
                    "habitId" to info.habitId
                ), "groupId" to info.groupId
            )
        )
    }
}

/*
 * Builds a centered, transparent-background clock-in dialog whose content comes from its fragment
 * arguments, read lazily on first access. The subclass-facing helpers navigate through Router to a
 * team detail or team share screen, then close the dialog. The share action interface is served by
 * groupInfo, built from the same info, and by setCustomAction, which routes a "poster" action to
 * the share screen.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.Gravity
import com.android.base.BaseDialogFragment
import com.android.common.ui.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.data.model.ClockInDetailsMsgInfo
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.routercore.Router

abstract class BaseClockInDialogFragment : BaseDialogFragment(), HabitShareAction {
    val habitStatus: String? by lazy { arguments?.getString("habitStatus") }
    /**
     * Arguments must hold a ClockInDetailsMsgInfo under "show_dialog_info", or the non-null cast
     * throws on first read.
     */
    val info: ClockInDetailsMsgInfo by lazy { arguments?.getSerializable("show_dialog_info") as ClockInDetailsMsgInfo }
    val showText: String? by lazy { arguments?.getString("content") }
    val signType: String? by lazy { arguments?.getString("sign_type") }

    fun openTeamDetail() {
        // Each nested params call adds one key to the path, so four keys reach TeamDetail, with
        // clock_in_type always true.
        Router.launch(
            Router.params(
                Router.params(
                    Router.params(
                        Router.params(
                            Router.path("action/habit/TeamDetail"),
                            "habitId" to info.habitId,
                        ),
                        "groupId" to info.groupId,
                    ),
                    "habitStatus" to habitStatus,
                ),
                "clock_in_type" to true,
            )
        )
        // Dismissing with state loss allowed avoids an exception if the fragment state was already
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * 发布帖子成员
     * 宫格成员帖子使用habitId和groupId
     */
    override val groupInfo: HabitContestGroupInfo? get() = HabitContestGroupInfo(info.habitId, groupId = info.groupId).apply {
        // A new instance is built on each read, taking portrait and name from the user fields.
        groupPortrait = info.userLogo
        groupName = info.userName
    }

    fun openTeamShare() {
        Router.launch(
            Router.params(
                Router.path("action/habit/TeamShare"), Bundle().apply {
                    putString("habitId", info.habitId)
                    putString("groupId", info.groupId)
                    // A null habitType is sent as 0.
                    putLong("habit_type", info.habitType ?: 0L)
                    putString("sign_type", signType)
                    putBoolean("clock_in_type", true)
                }
            )
        )
        dismissAllowingStateLoss()
    }

    /**
     * Only "poster" is handled; any other action, including null, does nothing.
     */
    override fun setCustomAction(action: String?) {
        when (action) {
            "poster" -> openTeamShare()
        }
    }

    override fun isCanceledOnTouchOutside(): Boolean = true
    override fun getGravity(): Int = Gravity.CENTER
    override fun getBackgroundRes(): Int = R.drawable.bg_transparent

}

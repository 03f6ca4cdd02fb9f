/*
 * Declares an action that can show toasts and exposes optional contest group info.
 */
package com.youth.habit.action

import com.android.common.style.action.ToastAction
import com.youth.habit.data.model.HabitContestGroupInfo

interface ContestGroupAction: ToastAction {

    val  groupInfo: HabitContestGroupInfo?

}

/*
 * States for a paged list of contest groups: loading and complete markers, loaded or failed pages
 * flagged by refresh, and a button success.
 */
package com.youth.habit.data

import com.android.mvi.MviState
import com.youth.habit.data.model.HabitContestGroupInfo

sealed class ContestGroupListState : MviState {

    object Loading : ContestGroupListState()

    object Complete : ContestGroupListState()

    data class LoadSuccess(val refresh: Boolean, val data: List<HabitContestGroupInfo>) :
        ContestGroupListState()

    data class LoadFail(val refresh: Boolean, val msg : String) : ContestGroupListState()

    data class ExistButtonSuccess(val refresh: Boolean) : ContestGroupListState()
}

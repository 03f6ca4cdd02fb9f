/*
 * Drives a habit contest team list screen. reduce answers each intent at once with Loading or
 * Complete, and starts a network request that later pushes its own state through set. The fields
 * page and habitId are shared across calls: intents update habitId, a refresh sets page back to 1,
 * and each next-page request moves it forward by one.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitExitsButton

class HabitTeamListViewModel : MVIViewModel<ContestGroupListState, HabitIdIntent, HabitMessageEvent>() {

    fun getExistCreateButton(mHabitId : String) {
        scopeNetLife {
            val path = "/app/habitContest/existCreateButton"
            val params = hashMapOf<String, Any>().also {
                it["habitId"] = mHabitId
            }
            val response = with(NetManner) {
                getFromNetBase<HabitExitsButton>(path, params)
            }.await()
            if (response.isSuccess()) {
                // State changes only when the call succeeds and result is non-null; otherwise the
                // current state stays as it is.
                response.data?.result?.apply {
                    set(ContestGroupListState.ExistButtonSuccess(this))
                }
            }
        }.catchCode { _, _, _ ->
            // Request failures are ignored
        }
    }
    /**
     * Updated before each request: a refresh followed by two next-page intents requests pages 1, 2
     * and 3.
     */
    private var page: Int = 1

    /**
     * Holds the habit from the latest intent and is passed to every request.
     */
    private var habitId : String = ""

    override suspend fun reduce(intent: HabitIdIntent): ContestGroupListState {
        return when (intent) {
            is HabitIdIntent.RefreshHabitIntent -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                getTeamList(true, habitId)
                // Loading is returned right away, and the list arrives later through set from the
                // getTeamList coroutine.
                ContestGroupListState.Loading
            }

            is HabitIdIntent.NextHabitIntent -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                getTeamList(false, habitId)
                ContestGroupListState.Complete
            }

            is HabitIdIntent.ExistCreateButtonIntent -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                getExistCreateButton(habitId)
                ContestGroupListState.Complete
            }

            else -> ContestGroupListState.Complete
        }
    }

    /**
     * Loads a page of teams; a refresh starts again from the first page.
     */
    fun getTeamList(refresh: Boolean, habitId : String) {
        // The page moves forward before the request is sent and does not depend on the response.
        page = if (refresh) {
            1
        } else {
            page + 1
        }

        // The map is built outside scopeNetLife, so the request uses the page value fixed at this
        // call.
        val param = hashMapOf<String, Any>().also {
            it["page"] = page
            it["pageSize"] = 20
            it["habitId"] = habitId
        }

        scopeNetLife {
            val path = "/app/habitContest/habitContestGroupList"

            val data = with(NetManner) {
                getFromNetBase<List<HabitContestGroupInfo>>(path, param)
            }.await().data
            // Null and empty data both lead to LoadFail carrying the refresh flag, so the screen
            // can tell an empty first page from a final empty page.
            if (!data.isNullOrEmpty()) {
                set(ContestGroupListState.LoadSuccess(refresh, data))
            } else {
                set(ContestGroupListState.LoadFail(refresh, "全部战队为空"))
            }
        }
    }

    override fun initialStates(): ContestGroupListState {
        return ContestGroupListState.Loading
    }

}

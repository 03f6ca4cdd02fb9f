/*
 * Loads a habit tab's list three items per page through NetManner, driven by intents passed to
 * reduce. A RefreshIntent stores the tab type and restarts at page 1, and a NoOpIntent moves on
 * one page. Each request runs asynchronously and later publishes a success state through set.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.AllHabitInfo

class HabitTabViewModel : MVIViewModel<HabitListState, HabitIntent, NetMessageNotice>() {

    /**
     * Stays -1 until the first RefreshIntent, so a NoOpIntent sent before it requests type "-1".
     */
    private var tabType = -1
    private var page = 1

    private fun getTabList(refresh: Boolean) {
        // A refresh starts again from the first page, otherwise the next page is loaded
        if (refresh) {
            page = 1
        } else {
            // After a refresh loads page 1, two NoOpIntents request page 2 and then page 3.
            page++
        }
        scopeNetLife {
            val map = HashMap<String, String>()
            map["type"] = tabType.toString()
            map["page"] = page.toString()
            map["pageSize"] = "3"
            with(NetManner) {
                allHabitList<List<AllHabitInfo>>(map)
            }.await().run {
                set(
                    HabitListState.HabitListLoadSuccessState(
                        refresh,
                        this
                    )
                )
            }
        }
    }

    override suspend fun reduce(intent: HabitIntent): HabitListState {
        when (intent) {
            is HabitIntent.RefreshIntent -> {
                tabType = intent.type
                getTabList(true)
                // Returned at once; the loaded list arrives later as a separate success state.
                return HabitListState.HabitListStartState
            }
            HabitIntent.NoOpIntent -> {
                getTabList(false)
            }
        }
        return HabitListState.HabitListEndState

    }

    override fun initialStates(): HabitListState {
        return HabitListState.HabitListStartState
    }
}

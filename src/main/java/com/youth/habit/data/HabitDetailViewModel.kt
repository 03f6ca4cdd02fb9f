/*
 * Turns habit-detail intents into network requests whose results reach the view through set, while
 * reduce itself only returns Loading or Idle. Each specific intent stores its habit and group ids
 * in fields, and Initial reruns all three requests with the ids stored last, so it relies on an
 * earlier intent having set them. Each request runs in its own viewModelScope coroutine, so
 * results can arrive in any order.
 */
package com.youth.habit.data

import androidx.lifecycle.viewModelScope
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.FirstVisitInfo
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.data.model.HabitUserType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HabitDetailViewModel : MVIViewModel<HabitDetailResult, HabitDetailIntent, HabitMessageAction>() {

    /**
     * Last habit id seen in an intent; loadAll reads it, so Initial targets the habit requested
     * most recently.
     */
    private var habitId = ""
    private var groupId = ""

    /**
     * Returns at once while the requests keep running; Initial yields Idle and every other intent
     * yields Loading.
     */
    override suspend fun reduce(intent: HabitDetailIntent): HabitDetailResult {
        when (intent) {
            is HabitDetailIntent.GetFirstVisitInfo -> {
                if (habitId != intent.habitId) habitId = intent.habitId
                loadFirstVisitInfo(intent.habitId)
            }
            is HabitDetailIntent.Initial -> {
                loadAll()
                return HabitDetailResult.Idle
            }
            is HabitDetailIntent.GetHabitHeadInfo -> {
                if (habitId != intent.habitId) habitId = intent.habitId
                loadHabitDetailHeadInfo(intent.habitId)
            }
            is HabitDetailIntent.GetHabitUserType -> {
                if (habitId != intent.habitId) habitId = intent.habitId
                // Stored so that a later Initial asks for the user type of this same group.
                if (groupId != intent.groupId) groupId = intent.groupId
                loadUserType(intent.habitId, intent.groupId)
            }
        }
        return HabitDetailResult.Loading
    }
    override fun initialStates(): HabitDetailResult {
        return HabitDetailResult.Idle
    }

    /**
     * Starts three coroutines that do not wait on each other; each catches its own failures, so
     * one failed request leaves the other two running.
     */
    private fun loadAll() {
        loadHabitDetailHeadInfo(habitId)
        loadUserType(habitId, groupId)
        loadFirstVisitInfo(habitId)
    }

    //获取当前习惯详情信息
    private fun loadHabitDetailHeadInfo(habitId: String) {
        viewModelScope.launch {
            try {
                val response: HabitDetailHeadInfo = NetManner.run {
                    habitContestDetails<HabitDetailHeadInfo>(hashMapOf<String, String>().apply {
                        put("habitId", habitId)
                    })
                }.await()
                set(HabitDetailResult.LoadHabitHeadInfoSuccess(response))
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation working when viewModelScope is cancelled; without
                // it the generic catch below would swallow it.
                throw e
            } catch (e: Exception) {
                // A failed request is answered as a null head info, so the page stops loading.
                set(HabitDetailResult.LoadHabitHeadInfoSuccess(null))
            }
        }
    }


    //获取当前用户类型
    private fun loadUserType(habitId:String, groupId: String) {
        viewModelScope.launch {
            try {
                val response = NetManner.run {
                    // The nullable type lets a null body pass straight into GetUserTypeSuccess.
                    getUserTypeByHabitId<HabitUserType?>(hashMapOf<String, String>().apply {
                        put("habitId", habitId)
                        put("groupId", groupId)
                    })
                }.await()
                set(HabitDetailResult.GetUserTypeSuccess(response))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed request sets no state.
            }
        }
    }

    //判断是否是第一次访问
    private fun loadFirstVisitInfo(habitId: String){
        viewModelScope.launch {
            // A null FirstVisitInfo, or a failed request, sets no state, so the view keeps its
            // previous result.
            try {
                NetManner.run {
                    firstVisit<FirstVisitInfo?>(hashMapOf<String, String>().apply {
                        put("habitId", "$habitId")
                    })
                }.await()?.run {
                    set(HabitDetailResult.LoadFirstVisitSuccess(this))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }
}

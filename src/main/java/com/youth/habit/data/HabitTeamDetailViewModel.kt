/*
 * Drives a habit team detail screen in MVI style. reduce takes refresh, user-type and leader-push
 * intents, records their habit and group ids on the view model, and starts network requests in
 * scopeNetLife coroutines. Those requests publish their results later through set, so reduce only
 * returns a start or end state at once. A refresh picks the clock-in head request or the
 * group-details request by its isClock flag, and each chains a user-type load after its own
 * response.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.HabitDetailState.ClockDetailLoadSuccessState
import com.youth.habit.data.HabitDetailState.GetLeaderPushMsgSuccessState
import com.youth.habit.data.HabitDetailState.GetUserTypeSuccessState
import com.youth.habit.data.HabitDetailState.HabitDetailEndState
import com.youth.habit.data.HabitDetailState.HabitDetailLoadFailState
import com.youth.habit.data.HabitDetailState.HabitDetailLoadSuccessState
import com.youth.habit.data.HabitDetailState.HabitDetailStartState
import com.youth.habit.data.HabitGroupIntent.GetUserTypeIntent
import com.youth.habit.data.HabitGroupIntent.LeaderPushMsgIntent
import com.youth.habit.data.HabitGroupIntent.RefreshGroupIntent
import com.youth.habit.data.model.ClockInGroupDetailHeadInfo
import com.youth.habit.data.model.HabitExitsButton
import com.youth.habit.data.model.HabitTeamDetailInfo
import com.youth.habit.data.model.HabitUserType

class HabitTeamDetailViewModel : MVIViewModel<HabitDetailState, HabitGroupIntent, MessageEvent>() {

    /**
     * habitId and groupId start empty and hold the ids from the latest intent that carries them.
     */
    var habitId = ""
    var groupId = ""
    /**
     * Kept between intents, and chooses which detail request a refresh makes.
     */
    var isClockMode = false

    private fun loadClockTeamInfo(habitId: String, groupId: String) {
        scopeNetLife {
            val param = HashMap<String, String>().apply {
                put("habitId", habitId)
                put("groupId", groupId)
            }
            val clockInGroupDetailHeadInfo =
                with(NetManner) { clockInGroupDetails<ClockInGroupDetailHeadInfo>(param) }.await()
            set(ClockDetailLoadSuccessState( clockInGroupDetailHeadInfo))
            // Runs only after the head info is published, so when both succeed
            // ClockDetailLoadSuccessState comes before GetUserTypeSuccessState.
            loadUserType(habitId = habitId, groupId = groupId)
        }
    }

    private fun loadTeamInfo(habitId: String, groupId: String) {
        scopeNetLife {
            val param = HashMap<String, String>().apply {
                put("habitId", habitId)
                put("groupId", groupId)
            }
            val rawData = with(NetManner) {
                getFromNetBase<HabitTeamDetailInfo?>("/app/habitContest/groupDetails", param)
            }.await()
            // Missing data becomes a fail state with the server message. Either way the user-type
            // load follows once await has returned.
            rawData.data?.let {
                set(HabitDetailLoadSuccessState(true, it))
            } ?: set(
                HabitDetailLoadFailState(false, msg = rawData.message)
            )
            loadUserType(habitId = habitId, groupId = groupId)
        }.catchCode {
                // This handler reads the message from its first parameter, while the one in
                // loadUserType takes three and reads the second.
                msg, _ -> set(HabitDetailLoadFailState(false, msg = msg))
        }
    }

    private fun loadUserType(habitId: String, groupId: String) {
        scopeNetLife {
            val param = HashMap<String, String>().apply {
                put("habitId", habitId)
                put("groupId", groupId)
            }
            val userTypeRes = with(NetManner) {
                getFromNetBase<HabitUserType>("/app/habit/getUserTypeByHabitId", param)
            }.await()
            // Null data is reported as HabitDetailLoadFailState carrying the response message.
            userTypeRes.data?.let { userType ->
                set(GetUserTypeSuccessState(userType))
            } ?: set(HabitDetailLoadFailState(false, msg = userTypeRes.message))

        }.catchCode { _, msg, _ ->
            set(HabitDetailLoadFailState(false, msg = msg))
        }
    }

    private fun sendLeaderPushMsg(habitId: String, groupId: String) {
        scopeNetLife {
            val param = HashMap<String, Any>().apply {
                // Empty ids are left out of the body rather than sent blank. For example, habitId
                // "" with groupId "g1" posts only groupId.
                if (habitId.isNotEmpty()) {
                    put("habitId", habitId)
                }
                if (groupId.isNotEmpty()) {
                    put("groupId", groupId)
                }
            }
            val res = with(NetManner) {
                postFromNetBase<HabitExitsButton?>("/app/habitClockIn/leaderPushMsg", param)
            }.await()
            // Only a true result publishes success. A false or missing result publishes nothing.
            if (res.data?.result == true) {
                set(GetLeaderPushMsgSuccessState(msg = res.message))
            }
        }.catchCode { msg, _ ->
            set(HabitDetailLoadFailState(false, msg = msg))
        }
    }

    /**
     * Screen state before any intent has been reduced.
     */
    override fun initialStates(): HabitDetailState {
        return HabitDetailStartState
    }

    override suspend fun reduce(intent: HabitGroupIntent): HabitDetailState {
        when (intent) {
            is RefreshGroupIntent -> {
                // After these checks the fields always equal the intent's ids. The comparison only
                // skips rewriting equal values.
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                if (groupId != intent.groupId) {
                    groupId = intent.groupId
                }

                if (isClockMode != intent.isClock) {
                    isClockMode = intent.isClock
                }

                // For example, isClock true with ids "h1" and "g1" calls clockInGroupDetails with
                // both ids. False calls groupDetails instead.
                if (isClockMode) {
                    loadClockTeamInfo(habitId = habitId, groupId = groupId)
                } else {
                    loadTeamInfo(habitId = habitId, groupId = groupId)
                }

                // Returned at once, before either request finishes.
                return HabitDetailStartState
            }

            is GetUserTypeIntent -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                if (groupId != intent.groupId) {
                    groupId = intent.groupId
                }

                // Has no return of its own, so it falls through to HabitDetailEndState.
                loadUserType(habitId = habitId, groupId = groupId)
            }

            is LeaderPushMsgIntent -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                if (groupId != intent.groupId) {
                    groupId = intent.groupId
                }
                // Also falls through to HabitDetailEndState, so the push result arrives only
                // through set.
                sendLeaderPushMsg(habitId = habitId, groupId = groupId)
            }

            else -> {}

        }

        // Returned for user-type, push and all unmatched intents, whether or not their requests
        // have completed.
        return  HabitDetailEndState
    }
}

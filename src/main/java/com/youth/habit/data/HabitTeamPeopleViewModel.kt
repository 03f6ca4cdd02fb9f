/*
 * Loads and edits the member list shown for a habit team, and publishes results as
 * ClockInGroupState values or TeamPeopleMessageEvent messages. reduce takes each HabitGroupAction
 * and saves its parameters into fields. loadPeople then picks one of two requests: a single
 * request for clock-in groups, or a paged request for contest teams. The only state kept between
 * calls is the page counter, which getTeamPeopleList moves forward and moves back.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.scope.withMain
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.ClockInGroupDetails
import com.youth.habit.data.model.GroupDelUser
import com.youth.habit.data.model.HabitContestUser

class HabitTeamPeopleViewModel : MVIViewModel<ClockInGroupState, HabitGroupAction, TeamPeopleMessageEvent>() {
    private var isClockIn = false
    private var signUpFinish = false
    private var peopleType = 0
    private var habitId = ""
    private var groupId = ""
    /**
     * Page of the contest member list most recently asked for. It is changed only by
     * getTeamPeopleList, and its changes must stay in the order those calls are made.
     */
    private var page = 1

    /**
     * Fetches the whole clock-in group in one request, with peopleType sent as pkType. The
     * caller's flags are copied onto the returned object so the state carries them. When data is
     * null, a failure with the server message is published, and its refresh flag is always false.
     */
    fun getClockInGroupDetailsUserList(habitId: String, groupId: String, peopleType: Int, isClockIn: Boolean, signUpFinish: Boolean) {
        scopeNetLife {
            val query = hashMapOf<String, Any?>().apply {
                put("pkType", peopleType)
                put("habitId", habitId)
                put("groupId", groupId)
            }
            val resultGroup = with(NetManner) { getFromNetBase<ClockInGroupDetails>("/app/habitClockIn/clockInGroupDetailsUserList", query) }.await()
            val list = resultGroup.data
            if (list != null) {
                // Every user is marked with clock-in type 2 on the main thread, before the state
                // is set.
                withMain {
                    list.habitUserListList?.forEach {
                        it.CLOCK_IN_TYPE = 2
                    }
                }
                list.isClockIn = isClockIn
                list.signUpFinish = signUpFinish
                list.peopleType = peopleType
                set(ClockInGroupState.LoadClockInGroupSuccess(list))
            } else {
                set(ClockInGroupState.ClockInLoadFail(false, resultGroup.message))
            }
        }.catchCode { _, _, msg, _ ->
            set(ClockInGroupState.ClockInLoadFail(false, msg))
        }
    }

    fun getTeamPeopleList(refresh: Boolean, habitId: String, groupId: String) {
        // Refresh resets to page 1 and any other call moves on one page before the request; the
        // page is fixed here, and a next page that does not load is given back so the next call
        // asks for it again.
        if (refresh) page = 1 else page += 1
        val requestPage = page
        scopeNetLife {
            val requestQuery = hashMapOf<String, Any?>().apply {
                put("page", requestPage)
                put("pageSize", 20)
                put("groupId", groupId)
                put("habitId", habitId)
            }
            val result = with(NetManner) { getFromNetBase<List<HabitContestUser>>("/app/habitContest/habitContestUserList", requestQuery) }.await()
            val data = result.data
            // A successful result with null data still counts as success and is passed on as null.
            if (result.isSuccess()) {
                set(ClockInGroupState.LoadUserListSuccess(refresh, data))
            } else {
                // The page is rolled back only if no later call moved it. For example, if the
                // request for page 3 fails after a refresh has already set page to 1, then page
                // stays at 1.
                if (!refresh && page == requestPage) page -= 1
                set(ClockInGroupState.ClockInLoadFail(refresh, "战队成员为空"))
            }
        }.catchCode { _, _, msg, _ ->
            if (!refresh && page == requestPage) page -= 1
            set(ClockInGroupState.ClockInLoadFail(refresh, msg))
        }
    }

    /**
     * Refresh returns Empty, so the old state is cleared while the load runs in the background.
     * Next and removal return Done, and their real results come later through set.
     */
    override suspend fun reduce(intent: HabitGroupAction): ClockInGroupState {
        when(intent) {
            is HabitGroupAction.Refresh -> {
                habitId = intent.habitId
                groupId = intent.groupId
                isClockIn = intent.isClockIn
                signUpFinish = intent.signUpFinish
                peopleType = intent.peopleType
                loadPeople(true, habitId, groupId, isClockIn, signUpFinish, peopleType)
                return ClockInGroupState.Empty
            }
            is HabitGroupAction.Next -> {
                habitId = intent.habitId
                groupId = intent.groupId
                isClockIn = intent.isClockIn
                signUpFinish = intent.signUpFinish
                peopleType = intent.peopleType
                loadPeople(false, habitId, groupId, isClockIn, signUpFinish, peopleType)
            }
            is HabitGroupAction.RemovePersonFromTeam -> removePersonFromTeam(intent.position, intent.orgUserId, intent.habitId.toString(), intent.groupId.toString())
        }
        return ClockInGroupState.Done
    }

    // Clock-in groups load their member list in one request, contest teams are paged
    fun loadPeople(refresh: Boolean, habitId: String, groupId: String, isClockIn: Boolean, signUpFinish: Boolean, peopleType: Int) {
        // A clock-in group ignores refresh, so Next reloads the full list again instead of
        // fetching a further page.
        if(isClockIn) {
            getClockInGroupDetailsUserList(habitId, groupId, peopleType, isClockIn, signUpFinish)
        } else {
            getTeamPeopleList(refresh, habitId, groupId)
        }
    }

    override fun initialStates(): ClockInGroupState {
        return ClockInGroupState.Empty
    }

    fun removePersonFromTeam(position: Int, orgUserId: String, habitId: String, groupId: String) {
        scopeNetLife {
            val requestQuery = hashMapOf<String, String>().apply {
                put("habitId", habitId.toString())
                put("groupId", groupId.toString())
                put("habitUserId", orgUserId)
            }
            val resultGroup = with(NetManner) { groupUserDel<GroupDelUser?>(requestQuery) }.await()
            // The position is returned together with the result, so the view can find the row that
            // the removal applies to.
            if (resultGroup != null)
                set(ClockInGroupState.DelUserFromGroup(resultGroup.result, position))
            else
                send(TeamPeopleMessageEvent.NetShowMessage("移除队员失败 result is null"))
        }
    }
}

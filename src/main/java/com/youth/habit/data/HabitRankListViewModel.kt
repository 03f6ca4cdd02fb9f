/*
 * Loads a habit's clock-in ranking list for an MVI screen. Each Refresh or Next intent stores the
 * intent's habit id and pk type, then starts a group or personal list request chosen by pk type.
 * The reducer returns at once, and each request later publishes a success or LoadFail state
 * through set.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.scope.withMain
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.GroupClockInList
import com.youth.habit.data.model.PersonalClockInList

class HabitRankListViewModel : MVIViewModel<ClockInListResult, PkIntent, NetMessageEvent>() {

    /** 当前习惯 id 与 pk 类型（0、1 走群组列表，2 走个人列表） */
    @JvmField
    var habitId: String = ""
    @JvmField
    var pkType: Int = 0

    override fun initialStates(): ClockInListResult {
        return ClockInListResult.Idle
    }

    /**
     * A pkType other than 0, 1 or 2 starts no request but still returns a state.
     */
    override suspend fun reduce(intent: PkIntent): ClockInListResult {
        when (intent) {
            is PkIntent.Refresh -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                if (pkType != intent.pkType) {
                    pkType = intent.pkType
                }
                when (pkType) {
                    0, 1 -> getGroupClockInList(true, habitId,pkType)
                    2 -> getPersonalClockInList(true, habitId)
                }
                // Refresh yields Idle right away, and the list state arrives later from the
                // request.
                return ClockInListResult.Idle
            }
            is PkIntent.Next -> {
                if (habitId != intent.habitId) {
                    habitId = intent.habitId
                }
                if (pkType != intent.pkType) {
                    pkType = intent.pkType
                }
                // 加载更多同样走列表接口
                when (pkType) {
                    0, 1 -> getGroupClockInList(false, habitId,pkType)
                    2 -> getPersonalClockInList(false, habitId)
                }
            }
        }
        // Only Next reaches this line, so loading more yields Loading.
        return ClockInListResult.Loading
    }

    fun getGroupClockInList(isRefresh: Boolean, mHabitId: String,pkType:Int) {
        // Non-null data gives LoadGroupClockSuccess, null data gives LoadFail with the response
        // message, and catchCode turns a failed request into LoadFail with its message.
        scopeNetLife {
            val query = hashMapOf<String, Any>(
                "pkType" to pkType,
                "habitId" to mHabitId
            )
            val result = with(NetManner) {
                getFromNetBase<GroupClockInList>("/app/habitClockIn/groupClockInList", query)
            }.await()
            val data = result.data
            if (data != null) {
                set(ClockInListResult.LoadGroupClockSuccess(data))
            } else {
                set(ClockInListResult.LoadFail(result.message))
            }
        }.catchCode { _, msg, _ ->
            set(ClockInListResult.LoadFail(msg))
        }
    }

    fun getPersonalClockInList(isRefresh: Boolean, mHabitId: String) {
        scopeNetLife {
            val query = hashMapOf<String, Any>(
                "habitId" to mHabitId,
                "pageSize" to 5
            )
            val response = with(NetManner) {
                getFromNetBase<PersonalClockInList>("/app/habitClockIn/personalClockInList", query)
            }.await()
            val data = response.data
            // Each returned user entry is tagged with pkType 2 on the main thread before the state
            // is set, so these entries carry the personal type.
            withMain {
                data?.userClockInInfo?.let {
                    it.forEach { info ->
                        info.pkType = 2
                    }
                }
            }
            if (data != null) {
                set(ClockInListResult.LoadPersonalClockSuccess(data))
            } else {
                set(ClockInListResult.LoadFail(response.message))
            }
        }.catchCode { _, msg, _ ->
            set(ClockInListResult.LoadFail(msg))
        }
    }
}

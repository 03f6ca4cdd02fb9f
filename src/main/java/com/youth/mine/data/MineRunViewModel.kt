/*
 * Loads a user's run records for an organisation, page by page, and exposes the outcome as
 * RunState values. reduce turns OrgAction into requests: Refresh stores the IDs and reloads the
 * first page, and Init fetches the next page with the stored IDs. getMyRunList posts LoadSuccess
 * or LoadFail through set. The shared page counter is advanced before each request and rolled back
 * when a load-more fails.
 */
package com.youth.mine.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.scope.runDefault
import com.youth.circle.CircleTypeUtil
import com.youth.mine.data.model.MineRunInfo

/**
 * @desc：我的跑步View Model
 */
class MineRunViewModel :
    MVIViewModel<RunState, OrgAction, MineEvent>() {

    private var page = 1
    var userId = ""
    var orgId = ""

    fun getMyRunList(refresh: Boolean, orgId: String, orgUserId: String) {
        // A refresh resets to page 1; otherwise the counter advances first, so page 2 becomes 3
        // and a failure has to undo it.
        page = if (refresh) 1 else page + 1
        scopeNetLife {
            val map = HashMap<String, String>().apply {
                put("page", page.toString())
                put("pageSize", "20")
                put("type", "1")
                put("orgUserId", orgUserId)
                put("orgId", orgId)
            }
            val data = with(NetManner) { getMyRunList<MineRunInfo?>(map) }.await()
            data?.let {
                val list = processData(data)
                set(RunState.LoadSuccess(refresh, list))
            } ?: run {
                // Roll back the advance so the next load-more asks for the same page again.
                if (!refresh) page--
                set(RunState.LoadFail(refresh, "读万卷书，行万里路。 现在就开始跑步～"))
            }
        }.catchCode { _, msg, _ ->
            if (!refresh) page--
            set(RunState.LoadFail(refresh, msg))
        }
    }

    override suspend fun reduce(intent: OrgAction): RunState {
        if (intent is OrgAction.Refresh) {
            userId = intent.orgUserId
            orgId = intent.orgId
            getMyRunList(true, orgId, userId)
            return RunState.Loading
        }

        if (intent is OrgAction.Init) {
            getMyRunList(false, orgId, userId)
            return RunState.Idle
        }

        return RunState.Idle
    }

    override fun initialStates() = RunState.Loading

    /**
     * 为每条动态设置条目类型
     */
    private suspend fun processData(likeInfo: MineRunInfo) = runDefault {
        // The mapped list is not kept; only the in-place circleItemType assignment on each item
        // matters.
        likeInfo.detailsResponses?.map {
            it.circleItemType = CircleTypeUtil.circleType(it)
            it
        }
        likeInfo
    }
}

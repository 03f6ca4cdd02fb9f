/*
 * Loads a paged book list through NetManner.getMyBookList and publishes each outcome as a
 * ReadState. Refresh stores the org ids and restarts at page 1, while Init loads the next page
 * with the ids already stored. Each response has its items typed off the main thread before
 * LoadSuccess is set.
 */
package com.youth.mine.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.scope.runDefault
import com.youth.circle.CircleTypeUtil
import com.youth.mine.data.model.MineReadInfo

class MineReadViewModel : MVIViewModel<ReadState, OrgIntent, ToastEffect>() {

    /**
     * Page of the latest request, advanced before the call and stepped back if a non-refresh load
     * fails, so a retry asks for the same page.
     */
    var page = 1

    var orgUserId = ""

    var orgId = ""

    override suspend fun reduce(intent: OrgIntent) = when (intent) {
        is OrgIntent.Init -> {
            loadBookList(false, orgId = orgId, orgUserId = orgUserId)
            // The load runs asynchronously, so this state returns at once and the result arrives
            // later through emitState.
            ReadState.Idle
        }

        is OrgIntent.Refresh -> {
            orgUserId = intent.orgUserId
            orgId = intent.orgId
            loadBookList(true, orgId = orgId, orgUserId = orgUserId)
            ReadState.Loading
        }

        else -> {
            ReadState.Idle
        }
    }

    override fun initialStates() = ReadState.Loading

    private fun emitState(data: ReadState) {
        set(data)
    }

    private fun loadBookList(isRefresh: Boolean, orgId: String, orgUserId: String) {
        // For example, page 2 becomes 3 on Init, or 1 on Refresh.
        page = if (isRefresh) 1 else page + 1
        scopeNetLife {
            val likeInfo = with(NetManner) { getMyBookList<MineReadInfo?>(
                    hashMapOf("page" to page.toString(), "pageSize" to "20", "type" to "2", "orgUserId" to orgUserId, "orgId" to orgId)
            ) }.await()

            if (likeInfo == null) {
                if (!isRefresh) page--
                emitState(ReadState.LoadFail(isRefresh, "读万卷书，行万里路。 现在就开始读书～"))
                return@scopeNetLife
            }

            val result = processData(likeInfo)

            emitState(ReadState.LoadSuccess(isRefresh, result))

        }.catchCode { _, msg, _ ->
            if (!isRefresh) page--
            emitState(ReadState.LoadFail(isRefresh, msg))
        }

    }

    /**
     * 数据转换
     */
    private suspend fun processData(likeInfo: MineReadInfo) = runDefault {
        likeInfo.articleDetailsResponses?.map {
            // apply changes each item in place, so likeInfo carries the types even though the
            // mapped list is not kept.
            it.apply { circleItemType = CircleTypeUtil.circleType(it) }
        }
        likeInfo
    }

}

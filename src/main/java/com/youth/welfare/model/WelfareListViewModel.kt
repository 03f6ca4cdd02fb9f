/*
 * Loads a paged article list for an MVI screen. reduce hands Refresh and Next to fetchWelfareList
 * and then returns Loading or IDelState at once. The request's result arrives later through set,
 * as LoadSuccess or LoadFail. Both paths share the page counter.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.youth.circle.model.data.CircleInfo

class WelfareListViewModel: MVIViewModel<WelfareListState, WelfareListIntent, WelfareListAction>() {

    override fun initialStates(): WelfareListState {
        return WelfareListState.Loading
    }

    /**
     * Page of the latest request: Refresh sets it to 1, and Next adds one before the request is
     * sent.
     */
    private var page = 1

    override suspend fun reduce(intent: WelfareListIntent): WelfareListState {
        return when (intent) {
            is WelfareListIntent.Refresh -> {
                fetchWelfareList(true, intent.topicId, intent.orgId, intent.orgUserId)
                WelfareListState.Loading
            }

            is WelfareListIntent.Next -> {
                fetchWelfareList(false, intent.topicId, intent.orgId, intent.orgUserId)
                WelfareListState.IDelState
            }

            else -> WelfareListState.IDelState
        }
    }

    private fun fetchWelfareList(isRefresh: Boolean, topicId: String?, orgId: String?, orgUserId: String?) {
        if (isRefresh) {
            page = 1
        } else {
            // If Next fails, both failure paths subtract one again. For example, going from 1 to 2
            // and failing leaves 1, so the next Next asks for page 2 again.
            page++
        }
        scopeNetLife {
            val map = HashMap<String, Any?>()
            map["page"] = page
            map["pageSize"] = 20
            map["status"] = 1
            map["type"] = 5
            if (!topicId.isNullOrEmpty()) {
                // 指定话题id
                map["topicId"] = topicId
            }
            // Sent even when null, whereas topicId and orgId are added only when they are
            // non-empty.
            map["orgUserId"] = orgUserId
            if (!orgId.isNullOrEmpty()) map["orgId"] = orgId
            val response = with(NetManner) {
                getFromNetBase<List<CircleInfo>>("/app/circleArticle/articleList", map)
            }.await()
            if (response.isSuccess()) {
                set(WelfareListState.LoadSuccess(isRefresh, response.data))
            }else {
                if (!isRefresh) page--
                set(WelfareListState.LoadFail(isRefresh, response.message))
            }
        }.catchCode { _, msg, _ ->
            if (!isRefresh) page--
            set(WelfareListState.LoadFail(isRefresh, msg))
        }
    }
}

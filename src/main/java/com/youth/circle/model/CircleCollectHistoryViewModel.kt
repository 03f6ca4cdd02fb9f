/*
 * Loads the collect list in pages of 20 and publishes each result as a state. A Refresh intent
 * resets the page counter to 1 and returns Loading, while Next advances it and returns IDelState
 * as the request runs. On success, each item gets its circleItemType set before LoadSuccess is
 * published. On failure, a Next rolls the counter back, so the following Next asks for the same
 * page again.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.log.Logger
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleInfo

class CircleCollectHistoryViewModel :
    MVIViewModel<CircleCollectHistoryState, CircleCollectHistoryIntent, CircleCollectHistoryAction>() {

    /**
     * Last page requested, counted from 1, and shared by every fetch.
     */
    private var page = 1

    private fun fetchCollectHistory(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        scopeNetLife {
            val map = HashMap<String, Any>()
            map["page"] = page
            map["pageSize"] = 20
            val response = with(NetManner) {
                getFromNetBase<List<CircleInfo>>("/app/collect/collectList", map)
            }.await()
            if (response.isSuccess()) {
                val list = response.data?.map { item ->
                    item.circleItemType = CircleTypeUtil.circleType(item)
                    item
                }
                set(CircleCollectHistoryState.LoadSuccess(refresh, list))
            } else {
                // Undo the increment above: if page 2 fails, page returns to 1, so the next Next
                // requests 2 again.
                if (!refresh) page--
                set(CircleCollectHistoryState.LoadFail(refresh, response.message))
            }
        }.catchCode { _, s, _ ->
            if (!refresh) page--
            set(CircleCollectHistoryState.LoadFail(refresh, s))
        }
    }

    override fun initialStates(): CircleCollectHistoryState {
        return CircleCollectHistoryState.Loading
    }

    override suspend fun reduce(intent: CircleCollectHistoryIntent): CircleCollectHistoryState {
        Logger.log("reduce  intent=$intent")
        return when (intent) {
            is CircleCollectHistoryIntent.Refresh -> {
                // The request runs in its own scope, so reduce returns Loading at once and the
                // result arrives later through set.
                fetchCollectHistory(true)
                CircleCollectHistoryState.Loading
            }

            is CircleCollectHistoryIntent.Next -> {
                fetchCollectHistory(false)
                CircleCollectHistoryState.IDelState
            }

            else -> {
                CircleCollectHistoryState.IDelState
            }
        }
    }

}

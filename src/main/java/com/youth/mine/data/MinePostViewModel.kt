/*
 * Loads a user's article list page by page over the network, tags each item with a display type,
 * and publishes success or failure as CircleListState. Refresh stores the user and org ids and
 * reloads from page one. Initialize requests the page after the current counter, using the stored
 * ids. The page counter is state shared across requests, and a failed load-more puts it back.
 */
package com.youth.mine.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.scope.runDefault
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleInfo

class MinePostViewModel : MVIViewModel<CircleListState, UserIntent, ErrorEffect>() {
    /**
     * Page counter: refresh sets it to 1, and load-more raises it before the request is sent.
     */
    private var pageNumber = 1
    private var orgUserId = ""
    private var orgId = ""

    fun loadArticleList(refresh: Boolean, userId: String, orgId: String) {
        if (refresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }

        scopeNetLife {
            val map = HashMap<String, Any>()
            map["page"] = pageNumber
            map["pageSize"] = 20
            map["orgUserId"] = userId
            map["orgId"] = orgId
            map["order"] = "2"
            val response = with(NetManner) {
                getFromNetBase<List<CircleInfo>>("/app/person/getUserArticleList", map = map)
            }.await()
            if (response.code != "200") {
                // Undoes the load-more increment so a retry asks for the same page; for example, a
                // failed page 3 puts the counter back to 2.
                if (!refresh) pageNumber--
                set(CircleListState.LoadFail(refresh, response.message))
                return@scopeNetLife
            }
            processData(response.data).let {
                set(CircleListState.LoadSuccess(refresh, it))
            }
        }.catchCode { _, msg, _ ->
            if (!refresh) pageNumber--
            set(CircleListState.LoadFail(refresh, msg))
        }
    }

    override suspend fun reduce(intent: UserIntent): CircleListState {
        return when (intent) {
            is UserIntent.Initialize -> {
                loadArticleList(false, orgUserId, orgId)
                CircleListState.Idle
            }

            is UserIntent.Refresh -> {
                if (orgUserId != intent.userId) {
                    orgUserId = intent.userId
                }

                if (orgId != intent.orgId) {
                    orgId = intent.orgId
                }

                loadArticleList(true, orgUserId, orgId)
                // Returns Empty at once; the loaded list comes later through set, from the
                // coroutine that loadArticleList launches.
                CircleListState.Empty
            }

            else -> {
                CircleListState.Idle
            }
        }
    }

    override fun initialStates(): CircleListState {
        return CircleListState.Empty
    }

    // Assigns each item's display type in place and returns the same list.
    private suspend fun processData(likeInfo: List<CircleInfo>?): List<CircleInfo> {
        return runDefault {
            likeInfo?.map {
                it.apply {
                    circleItemType = CircleTypeUtil.circleType(it)
                }
            }
            // Null data becomes an empty list, so success always carries a non-null list.
            likeInfo ?: emptyList()
        }
    }
}

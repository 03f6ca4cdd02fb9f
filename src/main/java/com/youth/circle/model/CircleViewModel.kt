/*
 * Loads paged circle article lists for an MVI screen. reduce sends Refresh and Next intents to
 * getCircleList, which updates the page counter and the lastArticleId cursor, launches a network
 * request, and later publishes LoadSuccess or LoadFail through set. reduce itself returns
 * IDelState at once, because results arrive asynchronously. page and lastArticleId are kept
 * between calls: a refresh resets both, and a Next advances the page.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.CircleTypeUtil
import com.youth.circle.view.fragment.CircleType

class CircleViewModel : MVIViewModel<CircleState, CircleIntent, CircleAction>() {

    /**
     * Cursor sent with every request. It is reset to 0 on refresh and moved forward only after a
     * successful load.
     */
    private var lastArticleId: Int = 0
    override fun initialStates(): CircleState = CircleState.Loading
    /**
     * For example, after a refresh page is 1. Two Next intents raise it to 2 and then 3, and a
     * failed Next takes it back down by one.
     */
    private var page = 1
    override suspend fun reduce(intent: CircleIntent): CircleState {

        Logger.log("reduce  intent=$intent")
        when (intent) {
            is CircleIntent.Refresh -> {
                getCircleList(
                    intent.circleTabId, intent.circleType, intent.typeList, true
                )
            }

            is CircleIntent.Next -> {
                getCircleList(
                    intent.circleTabId, intent.circleType, intent.typeList, false
                )
            }

            is CircleIntent.Like -> {
            }

            is CircleIntent.Collect -> {
            }

            is CircleIntent.Delete -> {

            }

            else -> {

            }
        }
        return CircleState.IDelState
    }

    private fun getCircleList(
        circleTabId: String, type: CircleType?, typeList: String?, refresh: Boolean
    ) {
        if (refresh) {
            page = 1
            lastArticleId = 0
        } else {
            page++
        }
        // Only HANDPICK uses the handpick endpoint. A null or any other type falls back to
        // articleList.
        val url =
            if (type == CircleType.HANDPICK) "/app/circleArticle/handpickArticleList" else "/app/circleArticle/articleList"
        // Runs the request in a network scope bound to this view model
        scopeNetLife {
            val map: HashMap<String, Any?> = HashMap()
            map["page"] = page
            map["pageSize"] = 20
            // A non-empty typeList replaces circleTabId, so the request carries only one of the
            // two keys.
            if (typeList.isNullOrEmpty()) {
                map["circleTabId"] = circleTabId
            } else {
                map["typeList"] = typeList
            }

            map["lastArticleId"] = lastArticleId
            // A refresh asks for cache mode 2
            val yzEntity = with(NetManner) {
                getFromNetBase<List<CircleInfo>>(url, map, if (refresh) 2 else null)
            }.await()
            // Tags each item with its circleItemType before it is published. A null data list
            // stays null.
            val data = yzEntity.data.let { list ->
                list?.map {
                    it.circleItemType = CircleTypeUtil.circleType(it)
                    it
                }
            }

            if (yzEntity.isSuccess()) {
                lastArticleId = getLastArticleId(data)
                set(CircleState.LoadSuccess(refresh, data))
            } else {
                // Undoes the earlier increment so the next Next asks for the same page again.
                if (!refresh) page--
                set(CircleState.LoadFail(refresh, yzEntity.message))
            }

        }.catchCode { t, message, code ->
            if (!refresh) page--
            set(CircleState.LoadFail(refresh, message))
        }

    }

    /**
     * Parses the last item's articleId, using 0 if it is not numeric, and also stores it in the
     * field. A null or empty list keeps the previous cursor.
     */
    fun getLastArticleId(list: List<CircleInfo>?):Int {
        if (!list.isNullOrEmpty()) {
            lastArticleId = list[list.lastIndex].articleId.parseIntOrDefault(0)
        }
        return lastArticleId
    }
}

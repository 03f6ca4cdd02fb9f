/*
 * Loads pages of label articles for an MVI screen: reduce turns Refresh or Next intents into a
 * request and returns IDelState at once, while the result is published later through set as
 * LoadSuccess or LoadFail. The page counter is shared across calls: refresh resets it, next
 * advances it before the request, and a failed next rolls it back.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.LabelArticleInfo

class ThumbsDetailViewModel : MVIViewModel<ThumbsDetailState, ThumbsDetailIntent, ThumbsDetailAction>() {

    //获取点赞详情列表的页码
    private var page = 1

    private fun getLabelArticle(
        isAll: String?, //是否查看全部
        _labelId: String?, //标签Id
        _orgUserId: String?, //站点人员Id(可选)
        _orgId: String?, //站点Id(可选)
        _refresh: Boolean //下拉刷新
    ) {
        // Refresh always restarts at page 1, while Next moves forward, e.g. after page 2 a Next
        // asks for page 3.
        if (_refresh) {
            page = 1
        } else {
            page += 1
        }
        // Snapshot of this call's page so the failure paths can tell whether a later call has
        // already changed page.
        val requestPage = page
        //在 ViewModel 作用域中发起网络请求
        scopeNetLife {
            val response = with(NetManner) {
                getFromNetBase<LabelArticleInfo>(
                    "/app/label/getLabelArticle",
                    HashMap<String, Any?>().apply {
                        put("page", page)
                        put("pageSize", 20)
                        put("isAll", isAll)
                        put("orgUserId", _orgUserId)
                        put("orgId", _orgId)
                        put("labelId", _labelId)
                    },
                    //下拉刷新时使用缓存模式 2
                    if (_refresh) 2 else null
                )
            }.await()
            val data = response.data

            // Item types are set before the state is published, so consumers get circleItemType
            // filled in; null data or a null list is skipped.
            data?.run {
                if (this.articleDetailsResponses != null) {
                    for (datum in this.articleDetailsResponses!!) {
                        //设置条目类型
                        datum?.circleItemType = (CircleTypeUtil.circleType(datum))
                    }
                }
            }

            if (response.isSuccess()){
                set(ThumbsDetailState.LoadSuccess(_refresh, data))
            }else{
                // Only a failed Next is undone, and only if no later call moved page, e.g. a
                // failed page 3 returns page to 2 so the next Next retries 3; the catchCode
                // handler below applies the same rule.
                if (!_refresh && page == requestPage) page -= 1
                set(ThumbsDetailState.LoadFail(_refresh, response.message))
            }
        }.catchCode { _, message, _ ->
            if (!_refresh && page == requestPage) page -= 1
            set(ThumbsDetailState.LoadFail(_refresh, message))
        }
    }

    override fun initialStates(): ThumbsDetailState {
        return ThumbsDetailState.Loading
    }

    override suspend fun reduce(intent: ThumbsDetailIntent): ThumbsDetailState {
        // Intents other than Refresh and Next start no request.
        when (intent) {
            is ThumbsDetailIntent.Refresh -> {
                getLabelArticle(intent.isAll, intent.labelId, intent.orgUserId, intent.orgId, true)
            }

            is ThumbsDetailIntent.Next -> {
                getLabelArticle(
                    intent.isAll,
                    intent.labelId,
                    intent.orgUserId,
                    intent.orgId,
                    false
                )
            }

            else -> {}
        }
        return ThumbsDetailState.IDelState
    }
}

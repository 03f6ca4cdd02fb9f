package com.youth.circle.model

import com.android.net.NetManner
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.OperationInfo
import com.youth.circle.model.data.ShareValueUrlInfo
import com.youth.circle.model.getRefreshDate as refreshDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// 并发请求文章详情、操作列表和应用配置, 全部返回后再依次处理
suspend fun CircleDetailViewModel.getRefreshDate(articleId: String) =
    coroutineScope {
        val hashMap = hashMapOf("articleId" to articleId)
        val deferredDetail = with(NetManner) {
            getFromNetBase<CircleInfo?>(
                "/app/circleArticle/articleDetails", hashMap
            )
        }

        val hashMapOp = hashMapOf("articleId" to articleId)
        val deferredOperation = with(NetManner) {
            postFromNetBase<List<OperationInfo>?>(
                "/app/circleOperation/operationList",
                map = hashMapOp
            )
        }

        val deferredShareUrl = with(NetManner) {
            getFromNetBase<ShareValueUrlInfo?>(
                "/app/sys/appConfig"
            )
        }

        // All three requests start before the first await, so they overlap; nothing is processed
        // until every response has arrived.
        val detailResponse = deferredDetail.await()
        val operationResponse = deferredOperation.await()
        val shareResponse = deferredShareUrl.await()
        // Results are applied in detail, share, operation order, whatever order the responses came
        // back in.
        getArticleDetail(response = detailResponse)
        getShareUrl(response = shareResponse)
        getOperation(response = operationResponse)
    }

// The view model's refresh block: the three requests above, in its network scope.
internal fun getRefreshDateRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit =
    { vm.refreshDate(articleId) }

package com.youth.circle.model

import com.android.net.NetManner
import com.android.net.data.YzResponse
import kotlinx.coroutines.coroutineScope

// 并发请求文章详情、操作列表和应用配置, 全部返回后再依次处理
suspend fun CircleDetailViewModel.getRefreshDate(articleId: String) =
    coroutineScope {
        val hashMap = hashMapOf("articleId" to articleId)
        val deferredDetail = with(NetManner) {
            getFromNetBase<YzResponse<CircleArticleDetailsInfo>>(
                "/app/circleArticle/articleDetails", hashMap
            )
        }

        val hashMapOp = hashMapOf("articleId" to articleId)
        val deferredOperation = with(NetManner) {
            postFromNetBase<YzResponse<List<CircleOperationItem>>>(
                "/app/circleOperation/operationList",
                hashMap = hashMapOp
            )
        }

        val deferredShareUrl = with(NetManner) {
            getFromNetBase<YzResponse<CircleAppConfigInfo>>(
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
        getOperation(operationListResult = operationResponse)
    }

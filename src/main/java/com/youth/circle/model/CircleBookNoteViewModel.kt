/*
 * Loads a book's circle notes page by page, 20 items per request. reduce stores the book id on
 * Refresh, starts getArticleList and returns Loading right away. The request runs in scopeNetLife
 * and later pushes LoadSuccess or LoadFail through set. The page and bookId fields hold the paging
 * state between intents. processData tags each item's type before success is sent.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.runDefault
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.CircleTypeUtil

/**
 * 书友圈小说笔记详情
 */
class CircleBookNoteViewModel : MVIViewModel<CircleBookNoteState, CircleBookNoteIntent, CircleBookNoteAction>() {
    /**
     * 页码，当前为第一页
     */
    private var page = 1

    /**
     * 小说id
     */
    private var bookId = -1

    /**
     * 获取圈子笔记列表
     * @param refresh Boolean 是否是刷新
     * @param bookId Int
     */
    private fun getArticleList(refresh: Boolean, bookId: Int) {
        //如果是刷新，初始化页码数据；否则，递增页码
        if (refresh) {
            page = 1
        } else {
            // The page is advanced before the request and rolled back on failure, here or in
            // catchCode, so a failed load-more retries the same page; for example, page 3 fails,
            // page returns to 2, and the next Next asks for 3 again.
            page++
        }

        scopeNetLife {
            //获取文章列表
            val params: HashMap<String, Any> = HashMap()
            params["page"] = page
            params["pageSize"] = 20
            params["bookId"] = bookId.toString()
            val resultLiveData = with(NetManner) {
                getFromNetBase<List<CircleInfo>>("/app/circleArticle/articleList", params)
            }.await()

            //非空判断
            val likeInfo = resultLiveData.data
            // A null or empty list also counts as a failure, so running out of data is reported as
            // LoadFail with the server message.
            if (likeInfo.isNullOrEmpty()) {
                if (!refresh) page--
                set(CircleBookNoteState.LoadFail(refresh, resultLiveData.message))
                return@scopeNetLife
            }

            // The returned list is ignored because the items are changed in place, so likeInfo
            // already carries the types when it is sent.
            processData(likeInfo)

            //发送结果消息
            set(CircleBookNoteState.LoadSuccess(refresh, likeInfo))
        }.catchCode { _, msg, _ ->
            //请求失败
            if (!refresh) page--
            set(CircleBookNoteState.LoadFail(refresh, msg))
        }
    }

    override fun initialStates(): CircleBookNoteState {
        return CircleBookNoteState.Loading
    }

    override suspend fun reduce(intent: CircleBookNoteIntent): CircleBookNoteState {
        when(intent) {
            is CircleBookNoteIntent.Refresh -> {  //刷新
                if(bookId != intent.bookId) {
                    bookId = intent.bookId
                }
                getArticleList(true,bookId)
            }
            is CircleBookNoteIntent.Next -> {  //加载更多
                getArticleList(false,bookId)
            }
        }

        // This Loading is only the immediate state, and the real result arrives later through set.
        return CircleBookNoteState.Loading
    }

    /**
     * 数据处理
     */
    private suspend fun processData(likeInfo: List<CircleInfo>): List<CircleInfo> = runDefault {
        //遍历数据，设置圈子item的type
        likeInfo.map { info ->
            info.circleItemType = CircleTypeUtil.circleType(info)
            info
        }
        likeInfo
    }
}

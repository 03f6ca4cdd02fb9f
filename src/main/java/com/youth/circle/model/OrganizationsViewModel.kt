/*
 * Turns each intent into network requests launched with scopeNetLife and publishes the outcome
 * through set(), so reduce only dispatches and never carries data back itself. The recommendation,
 * book-rank and run-rank paths each start two requests for types "1" and "2", await both, and pad
 * each list to three entries before publishing one combined success state. Their failure handlers
 * call the same builders with null lists, so the view still receives three placeholder rows per
 * list. The page counter is the only state shared across calls, and it is changed by both the
 * refresh and the next-page intents.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.circle.model.data.BookRecommendInfo
import com.youth.circle.model.data.RankTopInfo
import com.youth.lib_common_bean.bean.CommunityInfo

class OrganizationsViewModel :
    MVIViewModel<OrganizationsState, OrganizationsIntent, OrganizationsAction>() {

    /**
     * Reset to 1 by GetBookRecommend and incremented by GetBookRecommendNext; both requests of one
     * call read the same value.
     */
    private var page = 1
    override fun initialStates(): OrganizationsState {
        return OrganizationsState.Loading
    }

    override suspend fun reduce(intent: OrganizationsIntent): OrganizationsState {

        // Any intent not matched below falls to the else branch and starts no request.
        when (intent) {
            is OrganizationsIntent.GetCommunity -> {
                getCommunity(intent.communityType)
            }

            is OrganizationsIntent.GetBookRecommend -> {
                getBookRecommend(true)
            }

            is OrganizationsIntent.GetBookRecommendNext -> {
                getBookRecommend(false)
            }

            is OrganizationsIntent.GetBookList -> {
                getBookList()
            }

            is OrganizationsIntent.GetRunList -> {
                getRunList()
            }
            else -> {}
        }

        // The returned state is always Loading; actual results reach the view only through set()
        // calls made inside the scopeNetLife blocks.
        return OrganizationsState.Loading
    }

    private fun getCommunity(communityType: String?) {
        scopeNetLife {
            val param = hashMapOf<String, String>()
            // A null type still sends the key, with an empty value.
            param["communityType"] = communityType ?: ""

            val deferredData = NetManner.getCommunity<CommunityInfo?>(this, param)

            // A null body publishes no state at all; only an error reaches the fail state with its
            // message.
            deferredData.await()?.let { data ->
                set(OrganizationsState.GetCommunitySuccess(data))
            }
        }.catchCode { _, msg, _ ->
            set(OrganizationsState.GetCommunityFail(msg))
        }
    }

    /**
     * 获取推荐书单数据
     */
    private fun getBookRecommend(isRefresh: Boolean) {
        // The counter changes before the coroutine starts, so a refresh followed by two next-page
        // calls requests pages 1, 2 and 3.
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        scopeNetLife {
            val myParam = hashMapOf<String, String>()
            myParam["type"] = "1"
            myParam["page"] = "$page"
            myParam["pageSize"] = "3"
            // Both requests are started before either is awaited, so they run at the same time.
            val deferredMyBookRecommend =
                NetManner.getBookRecommend<List<BookRecommendInfo>>(this, myParam)

            val otherParam = hashMapOf<String, String>()
            otherParam["type"] = "2"
            otherParam["page"] = "$page"
            otherParam["pageSize"] = "3"
            val deferredOtherBookRecommend =
                NetManner.getBookRecommend<List<BookRecommendInfo>>(this, otherParam)


            // If either request fails, the handler publishes placeholder-only lists for both,
            // discarding any result that did arrive.
            initRecomendBaseDate(deferredMyBookRecommend.await(), deferredOtherBookRecommend.await())
        }.catchCode { _, _, _ -> initRecomendBaseDate(null, null) }
    }

    /**
     * 获取榜单数据
     */
    private fun getBookList() {
        scopeNetLife {
            val param = hashMapOf<String, String>()
            param["type"] = "1"
            // Same two-request pattern as the recommendations, but with no paging.
            val deferredRunList = NetManner.bookListTop3<List<RankTopInfo>>(this, param)

            val unitParam = hashMapOf<String, String>()
            unitParam["type"] = "2"
            val deferredRunListUnit = NetManner.bookListTop3<List<RankTopInfo>>(this, unitParam)


            initRankBaseDate(deferredRunList.await(), deferredRunListUnit.await())
        }.catchCode { _, _, _ -> initRankBaseDate(null, null) }
    }

    /**
     * 获取榜单数据
     */
    private fun getRunList() {
        scopeNetLife {
            val param = hashMapOf<String, String>()
            param["type"] = "1"
            val deferredRunList = NetManner.runListTop3<List<RankTopInfo>>(this, param)

            val unitParam = hashMapOf<String, String>()
            unitParam["type"] = "2"
            val deferredRunListUnit = NetManner.runListTop3<List<RankTopInfo>>(this, unitParam)

            initRankBaseDate(deferredRunList.await(), deferredRunListUnit.await())
        }.catchCode { _, _, _ -> initRankBaseDate(null, null) }
    }

    private fun initRankBaseDate(actitityRanks: List<RankTopInfo>?, trainRanks: List<RankTopInfo>?) {
        // The list is copied with toMutableList so that padding never mutates the list it was
        // given.
        val activityList = if (actitityRanks.isNullOrEmpty()) {
            fillRankingTopList(mutableListOf())
        } else {
            fillRankingTopList(actitityRanks.toMutableList())
        }

        val trainList = if (trainRanks.isNullOrEmpty()) {
            fillRankingTopList(mutableListOf())
        } else {
            fillRankingTopList(trainRanks.toMutableList())
        }

        set(OrganizationsState.GetRankListSuccess(activityList, trainList))
    }

    private fun initRecomendBaseDate(actitityBooks: List<BookRecommendInfo>?, trainBooks: List<BookRecommendInfo>?) {
        val activityBookList = if (actitityBooks.isNullOrEmpty()) {
            fillBookRecommendList(mutableListOf())
        } else {
            fillBookRecommendList(actitityBooks.toMutableList())
        }

        val trainBookList = if (trainBooks.isNullOrEmpty()) {
            fillBookRecommendList(mutableListOf())
        } else {
            fillBookRecommendList(trainBooks.toMutableList())
        }

        set(OrganizationsState.GetBookRecommendSuccess(activityBookList, trainBookList, true))
    }

    /**
     * 填充头部榜单数据，防止没获取到数据，显示3条
     */
    private fun fillRankingTopList(bookList: MutableList<RankTopInfo>): MutableList<RankTopInfo> {
        // The range is empty once the list holds three or more items, so longer lists pass through
        // whole; a one-item list gets two placeholders, for three in total.
        for (i in bookList.size until 3) {
            bookList.add(
                RankTopInfo(
                    0,
                    -1,
                    0,
                    "0",
                    "",
                    "待冲榜",
                    "0",
                    "0",
                )
            )
        }

        return bookList
    }


    /**
     * 推荐书单不足3条时，填充空数据，使其显示3条数据
     */
    private fun fillBookRecommendList(bookList: MutableList<BookRecommendInfo>): MutableList<BookRecommendInfo> {
        // Pads to the same count of three that pageSize requests; an empty or failed result
        // becomes three placeholder rows.
        for (index in bookList.size until 3) {
            bookList.add(
                BookRecommendInfo(
                    "",
                    -1,
                    "书单等你来推荐～",
                    0,
                    0
                )
            )
        }

        // Returns the same list it was given, now padded.
        return bookList
    }
}

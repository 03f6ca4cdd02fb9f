/*
 * Serves a community screen as an MVI view model: reduce receives each intent, starts the matching
 * network request or click report, and returns right away. Each request runs in a scopeNetLife
 * coroutine and later publishes its own Success or Fail state through set, so the screen sees
 * results asynchronously and in no fixed order. The banner and welfare requests turn request
 * errors into Fail states with the error message; the rank request pads each of its lists to at
 * least three entries before publishing.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.agent.ClickAgentManager
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.common.ui.indicator.BannerInfo
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.circle.model.data.RankTopInfo

class YouthCommunityModel: MVIViewModel<YouthCommunityState, YouthCommunityIntent, YouthCommunityAction>(){

    override fun initialStates(): YouthCommunityState {
        return YouthCommunityState.Loading
    }

    /**
     * Each branch only launches work or sends a click report, and reduce returns Loading for every
     * intent; the real outcome state arrives later through set from the launched coroutine.
     */
    override suspend fun reduce(intent: YouthCommunityIntent): YouthCommunityState {
        when (intent) {
            is YouthCommunityIntent.GetBannerList -> getBannerList()
            is YouthCommunityIntent.ClickBannerItem -> uploadBannerClickEvent(intent.bannerId)
            is YouthCommunityIntent.GetCommunityList -> getCommunityList()
            is YouthCommunityIntent.GetDay21List -> getDay21Top3()
            is YouthCommunityIntent.GetPublicWelfareList -> getPublicWelfareList(intent.regionName, intent.sourceType)
        }
        return YouthCommunityState.Loading
    }

    /**
     * 上报顶部轮播图点击事件
     */
    private fun uploadBannerClickEvent(bannerId: String) {
        ClickAgentManager.uploadCircleBannerClick(this, bannerId)
    }

    /**
     * 获取轮播图列表
     */
    private fun getBannerList() {
        scopeNetLife {
            val request = NetManner.queryIndexBannerList<List<BannerInfo>?>(this)
            val bannerList = request.await()
            set(
                YouthCommunityState.GetBannerListSuccess(
                    data = bannerList
                )
            )
        }.catchCode { _, msg, _ ->
            set(YouthCommunityState.GetBannerListFail(msg))
        }
    }

    private fun getCommunityList() {
        scopeNetLife {
            val request = NetManner.communityList<List<CommunityInfo>?>(this)
            val communityList = request.await()
            set(
                YouthCommunityState.GetCommunityListSuccess(
                    data = communityList
                )
            )
        }
    }

    /**
     * 获取公益大放送活动列表
     */
    private fun getPublicWelfareList(regionName: String?, sourceType: String?) {
        scopeNetLife {
            val params = HashMap<String, String>()
            // Asks for the first page with four items and status "0"; these values are fixed and
            // not taken from the intent.
            params["pageSize"] = "4"
            params["page"] = "1"
            params["status"] = "0"
            // Region and source are sent only when they are non-null and non-empty, so an empty
            // string means no filter rather than an empty filter value.
            if (!regionName.isNullOrEmpty()) {
                params["regionName"] = regionName
            }
            if (!sourceType.isNullOrEmpty()) {
                params["sourceType"] = sourceType
            }
            val request = NetManner.getPublicWelfareList<List<PublicWelfareListInfo>?>(this, params)
            val welfareList = request.await()
            // A null result still counts as a failure, so the screen gets a Fail state with an
            // empty message instead of a Success holding null.
            if (welfareList != null) {
                set(
                    YouthCommunityState.GetPublicWelfareListSuccess(
                        data = welfareList
                    )
                )
            } else {
                set(YouthCommunityState.GetPublicWelfareListFail(""))
            }

        }.catchCode { _, msg, _ ->
            set(YouthCommunityState.GetPublicWelfareListFail(msg))
        }
    }

    private fun getDay21Top3() {
        scopeNetLife {
            val runListParams = HashMap<String, String>()
            runListParams.put("type", "1")
            val runList = NetManner.runListTop3<MutableList<RankTopInfo>?>(this, runListParams)
            // The run request is awaited before the book request starts, so the two rank calls run
            // one after the other rather than in parallel.
            val runListRetData = runList.await()

            val bookListParams = HashMap<String, String>()
            bookListParams.put("type", "1")
            val bookList = NetManner.bookListTop3<MutableList<RankTopInfo>?>(this, bookListParams)
            val bookListRetData = bookList.await()
            // Padding both lists means the Success state always holds at least three entries per
            // list, whatever the server returned.
            val finalRun = appendDay21Data(runListRetData)
            val finalBook = appendDay21Data(bookListRetData)
            set(
                YouthCommunityState.GetDay21Top3Success(
                    runTop3List = finalRun
                    ,bookTop3List = finalBook
                )
            )
        }
    }

    /**
     * 处理显示榜单数据，如果数据不足3条，补上占位数据
     */
    private fun appendDay21Data(data: MutableList<RankTopInfo>?): MutableList<RankTopInfo> {
        val dataCount = 3
        // A non-empty input list is padded in place and returned as the same instance. A null or
        // empty input gets a new list instead.
        val dataList: MutableList<RankTopInfo> = if (data.isNullOrEmpty()) { ArrayList() } else { data }
        val listCount = if (data.isNullOrEmpty()) { 0 } else { data.size }
        // Example: with 1 item, listCount is 1 and the loop adds 2 empty RankTopInfo entries,
        // giving 3. With null input it adds 3. With 5 items the range is empty, so the list keeps
        // all 5 and is not trimmed.
        for (i in listCount until dataCount) {
            dataList.add(RankTopInfo())
        }
        return dataList
    }
}

/*
 * Turns charity home-screen intents into network requests and reports each outcome as a state.
 * reduce sends each intent to a private loader and returns a state right away: Loading, or NONE
 * for the public welfare list. The loader then runs its request inside scopeNetLife and calls set
 * with a success state, or with a fail state from catchCode where one is attached. Rank loading is
 * the only path that runs two requests together, and it pads both results before emitting them.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.lib_common_bean.bean.welfare.HotRankInfo
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo
import com.youth.lib_common_bean.bean.welfare.WelfareHotRank
import com.youth.lib_common_bean.bean.welfare.WelfareTimeRank
import com.youth.welfare.model.data.InformationTabInfo
import com.youth.welfare.model.data.PublicWelfareExpertInfo
import com.youth.welfare.model.data.PublicWelfareTabInfo

class CharitableHomeViewModel : MVIViewModel<CharitableHomeState, CharitableHomeIntent, CharitableHomeAction>() {

    override fun initialStates(): CharitableHomeState {
        return CharitableHomeState.Loading
    }


    /**
     * The returned state is only the immediate answer; each loader launches its request and calls
     * set later, so the real result always arrives after this return.
     */
    override suspend fun reduce(intent: CharitableHomeIntent): CharitableHomeState {
        when (intent) {
            is CharitableHomeIntent.GetWelfareTab -> {
                getWelfareTabList()
                return CharitableHomeState.Loading
            }

            is CharitableHomeIntent.GetPublicWelfareList -> {
                getPublicWelfareList(intent.regionName, intent.sourceType)
                // Unlike the other branches this returns NONE instead of Loading, so this request
                // does not report a loading state.
                return CharitableHomeState.NONE
            }

            is CharitableHomeIntent.GetPublicWelfareInformationTab -> {
                // The loader is given a fixed title, which it sends as the navTitleName query
                // value.
                getInformationTab("公益新知")
                return CharitableHomeState.Loading
            }

            is CharitableHomeIntent.GetPublicWelfareExpert -> {
                getPublicWelfareExpert()
                return CharitableHomeState.Loading
            }

            is CharitableHomeIntent.GetPublicWelfareRank -> {
                getWelfareRankList()
                return CharitableHomeState.Loading
            }

            is CharitableHomeIntent.GetCommunity ->{
                getCommunity(intent.communityType)
                return CharitableHomeState.Loading
            }

            else -> return CharitableHomeState.Loading
        }
    }


    private fun getWelfareTabList () {
        scopeNetLife {
            // The safe call on await means a null body emits no state at all, neither success nor
            // fail.
            with(NetManner) { getWelfareTab<List<PublicWelfareTabInfo>>() }.await()?.let {
                set(CharitableHomeState.GetWelfareTabSuccess(it))
            }
        }.catchCode { _, msg, _ ->
            set(CharitableHomeState.GetWelfareTabFail(msg))
        }
    }

    /**
     * This request has no catchCode, so only a non-null result leads to a state change.
     */
    private fun getInformationTab(name: String) {
        scopeNetLife {
            with(NetManner) { getWelfareInfoTab<MutableList<InformationTabInfo>>(hashMapOf("navTitleName" to name)) }.await()?.let {
                set(CharitableHomeState.GetInformationTabSuccess(it))
            }
        }
    }


    private fun getPublicWelfareList(regionName: String?, sourceType: String?) {
        scopeNetLife {
            // Asks for the first page of four items with status "0"; a null regionName or
            // sourceType is sent as an empty string rather than left out.
            with(NetManner) { getPublicWelfareList<List<PublicWelfareListInfo>>(hashMapOf("page" to "1", "pageSize" to "4", "regionName" to (regionName ?: ""), "sourceType" to (sourceType ?: ""), "status" to "0")) }.await()?.let {
                set(CharitableHomeState.GetPublicWelfareListSuccess(it))
            }
        }.catchCode { _, msg, _ ->
            set(CharitableHomeState.GetPublicWelfareListFail(msg))
        }
    }

    private fun getPublicWelfareExpert() {
        scopeNetLife {
            with(NetManner) { getPublicWelfareExpert<List<PublicWelfareExpertInfo>>() }.await()?.let {
                set(CharitableHomeState.GetPublicWelfareExpertSuccess(it))
            }
        }.catchCode { _, msg, _ ->
            set(CharitableHomeState.GetPublicWelfareExpertFail(msg))
        }
    }

    private fun getCommunity(communityType : String?) {
        scopeNetLife {
            // A null communityType is sent as an empty string, so the request always carries the
            // key.
            with(NetManner) { getCommunity<CommunityInfo>(hashMapOf("communityType" to (communityType ?: ""))) }.await()?.let {
                set(CharitableHomeState.GetCommunitySuccess(it))
            }
        }.catchCode { _, msg, _ ->
            set(CharitableHomeState.GetCommunityFail(msg))
        }
    }

    private fun getWelfareRankList() {
        scopeNetLife {
            // Both requests are created before either is awaited, so neither waits for the other
            // to start; the hot list is awaited first, but the state is set only once both have
            // finished.
            val timeRank = with(NetManner) { getWelfareTimeList<WelfareTimeRank>(hashMapOf(
                "page" to "1",
                "pageSize" to "3",
                "timeType" to "2"
            )) }
            val hotRank = with(NetManner) { getWelfareHotList<WelfareHotRank>(hashMapOf(
                "page" to "1",
                "pageSize" to "3",
                "timeType" to "1"
            )) }
            val hot = hotRank.await()
            val time = timeRank.await()
            // Padding guarantees the state holds at least three entries per list, e.g. one hot
            // item from the server becomes that item plus two empty HotRankInfo.
            val hotRankList = appendHotList(hot.hotInfoList)
            val timeRankList = appendTimeList(time.infoList)
            set(CharitableHomeState.GetRankListSuccess(timeRankList, hotRankList))
        }.catchCode { _, _, _ ->

        }
    }

    private var page = 1


    // Pads the list with empty entries up to appendSize
    private fun appendHotList(hotList: List<HotRankInfo>?, appendSize: Int = 3): List<HotRankInfo> {
        // toMutableList makes a new list, so the caller's list is never changed; null becomes an
        // empty list and later three placeholders. Lists longer than appendSize are returned
        // whole, not trimmed.
        val list = hotList?.toMutableList() ?: mutableListOf()
        val currentSize = list.size
        if (currentSize < appendSize) {
            for (i in currentSize until appendSize) {
                list.add(HotRankInfo())
            }
        }
        return list
    }

    // Pads the list with empty entries up to appendSize
    private fun appendTimeList(timeList: List<TimeRankInfo>?, appendSize: Int = 3): List<TimeRankInfo> {
        // Same rule as the hot list: two entries become three, and five stay five.
        val list = timeList?.toMutableList() ?: mutableListOf()
        val currentSize = list.size
        if (currentSize < appendSize) {
            for (i in currentSize until appendSize) {
                list.add(TimeRankInfo())
            }
        }
        return list
    }


}

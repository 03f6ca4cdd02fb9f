/*
 * Loads public-welfare lists for one screen and reports them as MVI states. reduce sends each
 * intent to one of two requests and returns at once. The requests run asynchronously and post
 * their success or failure later through set. A personal list is fetched without paging, and the
 * other lists are paged through the shared page counter.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.data.StringViewModel
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.log.Logger
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.user.api.UserDataSourceImpl
import com.youth.welfare.view.fragment.WelfareStatus

class WelfareMultipleViewModel : MVIViewModel<WelfareMultipleState, WelfareMultipleIntent, WelfareMultipleAction>() {

    /**
     * Holds the last requested page of the paged list. A refresh resets it to 1, and Next raises
     * it before the request, so page 3 becomes 4. A failed Next lowers it back to 3, so the next
     * Next asks for page 4 again.
     */
    internal var page = 1

    /**
     * Looked up lazily from FlowBusLocator. When this is null, or its text is empty, the paged
     * request is sent without a region filter.
     */
    internal val globalViewModel: StringViewModel? by lazy {
        FlowBusLocator.getViewModel(StringViewModel::class.java)
    }

    override fun initialStates(): WelfareMultipleState {
        return WelfareMultipleState.Loading
    }

    override suspend fun reduce(intent: WelfareMultipleIntent): WelfareMultipleState {
        Logger.log("reduce  intent=$intent")
        when (intent) {
            is WelfareMultipleIntent.Refresh -> {
                // The two mine statuses go to the unpaged personal list. Every other status goes
                // to the paged list as a refresh.
                when (intent.status) {
                    WelfareStatus.STATUS_MINE_NOT_END, WelfareStatus.STATUS_MINE_ENDED -> {
                        getMyWelfareList(intent.status,intent.orgId,intent.userId)
                    }
                    else -> getOtherWelfareList(true, intent.status)
                }
                // The request runs asynchronously inside scopeNetLife, so Loading is returned at
                // once and the result arrives later through set.
                return WelfareMultipleState.Loading
            }
            is WelfareMultipleIntent.Next -> getOtherWelfareList(false, intent.status)
        }
        // Next ends here rather than returning Loading. Its result also arrives later through set.
        return WelfareMultipleState.IDelState
    }

    private fun getMyWelfareList(status: WelfareStatus,orgId:String?,userId:String?) {
        scopeNetLife {
            val map = HashMap<String, String>()
            // STATUS_MINE_NOT_END sends "1". STATUS_MINE_ENDED, the only other status routed here,
            // sends "2".
            map["status"] = if (status == WelfareStatus.STATUS_MINE_NOT_END) "1" else "2"
            // A null or empty orgId falls back to the current org id, and to an empty string if
            // that is null too.
            if (orgId.isNullOrEmpty()){
                map["orgId"] = UserDataSourceImpl.getCurOrgId()?:""
            }else{
                map["orgId"] = orgId
            }
            if (userId.isNullOrEmpty()){
                map["orgUserId"] = UserDataSourceImpl.getUserId()?:""
            }else{
                map["orgUserId"] = userId
            }
            val data = with(NetManner) { getWelfareMyList<List<PublicWelfareListInfo>>(map) }.await()
            // Both outcomes are flagged as a refresh because this list has no pages. A null body
            // counts as a failure with an empty message.
            if (data != null) {
                set(WelfareMultipleState.GetWelfareListSuccess(true, data))
            } else {
                set(WelfareMultipleState.LoadFail(true, ""))
            }
        }.catchCode{_, message, _ ->
            set(WelfareMultipleState.LoadFail(true,message))
        }
    }

    private fun getOtherWelfareList(isRefresh: Boolean, status: WelfareStatus) {
        scopeNetLife {
            page = if (isRefresh) 1 else page + 1
            val map = HashMap<String, Any>()
            map["pageSize"] = 20
            map["page"] = page
            map["sourceType"] = 1
            // REGISTERING sends 0, PROGRESSING sends 1, and any other status sends 2.
            map["status"] = when (status) {
                WelfareStatus.STATUS_REGISTERING -> 0
                WelfareStatus.STATUS_PROGRESSING -> 1
                else -> 2
            }
            val cityName = globalViewModel?.text?.value
            if (!cityName.isNullOrEmpty()) {
                Logger.d("当前上传后台城市: $cityName")
                map["regionName"] = cityName
            }
            val response = with(NetManner) { getFromNetBase<List<PublicWelfareListInfo>>(
                "/app/publicWelfare/publicWelfareList",
                map
            ) }.await()
            if (response.isSuccess() && response.data != null) {
                set(
                    WelfareMultipleState.GetWelfareListSuccess(
                        isRefresh,
                        response.data!!
                    )
                )
            } else {
                // Only Next rolls the counter back, because a refresh always restarts at 1.
                if (!isRefresh) page--
                set(WelfareMultipleState.LoadFail(isRefresh, response.message))
            }
        }.catchCode{_, message, _ ->
            if (!isRefresh) page--
            set(WelfareMultipleState.LoadFail(isRefresh,message))
        }
    }
}

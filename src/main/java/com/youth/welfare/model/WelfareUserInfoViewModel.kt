/*
 * Turns welfare-user intents into network requests and publishes each outcome as a state. reduce
 * hands each intent to one of three private loaders and returns Loading at once. Each loader
 * starts a scopeNetLife request, and the success or failure state arrives later through set. All
 * three build the query map the same way and differ only in endpoint, result type and how a
 * missing result is handled.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.welfare.model.data.WelfareDevelopmentListInfo
import com.youth.welfare.model.data.WelfareUserInfo

class WelfareUserInfoViewModel : MVIViewModel<WelfareUserInfoState, WelfareUserInfoIntent, WelfareUserInfoAction>() {
    //获取我的列表
    private fun getMyWelfareList(orgId: String?, orgUserId: String?) {
        scopeNetLife {
            val netMap = HashMap<String, String>()
            // Null or empty ids are left out of the map, not sent as blank values, so a request
            // with neither id carries no id parameters.
            if (!orgId.isNullOrEmpty()) {
                netMap["orgId"] = orgId
            }
            if (!orgUserId.isNullOrEmpty()) {
                netMap["orgUserId"] = orgUserId
            }
            // Only this request adds status "1"; the other two send just the ids.
            netMap["status"]="1"
            val list = with(NetManner) { getWelfareMyList<List<PublicWelfareListInfo>>(netMap) }.await()
            // A null list sets no state, so the view stays on Loading; GetFail comes only from
            // catchCode.
            if (list != null) {
                set(WelfareUserInfoState.GetMyWelfareListSuccess(list))
            }
        }.catchCode { _, msg, _ ->
            set(WelfareUserInfoState.GetFail(msg))
        }
    }

    //获取用户信息
    private fun getUserInfo(orgId: String?, orgUserId: String?) {
        scopeNetLife {
            val netMap = HashMap<String, String>()
            if (!orgId.isNullOrEmpty()) {
                netMap["orgId"] = orgId
            }
            if (!orgUserId.isNullOrEmpty()) {
                netMap["orgUserId"] = orgUserId
            }

            val info = with(NetManner) { getWelfareUserInfo<WelfareUserInfo>(netMap) }.await()
            if (info != null) {
                set(WelfareUserInfoState.GetUserInfoSuccess(info))
            }
        }.catchCode { _, msg, _ ->
            set(WelfareUserInfoState.GetFail(msg))
        }
    }

    //获取用户公益发展记录
    private fun getDevelopmentList(orgId: String?, orgUserId: String?) {
        scopeNetLife {
            val netMap = HashMap<String, String>()
            if (!orgId.isNullOrEmpty()) {
                netMap["orgId"] = orgId
            }
            if (!orgUserId.isNullOrEmpty()) {
                netMap["orgUserId"] = orgUserId
            }

            val list = with(NetManner) { getWelfareDevelopmentList<List<WelfareDevelopmentListInfo>>(netMap) }.await()
            // Unlike the other loaders, a null list still emits GetDevelopmentListFail, with a
            // null message.
            if (list != null) {
                set(WelfareUserInfoState.GetDevelopmentListSuccess(list))
            } else {
                set(WelfareUserInfoState.GetDevelopmentListFail(null))
            }
        }.catchCode { _, msg, _ ->
            set(WelfareUserInfoState.GetDevelopmentListFail(msg))
        }
    }

    override suspend fun reduce(intent: WelfareUserInfoIntent): WelfareUserInfoState {
        when (intent) {
            is WelfareUserInfoIntent.GetUserInfo -> getUserInfo(intent.orgId, intent.orgUserId)
            is WelfareUserInfoIntent.GetWelfareMyList -> getMyWelfareList(
                intent.orgId, intent.orgUserId
            )

            is WelfareUserInfoIntent.GetWelfareDevelopmentList -> getDevelopmentList(intent.orgId, intent.orgUserId)
        }
        // The loaders only launch their requests, so this Loading is returned before any result;
        // the result state replaces it later.
        return WelfareUserInfoState.Loading
    }

    /**
     * Loading is also the state shown before the first intent.
     */
    override fun initialStates(): WelfareUserInfoState = WelfareUserInfoState.Loading
}

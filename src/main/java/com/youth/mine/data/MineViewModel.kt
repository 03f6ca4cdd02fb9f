package com.youth.mine.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.drake.net.Get
import com.youth.mine.data.model.MineThumbsInfo
import com.youth.mine.data.model.MineUserInfo

/**
 * 个人中心：用户信息与获赞标签（Refresh），自己的页面另取其他组织的未读数（Initial）
 */
class MineViewModel : MVIViewModel<UserState, MineIntent, MineEffect>() {

    override fun initialStates(): UserState = UserState.Idle

    override suspend fun reduce(intent: MineIntent): UserState {
        when (intent) {
            is MineIntent.Refresh -> loadUser(intent.userId, intent.orgId)
            is MineIntent.Initial -> loadUnRead()
        }
        return UserState.Idle
    }

    private fun loadUser(userId: String, orgId: String) {
        scopeNetLife {
            val params = hashMapOf("orgUserId" to userId, "orgId" to orgId)
            val info = with(NetManner) { getFromNetBase<MineUserInfo>("/app/person/getUserPageInfo", params) }.await()
            val data = info.data
            if (!info.isSuccess() || data == null) {
                set(UserState.LoadFail(info.message))
                return@scopeNetLife
            }
            set(UserState.LoadSuccess(data))
            val labels = Get<List<MineThumbsInfo>>("/app/label/getPersonLabel") {
                (params + mapOf("labelType" to "1", "page" to "1", "pageSize" to "40")).forEach { (k, v) -> param(k, v) }
            }.await()
            set(UserState.LoadLabelListSuccess(labels))
        }.catchCode { _, msg, _ ->
            set(UserState.LoadFail(msg))
        }
    }

    private fun loadUnRead() {
        scopeNetLife {
            val count = with(NetManner) { getFromNetBase<Int>("/app/msg/getCountOrgUnReadMsg") }.await()
            if (count.isSuccess()) set(UserState.LoadUnRead(count.data ?: 0))
        }
    }
}

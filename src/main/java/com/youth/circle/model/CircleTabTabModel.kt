/*
 * Runs a circle tab screen's view model, turning intents into network loads of the tab list,
 * banner list and like ranking, plus a banner click report. reduce hands each intent to a private
 * loader that starts a network coroutine. Each loader later pushes a state with set, or a one-off
 * message action with send. The like ranking may be requested a second time with a wider scope,
 * then padded to five rows with placeholder rows and possibly the current user's own row.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.agent.ClickAgentManager
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.common.ui.indicator.BannerInfo
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.LikeInfo
import com.youth.circle.model.data.LikeTopInfo
import com.youth.circle.utils.MonthUtils
import com.youth.user.api.UserDataSourceImpl

class CircleTabTabModel : MVIViewModel<CircleTabState, CircleTabIntent, CircleTabAction>() {

    override fun initialStates(): CircleTabState {
        return CircleTabState.Loading
    }

    override suspend fun reduce(intent: CircleTabIntent): CircleTabState {
        when (intent) {
            is CircleTabIntent.GetTabList -> {
                getTabList()
            }
            is CircleTabIntent.GetLikeList -> {
                getLikeTop()
            }

            is CircleTabIntent.GetBannerList -> {
                getBannerList()
            }

            is CircleTabIntent.ClickBannerItem -> {
                uploadBannerClickEvent(intent.bannerId)
            }
        }

        // Every intent gets Loading back at once; real results arrive later, when the coroutines
        // started above call set or send.
        return CircleTabState.Loading
    }

    private fun uploadBannerClickEvent(bannerId: String) {
        ClickAgentManager.uploadCircleBannerClick(this, bannerId)
    }

    private fun getBannerList() {
        scopeNetLife {
            val parms = hashMapOf("bannerChannel" to "1")
            // On failure the screen gets a banner failure state carrying the message.
            val result = with(NetManner) { queryIndexBannerList<List<BannerInfo>?>(parms) }.await()
            set(CircleTabState.GetBannerListSuccess(result))
        }.catchCode { _, msg, _ ->
            set(CircleTabState.GetBannerListFail(msg))
        }
    }

    private fun getTabList() {
        scopeNetLife {
            val parms = hashMapOf("requestSource" to "1")
            val result = with(NetManner) {
                // Unlike the banner load, a failure here sends a message action and sets no
                // failure state.
                getFromNetBase<List<CircleInfo>>("/app/circleTab/circleTabList", parms, 2)
            }.await()
            set(CircleTabState.GetTabListSuccess(result.data))
        }.catchCode { _, msg, _ ->
            send(CircleTabAction.NetShowMessage(msg))
        }
    }

    fun getLikeTop(isAll: String = "0") {
        val orgInfo = UserDataSourceImpl.getCurInstitution()
        var queryAll = isAll
        // For a boss or an orgType of "1", the wide query "1" is always used, whatever isAll is.
        if (orgInfo?.isBoss == true || orgInfo?.orgType == "1") queryAll = "1"
        scopeNetLife {
            val parms = hashMapOf<String, String>()
            parms["page"] = "1"
            parms["pageSize"] = 5.toString()
            parms["time"] = MonthUtils.getReferenceMonthStartMillis().toString()
            parms["timeType"] = "1"
            parms["likeListType"] = queryAll
            val likeTopInfo = with(NetManner) { likeList<LikeTopInfo?>(parms) }.await()
            // A narrow result with no entries starts a second request with "1" instead of showing
            // an empty ranking.
            if (likeTopInfo?.likeListType == 0 && likeTopInfo?.likeInfoList.isNullOrEmpty()) {
                getLikeTop("1")
            } else {
                appendTopList(likeTopInfo)
            }
        }

    }

    private fun appendTopList(likeTopInfo: LikeTopInfo?) {
        likeTopInfo?.apply {
            val newList = arrayListOf<LikeInfo>()
            likeInfoList?.let {
                val orgInfo = UserDataSourceImpl.getCurInstitution()
                val isManage = orgInfo?.isBoss
                newList.addAll(likeInfoList!!.filterNotNull())
                // Example: 3 entries give diff 2. For i=0 a robot with rank 4 is added. For i=1,
                // the last slot, the user's own row is added, or a robot with rank 5 if the user
                // is already listed or is a manager.
                if (likeInfoList!!.size < 5) {
                    val diff = 5 - likeInfoList!!.size
                    for (i in 0 until diff) {
                        if (diff - 1 != i) {
                            addRobot(newList, this, i)
                        } else {
                            val match = newList.firstOrNull { item ->
                                item?.orgUserId == UserDataSourceImpl.getUserId()
                            }
                            // isManage == false also fails when the institution is null, so an
                            // unknown user gets a robot here.
                            if (match == null && isManage == false) {
                                newList.add(buildMineLikeInfo(this))
                            } else {
                                addRobot(newList, this, i)
                            }
                        }
                    }
                } else {
                    // With five or more entries, a non-manager who is not listed replaces the
                    // fifth row, at index 4, with their own row.
                    if (isManage == false) {
                        val match = newList.firstOrNull { item ->
                            item?.orgUserId == UserDataSourceImpl.getUserId()
                        }
                        if (match == null) {
                            newList[4] = buildMineLikeInfo(this@apply)
                        }
                    }
                }
            }
            set(CircleTabState.GetLikeTopSuccess(newList, this))
        }
    }

    // Placeholder entry that fills an empty ranking slot
    private fun addRobot(newList: ArrayList<LikeInfo>, likeTopInfo: LikeTopInfo, i: Int) {
        // Ranks continue after the real entries, e.g. 3 entries and i=0 give rank 4.
        val rank = i + likeTopInfo.likeInfoList!!.size + 1
        newList.add(LikeInfo(null, null, null, null, rank, null, null, true))
    }

    private fun buildMineLikeInfo(likeTopInfo: LikeTopInfo): LikeInfo {
        // Without myLikeInfo every field of the returned row is null.
        val myLikeInfo = likeTopInfo.myLikeInfo
        return LikeInfo(
            departmentInfo = myLikeInfo?.departmentInfo,
            likeCount = myLikeInfo?.likeCount,
            orgId = myLikeInfo?.orgId,
            orgUserId = myLikeInfo?.orgUserId,
            rank = myLikeInfo?.rank,
            userLogo = myLikeInfo?.userLogo,
            userName = myLikeInfo?.userName,
        )
    }
}

/*
 * Opens ranking web pages through the router, passing each a Bundle and a URL that carries web
 * login credentials. Each public opener builds a Bundle with rankType "1" and passes it to
 * jumpH5Url. For run and book ranking URLs, jumpH5Url adds an isFirstClick value read from
 * counters stored in MmkvHelper. onRouterAction then fetches the login info while a loading dialog
 * shows, launches the route, and afterwards runs a callback that marks that ranking as seen.
 */
package com.youth.circle

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.android.common.constant.bookRankingListUrl
import com.android.common.constant.colleagueRankingListUrl
import com.android.common.constant.runRankingListUrl
import com.android.common.dao.MmkvHelper
import com.android.common.style.action.DialogAction
import com.android.common.utils.scope.defaultLifecycleScope
import com.android.common.utils.scope.withMain
import com.android.net.NetManner
import com.android.dialog.data.model.LoginWebInfo
import com.youth.routercore.Router
import kotlinx.coroutines.TimeoutCancellationException

object CircleRankingListRouterManager : DialogAction {

    fun openReadRanking(context: Context?) {
        jumpH5Url(context, bookRankingListUrl,
            Bundle().apply { putString("rankType", "1") })
    }

    fun openRunRanking(context: Context?) {
        jumpH5Url(context, runRankingListUrl,
           Bundle().apply { putString("rankType", "1") })
    }

    /**
     * rankType "1" selects the 21 key and any other value selects the month key. For example, a
     * first run-ranking open with rankType "1" finds first_in_21_run at 0 and sends isFirstClick
     * "1". After the route completes it stores 2, so the next open sends "0".
     */
    fun jumpH5Url(context: Context?, url: String, data: Bundle) {
        if (url == runRankingListUrl) {
            if (data.getString("rankType", "") == "1") {
                data.putString("isFirstClick", isFirstRun21().toString())
                onRouterAction(context, url, data) {
                    MmkvHelper.putInt("first_in_21_run", 2)
                }
            } else {
                data.putString("isFirstClick", isFirstRunMonth().toString())
                onRouterAction(context, url, data) {
                    MmkvHelper.putInt("first_in_mouth_run", 2)
                }
            }
        } else if (url == bookRankingListUrl) {
            if (data.getString("rankType", "") == "1") {
                data.putString("isFirstClick", isFirstRead21().toString())
                onRouterAction(context, url, data) {
                    MmkvHelper.putInt("first_in_21_read", 2)
                }
            } else {
                data.putString("isFirstClick", isFirstReadMonth().toString())
                onRouterAction(context, url, data) {
                    MmkvHelper.putInt("first_in_mouth_read", 2)
                }
            }
        } else {
            // Other URLs get no isFirstClick entry and no stored flag. This includes
            // colleagueRankingListUrl, which openLikeRankingList uses.
            onRouterAction(context, url, data) {
            }
        }
    }

    fun openLikeRankingList(context: Context?, likeListType: String, time: String) {
        jumpH5Url(context, colleagueRankingListUrl,
          Bundle().apply {
              putString("rankType", "1")
              putString("likeListType", likeListType)
              putString("time", time)
          })
    }

    /**
     * Nothing happens when context is not a LifecycleOwner, because the safe cast makes the whole
     * chain null and finally is never reached.
     */
    fun onRouterAction(context: Context?, url: String, data: Bundle, onResultAction: () -> Unit) {
        (context as? LifecycleOwner)?.defaultLifecycleScope {
            context.getH5Url(url).let {
                Router.launch(
                    Router.params(
                        Router.path(it),
                        data
                    )
                )
            }
        }?.finally { e -> // 超时取消时不执行结果回调
            hideDialog(context)
            // A timeout skips the callback, so the first-open flag stays unwritten and the next
            // open still reports a first click. Other outcomes still run the callback.
            if (e !is TimeoutCancellationException) {
                onResultAction.invoke()
            }
        }
    }

    private suspend fun Context?.getH5Url(url: String): String {
        return withMain {
            this@getH5Url.showDialog("${"加载中"}")

            // The dialog is hidden here and again in the finally handler of onRouterAction.
            val info = with(NetManner) { appLoginToWeb<LoginWebInfo>() }.await()

            hideDialog(this@getH5Url)
            "$url?token=${info.webToken}&orgId=${info.orgId}&orgUserId=${info.orgUserId}&appOpen=1"
        }
    }

    /**
     * 是否首次进入21阅读榜，是返回1，否则返回0
     */
    fun isFirstRead21(): Int {
        // Any stored value other than 0 counts as already visited. jumpH5Url writes 2 once
        // navigation finishes.
        return if (MmkvHelper.getInt("first_in_21_read") == 0) {
            1
        } else {
            0
        }
    }

    /**
     * 是否首次进入21跑步榜，是返回1，否则返回0
     */
    fun isFirstRun21(): Int {
        return if (MmkvHelper.getInt("first_in_21_run") == 0) {
            1
        } else {
            0
        }
    }

    /**
     * 是否首次进入月度阅读榜，是返回1，否则返回0
     */
    fun isFirstReadMonth(): Int {
        return if (MmkvHelper.getInt("first_in_mouth_read") == 0) {
            1
        } else {
            0
        }
    }


    /**
     * 是否首次进入月度跑步榜，是返回1，否则返回0
     */
    fun isFirstRunMonth(): Int {
        return if (MmkvHelper.getInt("first_in_mouth_run") == 0) {
            1
        } else {
            0
        }
    }

}

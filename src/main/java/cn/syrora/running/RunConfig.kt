/*
 * A process-wide holder for the RunController given to setManner. Most methods forward to that
 * controller's permission requester, view provider, data listener or to RunDBAction. Each of them
 * only logs or silently does nothing while no controller is set. Setting a controller also
 * reapplies the map privacy flags.
 */
package cn.syrora.running

import android.content.Context
import android.util.Log
import cn.syrora.running.option.RunPotion
import cn.syrora.running.runproxy.RunController
import cn.syrora.running.runproxy.RunDBAction
import cn.syrora.running.utils.RunLogger
import com.amap.api.maps.MapsInitializer

object RunConfig {
    // 日志文件名
    const val LOG_FILE_NAME = "yz_run_log.txt"
    /**
     * This stays null until setManner is called; getManner only logs a warning and still returns
     * null.
     */
    private var manner: RunController? = null

    @JvmStatic
    fun getManner(): RunController? {
        if (manner == null) {
            Log.w(
                "RunConfig", "you must initRunConfig first！！！"
            )
        }
        return manner
    }

    @JvmStatic
    fun setManner(mManner: RunController) {
        this@RunConfig.manner = mManner
        // Privacy is reapplied on every controller change, but it only takes effect once RunPotion
        // has an application.
        updateMapPrivacy()
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        // Comparing with true turns a missing controller, or a null result from it, into false.
        return true == manner?.isEnabled()
    }

    /**
     * The controller is checked before the context, and in either warning branch lastRunForResult
     * is never called.
     */
    fun checkRunForResult(
        context: Context?, localId: Long? = null, lastRunForResult: (Any?, Long?) -> Unit
    ) {
        if (manner == null) {
            RunLogger.warnTagged(
                "RunConfig", "checkRunForResult you must initRunConfig first！！！"
            )
        } else if (context == null) {
            RunLogger.warnTagged(
                "RunConfig", "checkRunForResult context==null"
            )
        } else {
            RunDBAction.findLastRunForResult(context, localId, lastRunForResult)
        }
    }

    // ========== 地图相关 ==========
    fun updateMapPrivacy() {
        // Nothing happens until RunPotion.getApplication() is set. After that, privacy is marked as
        // shown and agreed.
        RunPotion.getApplication()?.let {
            MapsInitializer.updatePrivacyShow(it, true, true)
            MapsInitializer.updatePrivacyAgree(it, true)
        }
    }

    /**
     * If there is no controller or permission requester, neither requestAction nor deny is
     * invoked.
     */
    fun requestPermissions(
        context: Context, list: List<String>,
        requestAction: (List<String>?, Boolean) -> Unit,
        deny: ((List<String>?, Boolean) -> Unit)? = null
    ) {
        getManner()?.getPermissionRequester()
            ?.requestPermissionList(context, list, requestAction, deny)
    }

    fun showDialog(
        context: Context,
        title: CharSequence?, message: CharSequence?, positiveText: CharSequence?,
        negativeText: CharSequence? = null,
        iconRes: Int = -1, positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        getManner()?.getRunViewProvider()
            ?.showCommonDialog(
                context, title, message, positiveText, negativeText,
                iconRes, positiveAction, negativeAction
            )
    }

    /**
     * This uses the same guards as checkRunForResult and then hands the context to
     * RunDBAction.checkRun.
     */
    fun clearRunData(context: Context?) {
        if (manner == null) {
            RunLogger.warnTagged(
                "RunConfig", "you must initRunConfig first！！！"
            )
        } else if (context == null) {
            RunLogger.warnTagged(
                "RunConfig", "context==null"
            )
        } else {
            RunDBAction.checkRun(context)
        }
    }

    /**
     * Plain events go to notifyToast, while postStickyEvent below uses onResult; both drop the
     * event when no controller or listener exists.
     */
    fun postEvent(any: Any) {
        getManner()?.getDataListener()?.notifyToast(any)
    }

    fun postStickyEvent(any: Any) {
        getManner()?.getDataListener()?.onResult(any)
    }

    /**
     * Run type values stored under RUN_TYPE_KEY.
     */
    const val OUT_DOOR_TYPE = "outDoor"
    const val IN_DOOR_TYPE = "inDoor"
    const val RUN_TYPE_KEY = "yzRunType"
}

/*
 * Turns string-named router calls into analytics reports. doRouterAction dispatches "initPush",
 * which stores the application context, and "onEventFromType", which maps a share channel, a speed
 * flag and a sub-value to MobclickAgent event codes plus one EasyTrack event. onEvent passes the
 * stored mContext to MobclickAgent, so events reported before initPush run are sent with a null
 * context.
 */
package com.android.api

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.quarevo.easytrack.core.EasyTrack
import com.umeng.analytics.MobclickAgent
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction

@RouterServiceImpl
class IPushEventActionImpl : RouterResultAction {

    /**
     * Set only by initPush, to the application context rather than the caller's context, so no
     * Activity is held here; it stays null until then.
     */
    private var mContext: Context? = null

    /**
     * Dispatches on method and always returns null. For "onEventFromType", data is read by
     * position as fastFlag, eventValue, typeIndex. For example ("push_share_event_run_fast", "2",
     * "wechat") reports A030723, then A030721, then S00102. Unknown method names do nothing.
     */
    fun doRouterAction(
        method: String,
        context: Context? = null,
        vararg data: Any?,
    ): Any? {
        Log.e("MobclickAgent", "doRouterAction method=$method")
        when (method) {
            "onEventFromType" -> {
                // An empty data array skips reporting; otherwise the first three entries are cast
                // to String.
                if (data.isNotEmpty()) {
                    onEventFromType(data[0] as String, data[1] as String, data[2] as String)
                }
            }

            "initPush" -> {
                initPush(context)
            }

            else -> {

            }
        }

        return null
    }

    private fun initPush(context: Context?) {
        // A null context leaves mContext null.
        mContext = context?.applicationContext
    }


    /**
     * typeIndex picks the channel, and fastFlag picks between two event-code sets. Each branch
     * reports a detail event from eventValue, then a channel event, then the EasyTrack.trackEvent call. An unknown
     * typeIndex reports nothing.
     */
    private fun onEventFromType(fastFlag: String?, eventValue: String?, typeIndex: String?) {
        when (typeIndex) {
            "poster" -> {
                if (fastFlag == "push_share_event_run_fast") {
                    handleRunFastEventPost(eventValue)
                    onEvent("A030701")
                } else {
                    handleNonRunFastEventPost(eventValue)
                    onEvent("A030706")
                }
                EasyTrack.trackEvent("Sensors", "S00101", "帖子分享海报", "上进社区")
            }

            "wechat" -> {
                if (fastFlag == "push_share_event_run_fast") {
                    handleRunFastEventWechat(eventValue)
                    onEvent("A030721")
                } else {
                    handleNonRunFastEventWechat(eventValue)
                    onEvent("A030726")
                }
                EasyTrack.trackEvent("Sensors", "S00102", "帖子分享微信", "上进社区")
            }

            "moment" -> {
                if (fastFlag == "push_share_event_run_fast") {
                    handleRunFastEventMoment(eventValue)
                    onEvent("A030711")
                } else {
                    handleNonRunFastEventMoment(eventValue)
                    onEvent("A030716")
                }
                EasyTrack.trackEvent("Sensors", "S00103", "帖子分享朋友圈", "上进社区")
            }

            "link" -> {
                // The link channel has no fastFlag split, so there is only one detail code set and
                // one channel code.
                handleFastEventLink(eventValue)
                onEvent("A030731")
                EasyTrack.trackEvent("Sensors", "S00104", "帖子复制链接", "上进社区")
            }

            else -> {

            }
        }
    }

    /**
     * Null or empty codes never reach MobclickAgent; each reported code is also logged at error
     * level.
     */
    private fun onEvent(event: String?) {
        if (!TextUtils.isEmpty(event)) {
            MobclickAgent.onEvent(mContext, event)
            Log.e("MobclickAgent", "MobclickAgent->>>>>$event")
        }
    }

    /**
     * Every detail helper has the same shape: "0" → suffix 5, "1" and "4" → suffix 2, "2" → suffix
     * 3, "3" → suffix 4, and any other value reports nothing. For example, link with "4" gives
     * A030732, just after its channel code A030731.
     */
    private fun handleFastEventLink(value: String?) {
        when (value) {
            "0" -> onEvent("A030735")
            "1", "4" -> onEvent("A030732")
            "3" -> onEvent("A030734")
            "2" -> onEvent("A030733")
            else -> {

            }
        }
    }

    private fun handleRunFastEventPost(value: String?) {
        when (value) {
            "0" -> onEvent("A030705")
            "1", "4" -> onEvent("A030702")
            "3" -> onEvent("A030704")
            "2" -> onEvent("A030703")
            else -> {

            }
        }
    }

    private fun handleRunFastEventWechat(value: String?) {
        when (value) {
            "0" -> onEvent("A030725")
            "1", "4" -> onEvent("A030722")
            "3" -> onEvent("A030724")
            "2" -> onEvent("A030723")
            else -> {

            }
        }
    }

    private fun handleRunFastEventMoment(value: String?) {
        when (value) {
            "0" -> onEvent("A030715")
            "1", "4" -> onEvent("A030712")
            "3" -> onEvent("A030714")
            "2" -> onEvent("A030713")
            else -> {

            }
        }
    }

    private fun handleNonRunFastEventPost(value: String?) {
        when (value) {
            "0" -> onEvent("A030710")
            "1", "4" -> onEvent("A030707")
            "3" -> onEvent("A030709")
            "2" -> onEvent("A030708")
            else -> {

            }
        }
    }

    private fun handleNonRunFastEventWechat(value: String?) {
        when (value) {
            "0" -> onEvent("A030730")
            "1", "4" -> onEvent("A030727")
            "3" -> onEvent("A030729")
            "2" -> onEvent("A030728")
            else -> {

            }
        }
    }

    private fun handleNonRunFastEventMoment(value: String?) {
        when (value) {
            "0" -> onEvent("A030720")
            "1", "4" -> onEvent("A030717")
            "3" -> onEvent("A030719")
            "2" -> onEvent("A030718")
            else -> {

            }
        }
    }


    /**
     * An empty or null channel is replaced by a fixed account label before sign-in.
     */
    private fun onEvenLogin(channel: String?, openid: String?) {
        MobclickAgent.onProfileSignIn(if (TextUtils.isEmpty(channel)) "晨光账号" else channel, openid)
    }

    private fun onEvenLoginOut() {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * Same empty-code guard as the single-argument onEvent, but it sends the map as event
     * attributes and does not log.
     */
    private fun onEvent(event: String?, map: HashMap<String, Any?>) {
        if (!TextUtils.isEmpty(event)) {
            MobclickAgent.onEventObject(mContext, event, map)
        }
    }

    /**
     * Sends the caller's map under a fixed event code; the null check on the event code is not
     * needed here.
     */
    private fun reportEventOne(map: HashMap<String, Any?>) {
        MobclickAgent.onEventObject(mContext, "A20220114", map)
    }

    private fun reportEventTwo(map: HashMap<String, Any?>) {
        MobclickAgent.onEventObject(mContext, "A20220134", map)
    }

    /**
     * firstNeedPageName is ignored; only the Activity is passed on.
     */
    private fun onPause(
        context: Activity?, firstNeedPageName: String?,
    ) {
        MobclickAgent.onPause(context)
    }

    private fun onResume(
        context: Activity?, firstNeedPageName: String?,
    ) {
        MobclickAgent.onResume(context)
    }

    private fun onPageEnd(title: String?, firstNeedPageName: String?) {
        // mAnalysis returns title unchanged, so the fallback applies only to a null title. An
        // empty title "" is passed on as "", while null becomes firstNeedPageName.
        MobclickAgent.onPageEnd(if (mAnalysis(title) != null) mAnalysis(title) else firstNeedPageName)
    }

    private fun onPageStart(title: String?, firstNeedPageName: String?) {
        MobclickAgent.onPageStart(if (mAnalysis(title) != null) mAnalysis(title) else firstNeedPageName)
    }

    private fun mAnalysis(title: String?): String? {
        return if (title == "") "" else title
    }
}

/*
 * Receives callbacks from the WeChat SDK. onCreate creates and registers an IWXAPI, the receiver
 * registers it again whenever the refresh broadcast arrives, and new intents go to handleIntent,
 * which calls onReq and onResp here. A show-message request carries an extension string: the app
 * is relaunched with it when the main activity is not on the ActivityStack, and otherwise it is
 * opened as a router path.
 */
package cn.garsarix.youth_test.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import com.android.base.lifecycle.ActivityStack
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.youth.routercore.Router
import com.youth.routercore.isPageScheme

/**
 * 微信注册回调页面
 **/
class WXEntryActivity : WXCallbackActivity() {

    /**
     * Set in onCreate and read through safe calls by the receiver and by onNewIntent.
     */
    private var wxApi: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        // Registered here and unregistered in onDestroy, so these two calls must stay paired.
        registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    // 微信通知刷新时重新注册应用
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs first so that handleIntent reads the new intent, not the one that started
        // the activity.
        setIntent(intent)
        wxApi?.handleIntent(getIntent(), this)
    }

    override fun onReq(showReq: BaseReq) {
        Log.e("", "WXEntryActivity-----onReq------")
        // Only show-message requests are handled; any other request type is ignored and does not
        // finish the activity.
        when (showReq.type) {
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                if (showReq is ShowMessageFromWX.Req) {
                    val wxItem = showReq.message
                    val obj: String? = wxItem.messageExt
                    Log.e("", "onReq, extInfo = $obj")
                    try {
                        // A null or empty extension string skips routing, but the finally block
                        // still closes the activity.
                        if (obj != null && obj.isNotEmpty()) {
                            val activityStack = ActivityStack
                            val mainActivityName = "com.youth.android.main.view.MainActivity"

                            if (activityStack.findByName(mainActivityName) == null) {
                                Log.e("", "WXEntryActivity-----getAllActivity=" + activityStack.getActivityCount())
                                // 主页面未启动时重新拉起应用并带上扩展信息
                                val launchIntent = packageManager.getLaunchIntentForPackage(application.packageName)
                                if (launchIntent != null) {
                                    launchIntent.putExtra("wx_ext_Info", obj)
                                    // Clearing the task restarts the app from its launcher entry,
                                    // with the extension string passed as wx_ext_Info.
                                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(launchIntent)
                                }
                            } else {
                                // When the main activity is alive, the string is opened only if
                                // isPageScheme accepts it; otherwise nothing is opened.
                                if (activityStack.findByName(mainActivityName) != null && isPageScheme(obj)) {
                                    with(Router) {
                                        val param = path(obj)
                                        param.launch()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs whether routing succeeded, threw or was skipped, so a show-message
                        // request always closes this activity.
                        this@WXEntryActivity.finish()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("", "5-WXEntryActivity-----onResp-------${resp}}  rep?.type=${resp?.type} SendAuth=${resp is SubscribeMessage.Resp}")
        // Only send-message responses close the activity here; other response types leave it open.
        if (resp?.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish()
        }
    }
}

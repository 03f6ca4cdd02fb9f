/*
 * Activity that receives WeChat SDK callbacks. onCreate creates and registers an IWXAPI and
 * listens for a WeChat refresh broadcast that registers the app again. onDestroy removes that
 * listener. onReq turns a message-from-WeChat request carrying extra info into an app launch or an
 * in-app route, and onResp closes the activity for one response type.
 */
package cn.garsarix.youth.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import com.android.base.lifecycle.ActivityStack
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.youth.routercore.Router
import com.youth.routercore.isPageScheme

class WXEntryActivity : WXCallbackActivity()  {


    /**
     * wxApi is only set in onCreate, so the safe call skips registration if the broadcast arrives
     * before that.
     */
    val receiver = object  : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
           PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
           wxApi?.registerApp("")
        }
    }

    private var wxApi:IWXAPI?=null

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         wxApi =  WXAPIFactory.createWXAPI(this, "", true)
        wxApi?.registerApp("")
         // This registration must stay paired with unregisterReceiver in onDestroy, or the
         // receiver would outlive the activity.
         registerReceiver(receiver,IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, so handleIntent processes the latest
        // callback rather than the one that first started the activity.
        setIntent(intent)
         wxApi?.handleIntent(getIntent(), this)
    }

    override fun onReq(req: BaseReq) {
        Log.e("", "WXEntryActivity-----onReq------")
        if (req.type == 4 && req is ShowMessageFromWX.Req) {
            val msgExt = req.message.messageExt
            Log.e("", "$msgExt")

            try {
                if (!msgExt.isNullOrEmpty()) {

                    // If MainActivity is not on the stack, the app is restarted through its
                    // launcher intent with the extra info under "wx_ext_Info". Otherwise the extra
                    // info is routed only when isPageScheme accepts it.
                    val findActivity = ActivityStack.findByName("com.youth.android.main.view.MainActivity")
                    if (findActivity == null) {
                        Log.e("", "WXEntryActivity-----getAllActivity=" + ActivityStack.getActivityCount())

                        // A missing launch intent returns early, but the finally block still
                        // finishes the activity.
                        val launcherIntent: Intent = packageManager.getLaunchIntentForPackage(application.getPackageName()) ?: return
                        launcherIntent.putExtra("wx_ext_Info", msgExt)
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(launcherIntent)

                    } else if (ActivityStack.findByName("com.youth.android.main.view.MainActivity") != null && isPageScheme(msgExt)) {

                        Router.launch(Router.path(msgExt))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Only requests that pass the type check reach this finish. It runs on every such
                // path, including exceptions and the early return.
                finish()
            }
        }
    }


    override fun onResp(resp: BaseResp?) {

        Log.e("", "5-WXEntryActivity-----onResp-------$resp${resp?.type } SendAuth=${resp is SubscribeMessage.Resp}")

        // Only response type 2 closes the activity; other response types leave it open.
        when (resp?.type) {
            2 -> finish()
        }

    }
}

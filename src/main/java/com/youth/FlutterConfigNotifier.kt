/*
 * Pushes native user info and network settings to Flutter as one JSON string over a method
 * channel, and opens the login page when Flutter calls back on that channel. Every sync entry
 * point funnels into sendConfig, which needs flutterEngine set beforehand, builds the payload and
 * posts the call to the main thread.
 */
package com.youth

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.net.api.NetInfo
import com.google.gson.Gson
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 当 Native 配置有更新（例如 Header、用户信息变更），
 * 通过 MethodChannel 将最新配置发送给 Flutter 端。
 */
object FlutterConfigNotifier {

    /**
     * Must be assigned before any sync call; while it is null, sendConfig does nothing.
     */
    var flutterEngine: FlutterEngine? = null

    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Flutter 端回调 event_native_config 时打开登录页
     */
    fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method = call.method
        when (method) {
            "event_native_config" -> {
                openLoginPage()
                result.success(null)
            }
            else -> result.notImplemented()
        }

    }

    /**
     * Returns null only when both user info and headers are missing; otherwise a missing half
     * becomes an empty map, e.g. headers alone yield an empty key_user_info.
     */
    fun buildConfigJson(): String? {
        val data = UserDataSourceImpl.getUserInfo()

        val netInfo=(Router.router_Service_LAMBDA("", NetInfo::class.java) as? NetInfo)
        val headers = netInfo?.getHeaderInfo()
        if (data == null && headers==null) return null
        val loginData = hashMapOf<String?, Any?>()
        loginData["key_user_info"] = (data ?: hashMapOf<String, Any>()) as Any?

        val netInfoMap = hashMapOf<String, Any>()

        netInfoMap["BASE_URL"] = netInfo?.getHost().toString()
        netInfoMap["BASE_HEADER"] = (headers ?: hashMapOf<String, String>())

        loginData["key_network_config"] = netInfoMap

        val re = Gson().toJson(loginData)

        Log.d("prepareData", "config prepared, length ${re.length}")
        return re
    }

    fun sendConfig() {
        if (flutterEngine == null) {
            return
        }
        val config = buildConfigJson() ?: return

        // A fresh channel is built on each send, and the handler is reattached so Flutter's
        // callbacks reach onMethodCall.
        val methodChannel = MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, "event_native_config")

        methodChannel.setMethodCallHandler { call, result ->
            onMethodCall(call, result)
        }
        // invokeMethod is posted to the main looper so the send works from any calling thread.
        mainHandler.post {
            postConfigMessage(methodChannel,config)
        }
    }

    private fun postConfigMessage(methodChannel: MethodChannel,msg:String){
        methodChannel.invokeMethod("event_native_config", msg)
    }

    fun openLoginPage(){
        Router.launch(Router.path("page/login/LoginPage"))
    }

    fun syncAllInfo() {
        sendConfig()
    }
    fun syncHeaderInfo() {
        sendConfig()
    }
    fun syncUserInfo() {
        sendConfig()
    }
}

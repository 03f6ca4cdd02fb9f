/*
 * Handles XGPush SDK callbacks by opening a target page when a notification is clicked and keeping
 * the badge count in step through PushBadgeManager. When a notification is shown, it also
 * broadcasts an unread-count change. A click goes through openNotificationTarget, which takes the
 * route from the notification's custom JSON or from the clicked result. It then uses the running
 * tasks and the login service to decide whether to route straight to that page or through the main
 * activity. The remaining callbacks only log the results of registration, tag, attribute and
 * account operations.
 */
package com.android.push

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeUnreadNum
import com.android.common.utils.log.Logger
import com.android.push.bean.ParamsInfo
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.youth.login.api.Login
import com.youth.routercore.Router
import com.youth.routercore.Router.params
import org.json.JSONException
import org.json.JSONObject

//收到通知后回调
class YzMessageReceiver : XGPushBaseReceiver() {

    /**
     * 判断MainActivity是否在运行
     */
    fun isMainActivityRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = activityManager.getRunningTasks(1000)
        for (info in list) {
            // Scans up to 1000 tasks and matches by substring on the base activity's class name; a
            // null baseActivity or class name never matches.
            if (info.baseActivity?.className?.contains("com.youth.android.main.view.MainActivity") == true) {
                return true
            }
        }
        return false
    }

    /**
     * 检查用户是否已登录
     * 
     * @return true表示已登录，false表示未登录
     */
    fun isUserLoggedIn(): Boolean {
        // The as? cast turns any result that is not a Login into null, in which case the user is
        // treated as logged out.
        val loginService = Router.router_Service_LAMBDA("", Login::class.java) as? Login
        return loginService?.isLogin() == true
    }

    /**
     * 
     * 根据推送参数打开通知目标
     * 
     * 逻辑：
     * 1. MainActivity未运行或用户未登录 → 启动MainActivity，由main处理打开路由
     * 2. MainActivity正常运行且用户已登录 → 直接打开对应路由
     * 
     * @param context 上下文
     * @param paramsInfo 推送参数信息
     * @param clickedResult 点击结果对象（用于获取url信息）
     */
    fun openNotificationTarget(context: Context, paramsInfo: ParamsInfo?, clickedResult: XGPushClickedResult) {
        // 优先从 paramsInfo 获取 url，如果没有则从 clickedResult 获取
        var url = paramsInfo?.url
        // Only a null url, or a null paramsInfo, falls back to the clicked result's activity name;
        // an empty url from paramsInfo is kept and then rejected below.
        if (url == null) {
            url = clickedResult.getActivityName()
        }
        
        // 日志打印
        Logger.debug("paramsInfo: $paramsInfo")

        // 检查是否有有效的 url
        if (url.isNullOrEmpty()) {
            // With no route nothing is opened, though the caller still decrements the badge.
            return
        }
        // 构建参数Bundle
        val bundle = Bundle().apply {
            // Missing fields become empty strings, so the target always receives all four keys.
            val articleType = paramsInfo?.articleType ?: ""
            putString("orgId", paramsInfo?.orgId ?: "")
            putString("orgName", paramsInfo?.orgName ?: "")
            putString("orgShortName", paramsInfo?.orgShortName ?: "")
            putString("articleType", articleType)
        }
        
        // 判断MainActivity是否在运行且用户已登录
        val isMainAppRunning = isMainActivityRunning(context) && isUserLoggedIn()
        val isMainAppNotRunning = !isMainAppRunning // 包括未运行或未登录两种情况
        
        // Example: main activity running but user logged out makes isMainAppRunning false, so the
        // app launches /Activity/main with url passed as a parameter instead of routing to url
        // directly.
        if (isMainAppNotRunning) {
            // MainActivity未运行或用户未登录 → 启动MainActivity，由main处理打开路由
            Router.launch(
                Router.path("/Activity/main")
                    .params("url" to url)
                    .params(bundle)
            )
        } else {
            // MainActivity正常运行且用户已登录 → 直接打开对应路由
            Router.launch(
                Router.path(url)
                    .params(bundle)
            )
        }
    }

    /**
     * Pass-through messages are only logged. A non-null "key" value in the custom content is
     * logged too, and malformed JSON is caught and its stack trace printed rather than thrown.
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        // 获取自定义key-value
        var content = "收到消息:$message"
        val customContent = message.customContent
        if (customContent != null && customContent.isNotEmpty()) {
            try {
                val customJson = JSONObject(customContent)
                if (!customJson.isNull("key")) {
                    val myKey = customJson.getString("key")
                    Logger.debug("TPUSH get custom value:$myKey")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        Logger.debug("TPUSH $content")
    }

    /**
     * 通知点击回调：通知被点击时打开目标页面，通知被清除时仅记录日志
     */
    override fun onNotificationClickedResult(context: Context, message: XGPushClickedResult) {
        Logger.info("onNotificationClickedResult message $message content ${message.content} VERSION30600")
        var content = ""
        // Only the clicked action parses customContent into ParamsInfo and opens a target; the
        // delete action only sets the log text.
        if (message.actionType == NotificationAction.clicked.getType()) { //通知在通知栏被点击
            content = "通知被打开 :$message"
            // Declared nullable; when it is null, openNotificationTarget falls back to the clicked
            // result's activity name for the route.
            val paramsInfo: ParamsInfo? = GsonUtils.fromJsonClass(message.customContent, ParamsInfo::class.java)
            openNotificationTarget(context, paramsInfo, message)
        } else if (message.actionType == NotificationAction.delete.getType()) { //通知被清除
            content = "通知被清除 :$message"
        }
        // After logging, the badge count drops by one for every action type, whether clicked or
        // cleared, and never goes below 0.
        Logger.debug("TPUSH $content")
        
        // 通知回调后，消息数量减1，更新角标
        PushBadgeManager.decrementBadgeNum(context)
    }

    /**
     * 通知展示回调
     */
    override fun onNotificationShowedResult(context: Context, notifiShowedRlt: XGPushShowedResult) {
        // 通过FlowBus发送未读数变更事件
        val eventBusCore = FlowBusLocator.getViewModel(EventBusCore::class.java)
        // The event is posted under EventChangeUnreadNum's class name with an empty-string
        // payload. If the locator returns null, no event is sent, but the badge is still
        // incremented.
        eventBusCore?.postEvent(
            EventChangeUnreadNum::class.java.name,
            EventChangeUnreadNum(""),
            0L
        )
        val content = "您有1条新消息, 通知被展示 ， $notifiShowedRlt, PushChannel:${notifiShowedRlt.pushChannel}"
        Logger.debug("TPUSH $content")
        
        // 收到通知后，消息数量加1
        PushBadgeManager.incrementBadgeNum(context)
    }

    /**
     * 删除账号的回调
     */
    override fun onDeleteAccountResult(context: Context, errorCode: Int, account: String) {
        val content = "删除账号回调:onDeleteAccountResult errorCode = $errorCode,account = $account"
        Logger.debug("TPUSH $content")
    }

    override fun onSetAttributeResult(context: Context, errorCode: Int, attribute: String) {
        Logger.debug("TPUSH onSetAttributeResult i=$errorCode,s=$attribute")
    }

    override fun onDeleteAttributeResult(context: Context, errorCode: Int, attribute: String) {
        Logger.debug("TPUSH onDeleteAttributeResult i=$errorCode,s=$attribute")
    }

    /**
     * 反注册通知
     */
    override fun onUnregisterResult(context: Context, errorCode: Int) {
        // errorCode 0 counts as success here and in the tag and register callbacks; any other
        // value is written to the log as the failure code.
        val content = if (errorCode == 0) {
            "反注册成功"
        } else {
            "反注册失败" + errorCode
        }
        Logger.debug("TPUSH $content")
    }

    /**
     * 设置标签的回调
     */
    override fun onSetTagResult(context: Context, errorCode: Int, tagName: String) {
        val content = if (errorCode == 0) {
            "\"$tagName\"设置成功"
        } else {
            "\"$tagName\"设置失败,错误码：$errorCode"
        }
        Logger.debug("TPUSH $content")
    }

    /**
     * 删除标签的回调
     */
    override fun onDeleteTagResult(context: Context, errorCode: Int, tagName: String) {
        val content = if (errorCode == 0) {
            "\"$tagName\"删除成功"
        } else {
            "\"$tagName\"删除失败,错误码：$errorCode"
        }
        Logger.debug("TPUSH $content")
    }

    /**
     * 查询标签的回调
     */
    override fun onQueryTagsResult(context: Context, code: Int, data: String, operateName: String) {
        Logger.debug("TPUSH action - onQueryTagsResult, errorCode:$code, operateName:$operateName, data: $data")
    }
    /**
     * 注册结果回调
     *
     * @param context 上下文
     * @param errorCode 错误码
     * @param message 注册结果信息
     */
    override fun onRegisterResult(context: Context, errorCode: Int, message: XGPushRegisterResult) {
        val content = if (errorCode == 0) {
            "注册成功1. token：" + message.token
        } else {
            "$message" + "注册失败，错误码：" + errorCode
        }
        Logger.debug("TPUSH $content")
    }

    /**
     * 设置账号的回调
     */
    override fun onSetAccountResult(context: Context, errorCode: Int, account: String) {
        val content = "设置账号回调:onSetAccountResult errorCode = $errorCode,account = $account"
        Logger.debug("TPUSH $content")
    }
}

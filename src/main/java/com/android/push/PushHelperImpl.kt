/*
 * Binds a user to Tencent push and switches the push service on and off, keeping an on/off flag in
 * MMKV. setTagAndStartPush upserts the user as a push account, and its completion callback stores
 * the flag as true, posts a notification event, sets up the vendor channels, then registers and
 * starts the service. deleteTagAndStopPush clears the accounts. Only when that succeeds does it
 * store false, post the same event and unregister. isOpenPush reads the flag back, and the dialog
 * and badge calls are handed to other classes.
 */
package com.android.push

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.android.common.dao.MmkvHelper
import com.android.common.utils.AppMetaDataReader
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.NotoficationInfo
import com.android.common.utils.log.Logger
import com.android.push.api.PushHelper
import com.android.push.dialog.PushDialogFragment
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.youth.router.annotation.RouterServiceImpl

@RouterServiceImpl
class PushHelperImpl : PushHelper {
    /**
     * Binds [userId] as the push account; [callback] receives true once the call has finished,
     * whether it succeeded or not.
     */
    private fun innerUpdateTag(
        context: Context,
        userId: String,
        curOrgId: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // An empty userId returns before any SDK call, so setTagAndStartPush then never starts the
        // service.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        val otherAccounts: MutableList<XGPushManager.AccountInfo> = ArrayList()
        val accountInfo = XGPushManager.AccountInfo(0, userId)
        otherAccounts.add(accountInfo)
        // An Application is passed as is; any other context is swapped for its application
        // context.
        XGPushManager.upsertAccounts(
            if (context !is Application) context.applicationContext else context,
            otherAccounts,
            UpdateTagCallback(callback)
        )
    }

    /**
     * With a null callback, results are only logged.
     */
    private class UpdateTagCallback(private val callback: ((Boolean) -> Unit)?) :
        XGIOperateCallback {
        override fun onSuccess(data: Any?, flag: Int) {
            Logger.d("TPush clearAndAppendTags onSuccess, data:$data, flag:$flag");
            callback?.invoke(true)
        }

        override fun onFail(data: Any?, code: Int, msg: String?) {
            Logger.d("TPush clearAndAppendTags onFail, data:" + data + ", code:" + code + " , msg:" + msg);
            // Because failure also reports true, setTagAndStartPush starts the service even when
            // the upsert fails.
            callback?.invoke(true)
        }
    }

    override fun updateTag(context: Context, userId: String, curOrgId: String) {
        innerUpdateTag(context, userId, curOrgId)
    }

    override fun setTagAndStartPush(context: Context, userId: String, curOrgId: String) {
        innerUpdateTag(context,userId,curOrgId){isSuccess->
            if(isSuccess){
                startPushService(context)
            }
        }
    }

    /**
     * Every vendor value is set on XGPushConfig before registerPush is called, so the settings are
     * in place when registration starts.
     */
    private fun registerPush(context: Context) {
        val APPID_MI = AppMetaDataReader.getMetaString(context, "APPID_MI")
        val APPKEYS_MI = AppMetaDataReader.getMetaString(context, "APPKEYS_MI")
        val APPID_MEIZU = AppMetaDataReader.getMetaString(context, "APPID_MEIZU")
        val APPKEYS_MEIZU = AppMetaDataReader.getMetaString(context, "APPKEYS_MEIZU")
        val APPID_OPPO = AppMetaDataReader.getMetaString(context, "APPID_OPPO")
        val APPKEYS_OPPO = AppMetaDataReader.getMetaString(context, "APPKEYS_OPPO")
        val APPSECRETS_OPPO = AppMetaDataReader.getMetaString(context, "APPSECRETS_OPPO")

        Logger.d(
            "registerPush: ==>> " + "APPID_MI: " + APPID_MI + " " +
                    "APPID_MEIZU: " + APPID_MEIZU + " " +
                    "APPID_OPPO: " + APPID_OPPO
        )
        //信鸽推厂商
        XGPushConfig.setMiPushAppId(context.applicationContext, APPID_MI)
        XGPushConfig.setMiPushAppKey(context.applicationContext, APPKEYS_MI)

        XGPushConfig.setOppoPushAppId(context.applicationContext, APPKEYS_OPPO)
        XGPushConfig.setOppoPushAppKey(context.applicationContext, APPSECRETS_OPPO)
        XGPushConfig.enableOtherPush(context.applicationContext, true)

        XGPushConfig.setMzPushAppId(context.applicationContext, APPID_MEIZU)
        XGPushConfig.setMzPushAppKey(context.applicationContext, APPKEYS_MEIZU)

        //信鸽注册：
        XGPushManager.registerPush(context.applicationContext, RegisterPushCallback())
    }

    /**
     * Registration results are only logged: the data on success, the code and message on failure.
     */
    class RegisterPushCallback :XGIOperateCallback{
        override fun onSuccess(data: Any, flag: Int) {
            Logger.log("TPush 注册成功，设备token为：$data");
        }

        override fun onFail(data: Any, errCode: Int, msg: String) {
            Logger.log("TPush 注册失败，错误码：" + errCode + ",错误信息：" + msg);
        }
    };

    /**
     * The flag is stored before the event is posted, so a receiver that calls isOpenPush reads the
     * new value.
     */
    private fun stopPushService(context: Context) {
        MmkvHelper.putBool(STR_NOTIFY, false)
        val eventBusCore = FlowBusLocator.getViewModel(EventBusCore::class.java)
        // The event is keyed by the class name and posted with no delay. Its payload holds no
        // on/off value, so the state lives only in the flag.
        eventBusCore?.postEvent(
            NotoficationInfo::class.java.name,
            NotoficationInfo(), // 不需要接收null
            0L
        )
        unRegisterPush(context)
    }

    private fun unRegisterPush(context: Context) {
        // The given context goes straight to the SDK, unlike the account calls, which switch to
        // the application context.
        XGPushManager.unregisterPush(context)
    }

    /**
     * This mirrors stopPushService: store true, post the same event, then set up vendors and
     * register before the service starts.
     */
    private fun startPushService(context: Context) {
        MmkvHelper.putBool(STR_NOTIFY, true)
        val eventBusCore = FlowBusLocator.getViewModel(EventBusCore::class.java)
        eventBusCore?.postEvent(
            NotoficationInfo::class.java.name,
            NotoficationInfo(), // 不需要接收null
            0L
        )
        registerPush(context)
        XGPushManager.startPushService(context)
    }

    override fun deleteTagAndStopPush(context: Context) {
        // Stopping runs only in onSuccess, so a failed clear leaves the flag and the registration
        // unchanged.
        XGPushManager.clearAccounts(
            if (context !is Application) context.applicationContext else context,
            object : XGIOperateCallback {
                override fun onSuccess(data: Any?, flag: Int) {
                    Logger.d("TPush deleteTagWithType onSuccess, data:$data, flag:$flag")
                    // 下线后，也停止推送服务
                    stopPushService(context)
                }

                override fun onFail(data: Any?, code: Int, msg: String?) {
                    Logger.d("TPush deleteTagWithType onFail, data:$data, code:$code , msg:$msg")
                }
            })
    }

    /**
     * Reads the flag that start and stop write; before either has run, it returns MmkvHelper's
     * default.
     */
    override fun isOpenPush(): Boolean = MmkvHelper.getBool(STR_NOTIFY)

    companion object {
        // MMKV key shared by startPushService, stopPushService and isOpenPush.
        private const val STR_NOTIFY = "sw_notify"
    }

    override fun showPushPermissionDialog(
        context: FragmentActivity, listener: PushHelper.PushPermissionListener) {
        // A new dialog fragment is created on each call, given the listener, and shown in the
        // given activity.
        PushDialogFragment
            .newInstance()
            .setListener(listener)
            .showInActivity(context)
    }

    override fun resetBadgeNum(context: Context) {
        // Both badge calls pass their arguments to PushBadgeManager unchanged.
        PushBadgeManager.resetBadgeNum(context)
    }

    override fun setBadgeNum(context: Context, count: Int) {
        PushBadgeManager.setBadgeNum(context, count)
    }
}

/*
 * Central entry point for Umeng analytics, login and sharing. initSdk first runs configure, which
 * does the pre-init, platform keys and file-provider authorities, then asks the router for push
 * setup, fully initializes, and stores the OAID when it arrives. authorize and share both check
 * the target app's package before touching the SDK and report a missing app to the caller's
 * callback as a NameNotFoundException. handleActivityResult passes the hosting Activity's results
 * on to UMShareAPI.
 */
package com.android.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.youth.routercore.Router

object UmengManager {
    /**
     * Null until the asynchronous getOaid callback from initSdk fires; only this object can set
     * it.
     */
    var oaid: String? = null
        private set

    fun initSdk(context: Context?, debug: Boolean) {
        configure(context, debug)

        // 推送
        Router.routerService("IPushEventAction")?.doRouterAction("initPush", context, "")

        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.getOaid(
            context
        ) { id: String? -> oaid = id }
    }


    fun configure(context: Context?, debug: Boolean) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "umeng")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setQQZone("xx", "xxx")
        PlatformConfig.setDing("YOUR_DINGTALK_APP_ID")
        PlatformConfig.setWXWork(
            "YOUR_WXWORK_CORP_ID",
            "YOUR_WXWORK_SECRET",
            "YOUR_WXWORK_AGENT_ID",
            "YOUR_WXWORK_SCHEMA"
        )
        // Built from the package name, e.g. "com.example" gives "com.example.provider"; a null
        // context yields "null.provider", because string concatenation turns null into "null".
        val authority = context?.packageName + ".provider"
        PlatformConfig.setWXFileProvider(authority)
        PlatformConfig.setQQFileProvider(authority)
        PlatformConfig.setWXWorkFileProvider(authority)
        PlatformConfig.setDingFileProvider(authority)
        UMConfigure.setLogEnabled(debug)
    }

    fun handleActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    fun authorize(activity: Activity?, platform: Platform?, listener: UmengAuth.AuthCallback?) {
        if (platform == null) {
            return
        }
        // Entries with no package name, such as Link or POSTER, stop here, so the thirdParty!!
        // below is reached only for entries that carry both values.
        if (!isPlatformInstalled(activity, platform)) {
            listener?.onError(
                platform,
                PackageManager.NameNotFoundException(getNotInstalledMessage(platform))
            )
            return
        }
        try {
            // Drops the stored authorization for this platform before requesting user info; the
            // 200 ms sleep blocks the calling thread in between.
            UMShareAPI.get(activity).deleteOauth(activity, platform.thirdParty, null)
            Thread.sleep(200)
            UMShareAPI.get(activity).getPlatformInfo(
                activity,
                platform.thirdParty,
                UmengAuth.AuthListenerAdapter(platform.thirdParty!!, listener)
            )
        } catch (e: InterruptedException) {
            // Only an interrupted sleep is caught; it is logged, and getPlatformInfo is skipped.
            e.printStackTrace()
        }
    }

    fun share(
        activity: Activity?,
        platform: Platform?,
        action: ShareAction?,
        listener: UmengShare.ShareCallback?
    ) {
        if (platform == null) {
            return
        }
        if (action == null) {
            return
        }
        // Checks packageName directly instead of calling isPlatformInstalled; the outcome is the
        // same, because that method only forwards the package name here.
        if (!isPackageInstalled(activity, platform.packageName)) {
            listener?.onError(
                platform,
                PackageManager.NameNotFoundException(getNotInstalledMessage(platform))
            )
            return
        }
        action.setPlatform(platform.thirdParty)
            .setCallback(UmengShare.ShareListenerAdapter(platform.thirdParty!!, listener)).share()
    }

    /**
     * Starts from the package name, or "<NAME> Is not installed" when there is none, then replaces
     * the QQ, WeChat and enterprise WeChat package names with Chinese messages. For example, DING
     * returns "com.alibaba.android.rimet" unchanged, and DELETE returns "DELETE Is not installed".
     */
    fun getNotInstalledMessage(platform: Platform): String {
        var message = platform.packageName
        if (message == null) {
            message = platform.name + " Is not installed"
        }
        if (message.contains("mobileqq")) {
            message = "尚未安装QQ客户端"
        } else if (message.contains("tencent.mm")) {
            message = "尚未安装微信客户端"
        } else if (message.contains("wework")) {
            message = "尚未安装企业微信客户端"
        }
        return message
    }

    /**
     * 是否安装指定的平台
     *
     * @param platform 平台
     * @return boolean 返回true表示安装
     */
    fun isPlatformInstalled(context: Context?, platform: Platform?): Boolean {
        return isPackageInstalled(context, platform?.packageName)
    }

    /**
     * 是否安装指定的包名的应用
     *
     * @param packagePath 包路径
     * @return boolean 返回true表示安装该包名的应用
     */
    fun isPackageInstalled(context: Context?, packagePath: String?): Boolean {
        // A null or empty name counts as not installed. With a null context or a null
        // PackageManager the lookup cannot run, and the app is treated as installed.
        if (packagePath == null || "" == packagePath) {
            return false
        }
        // 查询应用信息，未安装时抛出异常
        try {
            if (context == null) {
                return true
            }
            val packageManager = context.packageManager
                ?: return true
            // getApplicationInfo throws NameNotFoundException for an absent package; that
            // exception falls through to return false.
            packageManager.getApplicationInfo(packagePath, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }
}

/*
 * Runs app startup work, but only in the main process, through the LauncherTask hooks called
 * around Application creation. attachBaseContext2 stores the Application and installs MultiDex.
 * afterSuperOnCreate then sets up storage, lifecycle logging and UI helpers before calling
 * runInit. runInit sets up networking, router interceptors, router-launched modules, crash
 * reporting and statistics, but only once the stored privacy consent is true. Without consent,
 * enableInitialization later records it and reruns runInit. The network logout callback goes to
 * loginOutAction, which keeps re-login dialogs from stacking by using a volatile flag and a weak
 * reference.
 */
package com.youth.android.launcher

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.android.agent.SensorsDataManager
import com.android.agent.statistics.StatisticsManager
import com.android.base.lifecycle.ActivityStack
import com.android.base.lifecycle.LifecycleLogger
import com.android.common.constant.agreementAccepted
import com.android.common.dao.MmkvHelper
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.isActivityUnusable
import com.android.common.style.toast.ToastHelper
import com.android.common.utils.ActivityManager
import com.android.common.utils.DisplayUtils
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.imei.DeviceIdUtil
import com.android.common.utils.log.Logger
import com.android.common.utils.runOnMainThread
import com.android.net.NetManner
import com.tencent.bugly.crashreport.CrashReport
import com.youth.android.interceptor.RunInterceptor
import com.youth.android.interceptor.WebInterceptor
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.UserDataSourceImpl
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * All hooks share this singleton state, and most steps read application, so attachBaseContext2 has
 * to run first.
 */
object AppInitLoaderTask : LauncherTask {

    private var application: Application? = null
        set(value) {
            field = value
        }
        get() {
            return field
        }

    /**
     * This is set before the dialog is posted to the main thread and cleared only by the dismiss
     * action, so logout callbacks that arrive in between are dropped.
     */
    @Volatile
    private var loginActionRunning = false

    /**
     * A weak reference keeps this singleton from holding the dialog builder, and the Activity it
     * was built on, alive.
     */
    private var loginDialogRef: WeakReference<CommonDialog.Builder>? = null

    /**
     * This mirrors the stored privacy consent, and runInit does nothing while it is false.
     */
    private var initialized = false

    override fun attachBaseContext2(app: Application?) {
        if (!ProcessUtils.isMainProcess(app)) return

        // This is set before anything reads it; initCrashReport and initStatistics choose their
        // branch from this value.
        agreementAccepted = true
        Logger.setEnabled(true)
        application = app
        if (app != null) MultiDex.install(app)
        Logger.d("AppInitLoaderTask onAttachBaseContext")
    }

    override fun clearImageCache() {
        Router.launch(
            Router.params(
                Router.path("action/ImageLoadAction"),
                "type" to "clear"
            )
        )
    }

    override fun beforeSuperOnCreate() {
        if (!ProcessUtils.isMainProcess(application)) return
        Logger.d("AppInitLoaderTask beforeSuperOnCreate")
    }

    override fun afterSuperOnCreate() {
        if (!ProcessUtils.isMainProcess(application)) return
        Logger.d("AppInitLoaderTask afterSuperOnCreate   ")
        // application is null when attachBaseContext2 skipped a secondary process or received
        // null.
        val app = application ?: return
        // MMKV must be ready before preloadServices reads consent and before runInit reads stored
        // strings.
        initLifecycle(app)
        preloadServices(app)
        runInit(app)
    }


    private fun initLifecycle(app: Application) {
        MmkvHelper.initialize(app)
        app.registerActivityLifecycleCallbacks(LifecycleLogger())
    }

    private fun preloadServices(app: Application) {

        Logger.d("preloadSpTask")
        try {
            ActivityManager.getInstance()?.init(app)
            ToastHelper.init(app)
            DisplayUtils.init(app)
            FlowBusLocator.init(app)
            // If any earlier call throws, this assignment is skipped and initialized stays false,
            // so runInit will not run.
            initialized = MmkvHelper.getAgreeUserPrivacy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the persisted session values into the network headers; it only makes sense after
     * NetManner.init.
     */
    private fun putAuthParams() {
        val token = MmkvHelper.getString("youth_token")
        val orgUserId = MmkvHelper.getString("youth_orgUserId")
        val orgId = MmkvHelper.getString("youth_orgId")
        NetManner.putHeader("token", token)
        NetManner.putHeader("orgUserId", orgUserId)
        NetManner.putHeader("orgId", orgId)
    }

    private fun addRouterInterceptors() {
        RouterCore.addInterceptor(WebInterceptor())
        RouterCore.addInterceptor(RunInterceptor())
    }

    /**
     * Called once the user accepts the privacy terms; it persists the choice so later launches
     * initialize from afterSuperOnCreate.
     */
    fun enableInitialization() {
        val app = application ?: return
        MmkvHelper.setAgreeUserPrivacy(true)
        initialized = true
        runInit(app)
    }

    private fun initCrashReport(app: Application?) {
        app?:return
        CrashReport.initCrashReport(
            application,
            if (agreementAccepted) "YOUR_BUGLY_APP_ID" else "YOUR_BUGLY_DEBUG_APP_ID",
            !agreementAccepted
        )
        //设置设备唯一识别码
        CrashReport.setDeviceId(app, DeviceIdUtil.getUniqueId(app))
        //设置设备型号
        CrashReport.setDeviceModel(app, Build.MODEL)
        //设置是否为开发设备
        CrashReport.setIsDevelopmentDevice(app, !agreementAccepted)
        //设置用户自定义数据
        CrashReport.putUserData(app, "orgUserId", UserDataSourceImpl.getCurOrgId())
        CrashReport.setUserId(UserDataSourceImpl.getUserId())
    }

    /**
     * The order matters: interceptors and networking come before the router actions, and
     * RunInitAction goes last with the user data.
     */
    private fun runInit(app: Application) {
        if (!isInitialized()) return
        addRouterInterceptors()
        netInit(app)
        setWebViewDataSuffix()
        initRouterModules()
        launchRunInitAction()
    }

    private fun setWebViewDataSuffix() {
        try {
            // From API 28, each process that uses WebView needs its own data directory suffix, set
            // before any WebView is created. This runs before WebBridgetAction is launched, and
            // the catch absorbs the failure if a WebView already exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName: String? = ProcessUtils.getProcessName(application)
                Logger.info("currentProcessNames=$processName")
                WebView.setDataDirectorySuffix(processName ?: "com.example.launcher")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isInitialized(): Boolean = initialized


    private fun initStatistics() {
        //启动SDK
        SensorsDataManager.init(application, agreementAccepted)
        //设置orgId
        val jsonObject = JSONObject()
        jsonObject.put("orgId", UserDataSourceImpl.getCurOrgId())
        SensorsDataManager.registerSuperProperties(jsonObject)
    }


    private fun netInit(app: Application) {

        // The first callback triggers the re-login dialog, the second shows a toast with the
        // message, and the third supplies the device id.
        NetManner.init(
            app,
            MmkvHelper.getString("base_url"),
            { msg -> loginOutAction(msg) },
            { msg -> ToastHelper.showToast(msg) },
            { DeviceIdUtil.getUniqueId(app) })
        putAuthParams()
    }


    /**
     * Each module is started by launching its router path; ImageLoadAction also receives "clear"
     * from clearImageCache.
     */
    private fun initRouterModules() {
        Router.launch(
            Router.params(
                Router.path("action/ImageLoadAction"),
                "type" to "init"
            )
        )

        Router.launch(Router.path("action/UmInitAction"))
        Router.launch(Router.path("action/RichTextInitAction"))
        Router.launch(Router.path("action/FlutterInitAction"))
        Router.launch(Router.path("action/WebBridgetAction"))
        initCrashReport(application)
        val app = application
        if (app != null) StatisticsManager.init(app)
        initStatistics()
    }

    /**
     * Institution values win over the user profile when non-empty. For example, institution
     * userName "" and user userName "Li" gives "Li".
     */
    internal fun launchRunInitAction() {
        val user = UserDataSourceImpl.getUserInfo()
        val curInstitutionInfo = UserDataSourceImpl.getCurInstitution()

        val headImg =
            if (curInstitutionInfo?.userLogo.isNullOrEmpty()) {
                user?.userLogo
            } else {
                curInstitutionInfo?.userLogo
            }
        val userName =
            if (curInstitutionInfo?.userName.isNullOrEmpty()) {
                user?.userName
            } else {
                curInstitutionInfo?.userName
            }
        // Each nested params call adds one key/value pair to the path.
        Router.launch(
            Router.params(
                Router.params(
                    Router.params(
                        Router.path("action/RunInitAction"),
                        "userId" to (user?.orgUserId)
                    ), "headImg" to headImg
                ), "userName" to userName
            )
        )
    }

    /**
     * Synchronized so that concurrent logout callbacks check and set the flag one at a time.
     */
    @Synchronized
    private fun loginOutAction(msg: CharSequence) {
        val mCommonDialog = loginDialogRef?.get()
        Logger.d("NetManner loginAction showLogin=$loginActionRunning isShowing=${mCommonDialog?.isShowing()}")
        // The call returns early while a dialog is showing or one is already queued.
        if (mCommonDialog?.isShowing() == true || loginActionRunning) return
        val curAc = ActivityStack.getTopActivity()
        val unusable = curAc.isActivityUnusable()
        if (curAc == null || unusable) return
        Logger.d("NetManner loginAction activity=$curAc")
        // The flag is set before posting, so a second callback arriving before the dialog shows is
        // ignored.
        loginActionRunning = true
        runOnMainThread {
            //取消上次的（如果需要）
            mCommonDialog?.dismiss()
            //弹出登录框
            Router.launch(Router.path("action/guide/dismiss"))//隐藏引导页
            // The dialog is built on the activity captured before posting, not the one on top at
            // run time.
            val builder = CommonDialog.Builder(curAc)
            loginDialogRef = WeakReference(builder)
            builder.setTitleText(msg)
                .setCancelable(false)
                .setMessageGravity()
                .setCancelText(null)
                .setConfirmText("重新登录")
                .setDismissAction {
                    // Dismissing is the only path that clears the flag, so the next logout can
                    // show a new dialog.
                    loginActionRunning = false
                    loginDialogRef?.clear()
                }
                .setConfirmAction {
                    // The confirm action dismisses the dialog, which also runs the dismiss action,
                    // and then opens the login page.
                    loginDialogRef?.get()?.dismiss()
                    Router.launch(Router.path("page/login/LoginPage"))
                    loginDialogRef?.clear()
                }
            builder.show()
        }
    }

}

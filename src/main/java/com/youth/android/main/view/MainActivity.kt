/*
 * Hosts the app's main screen inside one root FrameLayout and decides on each launch whether to
 * show a privacy dialog, a splash ad, the login fragment or the tabbed main content. Startup runs
 * initActivity, then checkAgreeUserPrivacy, then initLayout, then initView, which asks the splash
 * router service for ad data and either shows the splash fragment or goes straight to mainAction.
 * mainAction checks login and organisation data, then either builds the MainContentView through
 * showMainView or shows the login fragment and waits for its result. Deep links from intent extras
 * or data URIs are routed after a short delay. Event-bus observers let other screens switch tabs,
 * toggle the float button or drawer, open circle details, or reset the screen on logout.
 */
package com.youth.android.main.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.android.agent.SensorsDataManager
import com.android.base.lifecycle.ActivityStack
import com.android.common.style.activity.AppStyleActivity
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.flowbus.event.EventLogin
import com.android.common.utils.flowbus.event.EventMainFloatHideChange
import com.android.common.utils.flowbus.event.EventMainMenuOpenStatusChange
import com.android.common.utils.flowbus.event.EventRefreshPosition
import com.android.common.utils.log.Logger
import com.android.dialog.api.AdvDialog
import com.android.splash.view.SplashFragment
import com.youth.android.R
import com.youth.android.launcher.AppInitLoaderTask
import com.youth.android.main.view.content.MainContentView
import com.youth.android.main.view.dialog.PrivacyAgreeDialog
import com.youth.android.main.view.dialog.PushDialogAction
import com.youth.login.api.Login
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.routercore.isPageScheme
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers
import kotlin.math.abs

/**
 * @Description  主页面管理容器
 * 底层是一个FrameLayout
 */
@RouterPath(scheme = "/Activity/main")
class MainActivity : AppStyleActivity(), PushDialogAction {

    /**
     * Created lazily in showMainView and reset to null by clearAllView. Every caller uses a safe
     * call, so events that arrive before the content exists have no effect.
     */
    private var mainContentView: MainContentView ? = null


    /**
     * Set when a splash ad link needs a logged-in user. The login result callback in mainAction
     * opens the stored link and clears this flag.
     */
    private var isJumpUrlFromSplash: Boolean = false
    /**
     * Link of the current splash ad, kept so it can still be opened after a successful login.
     */
    private var isJumpUrl: String ? = null
    private var mImgPointConfigId: String ? = null
    /**
     * Time of the last back press in milliseconds, compared against the next press for the
     * double-press exit.
     */
    private var curTime: Long = 0

    override fun initActivity() {
        // The layout is built here only when privacy was already accepted; otherwise the dialog's
        // agree action builds it later.
        if (checkAgreeUserPrivacy()) {
            initLayout()
        }
    }

    /**
     * 首先判断用户是否已有确认用户协议，如果没有就需要弹框
     */
    private fun checkAgreeUserPrivacy(): Boolean {
        // Initialization not yet enabled counts as privacy not yet accepted. Agreeing enables it
        // and builds the layout; refusing finishes the activity.
        if (!AppInitLoaderTask.isInitialized()) {
            PrivacyAgreeDialog().show(this, agreeAction = {
                AppInitLoaderTask.enableInitialization()
                initLayout()
            }, noAgreeAction = {
                finish()
            })
            // false tells initActivity not to build the layout now, because the dialog callback
            // will do it.
            return false
        }

        return true
    }

    override fun initView() {
        Logger.log("mainactivity->>>>initView")
        // The splash flow starts first; event observers and intent deep links are set up right
        // after it, without waiting for the splash to end.
        initSplashAction()
        initEvent()
        checkIntentHaveJump(intent)
        //首次启动跟踪
        initTrack()
    }

    override fun initLayout() {
        super.initLayout()
        initView()
        initData()
    }

    override fun initData() {


    }

    override fun getLayoutId(): Int = R.layout.activity_main
    //是否是黑字
    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * Builds the main content once. Later calls reuse the existing view but still set the refresh
     * action again, show the push prompt and repeat the analytics login.
     */
    private fun showMainView() {
        // 根布局
        if (mainContentView == null) {
            mainContentView = MainContentView(this)
            // The content fills the same root container that also hosts the splash and login
            // fragments.
            findViewById<FrameLayout>(R.id.app_main_root)?.addView(
                mainContentView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // 初始主内容显示容器
            mainContentView?.loadTabs(getTabName())
        }
        // A refresh request from the content is posted as an EventRefreshPosition tagged "mainTop"
        // with delay 0, so other observers can refresh that position.
        mainContentView?.setRefreshPositionAction { position: Int ->
            // 发送事件刷新首页
            val eventData = EventRefreshPosition(position, "mainTop")
            FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventRefreshPosition::class.java.name, eventData, 0)
        }


        //开启首次启动消息通知
        showPushNotify(this)

        //神策统计初始化
        initSensorsData()
    }

    /**
     * 开启sensorsdata统计
     */
    private fun initSensorsData(){
        val userId=UserDataSourceImpl.getUserId()
        // Without a user id no analytics login is made.
        if(userId != null){
            SensorsDataManager.login(userId)
        }
    }

    private fun destSensorsData(){
        SensorsDataManager.logout()
    }

    /**
     * tab事件监听
     * 外部其它地方可以用事件去控制内部控件
     * 1-切换tab
     * 2-显示或隐藏悬浮tab被
     */
    private fun initEvent() {
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(this, EventLogin::class.java.name, null, Dispatchers.Main.immediate, true, { event: EventLogin ->
            Logger.log("LoginEvent type=" + event.type)
            // 登录页正在显示时不处理
            if (supportFragmentManager.findFragmentByTag("loginFragment")?.isVisible != true) {
                // All other activities are finished first, so both logout and tab switching end on
                // this screen alone. "loginOut" tears down the content and re-runs the entry flow;
                // "page" maps the tab name to a position, for example "habit" to 1.
                ActivityStack.finishAllExcept(listOf(MainActivity::class.java.name))
                if ("loginOut" == event.type) {
                    clearAllView()
                    loginOut()
                    resetPushTag()
                } else if ("page" == event.type) {
                    //切换tab页
                    val tabName = getTabName(event.tab)
                    mainContentView?.setCurPosition(tabName)
                }
            }
        }, null)



        // Only event type "10" with a non-empty article id opens the circle detail page, marked as
        // coming from this activity.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(this, EventCircle::class.java.name, Lifecycle.State.INITIALIZED,
            Dispatchers.Main.immediate, false, { event: EventCircle ->
                if ("10" == event.evenType) {
                    if (!event.articleId.isNullOrEmpty()) {
                        Router.launch(
                            Router.params(Router.path("page/circle/CircleDetail"), Bundle().apply {
                                putString("articleId", event.articleId)
                                putString("from", "MainAct")
                            })
                        )
                    }
                }
            }, null
        )

        // 主页-显示或隐藏悬浮按钮
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this, EventMainFloatHideChange::class.java.name,Lifecycle.State.STARTED, Dispatchers.Main.immediate, false, { event: EventMainFloatHideChange ->
                mainContentView?.showOrHideFloatButton(event.isHide)
            }, null
        )

        // Only an open request toggles the drawer; events with isMenuOpen false are ignored here.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(this,EventMainMenuOpenStatusChange::class.java.name, Lifecycle.State.STARTED,Dispatchers.Main.immediate,false, { event: EventMainMenuOpenStatusChange ->
            if(event.isMenuOpen){
                mainContentView?.toggleDrawer()
            }
        }, null)
    }

    private fun initSplashAction() {
        // The callback gets the ad image, its link and its config id. An empty image means no ad,
        // so the flow goes straight to mainAction.
        getSplashDate { image, imgUrl, mImgPointConfigId ->
            initTheme()
            if (image.isNotEmpty()) {
                isJumpUrl = imgUrl
                this.mImgPointConfigId = mImgPointConfigId
                // The load callback enters the app through loginOut; nextLoad opens the ad link
                // through initUrlLaunch.
                val splashFragment = getSplashFragment(load = {
                    loginOut()
                }, nextLoad = {
                    initUrlLaunch(imgUrl, mImgPointConfigId)
                })
                if (splashFragment != null) {
                    // commitNow adds the fragment synchronously, so showAd below runs on a
                    // fragment that is already attached.
                    supportFragmentManager.beginTransaction().replace(cn.garsarix.youth.R.id.app_main_root, splashFragment, SPLASH_FRAGMENT).commitNow()
                }
                // showAd is called only when the router returned a SplashFragment instance.
                if (splashFragment is  SplashFragment){
                    splashFragment.showAd(image, imgUrl)
                }
            } else {
                mainAction()

            }
        }
    }

    private fun getSplashDate(q : ((String,String,String) -> Unit)? =null) {
        // Both splash helpers go through the router service registered under SPLASH_FRAGMENT; if
        // no service is found the call is skipped.
        Router.routerService(SPLASH_FRAGMENT)?.doRouterAction("getSplashDate", context, q)
    }

    private fun getSplashFragment(load: (() -> Unit)? =null, nextLoad: (() -> Unit)? =null): Fragment? {
        // The result is cast to a nullable Fragment; null means no splash is added.
        return Router.routerService(SPLASH_FRAGMENT)?.doRouterAction("getSplashFragment", context, load, nextLoad) as Fragment?
    }

    private fun initUrlLaunch(url: String?, mImgPointConfigId: String?) {
        if (url != null && url.startsWith("youthapp://") && !checkLogin()) {
            isJumpUrlFromSplash = true
            loginOut()
        } else {
            Router.launch(Router.path(url))
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Youth", this.mImgPointConfigId ?: "")
            postDelayed({
                loginOut()
            }, 200)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        // A launcher start while this activity is not the task root is closed at once without
        // animation, so a second main screen is not kept on top of the existing task.
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                // super.onCreate is still called before finish, even on this early exit.
                super.onCreate(savedInstanceState)
                finish()
                overridePendingTransition(0, 0)
                return
            }
        }
        savedInstanceState?.apply {
            Log.e(TAG, "onCreate savedInstanceState $this")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Content state is written into the same bundle after the base class has saved its own.
        mainContentView?.saveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        Logger.log("mainactivity->>>>onNewIntent")
        super.onNewIntent(intent)
        getDatFromBrowser(intent)
        // An explicit "fragment_index" extra wins. A value of -1 falls back to the "tab" name, so
        // "mine" gives 2 and an unknown name stays -1.
        var curTabPosition = intent?.getIntExtra("fragment_index", -1) ?: -1
        if (curTabPosition == -1) {
            curTabPosition = getTabName(intent?.getStringExtra("tab"))
        }
        mainContentView?.setCurPosition(curTabPosition)
    }

    override fun onResume() {
        closeKeyboard(this)
        super.onResume()
    }

    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // abs keeps the check working if the clock moved backwards. Presses 1500 ms apart exit,
        // while presses 2500 ms apart show the toast again. As task root the task is only moved to
        // the back, keeping the activity alive.
        val timeD = nowTime - curTime
        curTime = nowTime
        if (abs(timeD) > 2000) {
            toast("再按一次退出")
        } else {
            if (isTaskRoot) {
                moveTaskToBack(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Content is released and analytics logged out before the base class destroys the
        // activity.
        clearAllView()
        destSensorsData()
        super.onDestroy()
    }

    //其它方式进行的就需要当立刻处理
    private fun checkIntentHaveJump(intent: Intent?) {
        // Links arrive three ways: the intent data URI, a "url" extra containing "youthapp"
        // (launched with all extras as params), and a "wx_ext_Info" extra accepted only if
        // isPageScheme passes. Each launch is posted with a 50 ms delay instead of running inline.
        getDatFromBrowser(intent)
        Logger.log("checkIntentHaveJump intent" + intent?.extras)
        Logger.logObject(intent?.extras)
        val urlKey = "url"
        val url = intent?.getStringExtra(urlKey)
        Logger.log("checkIntentHaveJump url$url")
        if (url?.contains("youthapp") == true) {
            postDelayed({
                Router.launch(Router.params(Router.path(url), intent?.extras))
            }, 50)
        }
        // 微信跳转
        intent?.getStringExtra("wx_ext_Info")?.let {
            if (isPageScheme(it)) {
                postDelayed({
                    Router.launch(Router.path(it))
                }, 50)
            }
        }
    }
    //已登录进入程序
    internal fun loginOut() {
        // Removes the splash fragment through the router service, then runs the login-or-main
        // decision.
        Router.routerService(SPLASH_FRAGMENT)?.doRouterAction("hideSplashFragment",context,supportFragmentManager)
        mainAction()
    }

    private fun mainAction() {
        val login = Router.router_Service_LAMBDA("", Login::class.java) as? Login
        Logger.log("login?.isLogin->>>" + login?.isLogin() + "  " + "UserDataSourceImpl.getCurOrgId()->>" + UserDataSourceImpl.getCurOrgId() + " " + UserDataSourceImpl.getCurOrgId().isNullOrEmpty())
        //判断是否已登录-已登录直接进入主界面
        val allInstitution = UserDataSourceImpl.getAllInstitution()
        // Main content is shown only for a logged-in user who has a current org id or has no
        // institutions at all. A logged-in user with institutions but no current org id gets the
        // login fragment.
        if (login?.isLogin() == true && (!UserDataSourceImpl.getCurOrgId().isNullOrEmpty() || allInstitution.isNullOrEmpty())) {
            showMainView()
            login.hideLogin(supportFragmentManager)
        } else {
            login?.showLoginFragment(supportFragmentManager, findViewById<FrameLayout>(R.id.app_main_root).id)
            // Only result 1 is handled; other results do nothing here.
            login?.setLoginResult { result ->
                when {
                    result == 1 -> {
                        //登录成功 需要根据另外情况-要跳转到哪个界面
                        if (!isJumpUrl.isNullOrEmpty() && !mImgPointConfigId.isNullOrEmpty() && isJumpUrlFromSplash) {
                            isJumpUrlFromSplash = false
                            if (isJumpUrl != null) {
                                Router.launch(Router.path(isJumpUrl.toString()))
                                com.quarevo.easytrack.core.EasyTrack.trackEvent("Youth", mImgPointConfigId?:"")
                            }
                        }
                        showMainView()
                        login.hideLogin(supportFragmentManager)
                    }
                }
            }
        }
    }



    /**
     * 通过tab名称获取tab id
     */
    private fun getTabName(tab: String? = intent?.getStringExtra("tab")): Int {
        // Positions are fixed: "circle" 0, "habit" 1, "mine" 2; null or any other name gives -1.
        // The default argument reads the "tab" extra of the current intent.
        return when (tab) {
            "mine" -> 2
            "circle" -> 0
            "habit" -> 1
            else -> -1
        }
    }

    //获取浏览器过来的
    private fun getDatFromBrowser(intent: Intent?) {
        val uri = intent?.data ?: return
        val host = uri.host
        val path = uri.path
        val scheme = uri.scheme
        val encodedSchemeSpecificPart = uri.encodedSchemeSpecificPart
        val schemeSpecificPart = uri.schemeSpecificPart
        Logger.logTag(TAG, "host: $host")
        Logger.logTag(TAG, "path: $path")
        Logger.logTag(TAG, "scheme: $scheme")
        Logger.logTag(TAG, "encodedSchemeSpecificPart: $encodedSchemeSpecificPart")
        Logger.logTag(TAG, "schemeSpecificPart: $schemeSpecificPart")
        if (scheme?.contains("youthapp") == true) {
            val realPath = "youthapp://youth.cn/$schemeSpecificPart"
            Logger.logTag(TAG, "realPath: $realPath")
            postDelayed({
                Router.launch(Router.path(realPath)) //路由跳转
            }, 50)
        }
    }

    /**
     * Release runs before the views are removed and the field is nulled, so the next showMainView
     * builds fresh content.
     */
    private fun clearAllView() {
        mainContentView?.release()
        findViewById<FrameLayout>(R.id.app_main_root)?.removeAllViews()
        mainContentView = null
    }

    private fun checkLogin(): Boolean {
        val login = Router.router_Service_LAMBDA("", Login::class.java) as? Login
        // A missing login service counts as not logged in.
        return login?.isLogin() == true
    }

    private fun showAdvDialog() {
        (Router.router_Service_LAMBDA("", AdvDialog::class.java) as? AdvDialog)?.showAdvDialog(this)
    }

    private fun initTheme() {
        // Switches to the main theme with a white background once splash data arrives, before any
        // splash or main content is added.
        setTheme(R.style.AppTheme_Main)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    private fun initTrack() {
        // Records an app-open event each time initView runs.
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "A00001", "打开app", "")
    }

    companion object {
       /**
        * Used both as the splash fragment tag and as the router key for the splash service.
        */
       const val SPLASH_FRAGMENT = "SplashFragment"
    }
}

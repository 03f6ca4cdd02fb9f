/*
 * Robolectric tests that boot the whole app through the Boot helper and drive its shell from the
 * first screen. They cover privacy consent and the init, SMS log-in with an org pick, the splash,
 * the main tabs, push binding, deep links, expired log-in, the unfinished-run bar and the debug
 * screen. Each test first sets any server replies with Boot.answer, then starts through
 * Boot.startAgreed or Boot.launch. It then polls with Boot.waitFor, because replies and posted
 * work land on the main looper later. State written to MMKV, the router and the network header map
 * carries from step to step inside a test, and Boot.reset runs after every test.
 */
package com.youth.android

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.tencent.android.tpush.XGPushManager
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunTestSupport
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.view.weiget.RunViewLayout
import com.android.common.dao.MmkvHelper
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventLogin
import com.android.net.NetManner
import com.youth.android.action.MainPageAction
import com.youth.android.launcher.AppInitLoaderTask
import com.youth.android.main.view.MainActivity
import com.youth.android.main.view.TestActivity
import com.youth.MyFlutterBoostActivity
import com.youth.login.api.Login
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The shell's jobs, each from the start (Boot: manifest Application and launcher, server stand-in).
 * Kept in src/test/pending until YouthApp and MainActivity are in the build (every part's router
 * module, the circle, habit and mine services): then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {

    /**
     * A getter, so each read asks Robolectric for the application of the test now running rather
     * than keeping one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() = Boot.reset()

    /**
     * Takes the next intent off the shadow application's queue of started activities, so each call
     * consumes one and returns null once the queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun startShowsOnlyThePrivacyDialogUntilConsent() {
        // Before any screen exists, the manifest Application must be YouthApp, the router must
        // hold 25 modules, the main page path must resolve to MainPageAction and the Login service
        // must be registered.
        assertTrue(app is YouthApp)
        assertEquals(25, com.youth.routercore.RouterState.modules.size)
        assertEquals(MainPageAction::class.java.name, RouterCore.queryRouterPath("page/app/Main").className)
        assertNotNull(Router.service<Login>())
        // Boot.launch starts without consent, so the privacy dialog must be all there is: the init
        // task has not run and the main root view is not inflated.
        val main = Boot.launch().get()
        Boot.waitFor("the privacy dialog") { Boot.dialog() != null }
        assertFalse(AppInitLoaderTask.isInitialized())
        assertNull(main.findViewById<View>(R.id.app_main_root))
        // Refusing finishes the activity and leaves the stored consent false, so a later start
        // asks again.
        Boot.dialog()!!.findViewById<View>(R.id.btn_no).performClick()
        assertTrue(main.isFinishing)
        assertFalse(MmkvHelper.getAgreeUserPrivacy())
    }

    @Test
    fun consentIsStoredAndRunsTheInit() {
        // The token is stored before the start so that the init copies it into the network header
        // map, which the last assertion reads back.
        MmkvHelper.putString("youth_token", "t-9")
        Boot.startAgreed()
        assertTrue(MmkvHelper.getAgreeUserPrivacy())
        assertTrue(AppInitLoaderTask.isInitialized())
        // The base domain is set to Boot.server's URL, so every request the app makes in these
        // tests reaches the local server.
        assertEquals(Boot.server.url, NetManner.baseDomain)
        assertEquals("t-9", NetManner.getHeaderMap()?.get("token"))
        // the init actions ran: action/FlutterInitAction put the Flutter interceptor in
        Router.launch(Router.path("page/a@Flutter"))
        assertEquals(MyFlutterBoostActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun loggedOutUserLogsInWithSmsCodeAndPicksAnOrg() {
        // The reply has isOrg true and two orgs, so after the code step the app must show a list
        // of two orgs instead of going straight to the main screen.
        Boot.answer("/user/login/smsLogin", """{"isOrg":true,"orgUserId":"u-1","token":"t-1","userName":"Ann",
            "orgInfoList":[{"orgId":"o-1","orgName":"Org A","orgSignificantDepartmentId":"d-1"},
                           {"orgId":"o-2","orgName":"Org B","orgSignificantDepartmentId":"d-2"}]}""")
        val main = Boot.startAgreed() as FragmentActivity
        Boot.waitFor("the log-in") { main.findViewById<View>(com.youth.login.R.id.mobileEdit)?.isShown == true }
        main.findViewById<EditText>(com.youth.login.R.id.mobileEdit).setText("138 0000 0001")
        // The agreement box is ticked before the button is pressed, so the log-in goes on to the
        // code step.
        main.findViewById<android.widget.CheckBox>(com.youth.login.R.id.ic_check).isChecked = true
        main.findViewById<View>(com.youth.login.R.id.quickLoginButton).performClick()
        val title = main.findViewById<android.widget.TextView>(com.youth.login.R.id.tv_login_title)
        // The title echoes the number as typed, spaces included, and the code request must be the
        // last one the server received.
        Boot.waitFor("the code step") { title.isShown && title.text.contains("138 0000 0001") }
        assertEquals("/user/login/smsLoginSmsCode", Boot.server.received.last().path)
        val boxes = main.findViewById<android.view.ViewGroup>(com.youth.login.R.id.mVerificationCodeLayout)
        "1234".forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
        val list = { main.findViewById<RecyclerView>(com.youth.login.R.id.mRecyclerView) }
        Boot.waitFor("the org list") { list()?.isShown == true && list()?.childCount == 2 }
        assertTrue(Boot.server.received.last().body.contains("\"validCode\":\"1234\""))
        // Child 1 is the second org. Picking it must make o-2 the current org and put the token
        // t-1 and orgId o-2 into the headers, and the log-in fragment must be gone once the main
        // pager exists.
        list()!!.getChildAt(1).performClick()
        Boot.waitFor("the main screen") { main.findViewById<View>(R.id.vp_home_pager) != null }
        assertEquals("o-2", UserDataSourceImpl.getCurOrgId())
        assertEquals("t-1", NetManner.getHeaderMap()?.get("token"))
        assertEquals("o-2", NetManner.getHeaderMap()?.get("orgId"))
        assertNull(main.supportFragmentManager.findFragmentByTag("loginFragment"))
    }

    /** The start with a startup image and no signed-in user, up to the splash and its 跳过 countdown. */
    private fun splashShown(): Pair<FragmentActivity, TextView> {
        // appRunStatus 1 with a startup image makes the app show the splash. The image URL is
        // built on Boot.server's url, so the image is fetched locally.
        Boot.answer("/app/free/info/appInfo", """{"appRunStatus":1,"defaultStartupImg":"${Boot.server.url}/splash.png",
            "defaultStartupImgUrl":"https://example.org/ad","defaultStartupImgPointConfigId":"pc-1"}""")
        val main = Boot.startAgreed() as FragmentActivity
        val time = { main.findViewById<TextView>(com.android.splash.R.id.tvSplashTime) }
        Boot.waitFor("the splash") { time()?.isShown == true }
        return main to time()!!
    }

    @Test
    fun splashShowsTheAdWithItsCountdownThenGoesOnToTheLogIn() {
        val (main, time) = splashShown()
        assertTrue(time.text.startsWith("跳过"))
        // Nothing is tapped: the countdown running out must by itself open the log-in and remove
        // SplashFragment.
        Boot.waitFor("the log-in after the countdown") { main.findViewById<View>(com.youth.login.R.id.mobileEdit)?.isShown == true }
        assertNull(main.supportFragmentManager.findFragmentByTag("SplashFragment"))
    }

    @Test
    fun signedOutSkipOnTheSplashGoesOnceToTheLogIn() {
        val (main, time) = splashShown()
        time.performClick()
        // removing the splash cancels its countdown: that must not end the splash a second time
        Boot.waitFor("the log-in, the splash gone") { main.supportFragmentManager.findFragmentByTag("SplashFragment") == null &&
            main.findViewById<View>(com.youth.login.R.id.mobileEdit)?.isShown == true }
        // Moving the clock 5 seconds on lets any countdown still pending fire; had it ended the
        // splash again, a second loginFragment would be there.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(1, main.supportFragmentManager.fragments.count { it.tag == "loginFragment" })
    }

    /** A logged-in user with an org, as the log-in saves them. */
    private fun loggedIn() = runBlocking {
        // The org's id o-1 is the same id passed as the current org below, so the saved user has a
        // current org on start.
        val org = OrgInfo("o-1", null, "Org A", null, "Ann", "1", "d-1", false)
        // Saved through the router's user service, as the log-in saves it, so the start skips the
        // log-in and opens the main screen.
        Router.service<YouthUserApi>()!!.saveYouthUserInfo(
            YouthUserInfo(true, "u-1", "1", "t-1", null, "Ann", "0", listOf(org), false), true, "o-1")
    }

    @Test
    fun mainScreenHasTheTabsDrawerAndPublishMenu() {
        loggedIn()
        val main = Boot.startAgreed() as FragmentActivity
        val pager = { main.findViewById<ViewPager2>(R.id.vp_home_pager) }
        // Three pager pages, one per tab; the navigation texts must list the three tabs in this
        // order.
        Boot.waitFor("the tabs") { pager()?.adapter?.itemCount == 3 }
        val nav = main.findViewById<RecyclerView>(R.id.rv_home_navigation)
        assertEquals(listOf("圈子", "习惯", "我的"), Boot.texts(nav))
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The drawer is locked closed on the first tab; a tap on the third tab (index 2) must move
        // the pager there and unlock it.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        nav.getChildAt(2).performClick()
        assertEquals(2, pager().currentItem)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        // A main-page deep link with tab=circle must switch the open main screen back to page 0.
        Router.launch(Router.path("youthapp://youth.cn/page/app/Main?tab=circle"))
        Boot.waitFor("the circle tab") { pager().currentItem == 0 }
        // the youth-community tab: its tab bar one row, its pager the rest, its pager's slop widened
        val circlePager = main.findViewById<ViewPager2>(com.youth.circle.R.id.youth_circlePager)
        assertTrue(main.findViewById<View>(com.youth.circle.R.id.circle_tabLayout).height < circlePager.height)
        val slop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
        // Reads RecyclerView's private mTouchSlop on the circle pager's inner RecyclerView. It
        // must equal the paging touch slop times 3.6, truncated: a slop of 16 gives 57.
        assertEquals((ViewConfiguration.get(main).scaledPagingTouchSlop * 3.6).toInt(), slop.get(circlePager.getChildAt(0)))
        // its banner pages scroll at the banner's own pace
        val banner = main.findViewById<View>(com.youth.circle.R.id.bannerPager)
        // The banner keeps its ViewPager in a private field named viewPager, and that pager's
        // private mScroller must have been replaced by BannerIndicatorView.DurationScroller.
        val bannerPager = banner.javaClass.getDeclaredField("viewPager").apply { isAccessible = true }.get(banner)
        val scroller = androidx.viewpager.widget.ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }
        assertTrue(scroller.get(bannerPager) is com.android.common.ui.indicator.BannerIndicatorView.DurationScroller)
        main.findViewById<View>(R.id.mFloatAction).performClick()
        // The publish menu is a dialog; the wait is for its decor view to get a width, so its four
        // texts are laid out before they are read.
        Boot.waitFor("the post menu, drawn") { (Boot.dialog()?.window?.decorView?.width ?: 0) > 0 }
        assertEquals(listOf("上进跑", "读书笔记", "发动态", "点赞同事"), Boot.texts(Boot.dialog()!!.window!!.decorView))
        main.onBackPressed()
        // The toast's text is read from android.R.id.message inside its custom view.
        assertEquals("再按一次退出", ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(android.R.id.message).text.toString())
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun pushIsBoundWhenAllowedElseItsDialogIsScheduled() {
        loggedIn()
        Boot.startAgreed()
        // With default settings the push account is bound to the user id u-1, and firstIntoApp
        // stays set after this first start.
        Boot.waitFor("the push account") { XGPushManager.getAccounts().any { it.account == "u-1" } }
        assertTrue(MmkvHelper.getBool("firstIntoApp"))
        Boot.closeScreens()

        // Second launch: not the first start, notifications off, storage and phone permissions
        // granted. The dialog the wait expects is then a DialogFragment, and firstIntoApp must
        // stay false.
        MmkvHelper.putBool("firstIntoApp", false)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val main = Boot.launch().get() as FragmentActivity
        Boot.waitFor("the push permission dialog") { main.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertFalse(MmkvHelper.getBool("firstIntoApp"))
    }

    @Test
    fun deepLinksOpenTheirRoutes() {
        Boot.answer("/app/free/info/appInfo", "{}")
        // A link arrives in three ways: as VIEW intent data, in a url extra and in a wx_ext_Info
        // extra. Only the first start goes through consent. Each link must start its route with
        // a=1 and leave the log-in visible behind it.
        listOf(Intent(Intent.ACTION_VIEW, Uri.parse("youthapp:activity/Test?a=1")),
            Intent().putExtra("url", "youthapp://youth.cn/activity/Test?a=1"),
            Intent().putExtra("wx_ext_Info", "youthapp://youth.cn/page/user/Setting?a=1")).forEachIndexed { i, link ->
            if (i == 0) Boot.startAgreed(link) else Boot.launch(link)
            // Polling drains started intents one by one until one carries a=1; intents without it
            // are consumed and dropped.
            Boot.waitFor("the link ${link.extras ?: link.data}") { nextStarted()?.getStringExtra("a") == "1" }
            Boot.waitFor("the log-in behind") { (Boot.launched.last().get() as FragmentActivity)
                .supportFragmentManager.findFragmentByTag("loginFragment")?.isVisible == true }
            // Closing the screens lets the next link start a fresh activity, which
            // Boot.launched.last() then reads.
            Boot.closeScreens()
        }
    }

    @Test
    fun aWeChatLinkToARouteThatIsNoPageOpensNothing() {
        Boot.answer("/app/free/info/appInfo", "{}")
        val main = Boot.startAgreed(Intent().putExtra("wx_ext_Info", "youthapp://youth.cn/activity/Test?a=1")) as FragmentActivity
        Boot.waitFor("the log-in") { main.supportFragmentManager.findFragmentByTag("loginFragment")?.isVisible == true }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // generateSequence drains the whole started-intent queue, so a TestActivity intent
        // anywhere in it fails the test, not just the first one.
        assertNull(generateSequence { nextStarted() }.firstOrNull { it.component?.className == TestActivity::class.java.name })
    }

    @Test
    fun expiredLoginAsksToLogInAgain() {
        // The appInfo reply carries error code 1008 and a message instead of data; the dialog that
        // follows must show that message and a button to log in again.
        Boot.answer("/app/free/info/appInfo", """{"code":"1008","message":"登录已过期"}""")
        val main = Boot.startAgreed() as FragmentActivity
        val events = mutableListOf<EventLogin>()
        // The observer is registered before the dialog is answered, so the loginOut event that
        // follows the button cannot be missed; it is bound to main's lifecycle.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.observeEvent(main, EventLogin::class.java.name, null,
            Dispatchers.Main.immediate, false, { e: EventLogin -> events += e })
        Boot.waitFor("the re-login dialog") { Boot.dialog()?.let { Boot.texts(it.window!!.decorView) }?.contains("重新登录") == true }
        val dialog = Boot.dialog()!!
        assertTrue(Boot.texts(dialog.window!!.decorView).contains("登录已过期"))
        // A back press must leave the dialog showing; only its button closes it.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.window!!.decorView.findViewWithText("重新登录").performClick()
        assertFalse(dialog.isShowing)
        // page/login/LoginPage signs the user out and tells the main screen
        Boot.waitFor("the log-out event") { events.any { it.type == "loginOut" } }
    }

    @Test
    fun unfinishedRunOffersTheResumeBarOnTheMainScreen() {
        loggedIn()
        Boot.answer("/app/free/info/appInfo", """{"appRunStatus":0}""")
        // A run is marked in progress, and an unfinished, not uploaded record is saved for u-1,
        // started 420 000 ms (7 minutes) ago with a matching 420 s duration. That gives the main
        // screen an unfinished run to offer.
        IRunMannerImpl.saveCurIsRunning(true)
        val start = System.currentTimeMillis() - 420_000L
        RunTestSupport.offMain {
            RunRecordStore.getInstance()!!.getRecordId(RunRecord().apply {
                userId = "u-1"; distance = 1.2; duration = 420L; isComplete = false; hasUpload = false
                mStartTime = start; mStartSystemTime = start; startPoint = "30.0,120.0"
            })
        }
        val main = Boot.startAgreed()
        val runView = { main.findViewById<ViewGroup>(R.id.run_view) }
        // The finally closes the screens and tears the run support down even when the wait fails,
        // so the running state does not reach later tests.
        try {
            Boot.waitFor("the resume bar") { runView()?.isShown == true && runView()!!.getChildAt(0) is RunViewLayout }
        } finally {
            Boot.closeScreens()
            RunTestSupport.tearDown()
        }
    }

    @Test
    fun debugScreenSwitchesToTheMineTab() {
        Boot.startAgreed()
        // Router.launch only queues an intent under Robolectric, so the activity is built by hand
        // from it and added to Boot.launched, which lets the close after the test cover it too.
        Router.launch(Router.path("activity/Test"))
        val intent = nextStarted()!!
        assertEquals(TestActivity::class.java.name, intent.component?.className)
        @Suppress("UNCHECKED_CAST")
        val test = Robolectric.buildActivity(TestActivity::class.java, intent).setup()
            .also { Boot.launched += it as org.robolectric.android.controller.ActivityController<Activity> }.get()
        val events = mutableListOf<EventLogin>()
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.observeEvent(test, EventLogin::class.java.name, null,
            Dispatchers.Main.immediate, false, { e: EventLogin -> events += e })
        // A tap on tv_test must post exactly one EventLogin, with tab mine.
        test.findViewById<View>(R.id.tv_test).performClick()
        Boot.waitFor("the tab event") { events.isNotEmpty() }
        assertEquals("mine", events.single().tab)
    }

    /**
     * Returns the first view whose text matches; first() throws NoSuchElementException when none
     * does, which fails the calling test.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first()
    }
}

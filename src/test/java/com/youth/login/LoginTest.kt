/*
 * Drives the SMS-code log-in flow end to end on a bare activity. start registers the log-in and
 * user router modules, shows the Login service's fragment in the content view and waits for the
 * phone field. Each test queues JSON answers on NetTestServer, fills in the phone, the agreement
 * box and the four code boxes, then polls the main looper until a result code, a toast or a screen
 * appears. It then checks the request bodies the server recorded and what UserDataSourceImpl and
 * NetManner's headers hold. close hides the fragment, destroys the activity, deletes the stored
 * user and empties the server's data folder, so each test starts logged out.
 */
package com.youth.login

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.module.RouterModuleLoginModule
import app.router.module.RouterModuleUserinfoModule
import com.android.common.style.toast.ToastHelper
import com.android.net.NetManner
import com.android.net.NetTestServer
import com.youth.login.api.Login
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.api.YouthUserApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The log-in page as MainActivity shows it (the Login service's fragment over the page, its result
 * awaited), the log-in and user modules registered as YouthApp does, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Kept as the controller so close can pause, stop and destroy the activity in order.
     */
    private lateinit var screen: ActivityController<AppCompatActivity>
    /**
     * Collects, in order, every code the Login service reports through setLoginResult; a test
     * clears it before a second log-in.
     */
    private val results = mutableListOf<Int>()
    private val host get() = screen.get()
    /**
     * Looked up from the router on each use; the !! fails at once if the log-in module is not
     * registered.
     */
    private val login get() = Router.service<Login>()!!

    @Before
    fun start() {
        // The server's received list outlives each test, so it is cleared before anything is sent;
        // sent() relies on it holding only this test's requests.
        NetTestServer.server.received.clear()
        ToastHelper.init(RuntimeEnvironment.getApplication())
        // The modules must be added before the provider below is acquired and before
        // Router.service is first called.
        listOf(RouterModuleLoginModule.create(), RouterModuleUserinfoModule.create()).forEach { RouterCore.addModule(it) }
        // Acquiring a client has the system create the provider under that authority; the !! fails
        // set-up if none is registered, and the client is closed straight away.
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The result listener is set before the fragment is shown, so no result can arrive
        // unheard.
        login.setLoginResult { results += it }
        login.showLoginFragment(host.supportFragmentManager, android.R.id.content)
        // Showing the fragment does not finish at once, so the phone field is polled for instead
        // of looked up.
        idleUntil { host.findViewById<View>(R.id.mobileEdit)?.isShown == true }
    }

    @After
    fun close() {
        login.hideLogin(host.supportFragmentManager)
        screen.pause().stop().destroy()
        // Deletes the stored user, so tests that check getUserInfo for null start from no user.
        runBlocking { Router.service<YouthUserApi>()!!.deleteYouthUserInfo() }
        NetTestServer.dataDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * The agreement box is ticked before the quick-log-in tap; the title then shows the number
     * grouped 3-4-4, so 13800000001 reads 138 0000 0001.
     */
    private fun enterPhoneAndCode() {
        host.findViewById<EditText>(R.id.mobileEdit).setText("13800000001")
        host.findViewById<CheckBox>(R.id.ic_check).isChecked = true
        host.findViewById<View>(R.id.quickLoginButton).performClick()
        val title = host.findViewById<TextView>(R.id.tv_login_title)
        idleUntil { title.isShown && title.text.contains("138 0000 0001") }
        // Each of the first four child EditTexts gets one digit of 1234; no button is pressed
        // afterwards, so the tests rely on the filled boxes alone to lead to the smsLogin request.
        val boxes = host.findViewById<ViewGroup>(R.id.mVerificationCodeLayout)
        "1234".forEachIndexed { i, c -> (boxes.getChildAt(i) as EditText).setText(c.toString()) }
    }

    /** Runs the main looper (requests answer on OkHttp's threads) until [done], failing after 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses wall-clock time, because idleFor moves the looper's own clock and not
        // real time.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // On timeout, the message lists the paths the server got and the latest toast, to show
            // where the flow stopped.
            check(System.currentTimeMillis() < end) {
                "timed out; the server got ${NetTestServer.server.received.map { it.path }}, toast ${toast()}"
            }
            // Moves the main looper on 50 ms so delayed tasks run, then sleeps 20 ms of real time
            // so responses from background threads can arrive.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Text of the latest toast's standard message view; null when no toast has shown or it has no
     * such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Parses the body of the last recorded request to that path; last throws
     * NoSuchElementException if none was sent.
     */
    private fun sent(path: String) = JSONObject(NetTestServer.server.received.last { it.path == path }.body)

    @Test
    fun smsCodeLogInWithSeveralOrgsSavesThePickedOrgAndEnds() {
        // Two entries in orgInfoList make the flow show an org picker instead of finishing.
        NetTestServer.answer("/user/login/smsLogin", """{"isOrg":true,"orgUserId":"u-1","token":"t-1","userName":"Ann",
            "orgInfoList":[{"orgId":"o-1","orgName":"Org A","orgSignificantDepartmentId":"d-1"},
                           {"orgId":"o-2","orgName":"Org B","orgSignificantDepartmentId":"d-2"}]}""")
        enterPhoneAndCode()
        assertEquals("13800000001", sent("/user/login/smsLoginSmsCode").getString("userPhone"))
        val list = { host.findViewById<RecyclerView>(R.id.mRecyclerView) }
        idleUntil { list()?.isShown == true && list()?.childCount == 2 }
        val body = sent("/user/login/smsLogin")
        // The log-in body must pair the entered phone and code with the fixed values 103 and 4 for
        // loginChannel and accountType.
        assertEquals(listOf("13800000001", "1234", 103, 4),
            listOf(body.get("mobile"), body.get("validCode"), body.get("loginChannel"), body.get("accountType")))

        // Picks the second row, Org B, so o-2 and d-2 must become the current org and department.
        list()!!.getChildAt(1).performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals(listOf(1), results)
        assertEquals("u-1", UserDataSourceImpl.getUserInfo()?.orgUserId)
        assertEquals("o-2", UserDataSourceImpl.getCurOrgId())
        assertEquals("d-2", UserDataSourceImpl.getCurDeptId())
        assertEquals("13800000001", UserDataSourceImpl.getCurPhone())
        // After the org is picked, the request headers carry the token, the user id and the picked
        // org id for later calls.
        assertEquals(listOf("t-1", "u-1", "o-2"), NetManner.getHeaderMap()!!.let { listOf(it["token"], it["orgUserId"], it["orgId"]) })
    }

    @Test
    fun oneOrgIsTakenAtOnceAndANamelessUserIsAskedTheirName() {
        NetTestServer.answer("/user/login/smsLogin", """{"isOrg":true,"orgUserId":"u-1","token":"t-1","userName":"Ann",
            "orgInfoList":[{"orgId":"o-1","orgName":"Org A","orgSignificantDepartmentId":"d-1"}]}""")
        enterPhoneAndCode()
        idleUntil { results.isNotEmpty() }
        assertEquals("o-1", UserDataSourceImpl.getCurOrgId())
        // With a single org the picker is skipped: the list is either absent or not shown.
        assertNull(host.findViewById<RecyclerView>(R.id.mRecyclerView)?.takeIf { it.isShown })

        // logged in again by a user of no org without a name: the name step, its post, then done
        results.clear()
        NetTestServer.answer("/user/login/smsLogin", """{"isOrg":false,"orgUserId":"u-2","token":"t-2"}""")
        NetTestServer.answer("/user/login/addInfoToLogin", """{"isOrg":false,"orgUserId":"u-2","token":"t-2","userName":"Bo"}""")
        // The hide is run at once through executePendingTransactions, so the show below is not
        // merged with a pending removal.
        login.hideLogin(host.supportFragmentManager)
        host.supportFragmentManager.executePendingTransactions()
        login.setLoginResult { results += it }
        login.showLoginFragment(host.supportFragmentManager, android.R.id.content)
        idleUntil { host.findViewById<View>(R.id.mobileEdit)?.isShown == true }
        enterPhoneAndCode()
        val name = { host.findViewById<EditText>(R.id.nameEdit) }
        idleUntil { name()?.isShown == true }
        // The nameless log-in's token is already in the headers before the name is posted, so
        // addInfoToLogin goes out under t-2.
        assertEquals("t-2", NetManner.getHeaderMap()!!["token"])
        name()!!.setText("Bo")
        host.findViewById<View>(R.id.registerButton).performClick()
        idleUntil { results.isNotEmpty() }
        assertEquals("Bo", sent("/user/login/addInfoToLogin").getString("userName"))
        assertEquals("Bo", UserDataSourceImpl.getUserInfo()?.userName)
    }

    @Test
    fun aLogInWithoutAUserIdFailsWithAToast() {
        // The answer has no orgUserId: the flow must show the failure toast, report no result and
        // save no user.
        NetTestServer.answer("/user/login/smsLogin", """{"isOrg":true,"token":"t-1"}""")
        enterPhoneAndCode()
        idleUntil { toast() != null }
        assertEquals(host.getString(R.string.login_fail), toast())
        assertTrue(results.isEmpty())
        assertNull(UserDataSourceImpl.getUserInfo())
    }

    @Test
    fun theLogInShownAgainStaysOnceAndASecondLogInAfterGoingBackTakesTheNewUserAndOrg() {
        // A second show on top of the one in start; after the pending transactions run, exactly
        // one fragment tagged loginFragment may exist.
        login.showLoginFragment(host.supportFragmentManager, android.R.id.content)
        host.supportFragmentManager.executePendingTransactions()
        assertEquals(1, host.supportFragmentManager.fragments.count { it.tag == "loginFragment" })

        // Builds an answer with one org entry per id; for example, orgs("u-1", "o-1") gives token
        // t-u-1, name "Org o-1" and department d-o-1.
        fun orgs(user: String, vararg org: String) = """{"isOrg":true,"orgUserId":"$user","token":"t-$user","userName":"Ann",
            "orgInfoList":[${org.joinToString(",") { """{"orgId":"$it","orgName":"Org $it","orgSignificantDepartmentId":"d-$it"}""" }}]}"""
        val list = { host.findViewById<RecyclerView>(R.id.mRecyclerView) }
        // Reads the company name of each row currently attached to the list, or an empty list when
        // there is no list.
        val names = { (0 until (list()?.childCount ?: 0)).map { (list()!!.getChildAt(it).findViewById<TextView>(R.id.tv_company_name)).text.toString() } }
        NetTestServer.answer("/user/login/smsLogin", orgs("u-1", "o-1", "o-2"))
        enterPhoneAndCode()
        idleUntil { list()?.isShown == true && names() == listOf("Org o-1", "Org o-2") }
        // Going back from the org picker returns to the phone step without a result, so the next
        // log-in starts over.
        host.findViewById<View>(R.id.ic_back_company).performClick()
        // (the log-in button takes one tap in 600 ms)
        Thread.sleep(700)

        NetTestServer.answer("/user/login/smsLogin", orgs("u-2", "o-3", "o-4"))
        enterPhoneAndCode()
        idleUntil { list()?.isShown == true && names() == listOf("Org o-3", "Org o-4") }
        list()!!.getChildAt(1).performClick()
        idleUntil { results.isNotEmpty() }
        // The second log-in's user, picked org and department must replace the first, with no
        // trace of u-1.
        assertEquals(listOf("u-2", "o-4", "d-o-4"),
            listOf(UserDataSourceImpl.getUserInfo()?.orgUserId, UserDataSourceImpl.getCurOrgId(), UserDataSourceImpl.getCurDeptId()))
        assertEquals("t-u-2", NetManner.getHeaderMap()!!["token"])
    }
}

/*
 * Exercises the mine part's pages and services through PartTestKit, which hosts activities, opens
 * pages by route, confirms dialogs and exposes the launched routes, each with its parameters.
 * PickingAlbum's module is registered and three target routes are passed in. Each test queues JSON
 * answers on NetTestServer, drives a page by clicks and polls with idleUntil until the effect
 * shows. It then checks what the server received, what UserDataSourceImpl and NetManner's headers
 * hold, which events were posted or which activity was started. The tests expect user u-1 with
 * name Ann in Org A (o-1) without setting that up here, so that state comes through the kit, which
 * close releases after each test.
 */
package com.youth.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.api.PickingAlbum
import com.android.common.album.AlbumMedia
import com.youth.mine.view.activity.EditUserDataActivity
import com.youth.mine.view.activity.ColleagueActivity
import org.robolectric.shadows.ShadowDialog
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.event.EventLogin
import com.android.common.utils.flowbus.observeEvent
import com.android.net.NetManner
import com.android.net.NetTestServer
import com.android.push.api.PushHelperProxy
import com.tencent.android.tpush.XGPushManager
import com.youth.mine.scan.AuthorizeLoginActivity
import com.youth.mine.view.activity.AboutUsActivity
import com.youth.mine.view.activity.CancellationAccountActivity
import com.youth.mine.view.activity.SettingActivity
import com.youth.mine.view.dialog.MineDrawerDialog
import com.youth.msg.PartTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import com.youth.msg.routes
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.user.api.YouthUserApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    private val kit = PartTestKit(
        PickingAlbum.module,
        targets = listOf("action/CleanPreviewAction", "page/mine/AccountSettingPage@Flutter", "action/YouthWebAction")
    )
    private val server = NetTestServer.server

    @After
    fun close() = kit.close()

    /**
     * True only when the user service exists and reports not logged in; a missing service makes
     * this false.
     */
    private fun loggedOut(): Boolean = Router.service<YouthUserApi>()?.isLogin == false

    @Test
    fun logOutClearsTheUserTheLoginHeadersAndPushAndTellsTheApp() {
        val host = kit.host()
        // Push is started for u-1 in o-1 and the log-in headers are set first, so the log-out must
        // visibly undo each of them.
        PushHelperProxy.setTagAndStartPush(kit.app, "u-1", "o-1")
        NetManner.putHeader("token", "t-1")
        NetManner.putHeader("orgId", "o-1")
        val events = mutableListOf<String>()
        // Collects the type of each log-in event the host receives; the log-out must post exactly
        // one, loginOut.
        host.observeEvent<EventLogin> { events += it.type }

        // Launching the log-in page route starts the log-out that the checks below expect.
        Router.launch(Router.path("page/login/LoginPage"))
        idleUntil { events.isNotEmpty() }
        assertTrue(loggedOut())
        assertNull(NetManner.getHeaderMap()!!["token"])
        assertNull(NetManner.getHeaderMap()!!["orgId"])
        assertFalse(XGPushManager.isPushRunning())
        assertEquals(listOf("loginOut"), events)
    }

    @Test
    fun settingsOpenAccountAndAboutPagesClearTheCacheAndLogOutAfterConfirming() {
        val page = kit.open<SettingActivity>("page/user/Setting")
        page.findViewById<View>(R.id.accountSettingBtn).performClick()
        idle()
        // The account button launches the account-setting route on its @Flutter page, which shows
        // up in routes.
        assertEquals("page/mine/AccountSettingPage@Flutter", routes.last().first)

        page.findViewById<View>(R.id.aboutBtn).performClick()
        // The about page is started as a real activity, so the kit sets up the next started intent
        // to click inside it.
        val about = kit.setup<AboutUsActivity>(kit.nextStarted()!!)
        about.findViewById<View>(R.id.tvPrivacyAgreement).performClick()
        idle()
        assertEquals("action/YouthWebAction" to "privacy", routes.last().first to routes.last().second.getString("url_type"))

        page.findViewById<View>(R.id.cacheSizeText).performClick()
        kit.confirmDialog()
        // Clearing asks through a dialog and then launches the clean-preview route later, which is
        // why the test polls.
        idleUntil { routes.any { it.first == "action/CleanPreviewAction" } }
        assertTrue(routes.any { it.first == "action/CleanPreviewAction" })

        page.findViewById<View>(R.id.tvLoginOut).performClick()
        // Tapping log-out alone changes nothing; only the confirmed dialog logs out.
        assertFalse(loggedOut())
        kit.confirmDialog()
        idleUntil { loggedOut() }
        assertTrue(loggedOut())
    }

    @Test
    fun clearingTheCacheEmptiesItsFoldersAndShowsTheSizeLeft() {
        // A 300 000-byte file under cacheDir/img gives the cache a known size before the page
        // clears it.
        val junk = java.io.File(kit.app.cacheDir, "img/junk.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        val page = kit.open<SettingActivity>("page/user/Setting")
        val size = page.findViewById<TextView>(R.id.cacheSizeText)
        size.performClick()
        kit.confirmDialog()
        // Waits for the size text to be filled again and for the page to stop reporting a shown
        // dialog.
        idleUntil { size.text.isNotEmpty() && !page.isShowDialog }
        assertFalse(junk.exists())
        // Compares with the size measured now and not with zero, because the clear removes the
        // junk file but other cache contents may remain.
        assertEquals(com.android.common.utils.SizeUtils.formatSize(com.android.common.utils.AppCacheUtil.getCacheSize(page), false), size.text.toString())
    }

    @Test
    fun cancellationAsksTwiceThenPostsTheLogoutAndLogsOut() {
        NetTestServer.answer("/user/login/userLogout", """{"result":true}""")
        val page = kit.open<CancellationAccountActivity>("page/mine/CancellationAccount", "type" to "1")
        // The same button changes its label on the first tap without sending anything; the second
        // tap asks through a dialog and only then posts the log-out.
        val button = page.findViewById<TextView>(R.id.bt_reconfirm_cancel)
        assertEquals(page.getString(R.string.give_up_apply), button.text.toString())
        button.performClick()
        idle()
        assertEquals(page.getString(R.string.give_up_confirm), button.text.toString())
        assertTrue(server.received.isEmpty())
        Thread.sleep(700) // the button takes one tap per 600 ms
        button.performClick()
        kit.confirmDialog()
        idleUntil { loggedOut() }
        // Exactly one request reaches the server, the log-out post.
        assertEquals("/user/login/userLogout", server.received.single().path)
        assertTrue(loggedOut())
    }

    @Test
    fun aScannedLoginCodeIsConfirmedToItsLinkWithTheCode() {
        NetTestServer.answer("/web/scanLogin", """{"result":true}""")
        // The link extra points at the test server's own scanLogin path, so the confirm post is
        // recorded there with the code and source extras.
        val intent = android.content.Intent(kit.app, AuthorizeLoginActivity::class.java)
            .putExtra("link", server.url + "/web/scanLogin").putExtra("authCode", "c-1").putExtra("qrCodeSource", "admin")
        val page = kit.setup<AuthorizeLoginActivity>(intent)
        // The company line ends with the current org's name, Org A.
        assertEquals("当前企业： Org A", page.findViewById<TextView>(R.id.tvLoginCompany).text.toString())
        page.findViewById<View>(R.id.btnLogin).performClick()
        idleUntil { page.isFinishing }
        val body = JSONObject(server.received.single { it.path == "/web/scanLogin" }.body)
        assertEquals("c-1" to "admin", body.getString("authCode") to body.getString("qrCodeSource"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun drawerListsTheUsersOrgsWithTheInviteCountAndSwitchesToAnotherOrg() {
        // Two orgs come back, the second with 3 unread; an invite count of 4 with isRole true
        // makes the invite line visible.
        NetTestServer.answer(
            "/app/msg/getOrgUnReadMsgTotal",
            """[{"orgId":"o-1","orgName":"Org A","total":0},{"orgId":"o-2","orgName":"Org B","total":3}]"""
        )
        NetTestServer.answer("/app/invite/inviteCount", """{"inviteCount":4,"isRole":true}""")
        val host = kit.host()
        val changed = mutableListOf<String>()
        host.observeEvent<EventChangeOrg> { changed += it.orgId }
        // The drawer is added as a plain fragment and committed at once, so requireView works
        // right away.
        val drawer = MineDrawerDialog.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        val orgs = drawer.requireView().findViewById<RecyclerView>(R.id.rvOrg)
        // Waits until both org rows are in the adapter and the invite count text is filled in.
        idleUntil { (orgs.adapter?.itemCount ?: 0) == 2 && drawer.requireView().findViewById<TextView>(R.id.tvInviteCount).text.isNotEmpty() }
        assertEquals("Ann", drawer.requireView().findViewById<TextView>(R.id.tvDrawerUserName).text.toString())
        assertEquals("4", drawer.requireView().findViewById<TextView>(R.id.tvInviteCount).text.toString())

        assertEquals(View.VISIBLE, drawer.requireView().findViewById<View>(R.id.countLl).visibility)

        // Measured and laid out by hand at 1080 px wide, so view holders exist for positions 0 and
        // 1.
        orgs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        orgs.layout(0, 0, 1080, orgs.measuredHeight)
        // the current org switches nothing
        orgs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A real sleep followed by an idle gives any switch time to run before the test checks
        // that none happened.
        Thread.sleep(200)
        idle()
        assertTrue(changed.isEmpty())
        assertEquals("o-1", UserDataSourceImpl.getCurOrgId())

        // in the org switched to the user is not an inviter: the reloaded drawer hides the invite line
        NetTestServer.answer("/app/invite/inviteCount", """{"inviteCount":0,"isRole":false}""")
        val rowB = orgs.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Org B", rowB.findViewById<TextView>(R.id.tvCompanyName).text.toString())
        rowB.performClick()
        // Switching posts one EventChangeOrg with the new org id, and the current org and orgId
        // header follow it.
        idleUntil { changed.isNotEmpty() }
        assertEquals(listOf("o-2"), changed)
        assertEquals("o-2", UserDataSourceImpl.getCurOrgId())
        // The drawer reloads after the switch, and the new invite answer with isRole false hides
        // the count line.
        idleUntil { drawer.requireView().findViewById<View>(R.id.countLl).visibility == View.GONE }
        assertEquals("o-2", NetManner.getHeaderMap()!!["orgId"])
    }

    @Test
    fun aPickedAvatarIsUploadedThenSavedOnTheServerAndForTheUser() {
        // A 3-byte file under cacheDir is the media PickingAlbum returns when the album is opened.
        val picked = java.io.File(kit.app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PickingAlbum.media = listOf(AlbumMedia(realPath = picked.path))
        NetTestServer.answer("/app/file/img/upload", """{"url":"https://img.example/new.png","width":40,"height":40}""")
        NetTestServer.answer("/user/userModify/editUserLogo", """{"result":true}""")
        val intent = android.content.Intent(kit.app, EditUserDataActivity::class.java)
            .putExtra("userLogo", "https://img.example/u-1.png").putExtra("userName", "Ann")
        val page = kit.setup<EditUserDataActivity>(intent)
        page.findViewById<View>(R.id.ivUserAvatarCamera).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Choosing the photo option opens the album, uploads the returned file, then posts the
        // upload answer's url to editUserLogo.
        sheet.findViewById<View>(com.android.common.style.R.id.tv_from_photo).performClick()
        idleUntil { server.received.any { it.path == "/user/userModify/editUserLogo" } }
        val body = JSONObject(server.received.single { it.path == "/user/userModify/editUserLogo" }.body)
        assertEquals("https://img.example/new.png", body.getString("userLogo"))
        // The album must have been opened with onlyCamera false for the photo option.
        assertEquals(false, PickingAlbum.opened?.getBoolean("onlyCamera"))
        // The stored user is updated after the server save, so the test polls for the new logo.
        idleUntil { UserDataSourceImpl.getUserInfo()?.userLogo == "https://img.example/new.png" }
        assertEquals("https://img.example/new.png", UserDataSourceImpl.getUserInfo()?.userLogo)
    }

    @Test
    fun colleaguesOfTheOrgAreListedByPinyinWithTheirCountAndARowOpensTheirHome() {
        NetTestServer.answer(
            "/app/userInfo/departmentInfoList", """{"code":"200","message":"ok","total":"2","data":[
            {"orgUserId":"u-8","orgId":"o-1","userName":"张三","departmentInfo":"研发"},
            {"orgUserId":"u-9","orgId":"o-1","userName":"李四","departmentInfo":"市场"}]}"""
        )
        val page = kit.setup<ColleagueActivity>(android.content.Intent(kit.app, ColleagueActivity::class.java))
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        // At least three items: one header followed by the two colleague rows.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        // Laid out by hand so view holders exist for the header and the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // the header counts them, then 李 (L) before 张 (Z)
        assertEquals("2位联系人", ((list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        // Position 1 is the first colleague after the count header.
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("李四", first.findViewById<TextView>(R.id.tv_name).text.toString())
        first.performClick()
        var home: android.content.Intent? = null
        // Polls the kit for a started intent and keeps the first one that is not null.
        idleUntil { kit.nextStarted()?.also { home = it } != null }
        assertEquals(com.youth.mine.view.activity.OthersHomeActivity::class.java.name, home!!.component?.className)
        // The row passes the colleague's user id and org id as extras to the home page.
        assertEquals("u-9" to "o-1", home!!.getStringExtra("userId") to home!!.getStringExtra("orgId"))
    }
}

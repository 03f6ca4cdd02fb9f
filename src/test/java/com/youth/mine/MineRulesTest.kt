/*
 * Checks rules of the mine module under Robolectric. These cover undoing an account cancellation,
 * scan-to-login with and without a current org, rebinding a colleague row, opening another user's
 * home, and the log-out action run from the application. Every test gets a fresh PartTestKit with
 * no recorded targets, signed in as u-1 with orgs o-1 and o-2. Server answers are set per path on
 * NetTestServer, and the tests check the requests that reach it in server.received. Screens the
 * code starts are read from the kit's nextStarted queue, or created directly with kit.setup.
 */
package com.youth.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.mine.scan.AuthorizeLoginActivity
import com.youth.mine.view.activity.CancellationAccountActivity
import com.youth.msg.PartTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineRulesTest {

    /**
     * No targets or services are recorded, so routes and services stay empty in these tests.
     */
    private val kit = PartTestKit()
    private val server = NetTestServer.server

    @After
    fun close() = kit.close()

    @Test
    fun undoingACancellationAnswersTheCallerOnlyWhenTheServerAgrees() {
        // The first answer refuses the undo, so the screen must stay open.
        NetTestServer.answer("/user/login/userCancelLogout", """{"result":false}""")
        val page = kit.open<CancellationAccountActivity>(
            "page/mine/CancellationAccount", "type" to "3", "orgUserId" to "u-9", "token" to "t-9"
        )
        val button = page.findViewById<TextView>(R.id.bt_reconfirm_cancel)
        assertEquals(page.getString(R.string.give_up_know), button.text.toString())
        button.performClick()
        // The wait ends once the request has reached the server. The idle then lets the refused
        // reply be handled before isFinishing is checked.
        idleUntil { server.received.isNotEmpty() }
        idle()
        assertFalse(page.isFinishing)
        // the undo goes out as the cancelled account: its id and token, no org
        val sent = server.received.single()
        // Header names are read in lower case. The org header is expected as "0", not the
        // signed-in user's o-1.
        assertEquals(listOf("u-9", "t-9", "0"), listOf(sent.headers["orguserid"], sent.headers["token"], sent.headers["orgid"]))

        // The second answer agrees, so the next tap should finish the screen with a result.
        NetTestServer.answer("/user/login/userCancelLogout", """{"result":true}""")
        Thread.sleep(700)
        button.performClick()
        idleUntil { page.isFinishing }
        // Only the agreeing answer sets RESULT_OK and a true userCancelLogout extra on the result
        // intent.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getBooleanExtra("userCancelLogout", false))
    }

    /**
     * Builds the intent directly instead of through the router. The link points at the server's
     * /web/scanLogin, so the login request reaches the answered path. setup registers the screen
     * so close destroys it.
     */
    private fun scanPage(): AuthorizeLoginActivity = kit.setup(
        Intent(kit.app, AuthorizeLoginActivity::class.java)
            .putExtra("link", server.url + "/web/scanLogin").putExtra("authCode", "c-1").putExtra("qrCodeSource", "admin")
    )

    @Test
    fun aRefusedScanLoginShowsTheServersReasonAndWithoutAnOrgNothingIsSent() {
        // The code is "200" but data.result is false. The refusal comes through result, and
        // message is the text the screen shows.
        NetTestServer.answer("/web/scanLogin", """{"code":"200","message":"二维码已过期","data":{"result":false}}""")
        val refused = scanPage()
        refused.findViewById<View>(R.id.btnLogin).performClick()
        idleUntil { refused.findViewById<View>(R.id.llScanError).visibility == View.VISIBLE }
        assertEquals("二维码已过期", refused.findViewById<TextView>(R.id.tvScanFailMsg).text.toString())
        assertFalse(refused.isFinishing)

        // no current org: the error shows at once and the button only closes the page
        kotlinx.coroutines.runBlocking { com.youth.routercore.Router.service<com.youth.user.api.YouthUserApi>()!!.loginOut() }
        // Clears the log so the final check sees only requests made by the second page.
        server.received.clear()
        val noOrg = scanPage()
        // Without a current org the error is shown as soon as the page is set up, before any tap.
        assertEquals(View.VISIBLE, noOrg.findViewById<View>(R.id.llScanError).visibility)
        assertEquals("确认", noOrg.findViewById<TextView>(R.id.btnLogin).text.toString())
        noOrg.findViewById<View>(R.id.btnLogin).performClick()
        idle()
        assertTrue(noOrg.isFinishing)
        assertTrue(server.received.isEmpty())
    }

    /**
     * Checks that rebinding a colleague row with the same data leaves its avatar image in place.
     */
    @Test
    fun aColleagueRowReboundWithTheSameAvatarKeepsIt() {
        val host = kit.host()
        // The adapter is used on its own in a plain list, outside any screen that would load data.
        val adapter = com.youth.mine.view.adapter.ColleagueAdapter()
        val list = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        val bo = com.google.gson.Gson().fromJson("""{"orgUserId":"u-8","userName":"Bo","userLogo":"https://img.example/bo.png"}""",
            com.youth.circle.model.data.ColleagueInfo::class.java)
        adapter.setNewData(listOf(bo))
        idle()
        val avatar = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.ivAvatar)
        // A green ColorDrawable marks the avatar as already loaded. The check below compares
        // against it by identity.
        val shown = android.graphics.drawable.ColorDrawable(0xFF00FF00.toInt())
        avatar.setImageDrawable(shown)
        // Rebinds position 0 with the same ColleagueInfo.
        adapter.notifyItemChanged(0)
        idle()
        // the old rebind put the default head over the loaded avatar
        assertTrue(avatar.drawable === shown ||
            shadowOf(avatar.drawable).createdFromResId != com.android.common.style.R.drawable.ic_default_head)
    }

    @Test
    fun anotherUsersHomeOpensOnlyForOthersAndTakesTheCurrentOrgWhenNoneIsGiven() {
        // Puts a plain screen in front so the routes below have one to start from.
        kit.host()
        // u-1 is the signed-in user, so no screen should start.
        com.youth.routercore.Router.launch(com.youth.routercore.Router.path("page/user/UserInfo").params("userId" to "u-1"))
        idle()
        assertEquals(null, kit.nextStarted())

        // No orgId is passed, so the started intent is expected to carry the current org, o-1.
        com.youth.routercore.Router.launch(com.youth.routercore.Router.path("page/user/UserInfo").params("userId" to "u-9"))
        var home: Intent? = null
        idleUntil { kit.nextStarted()?.also { home = it } != null }
        assertEquals(com.youth.mine.view.activity.OthersHomeActivity::class.java.name, home!!.component?.className)
        assertEquals("u-9" to "o-1", home!!.getStringExtra("userId") to home!!.getStringExtra("orgId"))
    }

    @Test
    fun logOutFromOutsideAScreenDoesNothing() {
        // the log-out route needs a screen's lifecycle; from the application it leaves the user signed in
        com.youth.mine.action.LoginOutAction().doAction(kit.app, "page/login/LoginPage", android.os.Bundle())
        // Gives any background work time to run; the idle then runs what it posted to the main
        // thread.
        Thread.sleep(200)
        idle()
        assertEquals(true, com.youth.routercore.Router.service<com.youth.user.api.YouthUserApi>()!!.isLogin)
    }
}

/*
 * Tests the dialog services registered with the router: the `DialogManager` queue that lets one
 * dialog in at a time, the promo dialog that shows once, and the like dialog filled from the
 * server. `modules` registers the router modules and clears the recorded requests before each
 * test. `ask` records a type in `shown` only when the manager's callback says yes. That callback
 * can come later, when a close lets a queued dialog in, so `shown` lists dialogs in the order they
 * were let in. The like-dialog test stubs the server's reply, waits with `idleUntil`, and checks
 * both the route opened and the request sent.
 */
package com.android.dialog

import com.youth.msg.routes
import com.youth.msg.idleUntil
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.common.dao.MmkvHelper
import com.android.dialog.adv.WillActDialog
import com.android.dialog.api.AdvDialog
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.android.dialog.api.LikeDialog
import com.android.net.NetTestServer
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {

    private val server = NetTestServer.server

    @Before
    fun modules() {
        addRouterModules()
        server.received.clear()
    }

    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A getter, so the manager is looked up from the router on each use.
     */
    private val manager get() = Router.service<DialogManager>()!!
    /** The dialogs let in, in order, of those asked for through [ask]. */
    private val shown = mutableListOf<DialogType>()
    private fun ask(type: DialogType) = manager.checkCanShowDialog(type) { if (it) shown += type }

    @Test
    fun queueShowsOneDialogAtATimeAndEachCloseLetsTheNextOneIn() {
        ask(DialogType.LIKE)
        ask(DialogType.UPDATE)
        ask(DialogType.ADV)
        // LIKE takes the free slot at once, while UPDATE and ADV wait.
        assertEquals(listOf(DialogType.LIKE), shown)
        manager.closeDialog(DialogType.LIKE)
        // Closing LIKE runs UPDATE's callback, because queued dialogs are let in in the order
        // asked.
        assertEquals(listOf(DialogType.LIKE, DialogType.UPDATE), shown)
        // the dialog let in from the queue holds the slot: a new one waits behind it
        ask(DialogType.GUIDE)
        assertEquals(listOf(DialogType.LIKE, DialogType.UPDATE), shown)
        manager.closeDialog(DialogType.UPDATE)
        manager.closeDialog(DialogType.ADV)
        // Closing UPDATE lets in ADV, and closing ADV lets in GUIDE, which had queued behind ADV.
        assertEquals(listOf(DialogType.LIKE, DialogType.UPDATE, DialogType.ADV, DialogType.GUIDE), shown)
        // Closes the last dialog so none is left holding the slot.
        manager.closeDialog(DialogType.GUIDE)
    }

    @Test
    fun closingADialogThatIsNotRunningLetsNoQueuedOneInBesideTheShownOne() {
        ask(DialogType.LIKE)
        ask(DialogType.ADV)
        // an update dialog that never took the slot closes (UpdateDialogFragment.onDestroy)
        manager.closeDialog(DialogType.UPDATE)
        assertEquals(listOf(DialogType.LIKE), shown)
        manager.closeDialog(DialogType.LIKE)
        assertEquals(listOf(DialogType.LIKE, DialogType.ADV), shown)
        manager.closeDialog(DialogType.ADV)
    }

    @Test
    fun promoDialogShowsOnceAndItsCloseFreesTheSlot() {
        // Clears the shown-once flag so the promo is allowed to appear.
        MmkvHelper.putBool("WILL_DIALOG", false)
        val host = activity()
        Router.service<AdvDialog>()!!.showAdvDialog(host)
        shadowOf(Looper.getMainLooper()).idle()
        val promo = host.supportFragmentManager.findFragmentByTag("WillActDialog") as WillActDialog
        // Showing the promo sets the flag.
        assertTrue(MmkvHelper.getBool("WILL_DIALOG"))

        promo.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        var likeShown = false
        // LIKE is let in straight away, so the promo held the slot until it was dismissed.
        Router.service<DialogManager>()!!.checkCanShowDialog(DialogType.LIKE) { likeShown = it }
        assertTrue(likeShown)
        Router.service<DialogManager>()!!.closeDialog(DialogType.LIKE)

        val again = activity()
        Router.service<AdvDialog>()!!.showAdvDialog(again)
        shadowOf(Looper.getMainLooper()).idle()
        // With the flag already set, a second call adds no promo fragment.
        assertNull(again.supportFragmentManager.findFragmentByTag("WillActDialog"))
    }

    @Test
    fun likeDialogShowsTheServersLikesAndDetailOpensThePostAndCancelsThePopUp() {
        NetTestServer.answer(
            "/app/myLike/getLikePopUpInfo",
            """{"curLikeCount":"1","curMonthLikeCount":"3","statisticLikeCount":"12","articleIds":[5],
               "likeUserList":[{"orgPositionTitle":"教师","departmentInfo":"一部","orgId":1,"orgUserId":2,
               "userLogo":"","userName":"小林"},{"orgPositionTitle":"护士","orgId":1,"orgUserId":3,"userName":"小周"}]}"""
        )
        val host = activity()
        var finished = false
        Router.service<LikeDialog>()!!.showDialog(host) { finished = true }
        // Waits until the server reply has arrived and the fragment has been added under its tag.
        idleUntil { host.supportFragmentManager.findFragmentByTag("LikeDialog") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("LikeDialog") as com.android.dialog.like.LikeDialog
        assertTrue(finished)
        assertEquals("1", dialog.binding.tvGetLikeNumber.text.toString())
        // both users are seen side by side in the horizontal list
        assertEquals(2, dialog.binding.userList.childCount)
        // The count text holds both the month's likes (3) and the total (12).
        assertTrue(dialog.binding.tvLikeCount.text.toString().let { it.contains("3") && it.contains("12") })

        dialog.binding.tvLookDetail.performClick()
        idleUntil { server.received.any { it.path == "/app/myLike/cancelPopUp" } }
        // The one recorded route opens the post named by the first article id, 5.
        val (path, bundle) = routes.single()
        assertEquals("page/circle/CircleDetail" to "5", path to bundle.getString("articleId"))
        // The pop-up is cancelled with a POST to its own endpoint.
        assertEquals("POST", server.received.single { it.path == "/app/myLike/cancelPopUp" }.method)
    }
}

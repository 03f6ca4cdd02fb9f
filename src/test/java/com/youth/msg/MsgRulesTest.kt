/*
 * Checks rules of the msg screens under Robolectric. An empty notification list shows "暂无消息" in
 * the status layout, and a type-4 list with no msgTitle extra is titled "系统提醒". A list opened with
 * unReadCount 0 posts no unread reset. The message centre shows a tip while notifications are off;
 * tapping it routes to settings with notifySetting true, and it is hidden once notifications are
 * on.
 */
package com.youth.msg

import android.view.View
import android.widget.TextView
import com.android.common.utils.flowbus.event.EventChangeUnreadNum
import com.android.common.utils.flowbus.observeEvent
import com.android.net.NetTestServer
import com.youth.msg.view.activity.MsgCenterActivity
import com.youth.msg.view.activity.NotificationTypeListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MsgRulesTest {

    /**
     * Routes to "page/user/Setting" are recorded in routes, so the tip's tap can be checked
     * without a settings screen.
     */
    private val kit = PartTestKit(targets = listOf("page/user/Setting"))

    @After
    fun close() = kit.close()

    @Test
    fun anEmptyListSaysSoAndAListWithNothingUnreadResetsNoBadge() {
        NetTestServer.answer("/app/msg/getMessageList", "[]")
        // No msgTitle is passed, so the title checked below comes from businessType 4 alone.
        val empty = kit.open<NotificationTypeListActivity>("page/msg/NotificationType", "businessType" to "4", "unReadCount" to "3")
        val state = empty.findViewById<View>(com.android.common.style.R.id.mStatusLayout)
        // The safe cast returns null until mStatusLayout is a ViewGroup, which keeps the wait
        // going. After that it searches the whole tree for the empty text.
        idleUntil { (state as? android.view.ViewGroup)?.let { hasText(it, "暂无消息") } == true }
        assertTrue(hasText(state as android.view.ViewGroup, "暂无消息"))
        assertEquals("系统提醒", empty.findViewById<TextView>(com.android.common.style.R.id.tvTitle).text.toString())

        NetTestServer.answer("/app/msg/getMessageList", """[{"businessType":"2","sendUserName":"Bo"}]""")
        val resets = mutableListOf<String>()
        // With unReadCount 0 there is nothing to reset, so no EventChangeUnreadNum should come.
        val read = kit.open<NotificationTypeListActivity>("page/msg/NotificationType", "businessType" to "2", "unReadCount" to "0")
        read.observeEvent<EventChangeUnreadNum> { resets += it.unreadNum }
        val list = read.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.center_recycler_list)
        idleUntil { (list.adapter?.itemCount ?: 0) >= 1 }
        // Gives a late reset time to be posted and delivered before checking that none came.
        Thread.sleep(100); idle()
        assertTrue(resets.isEmpty())
    }

    /**
     * Depth-first search: true if any TextView at any depth under group shows exactly text.
     */
    private fun hasText(group: android.view.ViewGroup, text: String): Boolean = (0 until group.childCount).any {
        val child = group.getChildAt(it)
        (child is TextView && child.text.toString() == text) || (child is android.view.ViewGroup && hasText(child, text))
    }

    @Test
    fun withNotificationsOffTheCentreShowsTheTipWhichOpensTheSwitchInSettings() {
        NetTestServer.answer("/app/msg/getCountUnReadMsg", "[]")
        // Notifications are turned off before the centre opens. The tip's visibility is checked
        // right after opening, without a wait.
        shadowOf(android.app.NotificationManager::class.java.cast(kit.app.getSystemService(android.app.NotificationManager::class.java)))
            .setNotificationsEnabled(false)
        val centre = kit.open<MsgCenterActivity>("page/msg/MsgCenter")
        val tip = centre.findViewById<View>(R.id.rlNotificationStatus)
        assertEquals(View.VISIBLE, tip.visibility)
        tip.performClick()
        idleUntil { routes.isNotEmpty() }
        assertEquals("page/user/Setting", routes.single().first)
        // The settings route must carry notifySetting as true.
        assertTrue(routes.single().second.getBoolean("notifySetting"))

        // Turns notifications back on. A newly opened centre then hides the tip.
        shadowOf(kit.app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(true)
        val on = kit.open<MsgCenterActivity>("page/msg/MsgCenter")
        assertEquals(View.GONE, on.findViewById<View>(R.id.rlNotificationStatus).visibility)
    }
}

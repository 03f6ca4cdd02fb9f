/*
 * Exercises the msg module's notification list and message centre. The tests cover paging and
 * retrying a failed next page, resetting the unread count when a list opens, switching org before
 * following a row's link, the centre's per-type unread counts, and the route that posts the unread
 * total. The kit records routes to "page/test/Target" and "page/user/Setting" in routes instead of
 * opening them. It records calls to the OrgHandlerAction service in services and runs any trailing
 * callback at once. So the tests can check where a tap leads without another module's screen.
 * Lists are laid out by hand through row so that their view holders exist.
 */
package com.youth.msg

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.adapter.LoadMoreView
import com.android.common.style.adapter.YzBaseAdapter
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

@RunWith(RobolectricTestRunner::class)
class MsgJobsTest {

    /**
     * RecordedService invokes a trailing Function0 argument, so code waiting on OrgHandlerAction's
     * callback continues as if the org switch had finished.
     */
    private val kit = PartTestKit(
        targets = listOf("page/test/Target", "page/user/Setting"), serviceNames = listOf("OrgHandlerAction")
    )

    @After
    fun close() = kit.close()

    /**
     * Measures 1080 wide and up to 4000 high, then lays the list out, so the rows that fit get
     * view holders. The !! fails if position lies beyond that height.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aFailedNextPageOfNotificationsKeepsTheListAndIsAskedForAgain() {
        // 25 rows named U1 to U25, all of comment type 3.
        val rows = (1..25).joinToString(",", "[", "]") { """{"businessType":"3","sendUserName":"U$it","msgTitle":"评论了你的动态"}""" }
        NetTestServer.answer("/app/msg/getMessageList", rows)
        val page = kit.open<NotificationTypeListActivity>("page/msg/NotificationType", "businessType" to "3", "msgTitle" to "评论")
        val adapter = page.findViewById<RecyclerView>(R.id.center_recycler_list).adapter as YzBaseAdapter<*>
        // The first page shows 20 of the 25 rows.
        idleUntil { adapter.data.size == 20 }
        // A code-500 reply with null data makes the next page fail.
        NetTestServer.answer("/app/msg/getMessageList", """{"code":"500","message":"busy","data":null}""")
        // Calls the screen's load-more handler directly, as scrolling to the end of the list
        // would.
        page.onLoadMoreRequested()
        idleUntil { adapter.loadMoreView.status == LoadMoreView.STATE_FAIL }
        assertEquals(LoadMoreView.STATE_FAIL, adapter.loadMoreView.status)
        // asked again, the same page comes
        NetTestServer.answer("/app/msg/getMessageList", rows)
        page.onLoadMoreRequested()
        idleUntil { adapter.data.size == 25 }
        assertEquals(25, adapter.data.size)
    }

    @Test
    fun notificationsOfATypeListTheServersMessagesResetTheUnreadAndARowSwitchesOrgThenOpensItsLink() {
        // The first row carries org o-2 (short name "B") and a msgUrl with a query. The second row
        // has neither.
        NetTestServer.answer(
            "/app/msg/getMessageList", """[
            {"businessType":"3","articleType":"3","sendUserName":"Bo","msgTitle":"评论了你的动态","msgContent":"好棒",
             "msgUrl":"page/test/Target?from=msg","createTime":"2024-05-01","articleContent":"周末跑步",
             "backendOrgInfoResponse":{"orgId":"o-2","orgName":"Org B","orgShortName":"B"}},
            {"businessType":"3","sendUserName":"Cy","msgTitle":"评论了你的动态","createTime":"2024-04-30"}]"""
        )
        // Opened with unReadCount 2, so the screen is expected to post a reset to "0".
        val page = kit.open<NotificationTypeListActivity>(
            "page/msg/NotificationType", "businessType" to "3", "msgTitle" to "评论", "unReadCount" to "2"
        )
        val unread = mutableListOf<String>()
        // isSticky delivers an event posted while the screen was opening, before this observer was
        // added.
        page.observeEvent<EventChangeUnreadNum>(isSticky = true) { unread += it.unreadNum }
        val list = page.findViewById<RecyclerView>(R.id.center_recycler_list)
        // Waits until both rows are in the adapter before reading them.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("评论", page.findViewById<TextView>(com.android.common.style.R.id.tvTitle).text.toString())
        val first = list.row(0)
        assertEquals("Bo" to "好棒", first.text(R.id.tv_notifications_user) to first.text(R.id.tv_notifications_user_content))
        // two orgs: the row names its org by the short name
        assertEquals("B", first.text(R.id.tv_orgname))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.org_ll).visibility)
        assertEquals("0", unread.last())

        // The tap first calls changeOrg on OrgHandlerAction. The recorded service runs the
        // trailing callback, and only then is msgUrl opened, with its query "from=msg" turned into
        // a bundle entry.
        first.performClick()
        idleUntil { routes.isNotEmpty() }
        assertEquals("changeOrg", services.single().first)
        // The first three arguments are the row's org id, its short name and its businessType.
        assertEquals(listOf("o-2", "B", "3"), services.single().second.take(3))
        assertEquals("page/test/Target" to "msg", routes.single().first to routes.single().second.getString("from"))
    }

    @Test
    fun messageCentreShowsEachTypesUnreadAndOpensItsList() {
        // Type 3 has 5 unread. Type 4 has 1 unread and a msgContent that appears as the news row's
        // tip.
        NetTestServer.answer(
            "/app/msg/getCountUnReadMsg", """[{"businessType":"3","unReadCount":5},
            {"businessType":"4","unReadCount":1,"msgContent":"系统维护通知","createTime":"05-01"}]"""
        )
        val centre = kit.open<MsgCenterActivity>("page/msg/MsgCenter")
        val types = centre.findViewById<RecyclerView>(R.id.mRvType1)
        val news = centre.findViewById<RecyclerView>(R.id.mRvType2)
        // Waiting for the tip shows the answer has been bound to both lists.
        idleUntil { news.row(0).text(R.id.tv_news_tips).isNotEmpty() }
        // Position 2 of the type list is the comment type ("评论"), which has businessType 3 in the
        // answer.
        val comment = types.row(2)
        assertEquals("评论" to "5", comment.text(R.id.tv_news_title) to comment.text(R.id.tv_NotifyNum))
        // Row 0's type has no count in the answer, so its number view is hidden.
        assertEquals(View.GONE, types.row(0).findViewById<View>(R.id.tv_NotifyNum).visibility)
        assertEquals("系统维护通知", news.row(0).text(R.id.tv_news_tips))

        comment.performClick()
        idle()
        val list = kit.nextStarted()!!
        assertEquals(NotificationTypeListActivity::class.java.name, list.component?.className)
        // The tapped type passes its businessType, title and unread count on as string extras.
        assertEquals(listOf("3", "评论", "5"), listOf("businessType", "msgTitle", "unReadCount").map { list.getStringExtra(it) })
    }

    @Test
    fun theMsgCenterApiRoutePostsTheServersUnreadTotal() {
        NetTestServer.answer("/app/msg/getUnReadMsgToTal", "7")
        val host = kit.open<MsgCenterActivity>("page/msg/MsgCenter")
        val unread = mutableListOf<String>()
        // Not sticky, and added before the route runs, so only events posted after this point are
        // collected.
        host.observeEvent<EventChangeUnreadNum> { unread += it.unreadNum }
        com.youth.routercore.Router.launch(com.youth.routercore.Router.path("action/YouthMsgCenterApiImpl"))
        idleUntil { unread.isNotEmpty() }
        // contains is used because other unread events may also arrive; the total from the answer
        // must be among them.
        assertTrue(unread.contains("7"))
    }
}

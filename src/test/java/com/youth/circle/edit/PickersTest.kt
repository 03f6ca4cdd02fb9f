/*
 * Drives the colleague and topic pickers through routes and checks what each one hands back to its
 * caller. Each test loads answers into NetTestServer by path, opens a picker through the shared
 * CircleEditRoutes helper, acts on its views, and then reads either the result intent or the body
 * the helper recorded for a post. The colleague tests cover picking a row and retrying a second
 * page that failed. The topic test covers refusing names with special characters before a valid
 * one is created.
 */
package com.youth.circle.edit

import com.youth.msg.idleUntil
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.net.NetTestServer
import com.android.widget.view.ClearEditText
import com.youth.circle.edit.model.data.ColleagueSearchInfo
import com.youth.circle.edit.model.data.HotTopicInfo
import com.youth.circle.edit.view.activity.ColleagueSearchListActivity
import com.youth.circle.edit.view.activity.TopicSearchListActivity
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
class PickersTest {

    private val routes = CircleEditRoutes()

    @After
    fun close() = routes.close()

    @Test
    fun colleaguePickedFromTheListGoesBackToTheCaller() {
        // Two colleagues are served, so row 1 is the second one: Cy, with id u-3.
        NetTestServer.answer(
            "/app/userInfo/departmentInfoList",
            """[{"orgUserId":"u-2","userName":"Bo","departmentInfo":"研发部"},{"orgUserId":"u-3","userName":"Cy","departmentInfo":"市场部"}]"""
        )
        // Taken before the route is launched, so that the started-for-result request can be read
        // from this page afterwards.
        val front = routes.front()
        com.youth.routercore.Router.launch(
            com.youth.routercore.Router.path("action/ColleagueSearchAction").params("type" to "likeColleague")
        )
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult removes each entry it returns, so the first request it
        // reports is saved here as it is seen.
        idleUntil(8000) { shadowOf(front).nextStartedActivityForResult?.also { request = it } != null }
        assertEquals(1001, request!!.requestCode)
        val page = routes.open(ColleagueSearchListActivity::class.java, request!!.intent)
        val list = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_list)
        // Tapping row 1 should finish the picker with that row as its result.
        routes.tapRow(list, 1)
        assertEquals("Cy", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.usernameText).text)
        assertTrue(page.isFinishing)
        // The picked colleague comes back as a Parcelable under the key ColleagueSearchInfo.
        val picked = shadowOf(page).resultIntent.getParcelableExtra<ColleagueSearchInfo>("ColleagueSearchInfo")!!
        assertEquals("u-3" to "市场部", picked.orgUserId to picked.departmentInfo)
    }

    @Test
    fun aFailedNextPageOfColleaguesIsAskedForAgainOnRetry() {
        // The test server answers this path from this JSON file, so deleting the file makes the
        // next request fail.
        val answer = java.io.File(NetTestServer.dataDir, "app/userInfo/departmentInfoList.json")
        // Any earlier answer is kept here so that the finally block can restore it. Null means
        // there was none, and the file is then deleted again.
        val before = answer.takeIf { it.exists() }?.readText()
        // Sixty rows, U1 to U60, which is two pages if a page holds 30, as the waits below expect.
        val rows = (1..60).joinToString(",", "[", "]") { """{"orgUserId":"u-$it","userName":"U$it","departmentInfo":"研发部"}""" }
        NetTestServer.answer("/app/userInfo/departmentInfoList", rows)
        try {
            val page = routes.open(ColleagueSearchListActivity::class.java, routes.route("page/colleague/ColleagueSearch", "type" to "likeColleague"))
            val adapter = page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_list).adapter
                as com.android.common.style.adapter.YzBaseAdapter<*>
            idleUntil(8000) { adapter.data.size == 30 }
            assertEquals(30, adapter.data.size)
            // the next page fails (the server has no answer for a moment: HTTP 404) ...
            answer.delete()
            // Asks for page two while the answer is gone, which should switch the footer to its
            // fail state.
            page.onLoadMoreRequested()
            idleUntil(8000) { adapter.loadMoreView.status == com.android.common.style.adapter.LoadMoreView.STATE_FAIL }
            // ... then the user retries from the footer
            NetTestServer.answer("/app/userInfo/departmentInfoList", rows)
            // This repeated call is the retry. It must request the page that failed, not the one
            // after it.
            page.onLoadMoreRequested()
            idleUntil(8000) { adapter.data.size == 60 }
            // Index 30 is the 31st row, U31. This shows the retried page follows straight after
            // the first 30 rows, with nothing skipped or repeated.
            assertEquals("U31", (adapter.data.getOrNull(30) as? ColleagueSearchInfo)?.userName)
        } finally {
            if (before == null) answer.delete() else answer.writeText(before)
        }
    }

    @Test
    fun newTopicIsCheckedThenCreatedAndReturned() {
        // The only listed topic differs from the names typed below, so the create row can show.
        NetTestServer.answer("/app/topic/getTopicList", """[{"id":"t-1","name":"晨跑","orgId":"0"}]""")
        NetTestServer.answer("/app/topic/addTopic", """{"id":"t-9","name":"夜读"}""")
        val intent = routes.route("page/topic/TopicSearch", "type" to "topic")
        val page = routes.open(TopicSearchListActivity::class.java, intent)
        val edit = page.findViewById<ClearEditText>(R.id.searchEdit)
        val create = page.findViewById<ConstraintLayout>(R.id.mCreateTopicView)

        // A name containing # still shows the create row, but a tap on it is refused with a toast
        // naming the character.
        edit.setText("夜#读")
        assertEquals(android.view.View.VISIBLE, create.visibility)
        create.performClick()
        assertEquals("不能包含特殊符号#字符", routes.lastToast())
        // The create row accepts one tap per 600 ms, so a 700 ms wait lets the next tap through.
        Thread.sleep(700) // one tap on the row per 600 ms
        edit.setText("@夜读")
        create.performClick()
        assertEquals("不能包含特殊符号@字符", routes.lastToast())
        // Neither refused name may reach the server, and the picker stays open.
        assertNull(routes.posted("/app/topic/addTopic"))
        assertFalse(page.isFinishing)

        Thread.sleep(700)
        edit.setText("夜读")
        create.performClick()
        idleUntil(8000) { page.isFinishing }
        // The body carries the typed name, while the returned HotTopicInfo carries the server's
        // id, t-9.
        assertEquals("夜读", routes.posted("/app/topic/addTopic")!!.getString("name"))
        val topic = shadowOf(page).resultIntent.getSerializableExtra("HotTopicInfo") as HotTopicInfo
        assertEquals("t-9", topic.id)
    }
}

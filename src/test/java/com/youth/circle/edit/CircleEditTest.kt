/*
 * Runs the circle post editor end to end under Robolectric. Each test answers the server paths it
 * needs, opens the editor through the router with a "type" param, and acts on the editor's views.
 * It then reads back the JSON bodies the editor posted. The "type" value picks the editor: "0"
 * publishes to pubNormalArticle, "2" to pubBookArticle and "3" to pubLikeArticle. Results from
 * pages the editor starts are handed back by hand with receiveResult or callOnActivityResult, and
 * the @After hook closes every screen a test opened.
 */
package com.youth.circle.edit

import com.youth.msg.idleUntil
import com.android.common.ui.edit.RichEditText
import com.android.net.NetTestServer
import com.youth.circle.edit.view.activity.CircleEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.common.dao.MmkvHelper
import com.youth.circle.edit.view.activity.TopicSearchListActivity
import com.youth.circle.edit.view.dialog.ReadRecordDialogFragment
import com.youth.circle.edit.view.widget.ReadEditDisplayLayout
import com.youth.circle.edit.view.widget.TopicLayout

@RunWith(RobolectricTestRunner::class)
class CircleEditTest {

    /**
     * JUnit builds a new instance for each test, so the router module is added, the provider
     * started and the recorded requests cleared before every test.
     */
    private val routes = CircleEditRoutes()

    @After
    fun close() = routes.close()

    /**
     * Answers the topic list before opening, so a topic search page started later has its one row
     * (id t-1). The routed Intent must name CircleEditActivity, and is then opened as a real
     * activity, since the router only records the start on the front screen.
     */
    private fun editor(vararg params: Pair<String, Any?>): CircleEditActivity {
        NetTestServer.answer("/app/topic/getTopicList", """[{"id":"t-1","name":"晨跑","orgId":"0"}]""")
        val intent = routes.route("page/action/CircleEditAction", *params)
        assertEquals(CircleEditActivity::class.java.name, intent.component?.className)
        return routes.open(CircleEditActivity::class.java, intent)
    }

    /**
     * setText replaces the whole field, so a second call drops what was typed before.
     */
    private fun CircleEditActivity.type(text: String) =
        findViewById<RichEditText>(R.id.emojiEdit).setText(text)

    /**
     * Goes through the send button's click handler, so its checks and its one-tap-a-second limit
     * apply.
     */
    private fun CircleEditActivity.send() = findViewById<AppCompatTextView>(R.id.sendBtn).performClick()

    @Test
    fun normalPostIsCheckedThenPublishedToTheOnlyTab() {
        // With a single tab offered, the post must go to circleTabId 7 without the user choosing.
        routes.serverTakesPost("""[{"circleTabId":7,"tabName":"上进社区","type":0}]""", "pubNormalArticle", "a-1")
        val page = editor("type" to "0")
        page.type("今天跑了五公里")
        page.send()

        // The page finishes only after the check and the publish call, so once it is finishing
        // both POSTs have been recorded.
        idleUntil(8000) { page.isFinishing }
        assertEquals("今天跑了五公里", routes.posted("/app/sys/validContext")?.getString("context"))
        val body = routes.posted("/app/circleArticle/pubNormalArticle")!!
        assertEquals("0", body.getString("pubArticleType"))
        assertEquals(7, body.getInt("circleTabId"))
        assertEquals("上进社区", body.getString("circleTabName"))
        assertEquals("今天跑了五公里", body.getString("content"))
        // No image was picked, so the body has no imageList key at all.
        assertFalse(body.has("imageList"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun emptyTextIsRefusedBeforeTheCheck() {
        // No server answers are set here: the toast must come before any request, shown by the
        // missing validContext POST.
        val page = editor("type" to "0")
        page.send()
        idleUntil(8000) { routes.lastToast() != null }
        assertEquals("最少输入1个字~", routes.lastToast())
        assertNull(routes.posted("/app/sys/validContext"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun topicPickedOnTheSearchPageIsWrittenAndSentWithThePost() {
        routes.serverTakesPost("""[{"circleTabId":7,"tabName":"上进社区","type":0}]""", "pubNormalArticle", "a-2")
        val page = editor("type" to "0")
        // The loop waits for the start aimed at TopicSearchListActivity and ignores any other
        // activity started for a result.
        page.findViewById<TopicLayout>(R.id.mTopicLayout).performClick()
        var request: ShadowActivity.IntentForResult? = null
        idleUntil(8000) {
            shadowOf(page).nextStartedActivityForResult?.takeIf {
                it.intent.component?.className == TopicSearchListActivity::class.java.name
            }?.also { request = it } != null
        }
        assertEquals("topic", request!!.intent.getStringExtra("type"))

        // The recorded Intent is opened as a real page. Tapping row 0 picks topic t-1 and finishes
        // that page, and its result Intent is handed back to the editor as RESULT_OK for the same
        // request.
        val search = routes.open(TopicSearchListActivity::class.java, request!!.intent)
        routes.tapRow(search.findViewById(R.id.recycler_list), 0)
        assertTrue(search.isFinishing)
        shadowOf(page).receiveResult(request!!.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        idleUntil(8000) { page.findViewById<RichEditText>(R.id.emojiEdit).text.toString().contains("晨跑") }

        // Uses append rather than type so the inserted topic text stays in the field.
        page.findViewById<RichEditText>(R.id.emojiEdit).append("一起来")
        page.send()
        idleUntil(8000) { page.isFinishing }
        // One topic entry, carrying the picked id and name.
        val topics = routes.posted("/app/circleArticle/pubNormalArticle")!!.getJSONArray("topInfoList")
        assertEquals(1, topics.length())
        assertEquals("t-1", topics.getJSONObject(0).getString("topId"))
        assertEquals("晨跑", topics.getJSONObject(0).getString("topName"))
    }

    @Test
    fun bookChosenFromTheUsedBooksOrTheSearchIsShownAndSentWithTheNote() {
        // Starts with an empty recent-reading value; the last assertion then shows the sent book
        // was stored under this key.
        MmkvHelper.putString("READ_DATA_LATELY", "")
        NetTestServer.answer("/app/book/getCommonlyUsedBooks", """[{"bookCover":"","bookId":12,"bookTitle":"活着"},{"bookCover":"","bookId":13,"bookTitle":"围城"}]""")
        routes.serverTakesPost("""[{"circleTabId":3,"tabName":"读书会","type":1},{"circleTabId":9,"tabName":"跑团","type":1}]""", "pubBookArticle", "a-3")
        // Type "2" opens the reading dialog without a tap. It is found by its tag, and the loop
        // waits until the dialog's list has an adapter.
        val page = editor("type" to "2")
        var dialog: ReadRecordDialogFragment? = null
        idleUntil(8000) {
            dialog = page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment") as ReadRecordDialogFragment?
            dialog?.view?.findViewById<RecyclerView>(R.id.recycler_read)?.adapter != null
        }
        val view = dialog!!.requireView()
        // Row 1 is the second commonly used book, bookId 13, so after confirm the panel shows that
        // title.
        routes.tapRow(view.findViewById(R.id.recycler_read), 1)
        view.findViewById<TextView>(R.id.tv_read_confirm).performClick()
        idleUntil(8000) { page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment") == null }
        // The book panel is the first child placed in the container.
        val panel = page.findViewById<FrameLayout>(R.id.container).getChildAt(0) as ReadEditDisplayLayout
        assertEquals("围城", panel.findViewById<TextView>(R.id.tvBookName).text.toString())

        // changing the book: the dialog again, then the book search page answers (as the Flutter page does)
        panel.findViewById<TextView>(R.id.btnBookChange).performClick()
        idleUntil(8000) { page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment") != null }
        val found = hashMapOf("book" to """{"bookId":12,"bookTitle":"活着","bookCover":"https://img.example/b12.png"}""")
        // Request code 1002 with an "ActivityResult" map whose "book" entry is a JSON string. The
        // editor takes that book, closes the dialog and replaces book 13 with 12.
        shadowOf(page).callOnActivityResult(1002, Activity.RESULT_OK, android.content.Intent().putExtra("ActivityResult", found))
        idleUntil(8000) { page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment") == null }
        assertEquals("活着", panel.findViewById<TextView>(R.id.tvBookName).text.toString())

        page.type("读完了")
        page.send()
        idleUntil(8000) { page.isFinishing }
        val body = routes.posted("/app/circleArticle/pubBookArticle")!!
        // bookId 12 rather than 13 shows the later choice wins. Of the two tabs offered, the post
        // went to the first, id 3.
        assertEquals(12, body.getInt("bookId"))
        assertEquals("活着", body.getString("bookTitle"))
        assertEquals("https://img.example/b12.png", body.getString("bookCover"))
        assertEquals(3, body.getInt("circleTabId"))
        assertTrue(MmkvHelper.getString("READ_DATA_LATELY")!!.contains("\"bookId\":12"))
    }

    @Test
    fun leavingTheBookSearchWithoutABookKeepsTheNoteEditorOpen() {
        // Saves the stored value and restores it in finally, removing the key when it was null or
        // empty, so the test leaves storage as it found it.
        val lately = MmkvHelper.getString("READ_DATA_LATELY")
        MmkvHelper.putString("READ_DATA_LATELY", "")
        try {
            NetTestServer.answer("/app/book/getCommonlyUsedBooks", """[{"bookCover":"","bookId":12,"bookTitle":"活着"}]""")
            val page = editor("type" to "2")
            idleUntil(8000) { page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment") != null }
            // the user backs out of the book search page (opened with request code 1002): no result data
            shadowOf(page).callOnActivityResult(1002, Activity.RESULT_CANCELED, null)
            // A cancelled result with null data must neither finish the page nor close the dialog.
            assertFalse(page.isFinishing)
            assertNotNull(page.supportFragmentManager.findFragmentByTag("ReadRecordDialogFragment"))
        } finally {
            if (lately.isNullOrEmpty()) MmkvHelper.remove("READ_DATA_LATELY") else MmkvHelper.putString("READ_DATA_LATELY", lately)
        }
    }

    /**
     * The text holds a closing bracket with no opening one. With the cursor at its end, the emoji
     * delete button removes only the bracket, leaving the one character before it.
     */
    @Test
    fun emojiDeleteAfterABracketWithNoOpeningOneTakesOneCharacter() {
        val page = editor("type" to "0")
        val edit = page.findViewById<RichEditText>(R.id.emojiEdit)
        edit.setText("好]")
        edit.setSelection(edit.length())
        page.findViewById<android.view.View>(R.id.iv_delete_emoji).performClick()
        assertEquals("好", edit.text.toString())
    }

    @Test
    fun contentTheServerRefusesIsNotPublished() {
        // Only the check is answered, and with a refusal. The missing publish POST shows the
        // editor stops there.
        NetTestServer.answer("/app/sys/validContext", """{"result":false}""")
        val page = editor("type" to "0")
        page.type("不合适的话")
        page.send()
        idleUntil(8000) { routes.lastToast() != null }
        assertEquals("内容包含不合适的字符，请修改后再提交", routes.lastToast())
        assertNull(routes.posted("/app/circleArticle/pubNormalArticle"))

        // 5001 characters is one over the limit. Waiting for that exact toast skips past the
        // refusal toast, which is still the latest one when the wait starts.
        page.type("长".repeat(5001))
        Thread.sleep(1100) // the send button takes one tap a second
        page.send()
        idleUntil(8000) { routes.lastToast() == "正文长度不可超过5000个字" }
        assertEquals("正文长度不可超过5000个字", routes.lastToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun likePostGoesToTheColleagueWithTheChosenLabel() {
        // Unlike the other answers, the label list is wrapped in a code/data envelope.
        NetTestServer.answer("/app/label/getLabelList", """{"code":"200","data":[{"labelId":31,"labelName":"靠谱"},{"labelId":32,"labelName":"热心"}]}""")
        routes.serverTakesPost("""[{"circleTabId":5,"tabName":"点赞圈","type":1}]""", "pubLikeArticle", "a-5")
        val page = editor("type" to "3")
        // the colleague search answers as the Flutter page does
        val picked = hashMapOf("selectLikeUser" to """{"orgUserId":"u-5","userName":"Di","departmentInfo":"人事部"}""")
        // Request code 1001 with a "selectLikeUser" entry holding a JSON string. The colleague's
        // name is shown at once, with no idling.
        shadowOf(page).callOnActivityResult(1001, Activity.RESULT_OK, android.content.Intent().putExtra("ActivityResult", picked))
        assertEquals("Di", page.findViewById<TextView>(R.id.tvColleagueName).text.toString())

        page.type("谢谢帮忙")
        page.send()
        // Sending with a colleague but no label shows a dialog and makes no check request. The
        // dialog is dismissed before going on.
        idleUntil(8000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(routes.posted("/app/sys/validContext"))
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        // Opens the label dialog. The loop waits for more than one row so that row 1 exists.
        page.findViewById<com.youth.circle.edit.view.widget.FabulousLayout>(R.id.mFabulousLayout).performClick()
        var labels: com.youth.circle.edit.view.dialog.FabulousDialogFragment? = null
        idleUntil(8000) {
            labels = page.supportFragmentManager.findFragmentByTag("FabulousDialogFragment") as? com.youth.circle.edit.view.dialog.FabulousDialogFragment
            (labels?.view?.findViewById<RecyclerView>(R.id.recycler_fabulous)?.adapter?.itemCount ?: 0) > 1
        }
        // Row 1 is labelId 32. The chosen label then shows as the first row of recycler_thumbs,
        // which is laid out before it is read.
        routes.tapRow(labels!!.requireView().findViewById(R.id.recycler_fabulous), 1)
        assertEquals("热心", page.findViewById<RecyclerView>(R.id.recycler_thumbs).let {
            routes.tapRowView(it, 0).findViewById<TextView>(R.id.tv_thumbs_content).text.toString()
        })

        // Waits out the send button's one-tap-a-second limit after the earlier send.
        Thread.sleep(1100)
        page.send()
        idleUntil(8000) { page.isFinishing }
        val body = routes.posted("/app/circleArticle/pubLikeArticle")!!
        // The colleague's orgUserId and the single chosen label id 32 go into the like post.
        assertEquals("u-5", body.getString("likeOrgUserId"))
        assertEquals(32, body.getJSONArray("labelIds").getInt(0))
        assertEquals(5, body.getInt("circleTabId"))
    }

    @Test
    fun leavingWithTextAsksFirstAndOnlyExitLeaves() {
        // With no text, back leaves at once without asking.
        val page = editor("type" to "0")
        page.onBackPressed()
        assertTrue(page.isFinishing)

        val other = editor("type" to "0")
        other.type("还没写完")
        other.onBackPressed()
        // With text, back shows a dialog. Cancel keeps the page open; a second back followed by
        // confirm finishes it.
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("退出将不会保留已编辑的内容", ask.findViewById<TextView>(com.android.common.style.R.id.tv_ui_content).text.toString())
        ask.findViewById<TextView>(com.android.common.style.R.id.tv_ui_cancel).performClick()
        assertFalse(other.isFinishing)
        other.onBackPressed()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(com.android.common.style.R.id.tv_ui_confirm).performClick()
        assertTrue(other.isFinishing)
    }
}

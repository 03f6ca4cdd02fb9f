/*
 * Drives the mine module's personal-centre fragment and its run, reading and likes record screens
 * under Robolectric. Each test first sets NetTestServer's answer for every path the screen
 * requests. It then opens the screen through the router or the Mine service and runs the main
 * looper with idleUntil until the answer is shown. Finally it checks the views, any intent the
 * screen started and the JSON bodies it posted, read back through sent. The ids "u-1" and "o-1" in
 * the checks are the signed-in user and current org that PartTestKit saves when it is built.
 */
package com.youth.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.mine.api.Mine
import com.youth.mine.view.activity.MineLikeActivity
import com.youth.mine.view.activity.MineReadActivity
import com.youth.mine.view.activity.MineRunActivity
import com.youth.msg.PartTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import com.youth.routercore.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal centre and the records it opens, each reached through the mine module. */
@RunWith(RobolectricTestRunner::class)
class MineRecordsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts from a fresh kit: the user
     * signed in again with orgs o-1 and o-2, and the route, service and request logs cleared. A
     * route to "page/like/ThumbsDetail" is recorded in routes and does not open a screen.
     */
    private val kit = PartTestKit(targets = listOf("page/like/ThumbsDetail"))
    /**
     * A shared object. Its received list is emptied by the kit's init, so it holds only this
     * test's requests.
     */
    private val server = NetTestServer.server

    /**
     * close destroys every screen the kit set up and signs the user out. It fails the test if a
     * screen is still current afterwards.
     */
    @After
    fun close() = kit.close()

    /**
     * Takes the newest request to path, because a screen may post the same path more than once.
     * last throws NoSuchElementException if nothing was sent, so each caller waits for the request
     * first.
     */
    private fun sent(path: String) = JSONObject(server.received.last { it.path == path }.body)

    /**
     * If id is not in this view's tree, findViewById gives null and reading text fails with a
     * NullPointerException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The mine tab, as the Mine service gives it, with the user's [labels]. */
    private fun mineTab(labels: String = "[]"): androidx.fragment.app.Fragment {
        // The answers are set before the fragment is created, so its first requests already get
        // these bodies. orgName "Org A/研发" carries both the company and the department.
        NetTestServer.answer(
            "/app/person/getUserPageInfo", """{"runs":"12.5","bookCount":"3","likeCount":"9","habitCount":"2",
            "publicWelfareTime":"","personInfoResponse":{"userName":"Ann","orgName":"Org A/研发","userLogo":"https://img.example/u-1.png"}}"""
        )
        NetTestServer.answer("/app/label/getPersonLabel", labels)
        // The unread count that becomes the badge number checked in the first test.
        NetTestServer.answer("/app/msg/getCountOrgUnReadMsg", "4")
        NetTestServer.answer("/app/person/getUserArticleList", "[]")
        // Each !! makes a missing Mine service, or a null fragment, fail here instead of at a
        // later view lookup.
        val mine = Router.service<Mine>("Mine")!!.getMineFragment()!!
        // commitNow attaches the fragment at once, so requireView works as soon as this returns.
        kit.host().supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    @Test
    fun personalCentreShowsTheUserTheirOrgTheStatCardsAndTheUnreadBadge() {
        val mine = mineTab()
        val page = mine.requireView()
        // The name and the badge come from two separate requests, so the wait covers both before
        // anything is asserted.
        idleUntil { page.text(R.id.tvUserName) == "Ann" && page.findViewById<View>(R.id.tvMsgNum).visibility == View.VISIBLE }
        assertEquals("Ann", page.text(R.id.tvUserName))
        // The single orgName value is split at the slash: "Org A" goes to the company view and
        // "研发" to the department view.
        assertEquals("Org A" to "研发", page.text(R.id.tvCompany) to page.text(R.id.tvUserDepartment))
        // tvMsgNum is a container; the number itself is in its inner tvNum view from the common UI
        // module.
        assertEquals("4", page.findViewById<View>(R.id.tvMsgNum).findViewById<TextView>(com.android.common.ui.R.id.tvNum).text.toString())
        // run, read, likes (own org) and habits; no welfare card for an empty welfare time
        val cards = page.findViewById<RecyclerView>(R.id.infoRecyclerView)
        assertEquals(4, cards.adapter!!.itemCount)
        // Nothing has laid the list out yet. Measuring it at 1080 wide and at most 1000 high, then
        // laying it out, creates the view holders. Without this, findViewHolderForAdapterPosition
        // returns null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        cards.layout(0, 0, 1080, cards.measuredHeight)
        // Position 0 is the run card, so the tap should start MineRunActivity.
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var run: android.content.Intent? = null
        // nextStarted removes each intent as it returns it, so the intent that is found is kept in
        // run for the asserts below.
        idleUntil { kit.nextStarted()?.also { run = it } != null }
        assertEquals(MineRunActivity::class.java.name, run!!.component?.className)
        assertEquals("u-1" to "o-1", run!!.getStringExtra("userId") to run!!.getStringExtra("orgId"))
        // The Mine service hides the fragment through its own manager. The idle that follows runs
        // that work before close checks for open screens.
        Router.service<Mine>("Mine")!!.hide(mine.parentFragmentManager)
        idle()
    }

    @Test
    fun theUsersLabelsShowWithAMoreThatOpensTheLikesLedger() {
        // The label's name and its labelTimes of 4 are expected as one text, "乐于助人 4".
        val flow = mineTab("""[{"labelId":11,"labelName":"乐于助人","labelTimes":4}]""").requireView().findViewById<android.view.ViewGroup>(R.id.myFlowLayout)
        // One label plus the trailing "更多" makes two children.
        idleUntil { flow.childCount == 2 }
        // the "more" label used to throw NullPointerException on the main thread
        assertEquals(listOf("乐于助人 4", "更多"), (0..1).map { flow.getChildAt(it).text(R.id.stv_my_personal_content) })
        // Child 1 is the "更多" entry.
        flow.getChildAt(1).performClick()
        var ledger: android.content.Intent? = null
        idleUntil { kit.nextStarted()?.also { ledger = it } != null }
        assertEquals(MineLikeActivity::class.java.name to "u-1", ledger!!.component?.className to ledger!!.getStringExtra("userId"))
    }

    @Test
    fun readingRecordPostsForTheUsersBooksAndShowsTheirCounts() {
        // myBookCount and myReadNotes fill the two counts, and the empty list leaves nothing to
        // page.
        NetTestServer.answer("/app/MyBook/getMyBookList", """{"total":0,"myBookCount":"3","myReadNotes":"5","articleDetailsResponses":[]}""")
        val page = kit.open<MineReadActivity>("page/user/Read", "userId" to "u-1", "orgId" to "o-1")
        // Waiting for "3" in the count shows the answer has been bound to the views.
        idleUntil { page.findViewById<TextView>(R.id.tvReadCount).text.toString() == "3" }
        assertEquals("3" to "5", page.window.decorView.text(R.id.tvReadCount) to page.window.decorView.text(R.id.tvReadTime))
        val body = sent("/app/MyBook/getMyBookList")
        // JSONObject.getString also turns numbers into text, so this passes whether the body sends
        // these values as strings or as numbers. The expected values are type 2, page 1, pageSize
        // 20, then the user and the org.
        assertEquals(listOf("2", "1", "20", "u-1", "o-1"), listOf("type", "page", "pageSize", "orgUserId", "orgId").map { body.getString(it) })
    }

    @Test
    fun runningRecordPostsForTheUsersRunsAndShowsTheirCount() {
        NetTestServer.answer("/app/myRun/getMyRunList", """{"total":0,"runCount":"7","runTime":90,"detailsResponses":[]}""")
        val page = kit.open<MineRunActivity>("page/user/Run", "userId" to "u-1", "orgId" to "o-1")
        idleUntil { page.findViewById<TextView>(R.id.tvRunCount).text.toString() == "7" }
        assertEquals("7", page.window.decorView.text(R.id.tvRunCount))
        val body = sent("/app/myRun/getMyRunList")
        // The running list body is checked for type 1 and page 1 only; pageSize is not checked
        // here.
        assertEquals(listOf("1", "1", "u-1", "o-1"), listOf("type", "page", "orgUserId", "orgId").map { body.getString(it) })
    }

    @Test
    fun likesLedgerShowsReceivedAndSentTotalsAndAsksForTheMonthsLikedPosts() {
        // Two classifications: 12 received likes and 4 sent likes, shown in tvReceiveLike and
        // tvSendLike.
        NetTestServer.answer(
            "/app/myLike/getLikeCount",
            """[{"classificationName":"收到赞总数","likeCount":12},{"classificationName":"发出赞总数","likeCount":4}]"""
        )
        NetTestServer.answer("/app/label/getPersonLabel", "[]")
        NetTestServer.answer("/app/myLike/getMyArticleLike", """{"total":0,"articleLikeDetailsResponses":[]}""")
        val page = kit.open<MineLikeActivity>("page/user/Like", "userId" to "u-1", "orgId" to "o-1")
        // The counts and the liked-posts request are separate, so the wait covers both before
        // either is checked.
        idleUntil { page.window.decorView.text(R.id.tvReceiveLike) == "12" && server.received.any { it.path == "/app/myLike/getMyArticleLike" } }
        assertEquals("12" to "4", page.window.decorView.text(R.id.tvReceiveLike) to page.window.decorView.text(R.id.tvSendLike))
        assertEquals("u-1" to "o-1", sent("/app/myLike/getLikeCount").let { it.getString("orgUserId") to it.getString("orgId") })
        val liked = sent("/app/myLike/getMyArticleLike")
        // received likes first, ten a page
        assertEquals("1" to "10", liked.getString("actionType") to liked.getString("pageSize"))
        // Runs any pending main-thread work so it finishes before close destroys the screen.
        idle()
    }

    @Test
    fun aChoiceInTheLikesFilterShowsItsLikesAtOnce() {
        NetTestServer.answer("/app/myLike/getLikeCount", "[]")
        NetTestServer.answer("/app/label/getPersonLabel", "[]")
        // Calendar.get(1) and get(2) are YEAR and MONTH. MONTH counts from 0, hence the +1. This
        // places the liked post in the current month, which the "本月" summary texts depend on.
        val now = java.util.Calendar.getInstance()
        NetTestServer.answer("/app/myLike/getMyArticleLike", """{"total":1,"articleLikeDetailsResponses":[{"classifyResponses":[{"year":${now.get(1)},
            "month":${now.get(2) + 1},"classificationName":"乐于助人","likeCount":2}],"articleDetailsResponses":{"articleId":"a-1","type":"0","content":"帮同事搬家",
            "pubTime":${now.timeInMillis},"userInfo":{"orgId":"o-1","orgUserId":"u-1","userName":"Ann"}}}]}""")
        val page = kit.open<MineLikeActivity>("page/user/Like", "userId" to "u-1", "orgId" to "o-1")
        val list = page.findViewById<RecyclerView>(R.id.likeList)
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains word,
        // ignoring case. The lambda is true when at least one such view is in the list.
        val shown = { word: String -> ArrayList<View>().also { list.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        idleUntil { shown("本月累计收到赞") }
        // The tap shows the filter as a DialogFragment, and the idle lets it be added.
        page.findViewById<View>(R.id.llLikeFilter).performClick()
        idle()
        // single() fails if there is no dialog fragment or more than one.
        val filter = page.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        // This tvSendLike is the "sent" choice inside the dialog, not the count view on the page
        // with the same id.
        filter.dialog!!.findViewById<View>(R.id.tvSendLike).performClick()
        idleUntil { shown("本月累计发出赞") }
        // The newest request asks for actionType 2, the sent likes, instead of 1.
        assertEquals("2", sent("/app/myLike/getMyArticleLike").getString("actionType"))
        assertEquals(true, shown("本月累计发出赞"))
    }
}

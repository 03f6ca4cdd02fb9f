/*
 * Drives the circle module's pages and router services under Robolectric against canned
 * NetTestServer answers, then checks what they draw, send and route. Each test registers its JSON
 * answers per path before opening a page or calling a service, because the pages load as they
 * start. It then waits with idleUntil for adapters, recorded requests or routes to fill, and reads
 * rows through the row helper, which lays the list out first. The CircleTestKit is closed after
 * every test. Its server log, the recorded routes and the stored current org hold the results that
 * the assertions read.
 */
package com.youth.circle

import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.observeEvent
import com.youth.circle.view.activity.CircleCollectHistoryActivity
import com.youth.circle.view.activity.CircleReportActivity
import com.youth.circle.view.widget.post.CircleBookPostViewView
import com.youth.circle.view.widget.post.CircleNormalPostView
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CircleJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own kit, and
     * close() after each test releases it.
     */
    private val kit = CircleTestKit()

    @After
    fun close() = kit.close()

    /**
     * findViewHolderForAdapterPosition only finds holders that are laid out, so the list is first
     * measured at exactly 1080 px wide and at most 8000 px tall, then laid out at the measured
     * height. A position that does not fit in that height has no holder, and the !! then throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun collectedPostsListTheServersPostsEachDrawnByItsType() {
        kit.server.received.clear()
        // Two posts, one of type "0" and one of type "2" with a bookInfo. The first must draw as a
        // normal post and the second as a book post.
        com.android.net.NetTestServer.answer(
            "/app/collect/collectList", """[
            {"articleId":"11","type":"0","content":"周末一起跑步","pubTime":1714521600000,
             "userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}},
            {"articleId":"12","type":"2","content":"读后感","bookInfo":{"bookId":"b-1","bookTitle":"活着","bookCover":""},
             "userInfo":{"userName":"Cy","orgUserId":"u-3","orgId":"o-1"}}]"""
        )
        val page = kit.open<CircleCollectHistoryActivity>("page/circle/CircleCollectHistory")
        val list = page.findViewById<RecyclerView>(R.id.collectRecyclerView)
        // The list fills only after the answer arrives, so the test waits until the adapter holds
        // both items before it reads rows.
        idleUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertTrue(list.row(0) is CircleNormalPostView)
        assertTrue(list.row(1) is CircleBookPostViewView)
        // The book card's title comes from bookInfo.bookTitle. Its view id belongs to the post
        // library's R class, not to this module's.
        assertEquals("活着", list.row(1).findViewById<android.widget.TextView>(com.example.lib_circle_post.R.id.tv_book_name).text.toString())
        // a book post is a whole post: its author and text come before the book card
        assertTrue(texts(list.row(1)).containsAll(listOf("Cy", "读后感")))
    }

    @Test
    fun reportSendsTheChosenReasonWithTheTextForThePost() {
        // The reason list comes from the server. The second entry has type "2", and that type must
        // come back in the complaint after row 1 is clicked.
        com.android.net.NetTestServer.answer(
            "/app/circleOperation/complaintTypeList", """[
            {"complaintBusinessTypeText":"广告","complaintBusinessType":"1"},
            {"complaintBusinessTypeText":"不实信息","complaintBusinessType":"2"}]"""
        )
        // articleId goes in as a route extra and must come back in the complaint body.
        val page = kit.open<CircleReportActivity>("page/report/CircleReport", "articleId" to "a-9")
        val reasons = page.findViewById<RecyclerView>(R.id.recycler_list_report)
        idleUntil { (reasons.adapter?.itemCount ?: 0) >= 2 }
        reasons.row(1).performClick()
        page.findViewById<EditText>(R.id.et_report_reason).setText("内容与事实不符")
        page.findViewById<View>(R.id.report_commit).performClick()
        idleUntil { kit.server.received.any { it.path == "/app/circleOperation/complaintCircleArticle" } }
        // Parses the last request sent to the complaint path, so any earlier send to it in the
        // same run does not decide the result.
        val sent = JSONObject(kit.server.received.last { it.path == "/app/circleOperation/complaintCircleArticle" }.body)
        assertEquals("a-9", sent.getString("articleId"))
        assertEquals("2", sent.getString("complaintBusinessType"))
        // The typed text travels under the key complaintContext.
        assertEquals("内容与事实不符", sent.getString("complaintContext"))
    }

    @Test
    fun orgSwitchAsksOnlyForAColleaguePostOfAnotherOfTheUsersOrgsThenSavesTheOrgPostsTheChangeAndRunsTheAction() {
        val host = kit.host()
        val changed = mutableListOf<String>()
        // Collects the org id of every EventChangeOrg posted while the host lives, so the test can
        // check which switch was announced.
        host.observeEvent<EventChangeOrg> { changed += it.orgId }
        var ran = 0
        val action: () -> Unit = { ran++ }
        // saveCurOrg is run inside runBlocking, so org A is stored as the current org before any
        // router call. That makes "o-1" the current org in the calls below.
        runBlocking { UserDataSourceImpl.saveCurOrg(kit.orgA) }
        // The !! fails the test at once if no service is registered under "OrgHandlerAction".
        val orgs = Router.routerService("OrgHandlerAction")!!
        // not a colleague post, the current org, an org the user is not in: run at once, no question asked
        orgs.doRouterAction("changeOrg", host, "o-circle", "Org B", "0", action)
        orgs.doRouterAction("changeOrg", host, "o-1", "Org A", "3", action)
        orgs.doRouterAction("changeOrg", host, "o-9", "Org Z", "3", action)
        // a call without the four arguments does nothing
        orgs.doRouterAction("changeOrg", host, "o-circle", "Org B", "3")
        // Three calls passed an action and each ran it directly. No dialog was shown, and the
        // stored org is still "o-1".
        idle()
        assertEquals(3, ran)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("o-1", UserDataSourceImpl.getCurOrgId())

        // Type "3" from "o-circle", another org of the user's, has to ask first, so the count
        // stays at 3. The failure message prints the current org and all the user's orgs to show
        // why the action ran early.
        orgs.doRouterAction("changeOrg", host, "o-circle", "Org B", "3", action)
        assertEquals("ran at once: org ${UserDataSourceImpl.getCurOrgId()} of ${UserDataSourceImpl.getAllInstitution()?.map { it?.orgId }}", 3, ran)
        // Confirming the dialog runs the action (ran becomes 4), saves "o-circle" as the current
        // org and posts exactly one EventChangeOrg.
        kit.confirmDialog()
        idleUntil { ran == 4 && changed.isNotEmpty() }
        assertEquals("o-circle", UserDataSourceImpl.getCurOrgId())
        assertEquals(listOf("o-circle"), changed)
    }

    @Test
    fun postMenuOffersRunNoteDynamicAndColleagueAndOpensTheEditorOrTheRunWithTheType() {
        val host = kit.host()
        val menu = Router.service<com.youth.circle.api.CircleMenu>("CircleMenu")!!
        val picked = mutableListOf<Any?>()
        // The third argument receives the picked menu type. It is the only callback the test
        // passes.
        menu.showCircleMenuDialog(host, null, { picked += it }, null)
        idle()
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.menu_list)
        // Four entries in this order, read from each row's name view.
        assertEquals(
            listOf("上进跑", "读书笔记", "发动态", "点赞同事"),
            (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<android.widget.TextView>(R.id.tv_menu_name).text.toString() }
        )
        // Row 3 routes to the post editor with type "3".
        list.row(3).performClick()
        idleUntil { routes.isNotEmpty() }
        assertEquals("page/action/CircleEditAction" to "3", routes.last().first to routes.last().second.getString("type"))
        // The menu is shown a second time without the pick callback. Row 0 must route to the run
        // action.
        menu.showCircleMenuDialog(host, null, null, null)
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.menu_list).row(0).performClick()
        idleUntil { routes.size == 2 }
        assertEquals("action/RunAction", routes.last().first)
        // Expects "3" from the colleague row and then "1" from the run row.
        assertEquals(listOf<Any?>("3", "1"), picked)
        menu.destroyCircleMenuDialog()
    }

    @Test
    fun commentAndLikeListsForAnotherPartLoadTheArticlesCommentsAndLikersOnCallback() {
        // Two comments on article a-7 for the comment list.
        com.android.net.NetTestServer.answer(
            "/app/commentComment/getCommentList", """[
            {"commentId":"c-1","articleId":"a-7","content":"写得真好","userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}},
            {"commentId":"c-2","articleId":"a-7","content":"同感","userInfo":{"userName":"Cy","orgUserId":"u-3","orgId":"o-1"}}]"""
        )
        // One liker for the like list.
        com.android.net.NetTestServer.answer(
            "/app/publicWelfareInfo/infoCollectList", """[{"userName":"Di","orgUserId":"u-4","orgId":"o-1"}]"""
        )
        val host = kit.host()
        val lists = Router.routerService("CommitFragmentAction")!!
        // Both fragments are built by the service from the article id and the type "1".
        val comments = lists.doRouterAction("getCircleCommitListFragment", host, "a-7", "1") as androidx.fragment.app.Fragment
        val likes = lists.doRouterAction("getCircleLikeListFragment", host, "a-7", "1") as androidx.fragment.app.Fragment
        // commitNow attaches both fragments and creates their views before onCallback asks them to
        // load.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, comments).add(android.R.id.content, likes).commitNow()
        (comments as com.youth.circle.action.ActionCallback).onCallback()
        (likes as com.youth.circle.action.ActionCallback).onCallback()
        // Each fragment's root view is cast to RecyclerView.
        val commentList = comments.requireView() as RecyclerView
        val likeList = likes.requireView() as RecyclerView
        idleUntil { (commentList.adapter as com.youth.circle.view.adapter.CircleCommitListAdapter).data.size == 2 &&
            (likeList.adapter as com.youth.circle.view.adapter.ColleagueAdapter).data.size == 1 }
        // The comment request carries the article id twice, as articleId and as businessId.
        val sent = kit.server.received.last { it.path == "/app/commentComment/getCommentList" }.body
        assertEquals("a-7" to "a-7", JSONObject(sent).getString("articleId") to JSONObject(sent).getString("businessId"))
        assertEquals("Di", (likeList.adapter as com.youth.circle.view.adapter.ColleagueAdapter).data[0].userName)
        // the service needs the article and the type
        assertEquals(null, lists.doRouterAction("getCircleCommitListFragment", host, "a-7"))
    }

    /**
     * Collects TextView text depth first in child order. EditText and Button are TextViews, so
     * they count too. Any other leaf adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeCircleTabShowsTheCompanyFeedWithTheServersPosts() {
        // Answers for the tab list, the banners and the company feed.
        com.android.net.NetTestServer.answer("/app/circleTab/circleTabList", """[{"circleTabId":"7","tabName":"跑步圈"}]""")
        com.android.net.NetTestServer.answer("/app/banner/queryIndexBannerList", "[]")
        com.android.net.NetTestServer.answer(
            "/app/circleArticle/articleList", """[
            {"articleId":"21","type":"0","content":"今天跑了五公里","userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}}]"""
        )
        // Looks up the Circle API by class through the router's lookup lambda with an empty path.
        val circle = Router.router_Service_LAMBDA.invoke("", com.youth.circle.api.Circle::class.java) as com.youth.circle.api.Circle
        val host = kit.host()
        val tab = circle.getContainerFragment()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val pager = tab.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.containerPager)
        // Jumps to page 1 without a smooth scroll. That page must hold the CircleTabFragment with
        // the company feed.
        pager.setCurrentItem(1, false)
        var feed: RecyclerView? = null
        // The pager creates its fragments late, so each pass looks the fragment up again until its
        // list has a row.
        idleUntil {
            feed = tab.childFragmentManager.fragments.filterIsInstance<com.youth.circle.view.fragment.CircleTabFragment>()
                .firstOrNull()?.view?.findViewById(R.id.circleList)
            (feed?.adapter?.itemCount ?: 0) >= 1
        }
        val row = feed!!.row(0)
        assertTrue(row is CircleNormalPostView)
        assertTrue(texts(row).any { it.contains("今天跑了五公里") })
        // both tabs carry their tops: banners and the month like top 5; banners, communities and the welfare block
        val tabs = tab.childFragmentManager.fragments.filter {
            it is com.youth.circle.view.fragment.CircleTabFragment || it is com.youth.circle.view.fragment.YouthCommunityFragment
        }.mapNotNull { it.view }
        // Only fragments that already have a view count, and both pages are expected.
        assertEquals(2, tabs.size)
        assertTrue(tabs.all { it.findViewById<View>(R.id.bannerPager) != null })
        // Each of these ids has to be found in at least one of the two pages.
        assertTrue(listOf(R.id.like_rv, R.id.more_iv, R.id.three_rv, R.id.ll_charitable).all { id -> tabs.any { it.findViewById<View>(id) != null } })
        circle.hide(host.supportFragmentManager)
        idle()
    }

    @Test
    fun welfareTopBlockListsTheTimeAndHotRankingsFromTheirJson() {
        val host = kit.host()
        // The first JSON is the time ranking and the second is the hot ranking. Each fills its own
        // list.
        val block = Router.routerService("RecommendLayoutAction")!!.doRouterAction(
            "getRecommendListLayout", host,
            """[{"rank":1,"userName":"Bo","time":"12"},{"rank":2,"userName":"Cy","time":"8"}]""",
            """[{"rank":1,"userName":"Di","hot":"30"}]"""
        ) as View
        host.setContentView(block)
        idle()
        val lists = listOf(R.id.rv_recommend1, R.id.rv_recommend2).map { block.findViewById<RecyclerView>(it) }
        // Two time entries and one hot entry.
        assertEquals(listOf(2, 1), lists.map { it.adapter!!.itemCount })
        // A time of "12" is shown as "12h".
        assertTrue(texts(lists[0].row(0)).containsAll(listOf("Bo", "12h")))
        assertTrue(texts(lists[1].row(0)).contains("Di"))
    }
}

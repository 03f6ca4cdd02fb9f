/*
 * Opens the circle module's content pages (book, book top list, topic, like label, communities and
 * posters) against canned NetTestServer answers. It checks their text, lists, tracking events,
 * routes and shares. SharedPosters and ChainDialogs are registered as router services through
 * their modules, so share and dialog calls are recorded in companion lists. The share module is
 * registered whenever a kit is built, and the dialog module only in the chain test. Choreographer
 * frames are paused before each test and run only through frames(), which moves the main looper
 * clock 100 ms. Waits that need layout call frames() inside idleUntil. The companion lists are
 * static, so tests clear them before use.
 */
package com.youth.circle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.circle.action.CircleBookAction
import com.youth.circle.view.activity.CircleBookActivity
import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import com.youth.msg.routes
import com.android.common.utils.flowbus.observeEvent
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.RouterCore
import org.junit.After
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Takes the poster a screen shares: the platform and the image, as the share service gets them. */
class SharedPosters : com.android.api.IShareAction {
    /**
     * Direct image shares to these three targets do nothing here. Only share() records.
     */
    override fun shareImageToWeiXin(context: android.content.Context, any: Any) {}
    override fun shareImageToWeiXinCircle(context: android.content.Context, any: Any) {}
    override fun shareImageToWxWork(context: android.content.Context, any: Any) {}
    /**
     * Throws, so a poster screen that calls it fails the test with this message.
     */
    override fun registerActivityForResult(activity: android.app.Activity?, listener: ((intent: android.content.Intent) -> Unit)?) =
        throw UnsupportedOperationException("not used by the posters")
    override fun onActivityResult(activity: android.app.Activity?, requestCode: Int, resultCode: Int, data: android.content.Intent?) {}
    /**
     * Held between addPlatform and share(). A share without an addPlatform before it records
     * whatever the last call left, which is null at first.
     */
    private var platform: Any? = null
    private var image: Any? = null
    /**
     * Runs the page's builder against a ShareConfig that keeps only what share() records.
     */
    override fun addPlatform(context: android.content.Context, builder: com.android.api.ShareConfig.() -> Unit): com.android.api.IShareAction {
        object : com.android.api.ShareConfig {
            /**
             * Keeps the value of the first pair only. An empty list gives null.
             */
            override fun setPlatforms(vararg list: Pair<String, Any?>) { platform = list.firstOrNull()?.second }
            /**
             * The image is the "img" extra. Null params give a null image.
             */
            override fun setExtraParams(params: java.util.HashMap<String, Any?>?) { image = params?.get("img") }
        }.builder()
        // Returns itself, so the page can chain share() on the result.
        return this
    }
    override fun share() { shared += platform to image }

    /**
     * CopyOnWriteArrayList lets the test's wait loops read the list while an append may come from
     * another thread.
     */
    companion object { val shared = java.util.concurrent.CopyOnWriteArrayList<Pair<Any?, Any?>>() }
}

/**
 * Exposes SharedPosters to the router under the service name "IShareAction". It adds no routes and
 * no service classes.
 */
class SharedPostersModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> = mapOf("IShareAction" to RouterServiceData(SharedPosters::class.java, true))
}

/** The like dialog and the version check the dialog chain runs: each keeps the screen it got and goes on. */
class ChainDialogs : com.android.dialog.api.LikeDialog, com.android.versionupdate.api.VersionUpdate {
    /**
     * Records "like" and calls the callback at once, so the chain moves on without a visible
     * dialog.
     */
    override fun showDialog(context: android.content.Context, callback: (() -> Unit)?) { steps += "like"; callback?.invoke() }
    /**
     * Records the check's type, then continues through res.
     */
    override fun checkVersion(activity: android.app.Activity, type: Int, res: (() -> Unit)?) { steps += "version $type"; res?.invoke() }

    /**
     * A plain list shared by all instances. The chain test clears it before each run.
     */
    companion object { val steps = mutableListOf<String>() }
}

class ChainDialogsModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> =
        listOf("LikeDialog", "VersionUpdate").associateWith { RouterServiceData(ChainDialogs::class.java, true) }
}

@RunWith(RobolectricTestRunner::class)
class CirclePagesTest {

    /**
     * Registers the share module as each test's kit is built, so every poster page shares into
     * SharedPosters.
     */
    private val kit = CircleTestKit().also {
        com.youth.routercore.RouterState.standIn(SharedPostersModule())
    }

    /**
     * Frames run only when a test moves the clock: the pages' tab bars (TabIndicator) reselect
     * their tab on every layout and the selected title sets a bold typeface; Robolectric's
     * Typeface.create gives a new object each call (Android hands back a cached one), so each
     * layout asks for another and an idle looper never empties.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Frames are unpaused after the kit closes, so later tests start with the Choreographer
     * running.
     */
    @After
    fun close() {
        kit.close()
        ShadowChoreographer.setPaused(false)
    }

    /** A few frames (the first attaches the screen to its window and lays it out). */
    private fun frames() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookPageShowsTheBookItsNotesAndItsIntroduction() {
        // Answers for the book header, the introduction and the note list of book 42.
        NetTestServer.answer("/app/book/getBookTopDetail", """{"bookId":"42","bookTitle":"活着","bookCover":"","postingNum":"15"}""")
        NetTestServer.answer("/app/book/getBookIntroduction", """{"bookId":"42","bookAuthor":"余华","bookPress":"作家出版社","bookIntroduce":"<p>一个人的一生</p>"}""")
        NetTestServer.answer(
            "/app/circleArticle/articleList", """[
            {"articleId":"31","type":"2","content":"读完很难过","bookInfo":{"bookId":"42","bookTitle":"活着","bookCover":""},
             "userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}}]"""
        )
        val page = kit.open<CircleBookActivity>("page/book/BookDetail", "bookId" to "42")
        // The author comes from the introduction answer, so the test waits for it before checking
        // the header.
        idleUntil { page.findViewById<TextView>(R.id.tv_book_author).text.contains("余华") }
        assertEquals("活着", page.findViewById<TextView>(R.id.tv_book_name).text.toString())
        // The label puts a full-width space inside its prefix before the author.
        assertEquals("作　者：余华", page.findViewById<TextView>(R.id.tv_book_author).text.toString())
        // The note list and the tabs are laid out only once a frame runs.
        frames()
        val notes = page.findViewById<RecyclerView>(R.id.noteList)
        idleUntil { (notes.adapter?.itemCount ?: 0) >= 1 }
        // The notes tab title includes postingNum, here 15.
        assertTrue(texts(page.findViewById(R.id.book_info_tabLayout)).any { it.startsWith("读书笔记 15") })
    }

    /**
     * One normal post, reused as the feed answer by the tests below.
     */
    private val post = """{"articleId":"41","type":"0","content":"今天读完一本书","userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}}"""

    @Test
    fun bookTopListsShowTheWeeksBooksAndABookOpensItsPage() {
        NetTestServer.answer("/app/bookList/bookRecommend", """[{"bookId":"42","bookTitle":"活着","bookAuthor":"余华","rank":1,"readCount":9}]""")
        val page = kit.open<com.youth.circle.view.activity.BookTopListActivity>("page/circle/booktoplist")
        frames()
        val books = page.findViewById<RecyclerView>(R.id.book_rv)
        // Runs frames on every pass so the list lays out. childCount > 0 means a row view is
        // attached and can be clicked.
        idleUntil { frames(); (books.adapter?.itemCount ?: 0) >= 1 && books.childCount > 0 }
        assertTrue(texts(books.getChildAt(0)).contains("活着"))
        books.getChildAt(0).performClick()
        var started: android.content.Intent? = null
        // The book page opens with a plain activity start, not through the router, so the test
        // reads it from the application's started intents.
        idleUntil { shadowOf(kit.app).nextStartedActivity?.also { started = it } != null }
        assertEquals(CircleBookActivity::class.java.name to "42", started!!.component!!.className to started!!.getStringExtra("bookId"))
    }

    @Test
    fun topicPageShowsTheTopicAndItsPostsAndItsButtonWritesAPostOnTheTopic() {
        // orgId "0" must show as "官方". articleCount 2 shows as the count text even though only one
        // post comes back.
        NetTestServer.answer(
            "/app/topic/getArticleByTopicId",
            """{"topResponse":{"topId":"t-1","topName":"春日跑","orgId":"0","articleCount":2},"articleDetailsResponses":[$post]}"""
        )
        val page = kit.open<com.youth.circle.view.activity.TopicDetailActivity>("page/topic/TopicDetail", "topicId" to "t-1")
        idleUntil { page.findViewById<TextView>(R.id.tv_topic_name).text == "春日跑" }
        assertEquals("共2条动态", page.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("官方", page.findViewById<TextView>(R.id.tv_topic_orgName).text.toString())
        val list = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        idleUntil { (list.adapter as com.youth.circle.view.adapter.CircleListAdapter).data.size == 1 }
        page.findViewById<View>(R.id.mFloatAction).performClick()
        idleUntil { routes.isNotEmpty() }
        // Each recorded route is a path paired with its extras bundle.
        val (path, bundle) = routes.last()
        assertEquals("page/action/CircleEditAction", path)
        // The topic button opens the editor for a normal post (type "0") with the topic id and
        // name filled in.
        assertEquals(listOf("0", "t-1", "春日跑"), listOf("type", "topicId", "topicName").map { bundle.get(it)?.toString() })
    }

    @Test
    fun likeLabelPageShowsTheLabelAndItsPostsUnderAllAndMineOrTheirs() {
        NetTestServer.answer(
            "/app/label/getLabelArticle",
            """{"labelId":5,"labelName":"热心肠","total":3,"userBaseInfoResponses":[{"userLogo":"","orgUserId":"u-2"}],"articleDetailsResponses":[$post]}"""
        )
        // With userId "u-1" the second tab reads "我的". The page opened below with "u-9" reads
        // "Ta的".
        val page = kit.open<com.youth.circle.view.activity.ThumbsDetailActivity>("page/like/ThumbsDetail", "thumbs_labelId" to "5", "userId" to "u-1", "orgId" to "o-1")
        frames()
        idleUntil { frames(); page.findViewById<TextView>(R.id.tv_thumb_type)?.text == "热心肠" }
        assertEquals("3人获得此点赞标签", page.findViewById<TextView>(R.id.tv_thumbs_detail_total).text.toString())
        assertEquals(listOf("全部", "我的"), texts(page.findViewById(R.id.thumbs_detail_tabLayout)))
        var lists = emptyList<com.youth.circle.view.fragment.ThumbsPostFragment>()
        // Waits until every ThumbsPostFragment's list holds the single post from the answer.
        idleUntil {
            frames()
            lists = page.supportFragmentManager.fragments.filterIsInstance<com.youth.circle.view.fragment.ThumbsPostFragment>()
            lists.isNotEmpty() && lists.all { f -> (f.view?.findViewById<RecyclerView>(R.id.recycle_thumbs)?.adapter as? com.youth.circle.view.adapter.CircleListAdapter)?.data?.size == 1 }
        }
        assertTrue(lists.isNotEmpty())
        // another colleague's page names the second tab "Ta的"
        val other = kit.open<com.youth.circle.view.activity.ThumbsDetailActivity>("page/like/ThumbsDetail", "thumbs_labelId" to "5", "userId" to "u-9", "orgId" to "o-1")
        frames()
        assertEquals(listOf("全部", "Ta的"), texts(other.findViewById(R.id.thumbs_detail_tabLayout)))
    }

    /** Tracking events as the tracker hands them to its providers: event id and name. */
    private class Tracked : com.quarevo.easytrack.core.EasyTrackProvider() {
        /**
         * Each event is kept as its id and its "event_name" parameter.
         */
        val events = java.util.concurrent.CopyOnWriteArrayList<Pair<String?, Any?>>()
        /**
         * setEnabled(false) makes the provider report itself disabled once a test is done with it.
         */
        private var on = true
        override fun isEnabled() = on
        override fun setEnabled(value: Boolean) { on = value }
        override fun getName() = "circle-pages-test"
        override fun setName(value: String) {}
        override fun onInit() {}
        override fun onEvent(eventName: String, params: com.quarevo.easytrack.core.TrackParams) { events += eventName to params["event_name"] }
    }

    /**
     * Opens a community page of the given type with answers for its header, book recommendations,
     * top-three lists and feed. The tracker is registered before the page opens, so events sent on
     * opening are recorded. Returns once the header title shows "社区$type".
     */
    private fun community(type: Int, tracked: Tracked): com.youth.circle.view.activity.OrganizationsActivity {
        NetTestServer.answer(
            "/app/community/getCommunity",
            """{"communityName":"社区$type","readBookNum":"120","runEarthCycle":"3","userTotal":30,"userTotalStr":"30",
               "externalUserTotal":500,"externalUserTotalStr":"500","frequencyTotalStr":"88","introduction":"一起来"}"""
        )
        NetTestServer.answer("/app/bookList/bookRecommend", """[{"bookId":"42","bookTitle":"活着"}]""")
        NetTestServer.answer("/app/bookList/bookListTop3", """[{"userName":"Bo","rank":1},{"userName":"Cy","rank":2}]""")
        NetTestServer.answer("/app/runList/runListTop3", """[{"userName":"Di","rank":1}]""")
        NetTestServer.answer("/app/circleArticle/articleList", "[$post]")
        com.quarevo.easytrack.core.EasyTrack.registerProvider(tracked)
        // community_type travels as an Int extra.
        val page = kit.open<com.youth.circle.view.activity.OrganizationsActivity>("action/circle/Organizations", "community_type" to type)
        idleUntil { page.findViewById<TextView>(R.id.tv_organization_head_title).text == "社区$type" }
        return page
    }

    @Test
    fun readingCommunityShowsItsHeaderRankingsBooksAndPostsAndTracksAsTheReadingPage() {
        val tracked = Tracked()
        // The finally block disables the tracker even when opening fails.
        val page = try { community(0, tracked) } finally { tracked.setEnabled(false) }
        // readBookNum 120 is placed into the reading sentence.
        assertEquals("这些年一起看过120本书", page.findViewById<TextView>(R.id.tv_organization_head_count).text.toString())
        // For the reading type the total joins userTotalStr and frequencyTotalStr.
        assertEquals("30成员｜88次读书", page.findViewById<TextView>(R.id.tv_organization_head_total).text.toString())
        assertEquals("读书动态", page.findViewById<TextView>(R.id.tv_org_circle_Title).text.toString())
        // Both sections contain an rv_recommend1, so each lookup goes through its own section
        // first.
        val ranks = page.findViewById<View>(R.id.rll_book_top).findViewById<RecyclerView>(R.id.rv_recommend1)
        val books = page.findViewById<View>(R.id.rllRecommendTop).findViewById<RecyclerView>(R.id.rv_recommend1)
        idleUntil { ranks.adapter?.itemCount == 2 && books.adapter?.itemCount == 1 }
        val feed = page.supportFragmentManager.findFragmentById(R.id.organizationCircleFragmentContainer)!!
        idleUntil { (feed.view?.findViewById<RecyclerView>(R.id.circleList)?.adapter as? com.youth.circle.view.adapter.CircleListAdapter)?.data?.size == 1 }
        // The message prints every recorded event if the reading page's event is missing.
        assertTrue(tracked.events.toString(), ("S00025" to "读书社聚合页") in tracked.events)
        // the post button writes a reading note
        page.findViewById<View>(R.id.mOrganizationFloatAction).performClick()
        idleUntil { routes.isNotEmpty() }
        // The reading community's post button opens the editor with type "2".
        assertEquals("page/action/CircleEditAction" to "2", routes.last().first to routes.last().second.getString("type"))
    }

    @Test
    fun readingCommunityShowsTheNextRecommendedBooksWhenAskedForTheNextPage() {
        val tracked = Tracked()
        val page = try { community(0, tracked) } finally { tracked.setEnabled(false) }
        // Replaces the recommendation answer with four books before the next page is asked for.
        NetTestServer.answer("/app/bookList/bookRecommend", "[" + (1..4).joinToString(",") { """{"bookId":$it,"bookTitle":"书$it","rank":$it,"readCount":1}""" } + "]")
        fun shown() = (page.findViewById<View>(R.id.rllRecommendTop).findViewById<RecyclerView>(R.id.rv_recommend1).adapter
            as? com.youth.circle.view.adapter.BookRecommendAdapter)?.data.orEmpty().map { it.bookTitle }
        idleUntil { "活着" in shown() }
        // Sends GetBookRecommendNext("1") straight through the page's ViewModel, which is reached
        // through the same ViewModelProvider as the page's own.
        androidx.lifecycle.ViewModelProvider(page)[com.youth.circle.model.OrganizationsViewModel::class.java]
            .send(com.youth.circle.model.OrganizationsIntent.GetBookRecommendNext("1"))
        idleUntil { "书4" in shown() }
        // three a page: the second page holds the fourth book, filled up to three
        assertEquals(listOf("书4", "书单等你来推荐～", "书单等你来推荐～"), shown())
    }

    @Test
    fun runningAndWelfareCommunitiesTrackAsTheirOwnPagesAndWelfareCountsItsExternalMembers() {
        // One tracker records the opening of both pages.
        val tracked = Tracked()
        try {
            val run = community(1, tracked)
            assertEquals("跑步动态", run.findViewById<TextView>(R.id.tv_org_circle_Title).text.toString())
            run.findViewById<View>(R.id.mOrganizationFloatAction).performClick()
            idleUntil { routes.isNotEmpty() }
            // The running community's post button routes to the run action.
            assertEquals("action/RunAction", routes.last().first)
            val welfare = community(2, tracked)
            // The welfare total shows externalUserTotalStr ("500") instead of userTotalStr.
            assertEquals("500成员", welfare.findViewById<TextView>(R.id.tv_organization_head_total).text.toString())
            assertEquals("公益动态", welfare.findViewById<TextView>(R.id.tv_org_circle_Title).text.toString())
        } finally {
            tracked.setEnabled(false)
        }
        // Keeps only the three community page ids. The running page's event comes first and the
        // welfare page's second.
        assertEquals(listOf("上进跑集合页", "公益圈聚合页"), tracked.events.filter { it.first in setOf("S00015", "S00025", "S00039") }.map { it.second })
    }

    @Test
    fun rankingMoreOpensTheH5ListWithTheWebTokenAndMarksTheFirstVisit() {
        val opened = mutableListOf<com.youth.routercore.RouterPathRequest>()
        // Catches every route whose scheme starts with "http", stops the jump and records the
        // request.
        val web = object : com.youth.routercore.RouterInterceptor {
            override fun shouldIntercept(routerPathRequest: com.youth.routercore.RouterPathRequest) = routerPathRequest.scheme.startsWith("http")
            override fun interceptJump(routerPathRequest: com.youth.routercore.RouterPathRequest) = true
            override suspend fun intercept(routerPathRequest: com.youth.routercore.RouterPathRequest) { opened += routerPathRequest }
        }
        // The finally block removes the interceptor, so later tests route as usual.
        RouterCore.addInterceptor(web)
        try {
            // The web token, org and user placed in the H5 link come from this login answer.
            NetTestServer.answer("/user/login/appLoginToWeb", """{"webToken":"w-1","orgId":3,"orgUserId":4}""")
            // The first-visit flag starts at 0. After the click the link carries isFirstClick "1"
            // and the flag becomes 2.
            com.android.common.dao.MmkvHelper.putInt("first_in_mouth_read", 0)
            val tracked = Tracked()
            val page = try { community(0, tracked) } finally { tracked.setEnabled(false) }
            // cl_top1 inside the book top section acts as the "more" entry.
            val more = page.findViewById<View>(R.id.rll_book_top).findViewById<View>(R.id.cl_top1)
            idleUntil { page.findViewById<View>(R.id.rll_book_top).findViewById<RecyclerView>(R.id.rv_recommend1).adapter != null }
            more.performClick()
            idleUntil { opened.isNotEmpty() }
            val url = com.android.common.constant.bookRankingListUrl
            // the router takes the query apart: the page with the token, org and user, opened from the app
            val sent = opened.last().bundle
            assertEquals(url, opened.last().scheme)
            // Token, org and user come from the login answer. appOpen, rankType and isFirstClick
            // are added by the page.
            assertEquals(listOf("w-1", "3", "4", "1", "2", "1"),
                listOf("token", "orgId", "orgUserId", "appOpen", "rankType", "isFirstClick").map { sent.get(it)?.toString() })
            idleUntil { com.android.common.dao.MmkvHelper.getInt("first_in_mouth_read") == 2 }
            assertEquals(2, com.android.common.dao.MmkvHelper.getInt("first_in_mouth_read"))
        } finally {
            RouterCore.removeInterceptor(web)
        }
    }

    /**
     * Clears earlier shares and runs frames so the share bar is laid out, then taps the wechat
     * icon. The check reports the latest toast if nothing was shared. Returns the last platform
     * and image pair.
     */
    private fun shareToWechat(page: android.app.Activity): Pair<Any?, Any?> {
        SharedPosters.shared.clear()
        frames()
        page.findViewById<View>(com.android.share.R.id.iv_share_wechat).performClick()
        idleUntil { SharedPosters.shared.isNotEmpty() }
        check(SharedPosters.shared.isNotEmpty()) { "nothing shared: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}" }
        return SharedPosters.shared.last()
    }

    @Test
    fun likePosterShowsTheMonthsLikesWithItsQrCodeAndSharesItAsAnImage() {
        NetTestServer.answer("/app/likeList/shareLikePoster", """{"likeCount":36,"departmentRank":2,"companyRank":15,"userInfoList":[]}""")
        NetTestServer.answer("/app/label/getPersonLabel", "[]")
        val page = kit.open<com.youth.circle.view.activity.LikeSharePosterActivity>(
            "page/poster/RankingPoster", "posterType" to "1", "time" to "1714521600000", "timeType" to "1", "likeListType" to "1"
        )
        // likeCount 36 appears once the answer is drawn.
        idleUntil { page.findViewById<TextView>(R.id.tv_like_poster_total).text.toString() == "36" }
        assertEquals("部门排名第 2 名", page.findViewById<TextView>(R.id.tv_like_poster_department_rank).text.toString())
        // The QR code is drawn as a bitmap into its ImageView.
        assertTrue(page.findViewById<android.widget.ImageView>(R.id.iv_like_poster_share_Code).drawable is android.graphics.drawable.BitmapDrawable)
        val (platform, image) = shareToWechat(page)
        // The platform recorded is the first one the page set, "wechat", and the image is a
        // Bitmap.
        assertEquals("wechat", platform)
        assertTrue(image is android.graphics.Bitmap)
    }

    @Test
    fun runAndReadingPostersShowTheReportWithItsQrCodeAndShareItAsAnImage() {
        // The run and reading poster answers. showType, day and the totals fill the report header.
        NetTestServer.answer("/app/runList/shareRunPoster", """{"showType":1,"day":12,"runTotal":"86.5","runInfoList":[]}""")
        NetTestServer.answer("/app/bookList/shareBookPoster", """{"showType":2,"day":20,"readCount":7,"bookCount":3,"bookInfoList":[]}""")
        val run = kit.open<com.youth.circle.view.activity.RunAndBookShareActivity>("page/circle/RankPosterShare", "posterType" to "3", "timeType" to "3", "type" to "1")
        // runTotal "86.5" is shown with "KM" appended.
        idleUntil { run.findViewById<TextView>(R.id.total2_tv).text.toString() == "86.5KM" }
        assertEquals(listOf("累计跑步", "12天"), listOf(R.id.total_title_tv1, R.id.total1_tv).map { run.findViewById<TextView>(it).text.toString() })
        assertTrue(run.findViewById<android.widget.ImageView>(R.id.ivQrCode).drawable is android.graphics.drawable.BitmapDrawable)
        assertTrue(shareToWechat(run).second is android.graphics.Bitmap)
        // the ranking poster route sends every poster but the like one here: a year's reading report
        val book = kit.open<com.youth.circle.view.activity.RunAndBookShareActivity>("page/poster/RankingPoster", "posterType" to "2", "timeType" to "2", "time" to "1714521600000", "type" to "2")
        // readCount 7 shows as "7篇". day and bookCount fill the other two totals.
        idleUntil { book.findViewById<TextView>(R.id.total2_tv).text.toString() == "7篇" }
        assertEquals(listOf("累计读书", "20天", "3本"), listOf(R.id.total_title_tv1, R.id.total1_tv, R.id.total3_tv).map { book.findViewById<TextView>(it).text.toString() })
        assertEquals("我的2024年读书报告", book.findViewById<TextView>(R.id.title_tv).text.toString())
    }

    @Test
    fun aPosterRankRowReusedFromTheTopThreeLosesItsMedalColourAndIndent() {
        // Ranks 1 to 5. Rank 1 gets a top-three row and rank 5 a plain one.
        val rows = (1..5).map { com.youth.circle.model.data.RankInfoList(rank = it, userName = "用户$it") }.toMutableList()
        val adapter = com.youth.circle.view.adapter.RankAdapter(rows, true, "2")
        val list = RecyclerView(kit.host()).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); this.adapter = adapter }
        // One holder is created directly and bound to position 0, then 4, as if a scrolled-out top
        // row were reused.
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // the first row's view scrolled away and comes back for the fifth
        adapter.onBindViewHolder(holder, 4)
        val rank = holder.itemView.findViewById<android.widget.ImageView>(R.id.rank_iv)
        val bg = holder.itemView.findViewById<View>(R.id.bg_sv)
        assertEquals(null, rank.drawable)
        // A plain row keeps a 4 dp start margin, converted with the host's density.
        assertEquals((4 * kit.host().resources.displayMetrics.density).toInt(), (bg.layoutParams as android.view.ViewGroup.MarginLayoutParams).marginStart)
        // The reused row must not keep the top row's gradient colours.
        assertEquals(null, (bg.background as? android.graphics.drawable.GradientDrawable)?.colors)
        assertEquals("5", holder.itemView.findViewById<TextView>(R.id.rank_tv).text.toString())
        // and back: a top row shows its medal without the number
        adapter.onBindViewHolder(holder, 0)
        // Rebinding to position 0 clears the number text again.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.rank_tv).text.toString())
    }

    @Test
    fun dialogChainShowsTheGuideFirstThenTheLikeDialogThenTheVersionCheck() {
        // The dialog services are registered only for this test, so the like dialog and the
        // version check record into ChainDialogs.steps.
        com.youth.routercore.RouterState.standIn(ChainDialogsModule())
        ChainDialogs.steps.clear()
        // false makes the guide step run and post EventGuideHasShow(true).
        com.android.common.dao.MmkvHelper.putBool("first_in_app_guide", false)
        val host = kit.host()
        host.observeEvent<com.android.common.utils.flowbus.event.EventGuideHasShow> { ChainDialogs.steps += "guide ${it.guideHasShow}" }
        // the circle tab of the home page starts the chain
        val circle = com.youth.routercore.Router.router_Service_LAMBDA.invoke("", com.youth.circle.api.Circle::class.java) as com.youth.circle.api.Circle
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, circle.getContainerFragment()!!).commitNow()
        idle()
        // the guide's turn lasts half a second before the like dialog comes
        assertEquals(listOf("guide true"), ChainDialogs.steps)
        // 600 ms covers the half second the guide holds. Then the like dialog runs, and the
        // version check with type 1 follows it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        assertEquals(listOf("guide true", "like", "version 1"), ChainDialogs.steps)
        circle.hide(host.supportFragmentManager)
        // once the guide was seen the chain goes straight on
        com.android.common.dao.MmkvHelper.putBool("first_in_app_guide", true)
        ChainDialogs.steps.clear()
        com.youth.circle.dialog_interceptor.core.InterceptChain.newBuilder()
            .addInterceptor(com.youth.circle.dialog_interceptor.GuideInterceptor())
            .addInterceptor(com.youth.circle.dialog_interceptor.LikeDialogInterceptor())
            .withActivity(host).build().proceed()
        idle()
        assertEquals(listOf("like"), ChainDialogs.steps)
    }

    @Test
    fun postPosterShowsTheSnapshotWithThePostsQrCodeAndSharesItAsAnImage() {
        // A blank 40×60 bitmap handed over as the page's snapshot.
        val snap = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
        val post = com.youth.circle.model.data.CircleInfo().apply { articleId = "a-5"; type = "0"; content = "周末一起跑步" }
        val page = kit.open<com.youth.circle.view.activity.CircleSharePosterActivity>(
            "action/circle/PosterShare", "CircleItem" to post, "circle_snap" to com.youth.circle.view.activity.CircleDetailActivity.BitmapBinder(snap)
        )
        frames()
        // === checks that the page shows the very bitmap it was given, not a copy.
        assertTrue((page.findViewById<android.widget.ImageView>(R.id.ivSnap).drawable as android.graphics.drawable.BitmapDrawable).bitmap === snap)
        assertTrue(page.findViewById<android.widget.ImageView>(R.id.ivQrCode).drawable is android.graphics.drawable.BitmapDrawable)
        assertTrue(shareToWechat(page).second is android.graphics.Bitmap)
    }

    @Test
    fun shareViewShowsTheImageWithTheQrCodeAndSharesItToWechat() {
        val host = kit.host()
        // The share view is attached to the host before show("2") and the bitmap are set.
        val view = com.youth.circle.view.widget.ShareCircleView(host)
        host.setContentView(view)
        view.show("2")
        val image = android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
        view.setShareBitmap(image)
        frames()
        assertTrue(view.isShown)
        assertTrue(view.findViewById<android.widget.ImageView>(R.id.run_logo_qrcode).drawable is android.graphics.drawable.BitmapDrawable)
        SharedPosters.shared.clear()
        view.findViewById<View>(R.id.iv_wechat).performClick()
        idleUntil { SharedPosters.shared.isNotEmpty() }
        // single() requires exactly one share, to "wechat", with a Bitmap image.
        assertEquals("wechat", SharedPosters.shared.single().first)
        assertTrue(SharedPosters.shared.single().second is android.graphics.Bitmap)
        // After dismiss() the view is no longer shown.
        view.dismiss()
        assertTrue(!view.isShown)
    }
}

/*
 * Robolectric tests of the circle post detail screen, run through CircleTestKit with replies set
 * on NetTestServer. post() answers everything the screen asks for on opening: the post details,
 * the operation list that grants rights, the share config, comments, likes, and results for the
 * actions. open() routes to the page and waits until the post text is shown. Tests then act
 * through the page's public methods or view clicks, poll with idleUntil, and check the JSON bodies
 * the server received through sent(). Answers are kept as files under NetTestServer.dataDir, so a
 * test that overwrites one restores it.
 */
package com.youth.circle

import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.common.style.widget.indicator.TabIndicator
import com.android.net.NetTestServer
import com.youth.circle.view.activity.CircleDetailActivity
import com.youth.circle.view.adapter.CircleCommitListAdapter
import com.youth.circle.view.adapter.ColleagueAdapter
import com.youth.circle.view.fragment.CircleCommitListFragment
import com.youth.circle.view.fragment.CircleLikeListFragment
import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CircleDetailTest {

    /**
     * One kit per test instance, closed after each test.
     */
    private val kit = CircleTestKit()

    init {
        // The toast helper is given the kit's application, so the page's toasts show up in
        // ShadowToast for lastToast.
        com.android.common.style.toast.ToastHelper.init(kit.app)
    }

    @After
    fun close() = kit.close()

    /**
     * Collects texts depth first in child order; an EditText is a TextView, so typed text counts
     * too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes the text from android.R.id.message in the toast's view, or from the view itself if it
     * is a TextView; null when no toast has shown.
     */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let {
        (it.findViewById<TextView>(android.R.id.message) ?: it as? TextView)?.text?.toString()
    }

    /**
     * Parses the body of the latest request to that path; last throws NoSuchElementException if
     * the path was never requested.
     */
    private fun sent(path: String) = JSONObject(kit.server.received.last { it.path == path }.body)

    /**
     * operations is the raw operationList reply and decides which actions the page allows. extra
     * is pasted inside the details object before its closing brace, so it must begin with a comma.
     */
    private fun post(operations: String, extra: String = "") {
        // 2 comments, 1 like and circleTabId 7 feed the tab titles and the tabId a recommendation
        // sends.
        NetTestServer.answer(
            "/app/circleArticle/articleDetails",
            """{"articleId":"a-1","type":"0","content":"今天读完了一本书","commentArticleCount":2,"collectArticleCount":1,
            "isCollectLike":false,"circleTabId":"7","userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}$extra}"""
        )
        NetTestServer.answer("/app/circleOperation/operationList", operations)
        NetTestServer.answer("/app/sys/appConfig", """{"shareValueUrl":"https://share.example/circle"}""")
        NetTestServer.answer("/app/commentComment/getCommentList", """[
            {"commentId":"c-1","articleId":"a-1","content":"写得真好","userInfo":{"userName":"Cy","orgUserId":"u-3","orgId":"o-1"}},
            {"commentId":"c-2","articleId":"a-1","content":"同感","userInfo":{"userName":"Di","orgUserId":"u-4","orgId":"o-1"}}]""")
        NetTestServer.answer("/app/circleCollect/collectList", """[{"userName":"Di","orgUserId":"u-4","orgId":"o-1"}]""")
        // The four action endpoints all answer result true, so each action counts as done.
        listOf("/app/commentComment/publish", "/app/circleCollect/collect", "/app/collect/add", "/app/circleOperation/delCircleArticle")
            .forEach { NetTestServer.answer(it, """{"result":true}""") }
    }

    private fun open(vararg extras: Pair<String, Any?>): CircleDetailActivity {
        val page = kit.open<CircleDetailActivity>("page/circle/CircleDetail", "articleId" to "a-1", *extras)
        idleUntil { texts(page.findViewById(R.id.content_view)).any { it.contains("今天读完了一本书") } }
        return page
    }

    /** The share panel's "more" button: the operations arrive, the panel shows, then the panel's choice runs (a pick closes it). */
    private fun CircleDetailActivity.choose(type: String) {
        // The toolbar's right button fetches the operations and shows the ShareDialog. The wait
        // needs both, then the dialog is dismissed, as a pick would close it, and the action runs
        // directly.
        onRightClick(findViewById(R.id.toolbar))
        idleUntil { operations != null && ShadowDialog.getLatestDialog() is com.android.share.ShareDialog }
        ShadowDialog.getLatestDialog().dismiss()
        setCustomAction(type)
        idle()
    }

    @Test
    fun detailShowsThePostItsCommentsAndLikesAndSendsACommentAndALike() {
        post("""[{"operationId":"1"}]""")
        val page = open()
        val tabs = page.findViewById<TabIndicator>(R.id.tabLayout)
        // The tab titles come from the detail counts: 2 comments and 1 like.
        assertEquals("评论 2" to "赞 1", tabs.getTitleTextView(0)?.text.toString() to tabs.getTitleTextView(1)?.text.toString())
        val pager = page.findViewById<ViewPager>(R.id.commitViewPager)
        val comments = page.supportFragmentManager.fragments.filterIsInstance<CircleCommitListFragment>().single()
        val commentRows = { ((comments.view as? RecyclerView)?.adapter as? CircleCommitListAdapter)?.data.orEmpty() }
        idleUntil { commentRows().size >= 2 }
        // the stand-in serves the same page for any page number: the first page is what counts
        assertEquals(listOf("写得真好", "同感"), commentRows().take(2).map { it?.content })
        // the loading state gives way to the comments
        idle()
        // After idling, no view with the loading text may still be shown in the comment list.
        val loading = ArrayList<View>().also { comments.view!!.findViewsWithText(it, "加载中", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(loading.none { it.isShown })
        // Moving the pager to page 1 makes the likes fragment load its list.
        pager.currentItem = 1
        val likes = page.supportFragmentManager.fragments.filterIsInstance<CircleLikeListFragment>().single()
        val likeRows = { ((likes.view as? RecyclerView)?.adapter as? ColleagueAdapter)?.data.orEmpty() }
        idleUntil { likeRows().isNotEmpty() }
        assertEquals("Di", likeRows().first()?.userName)

        // The comment button opens commitKeyboard; the typed text is sent with btn_toggle. The
        // count in the first tab goes from 2 to 3, and the publish body carries the article id and
        // parentId 0 for a top-level comment.
        page.findViewById<View>(R.id.commitBtn).performClick()
        idle()
        page.commitKeyboard!!.findViewById<EditText>(com.android.common.ui.R.id.appcompat_edit_text).setText("好书")
        page.commitKeyboard!!.findViewById<View>(com.android.common.ui.R.id.btn_toggle).performClick()
        idleUntil { tabs.getTitleTextView(0)?.text.toString() == "评论 3" }
        val comment = sent("/app/commentComment/publish")
        assertEquals(listOf("a-1", "好书", "0"), listOf("articleId", "content", "parentId").map { comment.get(it).toString() })

        // The like raises the second tab's count from 1 to 2 and sends the article id as
        // businessId.
        page.findViewById<View>(R.id.ll_like).performClick()
        idleUntil { tabs.getTitleTextView(1)?.text.toString() == "赞 2" }
        assertEquals("a-1", sent("/app/circleCollect/collect").getString("businessId"))
    }

    @Test
    fun theServersOperationsGateThePanelAndDeleteAsksThenCloses() {
        // With operations 1 and 8, the panel's share types must be exactly these six, in this
        // order.
        post("""[{"operationId":"1"},{"operationId":"8"}]""")
        val page = open()
        page.choose("none")
        assertEquals(listOf("poster", "wechat", "moment", "link", "collect", "delete"), page.getShareTypes().map { it.second })
        // no hide or report right: the page says so and asks nothing
        page.setCustomAction("ping")
        page.setCustomAction("tou")
        assertEquals("您没有投诉权限", lastToast())
        page.setCustomAction("delete")
        // Delete asks first; once confirmed, the page finishes and the delete request names the
        // article.
        kit.confirmDialog()
        idleUntil { page.isFinishing }
        assertEquals("a-1", sent("/app/circleOperation/delCircleArticle").getString("articleId"))
    }

    @Test
    fun recommendAsksAboutThePushThenTheThreePostLimitAndSaysWhenNotAllowed() {
        post("""[{"operationId":"1"}]""")
        val page = open()
        // without the recommend right: the toast speaks of recommending (it once said "delete")
        page.showRecommendDialog()
        assertEquals("您没有权限推荐", lastToast())
        page.showCancelRecommendDialog()
        assertEquals("您没有权限取消推荐", lastToast())

        // The rights are switched to operation 6 and the three recommend endpoints answer true.
        // The page then warns about the three-post limit, and confirming sends recommendArticle
        // with the article id and the details' tab 7.
        NetTestServer.answer("/app/circleOperation/operationList", """[{"operationId":"6"}]""")
        NetTestServer.answer("/app/recommend/recommendWillPushMsg", "true")
        NetTestServer.answer("/app/recommend/recommendLimitThree", "true")
        NetTestServer.answer("/app/recommend/recommendArticle", "true")
        page.choose("recommend")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("推荐动态已超过3条") })
        kit.confirmDialog()
        idleUntil { kit.server.received.any { it.path == "/app/recommend/recommendArticle" } }
        assertEquals("a-1" to "7", sent("/app/recommend/recommendArticle").let { it.getString("articleId") to it.getString("tabId") })
    }

    @Test
    fun recommendingAPostOutsideAnyCircleTabWhenAPushWouldGoOutLeavesThePageRunning() {
        // The file this test's details answer is written to. Its text is saved so that the finally
        // can restore it, or delete it if it did not exist, and the null tab does not reach other
        // tests.
        val details = java.io.File(NetTestServer.dataDir, "app/circleArticle/articleDetails.json")
        val before = details.takeIf { it.exists() }?.readText()
        post("""[{"operationId":"6"}]""")
        // the same post, but its details name no circle tab
        NetTestServer.answer(
            "/app/circleArticle/articleDetails",
            """{"articleId":"a-1","type":"0","content":"今天读完了一本书","commentArticleCount":2,"collectArticleCount":1,
            "isCollectLike":false,"circleTabId":null,"userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}}"""
        )
        NetTestServer.answer("/app/recommend/recommendWillPushMsg", "true")
        NetTestServer.answer("/app/recommend/recommendLimitThree", "true")
        // what the page's state collector throws ends in the thread's handler, as it would end the app on a phone
        val crashes = mutableListOf<Throwable>()
        // Exceptions that escape on the test thread, such as one thrown by a collector on the main
        // looper, are gathered here instead of ending the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val page = open()
            page.choose("recommend")
            // Gives any crash up to 2000 ms to surface; the assertions then require that none came
            // and that the page is still open.
            idleUntil(2000) { crashes.isNotEmpty() }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(false, page.isFinishing)
        } finally {
            // Clearing the handler returns the thread to default handling for later tests.
            Thread.currentThread().uncaughtExceptionHandler = null
            if (before == null) details.delete() else details.writeText(before)
        }
    }

    @Test
    fun theRepliesPanelOpensOverThePostAndABackPressClosesItWithoutLeavingThePage() {
        post("""[]""")
        val page = open()
        // The comment is built with Gson as the list holds it, with commentCount as a string.
        val comment = com.google.gson.Gson().fromJson(
            """{"commentId":"c-1","articleId":"a-1","content":"写得真好","commentCount":"0",
            "userInfo":{"userName":"Cy","orgUserId":"u-3","orgId":"o-1"}}""",
            com.youth.circle.model.data.CommentInfo::class.java
        )
        // what a tap on a comment's "all replies" does
        page.showAllComment(comment)
        // Advancing the main looper's clock by a second lets the page's delayed work run before
        // the panel is checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        val panel = page.replyCommitLayout!!
        assertEquals(View.VISIBLE, panel.visibility)

        // The back press must close the replies panel first and leave the activity open.
        page.onBackPressed()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        assertEquals(View.GONE, panel.visibility)
        assertEquals(false, page.isFinishing)
    }

    @Test
    fun aPostTheServerWithdrewSaysWhyAndClosesAndARouteWithoutAPostOpensNothing() {
        // Code 803 with null data: the page must show the server's message in a dialog and finish
        // when its cancel button is tapped.
        NetTestServer.answer("/app/circleArticle/articleDetails", """{"code":"803","message":"该动态已被删除","data":null}""")
        NetTestServer.answer("/app/circleOperation/operationList", "[]")
        NetTestServer.answer("/app/sys/appConfig", """{"shareValueUrl":""}""")
        val page = kit.open<CircleDetailActivity>("page/circle/CircleDetail", "articleId" to "a-1")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("该动态已被删除"))
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.common.style.R.id.tv_ui_cancel).performClick()
        idle()
        assertTrue(page.isFinishing)

        // An articleId of the string null must open nothing: no started activity is queued.
        com.youth.routercore.Router.launch(com.youth.routercore.Router.path("page/circle/CircleDetail").params("articleId" to "null"))
        idle()
        assertEquals(null, org.robolectric.Shadows.shadowOf(kit.app).nextStartedActivity)
    }

    /**
     * Idles first, so the keyboard that showKeyBar opens exists before its field is filled.
     */
    private fun CircleDetailActivity.send(text: String) {
        idle()
        commitKeyboard!!.findViewById<EditText>(com.android.common.ui.R.id.appcompat_edit_text).setText(text)
        commitKeyboard!!.findViewById<View>(com.android.common.ui.R.id.btn_toggle).performClick()
    }

    @Test
    fun aReplyNamesTheCommentAndItsAuthorWithoutTheAuthorsOrgItIsATopLevelComment() {
        post("""[{"operationId":"1"}]""")
        val page = open()
        val publish = "/app/commentComment/publish"
        // With org o-1 the reply names its target: replyUserId u-3, replyOrgId o-1 and parentId
        // c-1. The second call passes a null org, and the same reply is then sent as a top-level
        // comment, with parentId 0 and no replyUserId.
        page.showKeyBar("u-3", "o-1", "回复Cy", "c-1", "reply")
        page.send("同意")
        idleUntil { kit.server.received.count { it.path == publish } == 1 }
        assertEquals(listOf("u-3", "o-1", "c-1", "同意"), sent(publish).let { b -> listOf("replyUserId", "replyOrgId", "parentId", "content").map { b.get(it).toString() } })
        page.showKeyBar("u-3", null, "回复Cy", "c-1", "reply")
        page.send("好")
        idleUntil { kit.server.received.count { it.path == publish } == 2 }
        assertEquals("0" to false, sent(publish).let { it.get("parentId").toString() to it.has("replyUserId") })
    }

    @Test
    fun posterShareOpensThePosterScreenWithThePost() {
        post("""[{"operationId":"1"}]""")
        val page = open()
        // The poster action must start CircleSharePosterActivity with the post as the CircleItem
        // parcelable.
        page.setCustomAction("poster")
        var started: android.content.Intent? = null
        // The intent is kept in a local because nextStarted consumes it, so a second call would
        // not return it again.
        idleUntil { kit.nextStarted()?.also { started = it } != null }
        assertEquals(com.youth.circle.view.activity.CircleSharePosterActivity::class.java.name, started!!.component!!.className)
        assertEquals("a-1", started!!.getParcelableExtra<com.youth.circle.model.data.CircleInfo>("CircleItem")!!.articleId)
    }

    @Test
    fun hideAsksThenHidesAndReportOpensTheReportPageForThePost() {
        // Operations 2 and 3 allow hiding and reporting. Hiding asks, then shows a success toast
        // and sends the article id; report starts CircleReportActivity for the article.
        post("""[{"operationId":"2"},{"operationId":"3"}]""")
        NetTestServer.answer("/app/circleOperation/hideCircleArticle", """{"result":true}""")
        val page = open()
        page.choose("ping")
        kit.confirmDialog()
        idleUntil { lastToast() == "隐藏成功" }
        assertEquals("a-1", sent("/app/circleOperation/hideCircleArticle").getString("articleId"))
        page.setCustomAction("tou")
        var started: android.content.Intent? = null
        idleUntil { kit.nextStarted()?.also { started = it } != null }
        assertEquals(com.youth.circle.view.activity.CircleReportActivity::class.java.name, started!!.component!!.className)
        assertEquals("a-1", started!!.getStringExtra("articleId"))
    }

    @Test
    fun openedFromTheHomePageThePostsClockInShowsItsDaysBanner() {
        post("""[]""")
        // The banner text is built from the template and day: the # is replaced by the day with a
        // space on each side, so day 5 gives the text the assertion expects.
        NetTestServer.answer("/app/habitClockIn/clockInMsg",
            """{"clockHabitList":[],"isClockIn":true,"pubArticleMsgResponse":{"context":"已连续打卡#天","day":5}}""")
        // Opened with from=MainAct, the page asks for the clock-in message and shows the days
        // banner.
        val page = open("from" to "MainAct")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        idleUntil { page.findViewById<TextView>(R.id.tvSignUpDay) != null }
        assertEquals("已连续打卡 5 天", page.findViewById<TextView>(R.id.tvSignUpDay).text.toString())
    }

    /**
     * Opens the share sheet and lays the chosen list out at 1000 by 1000, so its view holders
     * exist for findViewHolderForAdapterPosition.
     */
    private fun CircleDetailActivity.sheet(list: Int): RecyclerView {
        onRightClick(findViewById(R.id.toolbar))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<RecyclerView>(list)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 1000)
        }
    }

    @Test
    fun theShareSheetCarriesThePostsLinkAndHandsThePanelsChoicesBack() {
        // The share module is added to the start and the page is registered for WeChat, so the
        // sheet lists four platforms.
        com.android.api.AppStart.withModules(app.router.module.RouterLibUmengModule.create())
        post("""[{"operationId":"8"}]""")
        val page = open()
        com.android.api.AppStart.umengWithWeChat(page)
        val platforms = page.sheet(com.android.umeng.R.id.rv_share_list)
        assertEquals(4, platforms.adapter!!.itemCount)
        // The fourth platform copies the link: the configured share URL with the post's articleId,
        // orgId and type appended as query parameters.
        platforms.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        val clip = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/circle?articleId=a-1&orgId=o-1&type=0", clip.primaryClip!!.getItemAt(0).text.toString())
        // The first item of the system list must send collect/add for the article.
        page.sheet(com.android.umeng.R.id.rv_share_sys_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { kit.server.received.any { it.path == "/app/collect/add" } }
        assertEquals("a-1", sent("/app/collect/add").getString("articleId"))
    }

    @Test
    fun aCommentMayBeDeletedByItsAuthorOrWhenTheServerGrantsIt() {
        post("""[]""")
        val page = open()
        NetTestServer.answer("/app/comment/operation/operationList", """[{"operationId":"1"}]""")
        // canDeleteCommit suspends, so it runs in runBlocking. u-1 is allowed with no comment id.
        // For u-3 with c-1, the server's operation list grants it, and the request names c-1.
        kotlinx.coroutines.runBlocking {
            assertEquals(true, page.canDeleteCommit("u-1", null))
            // someone else's comment without an id: nothing to ask the server
            assertEquals(false, page.canDeleteCommit("u-3", ""))
            assertEquals(true, page.canDeleteCommit("u-3", "c-1"))
        }
        assertEquals("c-1", sent("/app/comment/operation/operationList").getString("commentId"))
    }

    private fun CircleDetailActivity.comments(): RecyclerView =
        (supportFragmentManager.fragments.filterIsInstance<CircleCommitListFragment>().single().view as RecyclerView).apply {
            // Width exactly 1080 and height at most 1920 give the list real rows, so texts and
            // findChildViewUnder see its children.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }

    @Test
    fun aPostWithoutCommentsOpensAndAsksForTheFirstComment() {
        post("""[]""")
        // An empty comment list must show the first-comment prompt instead of rows.
        NetTestServer.answer("/app/commentComment/getCommentList", "[]")
        val page = open()
        idleUntil { texts(page.comments()).contains("成为第一个写评论的人~") }
        assertTrue(texts(page.comments()).contains("成为第一个写评论的人~"))
    }

    @Test
    fun theFirstCommentSitsAtTheTopOfTheListWhereTheLoadingStateWas() {
        post("""[]""")
        val page = open()
        idleUntil { texts(page.comments()).contains("写得真好") }
        // The child under point (1, 1) is the top row; it must hold the first comment, where the
        // loading state sat.
        assertTrue(texts(page.comments().findChildViewUnder(1f, 1f)!!).contains("写得真好"))
    }

    @Test
    fun aLongPressOnOnesOwnCommentOffersCopyAndDeleteAndDeleteIsSent() {
        post("""[]""")
        // The only comment is by u-1, so a long press on it must offer copy and delete.
        NetTestServer.answer("/app/commentComment/getCommentList",
            """[{"commentId":"c-9","articleId":"a-1","content":"我的评论","userInfo":{"userName":"Ann","orgUserId":"u-1","orgId":"o-1"}}]""")
        NetTestServer.answer("/app/commentComment/deleteComment", """{"result":true}""")
        val page = open()
        idleUntil { texts(page.comments()).contains("我的评论") }
        val list = page.comments()
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("我的评论") }
            .findViewById<View>(R.id.commentText).performLongClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_delete)?.isShown == true }
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(listOf("复制", "删除"), listOf(R.id.tv_copy, R.id.tv_delete).map { menu.findViewById<TextView>(it).text.toString() })
        menu.findViewById<View>(R.id.tv_delete).performClick()
        kit.confirmDialog()
        idleUntil { kit.server.received.any { it.path == "/app/commentComment/deleteComment" } }
        // The delete request names the comment under the key id, not commentId.
        assertEquals("c-9", sent("/app/commentComment/deleteComment").getString("id"))
    }
}

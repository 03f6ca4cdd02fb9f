package com.youth.circle

import com.youth.msg.CircleTestKit
import com.youth.msg.idle
import com.youth.msg.idleUntil
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.circle.action.CircleBookAction
import com.youth.circle.view.activity.CircleBookActivity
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

/** The page routes of RouterModuleCircleModule in the build so far, registered as the module does. */
class CirclePageRoutes : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = mapOf(
        "page/book/BookDetail" to CircleBookAction::class.java
    )
    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> = emptyMap()
}

@RunWith(RobolectricTestRunner::class)
class CirclePagesTest {

    private val kit = CircleTestKit().also { RouterCore.addModule(CirclePageRoutes()) }

    /**
     * Frames run only when a test moves the clock: the pages' tab bars (TabIndicator) reselect
     * their tab on every layout and the selected title sets a bold typeface; Robolectric's
     * Typeface.create gives a new object each call (Android hands back a cached one), so each
     * layout asks for another and an idle looper never empties.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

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
        NetTestServer.answer("/app/book/getBookTopDetail", """{"bookId":"42","bookTitle":"活着","bookCover":"","postingNum":"15"}""")
        NetTestServer.answer("/app/book/getBookIntroduction", """{"bookId":"42","bookAuthor":"余华","bookPress":"作家出版社","bookIntroduce":"<p>一个人的一生</p>"}""")
        NetTestServer.answer(
            "/app/circleArticle/articleList", """[
            {"articleId":"31","type":"2","content":"读完很难过","bookInfo":{"bookId":"42","bookTitle":"活着","bookCover":""},
             "userInfo":{"userName":"Bo","orgUserId":"u-2","orgId":"o-1"}}]"""
        )
        val page = kit.open<CircleBookActivity>("page/book/BookDetail", "bookId" to "42")
        idleUntil { page.findViewById<TextView>(R.id.tv_book_author).text.contains("余华") }
        assertEquals("活着", page.findViewById<TextView>(R.id.tv_book_name).text.toString())
        assertEquals("作　者：余华", page.findViewById<TextView>(R.id.tv_book_author).text.toString())
        frames()
        val notes = page.findViewById<RecyclerView>(R.id.noteList)
        idleUntil { (notes.adapter?.itemCount ?: 0) >= 1 }
        assertTrue(texts(page.findViewById(R.id.book_info_tabLayout)).any { it.startsWith("读书笔记 15") })
    }
}

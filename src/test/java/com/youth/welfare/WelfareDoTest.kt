/*
 * Opens the "do welfare" and "my welfare" screens through their routes and checks the rows that
 * their RecyclerViews show. lists collects the shown lists in view order and texts reads the name
 * of each attached row. Each test scripts the NetTestServer answers first, then waits until enough
 * rows are bound before asserting, because loading is asynchronous.
 */
package com.youth.welfare

import com.youth.msg.idleUntil
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.welfare.view.activity.WelfareDoActivity
import com.youth.welfare.view.activity.WelfareMineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelfareDoTest {

    @Before
    fun start() = WelfareApp.start()

    /**
     * Reads only rows that are attached as children, not every adapter item; rows without a
     * name_tv are skipped.
     */
    private fun texts(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.name_tv)?.text?.toString()
    }

    /**
     * A depth-first walk, so the lists come back in layout order; the destructuring in the first
     * test relies on that order.
     */
    private fun lists(root: View): List<RecyclerView> {
        val out = mutableListOf<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView && v.id == R.id.recyclerView && v.isShown) out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @Test
    fun doWelfareShowsMyUnfinishedListAndTheSigningUpTab() {
        NetTestServer.answer("/app/publicWelfare/myPublicWelfare",
            """[{"id":1,"name":"植树","regionName":"杭州","joinNumber":3,"userStatus":0}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareList",
            """[{"id":2,"name":"助老","joinNumber":0,"userStatus":-1},{"id":3,"name":"清河"}]""")
        WelfareApp.onScreen<WelfareDoActivity>("page/publicWelfare/do") { activity ->
        idleUntil { lists(activity.window.decorView).sumOf { texts(it).size } >= 3 }

        // The first shown list holds the user's own unfinished activities, and the second holds
        // the sign-up tab.
        val (mine, signingUp) = lists(activity.window.decorView)
        assertEquals(listOf("杭州 | 植树"), texts(mine))
        // the test server answers every page with the same rows
        assertEquals(listOf("助老", "清河"), texts(signingUp).distinct())
        assertTrue(activity.findViewById<View>(R.id.do_header_view).isShown)
        }
    }

    @Test
    fun myActivitiesListsTheUnfinishedOnesOfTheUserGiven() {
        NetTestServer.answer("/app/publicWelfare/myPublicWelfare", """[{"id":5,"name":"献血"}]""")
        // The action route receives orgId and userId as params, and the screen it opens lists that
        // user's activities.
        WelfareApp.onScreen<WelfareMineActivity>("action/Welfare/mine", "orgId" to "o-9", "userId" to "u-9") { activity ->
        idleUntil { lists(activity.window.decorView).sumOf { texts(it).size } >= 1 }

        assertEquals(listOf("献血"), texts(lists(activity.window.decorView).single()))
        // The title is read from the common style library's tvTitle inside the screen's titleBar.
        assertEquals("我的公益", activity.titleBar?.findViewById<TextView>(com.android.common.style.R.id.tvTitle)?.text.toString())
        }
    }

    @Test
    fun doWelfareMadeAgainAfterARotationShowsItsListsAgain() {
        NetTestServer.answer("/app/publicWelfare/myPublicWelfare", """[{"id":1,"name":"植树","regionName":"杭州"}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareList", """[{"id":2,"name":"助老"}]""")
        val page = WelfareApp.open("page/publicWelfare/do")
        try {
            // recreate() destroys the Activity and builds it again, as a rotation does; page.get()
            // then returns the new instance, so root is taken after this call.
            page.recreate()
            val root = page.get().window.decorView
            idleUntil { lists(root).sumOf { texts(it).size } >= 2 }
            // Each list, after duplicates are removed, must hold exactly its own scripted row, so
            // neither list shows up empty or twice.
            assertEquals(listOf(listOf("杭州 | 植树"), listOf("助老")), lists(root).map { texts(it).distinct() })
        } finally {
            page.pause().stop().destroy()
        }
    }
}

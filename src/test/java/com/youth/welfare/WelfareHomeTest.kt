/*
 * Checks the welfare home screen, whose sections each load from their own server path: the
 * community header, the tab row, the hot list, the experts, the rank lists, the information list
 * and the dynamics. The first test scripts every path, waits until four sections have text, checks
 * each section, then clicks the floating action and reads the route it sent. Texts come from
 * WelfareApp.texts, which counts only shown views; routes records launches of the routes that
 * OtherPartsModule maps to RecordedRoute.
 */
package com.youth.welfare

import com.youth.welfare.WelfareApp.texts
import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.net.NetTestServer
import com.youth.welfare.view.activity.CharitableHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelfareHomeTest {

    @Before
    fun start() = WelfareApp.start()

    @Test
    fun welfareHomeShowsTheCommunityTabsHotListExpertsRanksInformationAndDynamics() {
        // Only the header fields the screen shows are given: duration, activity count, user total
        // and introduction.
        NetTestServer.answer("/app/community/getCommunity",
            """{"ipwDurationStr":"1200","ipwActNumStr":"35","ipwUserTotalStr":"800","introduction":"一起做公益"}""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareTab", """[{"id":1,"name":"做公益"},{"id":2,"name":"公益榜"}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareList", """[{"id":7,"name":"植树","regionName":"杭州"}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareExpert", """[{"expertName":"老王","regionName":"杭州"}]""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareTimeList", """{"infoList":[{"rank":1,"userName":"甲","time":"30"}]}""")
        NetTestServer.answer("/app/publicWelfare/publicWelfareHotList", """{"hotInfoList":[{"rank":1,"userName":"乙"}]}""")
        NetTestServer.answer("/app/publicWelfareInfo/infoTab", """[{"tabName":"公益动态","typeId":1,"childTypeId":11}]""")
        NetTestServer.answer("/app/publicWelfareInfo/infoList", """[{"id":3,"title":"新知一"}]""")
        NetTestServer.answer("/app/circleArticle/articleList", """[{"articleId":"a-1","content":"周末去敬老院"}]""")

        WelfareApp.onScreen<CharitableHomeActivity>("page/welfare/welfareMain") { activity ->
            val root = activity.window.decorView
            // Sections load separately, so this waits for the dynamics, information, expert and
            // hot-list rows together.
            idleUntil {
                texts(root, R.id.tv_item_dynamic_title).isNotEmpty() && texts(root, R.id.title_tv).isNotEmpty() &&
                    texts(root, R.id.tv_item_master_name).isNotEmpty() && texts(root, R.id.name_tv).isNotEmpty()
            }

            assertEquals(listOf("1200"), texts(root, R.id.tv_home_head_time))
            // The count is shown after its label and followed by a space, so "35" reads "公益场数: 35
            // ".
            assertEquals("公益场数: 35 ", texts(root, R.id.tv_charitable_total).single())
            assertEquals("志愿者人数: 800 ", texts(root, R.id.tv_charitable_people).single())
            assertEquals(listOf("做公益", "公益榜"), texts(root, R.id.tv_jingang))
            assertEquals(listOf("杭州 | 植树"), texts(root, R.id.name_tv))
            assertEquals(listOf("老王"), texts(root, R.id.tv_item_master_name))
            // the rank lists, each padded to three rows, go to the circle part's rank layout
            val rank = (activity.findViewById<FrameLayout>(R.id.top_content).getChildAt(0) as TextView).text.toString()
            val (time, hot) = rank.split("|")
            // The two halves come from one "|" split, and each holds three "{", meaning three JSON
            // objects: the one scripted row plus two added rows.
            assertEquals(listOf(3, 3), listOf(time, hot).map { list -> list.count { it == '{' } })
            // The whole rank text is the failure message, so a mismatch shows what the layout
            // received.
            assertTrue(rank, time.contains("\"userName\":\"甲\"") && hot.contains("\"userName\":\"乙\""))
            assertEquals(listOf("新知一"), texts(root, R.id.title_tv))
            // (the stand-in serves the same page for the next one, which the grid asks for at once)
            assertEquals("周末去敬老院", texts(root, R.id.tv_item_dynamic_title).first())

            // This click launches the circle edit route, which OtherPartsModule maps to
            // RecordedRoute, so routes captures the path and its Bundle.
            activity.findViewById<View>(R.id.mOrganizationFloatAction).performClick()
            idleUntil { routes.isNotEmpty() }
            val (path, bundle) = routes.single()
            // The route carries type "5" in its Bundle.
            assertEquals("page/action/CircleEditAction" to "5", path to bundle.getString("type"))
        }
    }

    @Test
    fun welfareHomeWithoutTabsShowsAnEmptyTabRow() {
        // With an empty tab array, the tab list still gets an adapter, one with zero items.
        NetTestServer.answer("/app/publicWelfare/publicWelfareTab", "[]")
        WelfareApp.onScreen<CharitableHomeActivity>("page/welfare/welfareMain") { activity ->
            val tabs = activity.findViewById<RecyclerView>(R.id.rv_charitable_diamond)
            // The adapter is set only once the answer arrives, so the test waits for it before
            // reading itemCount.
            idleUntil { tabs.adapter != null }
            assertEquals(0, tabs.adapter!!.itemCount)
        }
    }
}

/*
 * Checks the welfare information screen: its tabs come from infoTab and each tab page lists
 * infoList articles. The first test finds the picture grid of the fourth article, climbs to the
 * article list holding it, and rebinds that row to check that decorations do not pile up. The
 * second test scripts a third tab, triggers the refresh action and turns the pager to the new
 * page.
 */
package com.youth.welfare

import com.youth.welfare.WelfareApp.views
import com.youth.welfare.WelfareApp.texts
import com.youth.msg.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.net.NetTestServer
import com.youth.welfare.view.activity.WelfareInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelfareInformationTest {

    @Before
    fun start() = WelfareApp.start()

    @Test
    fun informationListShowsTheServersTabsAndTheFirstTabsArticles() {
        NetTestServer.answer("/app/publicWelfareInfo/infoTab",
            """[{"tabName":"公益动态","typeId":1,"childTypeId":11},{"tabName":"公益知识","typeId":1,"childTypeId":12}]""")
        // Four articles; only the fourth has three images, which makes it the row with a picture
        // grid.
        NetTestServer.answer("/app/publicWelfareInfo/infoList", """[
            {"id":1,"title":"一","readingBase":"10"},{"id":2,"title":"二"},{"id":3,"title":"三"},
            {"id":4,"title":"四","imgOne":"a.png","imgTwo":"b.png","imgThree":"c.png"}]""")
        WelfareApp.onScreen<WelfareInformationActivity>("page/information/welfareList") { activity ->
            idleUntil { texts(activity.window.decorView, R.id.title_tv).size >= 4 }

            val all = views(activity.window.decorView)
            assertEquals("公益新知", activity.titleBar?.findViewById<TextView>(com.android.common.style.R.id.tvTitle)?.text.toString())
            // Tab labels are looked for among every TextView, because the tab views carry no id to
            // match.
            val tabs = all.filterIsInstance<TextView>().map { it.text.toString() }
            assertTrue(tabs.toString(), tabs.containsAll(listOf("公益动态", "公益知识")))
            // the first tab's list; every fourth article shows its three pictures in a grid
            val photos = all.first { it.id == R.id.photo_recycleView && it.isShown } as RecyclerView
            // The picture grid sits two levels inside its article row, so parent.parent is the
            // article RecyclerView itself.
            val list = photos.parent.parent as RecyclerView
            // (the test server answers the next page with the same rows)
            assertEquals(listOf("一", "二", "三", "四"), texts(list, R.id.title_tv).distinct())
            // One grid item for each of imgOne, imgTwo and imgThree.
            assertEquals(3, photos.adapter?.itemCount)

            // the row bound again (scrolled back into view) keeps one spacing between the pictures
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Binding position 3 again runs the row's bind code a second time on the same holder,
            // as scrolling back would.
            adapter.bindViewHolder(list.findViewHolderForAdapterPosition(3)!!, 3)
            val rebound = photos
            // Exactly one decoration remains, so binding again did not add a second spacing.
            assertEquals(1, rebound.itemDecorationCount)
        }
    }

    @Test
    fun informationRefreshedWithMoreTabsTurnsToTheNewTab() {
        // Builds a tab array whose childTypeId counts up from 11; tabs("A", "B") gives entries
        // with 11 and 12.
        fun tabs(vararg name: String) = name.mapIndexed { i, it -> """{"tabName":"$it","typeId":1,"childTypeId":${11 + i}}""" }
            .joinToString(",", "[", "]")
        NetTestServer.answer("/app/publicWelfareInfo/infoTab", tabs("公益动态", "公益知识"))
        NetTestServer.answer("/app/publicWelfareInfo/infoList", """[{"id":1,"title":"一"}]""")
        WelfareApp.onScreen<WelfareInformationActivity>("page/information/welfareList") { activity ->
            val pager = activity.findViewById<ViewPager2>(R.id.info_viewpager2)
            // The pager has one page per tab, so 2 pages means the first answer has been applied.
            idleUntil { pager.adapter?.itemCount == 2 }
            // Later infoTab requests now get three tabs.
            NetTestServer.answer("/app/publicWelfareInfo/infoTab", tabs("公益动态", "公益知识", "公益故事"))
            // Calls the refresh callback directly instead of pulling the view down.
            activity.refreshLayout!!.onRefreshAction!!.invoke()
            idleUntil { pager.adapter?.itemCount == 3 }
            // false turns the page without smooth scrolling, so one idle is enough before reading
            // currentItem.
            pager.setCurrentItem(2, false)
            com.youth.msg.idle()
            assertEquals(2, pager.currentItem)
        }
    }
}

package com.youth.welfare

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun titles(root: View) = views(root).filter { it.id == R.id.title_tv && it.isShown }
        .map { (it as TextView).text.toString() }

    @Test
    fun informationListShowsTheServersTabsAndTheFirstTabsArticles() {
        NetTestServer.answer("/app/publicWelfareInfo/infoTab",
            """[{"tabName":"公益动态","typeId":1,"childTypeId":11},{"tabName":"公益知识","typeId":1,"childTypeId":12}]""")
        NetTestServer.answer("/app/publicWelfareInfo/infoList", """[
            {"id":1,"title":"一","readingBase":"10"},{"id":2,"title":"二"},{"id":3,"title":"三"},
            {"id":4,"title":"四","imgOne":"a.png","imgTwo":"b.png","imgThree":"c.png"}]""")
        WelfareApp.onScreen<WelfareInformationActivity>("page/information/welfareList") { activity ->
            WelfareApp.idleUntil { titles(activity.window.decorView).size >= 4 }

            val all = views(activity.window.decorView)
            assertEquals("公益新知", activity.titleBar?.findViewById<TextView>(com.android.common.style.R.id.tvTitle)?.text.toString())
            val tabs = all.filterIsInstance<TextView>().map { it.text.toString() }
            assertTrue(tabs.toString(), tabs.containsAll(listOf("公益动态", "公益知识")))
            // the first tab's list; every fourth article shows its three pictures in a grid
            val photos = all.first { it.id == R.id.photo_recycleView && it.isShown } as RecyclerView
            val list = photos.parent.parent as RecyclerView
            assertEquals(listOf("一", "二", "三", "四"), titles(list))
            assertEquals(3, photos.adapter?.itemCount)

            // the row bound again (scrolled back into view) keeps one spacing between the pictures
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            adapter.bindViewHolder(list.findViewHolderForAdapterPosition(3)!!, 3)
            val rebound = photos
            assertEquals(1, rebound.itemDecorationCount)
        }
    }
}

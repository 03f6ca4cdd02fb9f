package com.android.common.style

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.dialog.AvatarSelectDialog
import com.android.common.style.dialog.BottomMenuDialog
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.dialog.WaitDialog
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.status.titlebar.TitleBarClickListener
import com.android.common.style.widget.indicator.TabIndicator
import com.android.widget.view.CountdownView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StyleWidgetsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun commonDialogShowsItsTextsAndAnswersBothButtons() {
        var confirmed = 0
        var cancelled = 0
        val builder = CommonDialog.Builder(activity).setTitleText("确认退出登录？").setContentText("退出后需重新登录")
            .setConfirmAction { confirmed++ }.setCancelAction { cancelled++ }
        builder.show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("确认退出登录？", dialog.findViewById<TextView>(R.id.tv_ui_title).text.toString())
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, confirmed)
        builder.show()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_cancel).performClick()
        assertEquals(1, cancelled)
    }

    @Test
    fun waitDialogShowsLoadingThenResult() {
        val builder = WaitDialog.Builder(activity).showStatus("加载中")
        builder.show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("加载中", dialog.findViewById<TextView>(R.id.tv_wait_message).text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.my_level_load_progressbar).visibility)
        builder.showStatus("提交成功", "ok")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.loading_img).visibility)
        assertEquals(View.INVISIBLE, dialog.findViewById<View>(R.id.my_level_load_progressbar).visibility)
        builder.dismiss()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bottomMenuDialogHandsBackThePickedItem() {
        var picked: Any? = null
        BottomMenuDialog.Builder(activity).setStringItems("拍照", "从相册选择").setItemClickListener { picked = it }.show()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_menu_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("从相册选择", picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun avatarSelectDialogAnswersCameraAndAlbum() {
        var camera = 0
        var album = 0
        val dialog = AvatarSelectDialog().apply {
            cameraCallback = { camera++ }
            photoCallback = { album++ }
        }
        dialog.show(activity.supportFragmentManager, "avatar")
        idle()
        dialog.requireView().findViewById<View>(R.id.tv_from_photo).performClick()
        idle()
        assertEquals(1, album)
        assertEquals(0, camera)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tabIndicatorSelectsTheTappedTab() {
        val tabs = TabIndicator(activity)
        root.addView(tabs, FrameLayout.LayoutParams(1080, 120))
        val selected = mutableListOf<Int>()
        tabs.setupWithColorTitles(listOf("精选", "全部"), null) { selected.add(it) }
        idle()
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 1080, 120)
        assertEquals("全部", tabs.getTitleTextView(1)!!.text.toString())
        assertEquals(0, tabs.getCurrentIndex())
        tabs.getTitleTextView(1)!!.performClick()
        idle()
        assertEquals(1, selected.last())
        assertEquals(1, tabs.getCurrentIndex())
        assertEquals(tabs.tabSelectedTextColor, tabs.getTitleTextView(1)!!.currentTextColor)
        assertEquals(tabs.tabUnSelectedTextColor, tabs.getTitleTextView(0)!!.currentTextColor)
    }

    @Test
    fun swipeRefreshLayoutRunsItsRefreshActionAndFinishes() {
        val refresh = SwipeRefreshLayout(activity)
        refresh.addView(View(activity))
        root.addView(refresh, FrameLayout.LayoutParams(1080, 1920))
        var refreshed = 0
        refresh.onRefreshAction = { refreshed++ }
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        refresh.layout(0, 0, 1080, 1920)
        refresh.setRefreshStates = true
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, refreshed)
        assertTrue(refresh.isRefreshing)
        refresh.setRefreshStates = false
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun countdownViewCountsDownAndCanStartAgain() {
        val countdown = CountdownView(activity)
        root.addView(countdown)
        countdown.setTotalTime(2)
        repeat(2) {
            countdown.startCountdown()
            idle()
            assertTrue(countdown.text.toString().endsWith("s 后重新获取验证码"))
            assertFalse(countdown.isEnabled)
            val end = System.currentTimeMillis() + 5_000
            while (!countdown.isEnabled && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                idle()
            }
            assertEquals("重新获取验证码", countdown.text.toString())
            assertTrue(countdown.isEnabled)
        }
    }

    @Test
    fun titleBarReportsItsClicks() {
        val bar = TitleBar(activity)
        root.addView(bar)
        val clicks = mutableListOf<String>()
        bar.setOnTitleBarListener(object : TitleBarClickListener {
            override fun onLeftClick(view: View) { clicks.add("left") }
            override fun onTitleClick(view: View) { clicks.add("title") }
            override fun onRightClick(view: View) { clicks.add("right") }
        })
        bar.setTitle("设置")
        bar.setRightText("保存")
        assertEquals("设置", bar.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.tvRight).visibility)
        bar.findViewById<View>(R.id.ivBack).performClick()
        bar.findViewById<View>(R.id.tvRight).performClick()
        bar.findViewById<View>(R.id.tvTitle).performClick()
        assertEquals(listOf("left", "right", "title"), clicks)
    }

    /** Rows whose picture is a child registered by id; taps on it come to onItemClick. */
    private class Rows : YzBaseAdapter<String>(com.android.common.ui.R.layout.item_emoji, null),
        YzBaseAdapter.OnItemClickListener<String>, YzBaseAdapter.OnItemChildClickListener<String> {
        val taps = mutableListOf<String>()

        init {
            setOnItemClickListener(this)
            setOnItemChildClickListener(com.android.common.ui.R.id.face_image, this)
        }

        override fun convert(holder: BaseViewHolder, item: String, position: Int) {}

        override fun onItemClick(adapter: YzBaseAdapter<String>, view: View, position: Int) {
            taps += (if (view.id == com.android.common.ui.R.id.face_image) "face:" else "row:") + position
        }
    }

    @Test
    fun listAdapterShowsItsEmptyViewHandsChildTapsToItemClickAndLoadsThePageBeforeTheEnd() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        root.addView(list, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val rows = Rows()
        var pages = 0
        list.adapter = rows
        val empty = TextView(activity).apply { text = "暂无数据" }
        rows.setEmptyView(empty)
        rows.setPageSize(3)
        rows.setPreLoadCount(2)
        rows.setOnLoadMoreListener(list) { pages++ }
        idle()
        assertEquals(1, rows.itemCount)
        assertTrue(empty.isAttachedToWindow)

        // fewer rows than a page: there is no next page to ask for
        rows.setNewData(mutableListOf("a", "b"))
        idle()
        assertEquals(2, rows.itemCount)
        assertFalse(empty.isAttachedToWindow)

        rows.setNewData((0 until 10).map { "$it" }.toMutableList())
        list.scrollToPosition(8)
        idle()
        assertEquals(1, pages)
        val row = list.findViewHolderForAdapterPosition(8)!!.itemView
        row.findViewById<View>(com.android.common.ui.R.id.face_image).performClick()
        row.performClick()
        assertEquals(listOf("face:8", "row:8"), rows.taps)
    }
}

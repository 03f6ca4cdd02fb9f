/*
 * Tests shared UI helpers inside a bare AppCompatActivity whose content is a new FrameLayout for
 * each test. It covers CountdownView's disable and re-enable cycle, MenuAdapter replacing its
 * empty view with data, and the launchForResult helpers for activities and fragments. Results are
 * answered through Robolectric's record of activities started for result.
 */
package com.android.common.style

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.dialog.BottomMenuDialog
import com.android.common.style.ext.launchForResult
import com.android.common.style.ext.launchFragmentForResult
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

@RunWith(RobolectricTestRunner::class)
class StyleWidgetsTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var root: FrameLayout

    /**
     * A new activity and root for each test keep views from one test out of the next.
     */
    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun countdownViewCountsDownAndCanStartAgain() {
        val countdown = CountdownView(activity)
        root.addView(countdown)
        // A two-second total, counted twice, shows that the view can start again after it
        // finishes.
        countdown.setTotalTime(2)
        repeat(2) {
            countdown.startCountdown()
            idle()
            // While counting, the text ends with the countdown suffix and the view is disabled, so
            // it cannot be pressed again.
            assertTrue(countdown.text.toString().endsWith("s 后重新获取验证码"))
            assertFalse(countdown.isEnabled)
            // The loop sleeps in real time and drains the looper every 50 ms so the countdown's
            // ticks run; five seconds leaves margin over the two-second count.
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
    fun aFirstPageAddedUnderTheEmptyViewTakesItsPlace() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        root.addView(list, FrameLayout.LayoutParams(-1, -1))
        val adapter = BottomMenuDialog.MenuAdapter(activity)
        list.adapter = adapter
        adapter.setEmptyView(TextView(activity).apply { text = "暂无数据" })
        idle()
        // Before any data arrives, the empty view is the only child.
        assertEquals(1, list.childCount)

        adapter.addData(listOf<Any>("a", "b", "c"))
        idle()
        // Exactly three children remain, each holding its menu text, so the empty view was removed
        // and not just shown beside the rows.
        assertEquals(listOf("a", "b", "c"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_menu_text).text.toString() })
    }

    /**
     * Takes the most recent activity started for result, replies RESULT_OK with the data, then
     * idles so the callback runs; it removes that record, so each test answers once.
     */
    private fun answer(data: Intent) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    @Test
    fun launchForResultFromAStartedActivityGetsTheResult() {
        var got: Intent? = null
        activity.launchForResult(Intent("pick")) { got = it }
        answer(Intent().putExtra("k", "v"))
        assertEquals("v", got?.getStringExtra("k"))
    }

    @Test
    fun launchFragmentForResultFromACreatedFragmentGetsTheResult() {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it is already created when
        // launchFragmentForResult is called.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        var got: Intent? = null
        fragment.launchFragmentForResult(Intent("pick")) { got = it }
        answer(Intent().putExtra("k", "v"))
        assertEquals("v", got?.getStringExtra("k"))
    }
}

/*
 * Runs ItemExposureTracker over a real RecyclerView of 100 px rows inside a 250 px frame. It
 * checks that a position is reported once it is at least half on screen, and only once. After the
 * first layout, the tracker is re-run by calling its scroll-state callback by hand.
 */
package com.android.agent.utils

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemExposureTrackerTest {

    /**
     * Rows are plain Views 100 px tall, with -1 meaning MATCH_PARENT width, so each visible
     * fraction follows directly from the scroll offset.
     */
    private class Rows(var count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    @Test
    fun anItemAtLeastHalfVisibleCountsOneExposure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = Rows(10)
        }
        // 250 px tall: rows 0 and 1 whole, row 2 half shown
        activity.setContentView(FrameLayout(activity).apply { addView(list, FrameLayout.LayoutParams(-1, 250)) })
        val shown = mutableListOf<Int>()
        val tracker = ItemExposureTracker(list) { shown += it }
        // Idling lets the first layout run, so the tracker's initial pass sees rows 0 to 2.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 1, 2), shown)

        // row 3 shows 40 %: not yet; at 60 % it counts, once
        list.scrollBy(0, 90)
        // scrollBy does not move the list through an idle scroll state by itself, so the callback
        // is invoked directly. After 90 px the window is 90..340 and row 3 (300..400) shows 40 px.
        tracker.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf(0, 1, 2), shown)
        // At 110 px the window is 110..360 and row 3 shows 60 px, so it counts; rows 0 to 2 are
        // not reported again.
        list.scrollBy(0, 20)
        tracker.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        assertEquals(listOf(0, 1, 2, 3), shown)
    }

}

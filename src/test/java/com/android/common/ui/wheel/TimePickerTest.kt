/*
 * Tests two wheel-based pickers by dragging their wheels with synthetic touches. The month picker
 * dialog from `TimePickerManager` hides its day wheel, keeps the month inside the bounds of the
 * year shown, stops the year wheel at its last year, and hands back the first day of the chosen
 * month on submit. The run-duration view is set to a time, and a drag on its seconds wheel wraps
 * past 59 and reports only the value it comes to rest on. `drag` and `settle` are shared by both
 * tests, and every drag ends with a settle so scrolling has stopped before `currentItem` is read.
 */
package com.android.common.ui.wheel

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.common.ui.R
import com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TimePickerTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A finger drags [wheel] up by [items] rows, then rests before lifting (no fling). */
    private fun drag(wheel: WheelView, items: Int) {
        // Treats the wheel as showing seven rows. For a wheel 700 px tall a row is 100 px, so
        // `drag(wheel, 2)` moves the finger from y 350 up to 150.
        val rowHeight = wheel.height / 7f
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, at: Long, toY: Float) =
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, toY, 0))
        send(MotionEvent.ACTION_DOWN, 0, y)
        // The finger is halfway at 100 ms and fully there at 200 ms, then held still until 800 ms
        // and lifted at 1600 ms. The long rest makes the lift velocity near zero, so the wheel
        // snaps to the row under the finger instead of flinging.
        send(MotionEvent.ACTION_MOVE, 100, y - rowHeight * items / 2)
        send(MotionEvent.ACTION_MOVE, 200, y - rowHeight * items)
        send(MotionEvent.ACTION_MOVE, 800, y - rowHeight * items)
        send(MotionEvent.ACTION_UP, 1600, y - rowHeight * items)
        settle()
    }

    @Test
    fun monthPickerOffersTheMonthsBetweenItsBoundsAndHandsBackTheChosenOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<Date?>()
        var dismissed = 0
        // bounds as the likes screen gives them: now first, the account's start second
        TimePickerManager.getInstance().create(activity, null, 2023, 5, 2024, 2022, 3, 11)
            .show(object : TimePickerManager.OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    chosen += date
                }

                override fun onDismiss() {
                    dismissed++
                }
            })
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val year = dialog.findViewById<WheelView>(R.id.year)
        val month = dialog.findViewById<WheelView>(R.id.month)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.day).visibility)
        // Item 4 is May: two rows on gives item 6, which the next comment calls July, so item 0 is
        // January.
        assertEquals(4, month.currentItem)

        drag(month, 2)
        assertEquals(6, month.currentItem)
        // in 2024 the months end at March: July becomes March, and the wheel turns no further
        drag(year, 1)
        assertEquals(2, month.currentItem)
        drag(month, 3)
        assertEquals(2, month.currentItem)
        // 2024 is the last year
        drag(year, 2)
        assertEquals(2, year.currentItem)

        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
        // The result is the first day of the chosen month: year 2024, month item 2 (March), day 1.
        assertEquals(listOf("2024-03-01"), chosen.map { SimpleDateFormat("yyyy-MM-dd").format(it!!) })
        assertFalse(dialog.isShowing)
        // Submitting both delivers the date and dismisses the dialog, and the dismiss callback
        // runs once.
        assertEquals(1, dismissed)
    }

    @Test
    fun runDurationWheelsReportTheValueTurnedToAndWrapRound() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wheel = RunTimeWheelSelectView(activity)
        activity.setContentView(wheel)
        val seconds = mutableListOf<Int>()
        wheel.onSecondsItemAction = { seconds += it }
        // Sets hour 1, minute 30 and second 58, and the year wheel is hidden in this view.
        wheel.setTime(1, 30, 58)
        settle()
        assertEquals(View.GONE, wheel.findViewById<View>(R.id.year).visibility)
        assertEquals(1, wheel.findViewById<WheelView>(R.id.hour).currentItem)
        // Three rows up from 58 wraps round as 59, 0, 1. The listener fires once, with 1, not for
        // each row passed.
        drag(wheel.findViewById(R.id.second), 3)
        assertEquals(listOf(1), seconds)
    }
}

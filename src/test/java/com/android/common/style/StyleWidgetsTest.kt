package com.android.common.style

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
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
}

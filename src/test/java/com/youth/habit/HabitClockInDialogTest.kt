/*
 * Checks the clock-in result dialog and the clock-in calendar dialog against server answers. The
 * result tests load three answers: the clock-in message, the habit details and the share text.
 * They then call GetClockInMsgManager.showClockInDialog, move the main looper past the manager's
 * 300 ms delay, and wait for a ClockInSuccessfullyDialogFragment in the activity's fragment
 * manager. The calendar test shows CalendarDialogFragment directly, with the bundle its caller
 * builds, and reads its title and range.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules

import com.android.net.NetTestServer
import com.youth.habit.utils.GetClockInMsgManager
import com.youth.habit.view.dialog.ClockInSuccessfullyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitClockInDialogTest {

    /**
     * Habit details for habit 5 and team g1, with clockInStatus chosen by the caller. Both tests
     * here pass 0.
     */
    private fun details(clockInStatus: Int) = """{"clockInDay":7,"groupRank":1,"userRank":2,"clockInEndTime":0,
        "clockInStartTime":0,"habitStatus":0,"clockInStatus":$clockInStatus,"groupPortrait":"","imageUrl":"",
        "isClockInToday":true,"isJoin":true,"name":"晨跑","groupNum":1,"habitId":5,"groupId":"g1",
        "signStatus":"1","signType":"1"}"""

    // the manager waits 300 ms before asking the server (the main looper's clock moves only when told)
    private fun afterTheDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The app's modules, and the server's answers to a clock-in posted for habit 5, team g1. */
    private fun serverAnswersAPostedClockIn() {
        addRouterModules(HabitTestModule())
        NetTestServer.answer("/app/habitClockIn/clockInDetailsMsg",
            """{"habitId":"5","groupId":"g1","clockInDay":7,"userName":"Ann","habitType":0}""")
        NetTestServer.answer("/app/habitClockIn/habitClockInDetails", details(0))
        // The share text that the result dialog must show as its tip.
        NetTestServer.answer("/app/habit/share/text/get", """{"content":"坚持打卡第7天"}""")
    }

    @Test
    fun aPostedClockInShowsTheResultDialogWithTheServersShareText() {
        serverAnswersAPostedClockIn()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()

        // Habit 5 and team g1 match the served answers. "2" and "a1" are passed on as given.
        GetClockInMsgManager.showClockInDialog(activity, "5", "g1", "2", "a1")
        // The looper clock is paused, so without this step the delayed request would never go out.
        afterTheDelay()
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<ClockInSuccessfullyDialogFragment>()
        idleUntil(30_000) { shown().isNotEmpty() }
        val tip = shown().single().requireView().findViewById<TextView>(R.id.tv_clock_success_tip)
        assertEquals("坚持打卡第7天", tip.text.toString())
        // Dismissed before the activity is torn down.
        shown().single().dismissAllowingStateLoss()

        controller.pause().stop().destroy()
    }

    @Test
    fun aClockInStartedFromAViewsThemedContextStillShowsTheResultDialog() {
        serverAnswersAPostedClockIn()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // a view inside the page hands on its themed context, which wraps the activity
        val themed = android.view.ContextThemeWrapper(activity, android.R.style.Theme_Material_Light)

        // The context is a wrapper, not the activity itself. The dialog must still land in the
        // activity's fragment manager, so the manager has to reach the activity through the
        // wrapper.
        GetClockInMsgManager.showClockInDialog(themed, "5", "g1", "2", "a1")
        afterTheDelay()
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<ClockInSuccessfullyDialogFragment>()
        idleUntil(30_000) { shown().isNotEmpty() }
        // Exactly one dialog shows, not one per context.
        assertEquals(1, shown().size)
        shown().single().dismissAllowingStateLoss()
        controller.pause().stop().destroy()
    }

    @Test
    fun theClockInCalendarShowsTheDaysDoneAndLeft() {
        // 3 days done and 18 left. The single date is the current time, so today's entry is marked
        // as clocked in.
        NetTestServer.answer("/app/habitClockIn/habitClockInCalendar", """{"allClockInDay":21,"clockInDay":3,"type":0,
            "clockInEndTime":0,"clockInStartTime":0,"hasClockInDay":18,"completion":14,"userRank":2,"name":"百日晨跑",
            "userLoginDay":0,"businessDay":30,"habitType":0,"clockInDateListList":[{"date":${System.currentTimeMillis()},"isClockIn":true}]}""")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // as the challenge page's calendar button opens it
        val dialog = com.youth.habit.view.dialog.CalendarDialogFragment.newInstance(android.os.Bundle().apply {
            putInt("habitId", 5); putString("groupId", "g1"); putString("sign_type", "sign_type_multiple_group")
        })
        dialog.showInternal(controller.get(), "CalendarDialogFragment")
        val title = { dialog.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        idleUntil(30_000) { title()?.contains("剩余") == true }
        // 3 comes from clockInDay. 18 matches hasClockInDay, which is also 21 − 3.
        assertEquals("已打卡 3 天 ，剩余打卡 18 天", title())
        // The range line starts with its label; both clock-in times are 0 here.
        assertEquals(true, dialog.requireView().findViewById<TextView>(R.id.tv_calendar_Range).text.startsWith("打卡时间："))
        dialog.dismissAllowingStateLoss()
        controller.pause().stop().destroy()
    }
}

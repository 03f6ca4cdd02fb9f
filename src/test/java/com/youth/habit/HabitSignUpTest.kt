package com.youth.habit

import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.view.activity.HabitSignUpActivity
import com.youth.habit.view.widget.BreatheView
import com.youth.routercore.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class HabitSignUpTest {

    @After
    fun leave() {
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theChallengePagesClockInButtonStartsARunForTheHabit() {
        addRouterModules(ClockInTargets())
        // the clock-in button breathes for ever: frames run only when the clock moves (the tests' idling doesn't)
        ShadowChoreographer.setPaused(true)
        // a running habit under way, joined and not yet clocked in today
        NetTestServer.answer("/app/habitClockIn/habitClockInDetails", """{"clockInDay":3,"allClockInDay":21,"groupRank":1,
            "userRank":2,"clockInEndTime":0,"clockInStartTime":0,"habitStatus":0,"clockInStatus":0,"groupPortrait":"",
            "imageUrl":"","isClockInToday":false,"isJoin":true,"name":"晨跑","groupNum":3,"habitId":5,"groupId":"g1",
            "type":0,"habitType":0}""")
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Router.launch(Router.path("page/habit/HabitSignUp").params("habitId" to "5", "groupId" to "g1"))
        var started: Intent? = null
        idleUntil(30_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(HabitSignUpActivity::class.java.name, started!!.component?.className)
        val controller = Robolectric.buildActivity(HabitSignUpActivity::class.java, started).setup()
        val page = controller.get()

        fun button() = page.findViewById<BreatheView>(R.id.scl_habit_clock_detail)
        idleUntil(30_000) { button() != null }
        button().performClick()
        idleUntil(30_000) { routes.isNotEmpty() }
        val (path, data) = routes.single()
        assertEquals("action/RunAction", path)
        assertEquals("5", data.getString("habitId"))
        assertEquals(true, data.getBoolean("is_habit_sign"))
        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }
}

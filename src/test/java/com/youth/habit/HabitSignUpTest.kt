/*
 * Tests the habit challenge page reached through the page/habit/HabitSignUp route. openChallenge
 * stubs the clock-in detail, launches the route from an opener and builds the started activity,
 * returning the page and both controllers for teardown. Each test pauses the Choreographer so that
 * frames run only when the looper clock is advanced, and the @After hook unpauses it for later
 * tests. The tests check the clock-in route, the own-team rank card, and that the person ranking
 * is still added after the page is stopped and its state saved.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.view.activity.HabitSignUpActivity
import com.youth.habit.view.fragment.HabitRankListFragment
import com.youth.habit.view.fragment.HabitSignUpCircleFragment
import com.youth.habit.view.widget.BreatheView
import com.youth.routercore.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HabitSignUpTest {

    @After
    fun leave() {
        // Runs after every test, failing ones included, so a paused Choreographer never carries
        // over.
        ShadowChoreographer.setPaused(false)
    }

    /** A running habit under way, joined and not yet clocked in today: its challenge page, opened from its route. */
    private fun openChallenge(): Triple<HabitSignUpActivity, ActivityController<HabitSignUpActivity>, ActivityController<AppCompatActivity>> {
        NetTestServer.answer("/app/habitClockIn/habitClockInDetails", """{"clockInDay":3,"allClockInDay":21,"groupRank":1,
            "userRank":2,"clockInEndTime":0,"clockInStartTime":0,"habitStatus":0,"clockInStatus":0,"groupPortrait":"",
            "imageUrl":"","isClockInToday":false,"isJoin":true,"name":"晨跑","groupNum":3,"habitId":5,"groupId":"g1",
            "type":0,"habitType":0}""")
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Router.launch(Router.path("page/habit/HabitSignUp").params("habitId" to "5", "groupId" to "g1"))
        var started: Intent? = null
        // nextStartedActivity takes the intent off the queue; the wait ends at the first one
        // launched.
        idleUntil(30_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(HabitSignUpActivity::class.java.name, started!!.component?.className)
        // Built from the captured intent, so the page gets the route's habitId and groupId extras.
        val controller = Robolectric.buildActivity(HabitSignUpActivity::class.java, started).setup()
        return Triple(controller.get(), controller, opener)
    }

    @Test
    fun theChallengePagesClockInButtonStartsARunForTheHabit() {
        addRouterModules(ClockInTargets())
        // the clock-in button breathes for ever: frames run only when the clock moves (the tests' idling doesn't)
        ShadowChoreographer.setPaused(true)
        val (page, controller, opener) = openChallenge()

        fun button() = page.findViewById<BreatheView>(R.id.scl_habit_clock_detail)
        // Waited for, since the button may not exist yet when setup returns.
        idleUntil(30_000) { button() != null }
        button().performClick()
        idleUntil(30_000) { routes.isNotEmpty() }
        val (path, data) = routes.single()
        assertEquals("action/RunAction", path)
        assertEquals("5", data.getString("habitId"))
        // The run is flagged as a habit clock-in through the is_habit_sign boolean extra.
        assertEquals(true, data.getBoolean("is_habit_sign"))
        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    @Test
    fun theChallengePagesTeamRankShowsTheUsersTeamSixthOrLowerOnItsOwnCard() {
        addRouterModules()
        ShadowChoreographer.setPaused(true)
        // A team entry for a rank: the day rate is 7000 − 1000 × rank, so team 6, the own team,
        // has 1000.
        fun team(rank: Int) = """{"groupId":$rank,"groupName":"队$rank","rank":$rank,"dayClockInPercentage":${7000 - rank * 1000},
            "accrueClockInPercentage":5000,"clockInNumberToday":${6 - rank},"joinNumber":6,"leaderName":"L$rank"}"""
        NetTestServer.answer("/app/habitClockIn/groupClockInList",
            """{"groupInfo":${team(6)},"groupInfoList":[${(1..6).joinToString(",") { team(it) }}]}""")
        val (page, controller, opener) = openChallenge()
        // Searches every rank fragment's own-team card and takes the first visible one, since the
        // pager may hold several.
        fun mine() = page.supportFragmentManager.fragments.filterIsInstance<HabitRankListFragment>()
            .mapNotNull { it.view?.findViewById<View>(R.id.cl_rank) }.firstOrNull { it.visibility == View.VISIBLE }
        // the rank pages come with the pager's frames, and frames run only as the clock moves
        idleUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); mine() != null }
        assertEquals("队6", mine()!!.findViewById<TextView>(R.id.tv_item_rank_team_name).text.toString())
        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    @Test
    fun theChallengePageLeftAsItsDetailArrivesStillBuildsItsPersonRanking() {
        addRouterModules()
        ShadowChoreographer.setPaused(true)
        val (page, controller, opener) = openChallenge()
        // the detail is shown (its circle part goes in at once, the person ranking 300 ms later)
        idleUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            // Stops as soon as the circle fragment is in, which is before the ranking's 300 ms
            // delay has passed.
            page.supportFragmentManager.fragments.any { it is HabitSignUpCircleFragment }
        }
        // Leaves the page stopped with its state saved before the delayed ranking step; after a
        // state save a plain fragment commit throws, so this checks the ranking is still added.
        controller.pause().stop().saveInstanceState(Bundle())
        // Advances the clock by exactly the 300 ms delay, so the ranking step runs while the page
        // is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // (a stopped page's fragments go in as it comes back)
        page.supportFragmentManager.executePendingTransactions()
        // findFragmentById checks that the ranking fragment went into personFragmentContainer
        // specifically.
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.personFragmentContainer) is HabitRankListFragment)
        // Only destroy is left, as pause and stop already ran above.
        controller.destroy()
        opener.pause().stop().destroy()
    }
}

/*
 * Opens the habit detail page against served answers and checks the head info, the join tab's
 * lists, the leader's first-visit dialog, and that a failed head request does no harm. One test
 * reaches the page through the page/habit/HabitDetail route and builds the activity from the
 * intent that route started. The others build it from an intent with habitId and groupId extras.
 * Each test waits up to 30 seconds with idleUntil for the views or fragments it checks.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.view.activity.HabitDetailActivity
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitDetailTest {

    @Test
    fun detailRouteShowsTheHabitFromTheServerAndItsTeamsInTheJoinTab() {
        addRouterModules(HabitTestModule())
        NetTestServer.answer("/app/habitContest/habitContestDetails", """{"joinNumber":12,"joinGroupNumber":2,
            "clockInEndTime":0,"clockInStartTime":0,"imageUrl":"","joinEndTime":0,"name":"百日晨跑","code":"c",
            "type":1,"habitType":0}""")
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isLeader":false,"isJoin":false,"isGroup":false}""")
        NetTestServer.answer("/app/habitContest/habitContestGroupList",
            """[{"habitId":"5","groupId":"g1","groupName":"晨跑一队"},{"habitId":"5","groupId":"g2","groupName":"晨跑二队"}]""")
        NetTestServer.answer("/app/habitContest/habitContestUserList", "[]")
        NetTestServer.answer("/app/habitContest/existCreateButton", """{"result":false}""")
        // An activity is already running when the route launches, and it is destroyed at the end
        // of the test.
        val opener = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()

        Router.launch(Router.path("page/habit/HabitDetail").params("habitId" to "5", "groupId" to "g1"))
        var started: Intent? = null
        // The route starts the page through the application, so the intent is read from the
        // application's shadow. nextStartedActivity removes each entry it returns, so the entry is
        // saved here as it is seen.
        idleUntil(30_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(HabitDetailActivity::class.java.name, started!!.component?.className)
        // Robolectric does not launch a started intent by itself, so the page is built from the
        // captured intent.
        val controller = Robolectric.buildActivity(HabitDetailActivity::class.java, started).setup()
        val page = controller.get()
        idleUntil(30_000) { page.findViewById<TextView>(R.id.tvHabitTitle)?.text?.toString() == "百日晨跑" }
        assertEquals("百日晨跑", page.findViewById<TextView>(R.id.tvHabitTitle).text.toString())

        val list = page.findViewById<RecyclerView>(R.id.habitJoinRecyList)
        idleUntil(30_000) { (list.adapter?.itemCount ?: 0) >= 3 }
        // the teams' title, then the two teams
        assertEquals(3, list.adapter?.itemCount)
        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    @Test
    fun aLeadersFirstVisitSharesTheHabitsGroup() {
        addRouterModules(HabitTestModule())
        // isLeader true in the first-visit answer makes the create-team dialog show.
        NetTestServer.answer("/app/habitContest/firstVisit", """{"habitId":"5","isLeader":true,"groupId":"g1","groupName":"晨跑一队"}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "g1")
        val controller = Robolectric.buildActivity(HabitDetailActivity::class.java, intent).setup()
        val page = controller.get()
        fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<com.youth.habit.view.dialog.CreateTeamDialogFragment>()
        idleUntil(30_000) { dialog().isNotEmpty() }
        dialog().single().requireView().findViewById<android.view.View>(R.id.sb_create_dialog_fighter_find).performClick()
        // the share reads the page's group info: it is filled before the share starts
        assertEquals("5" to "g1", page.groupInfo?.habitId to page.groupInfo?.groupId)
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedHeadInfoRequestNeitherCrashesThePageNorLosesTheFirstVisitDialog() {
        addRouterModules(HabitTestModule())
        // no answer for the head info: the server stand-in gives HTTP 404, so the request fails
        val head = java.io.File(NetTestServer.dataDir, "app/habitContest/habitContestDetails.json")
        val before = head.takeIf { it.exists() }?.readText()
        // Deleting the file leaves the path unanswered; any earlier content is kept in before.
        head.delete()
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isLeader":false,"isJoin":false,"isGroup":false}""")
        NetTestServer.answer("/app/habitContest/firstVisit", """{"habitId":"5","isLeader":true,"groupId":"g1","groupName":"晨跑一队"}""")
        // what a coroutine throws ends in the thread's handler, as it would end the app on a phone
        val crashes = mutableListOf<Throwable>()
        // Uncaught throwables on this thread are collected here instead of being lost. The finally
        // block sets the handler back to null.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity::class.java)
                .putExtra("habitId", "5").putExtra("groupId", "g1")
            val controller = Robolectric.buildActivity(HabitDetailActivity::class.java, intent).setup()
            val page = controller.get()
            // the first-visit request goes out 300 ms after the page opens
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
            fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<com.youth.habit.view.dialog.CreateTeamDialogFragment>()
            // Stops as soon as the dialog shows or something crashes, so a crash is reported
            // rather than a timeout.
            idleUntil(30_000) { dialog().isNotEmpty() || crashes.isNotEmpty() }
            // Comparing with an empty list prints any crash in the failure message.
            assertEquals(emptyList<Throwable>(), crashes)
            // the leader's first-visit dialog still shows, without the head info
            assertEquals(1, dialog().size)
            controller.pause().stop().destroy()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            // The head answer is restored only if it existed before.
            if (before != null) head.writeText(before)
        }
    }

    @Test
    fun theJoinTabListsThePeopleWhoJoinedUnderTheirCount() {
        addRouterModules(HabitTestModule())
        // joinNumber 12 is the count that the people's title row must show.
        NetTestServer.answer("/app/habitContest/habitContestDetails", """{"joinNumber":12,"joinGroupNumber":0,
            "clockInEndTime":0,"clockInStartTime":0,"imageUrl":"","joinEndTime":0,"name":"百日晨跑","code":"c","type":1,"habitType":0}""")
        NetTestServer.answer("/app/habitContest/habitContestGroupList", "[]")
        NetTestServer.answer("/app/habitContest/existCreateButton", """{"result":false}""")
        NetTestServer.answer("/app/habitContest/habitContestUserList", """[{"groupId":"g1","groupName":"晨跑一队",
            "userName":"Ann","isLeader":true,"orgUserId":"u1","joinStartTime":"0"}]""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitDetailActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "g1")
        val controller = Robolectric.buildActivity(HabitDetailActivity::class.java, intent).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.habitJoinRecyList)
        // Null until that position has been laid out.
        fun row(p: Int) = list.findViewHolderForAdapterPosition(p)?.itemView
        // the people's title with the habit's count, then the people
        idleUntil(30_000) { row(0)?.findViewById<TextView>(R.id.tvEnrollNum)?.text?.toString() == "累计12人" }
        // Row 1 is the first person, Ann.
        assertEquals("Ann", row(1)!!.findViewById<TextView>(R.id.tv_item_team_people_name).text.toString())
        controller.pause().stop().destroy()
    }
}

/*
 * Exercises the habit screens end to end under Robolectric. Each test stubs server paths on
 * NetTestServer, launches a route from a plain opener activity, captures the Intent the router
 * starts and builds the target activity from it. It then waits with idleUntil until asynchronous
 * answers reach RecyclerViews or views, acts on them, and checks the recorded route, the next
 * started activity or the request body the server received. The close lambda returned by open
 * tears down both the target and its opener, so each test calls it last.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.view.activity.HabitCreateTeamActivity
import com.youth.habit.view.activity.HabitMineActivity
import com.youth.habit.view.activity.HabitRankingActivity
import com.youth.habit.view.activity.HabitTeamDetailActivity
import com.youth.habit.view.activity.HabitTeamListActivity
import com.youth.habit.view.dialog.CreateTeamDialogFragment
import com.youth.habit.view.dialog.JoinTeamDialogFragment
import com.youth.habit.view.fragment.HabitMineTabFragment
import com.youth.habit.view.fragment.HabitRankListFragment
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.android.common.ui.widget.RadiusProgressView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My habits, the team list, team creation and the ranking, each opened from its route. */
@RunWith(RobolectricTestRunner::class)
class HabitScreensTest {

    /**
     * Polls the application's started-activity queue for up to 30 s; nextStartedActivity removes
     * the intent it returns, so each call takes one launch and a second call waits for the next.
     */
    private fun started(): Intent {
        var next: Intent? = null
        idleUntil(30_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Opens [path] from a plain page, as another screen would, and builds the screen it starts. */
    private fun <A : Activity> open(path: String, type: Class<A>, vararg params: Pair<String, Any?>): Pair<A, () -> Unit> {
        // A running page stands behind the launch; it is torn down only by close.
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Router.launch(Router.path(path).params(*params))
        val intent = started()
        // Checks that the route resolved to the expected screen before building it, so a wrong
        // mapping fails here rather than as a later cast error.
        assertEquals(type.name, intent.component?.className)
        // Built from the captured intent, so the screen reads the same extras the router put in.
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Returns the live screen paired with a teardown that destroys the screen before its
        // opener.
        return controller.get() to {
            controller.pause().stop().destroy()
            opener.pause().stop().destroy()
        }
    }

    /**
     * Lays the list out in a 1080×4000 box so view holders exist; findViewHolderForAdapterPosition
     * gives null for a row that was not laid out, and !! turns that into an immediate failure.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun myHabitsListTheServersHabitsAndTheClockInButtonStartsTheRun() {
        addRouterModules(ClockInTargets())
        // a running habit under way, joined, not clocked in today
        NetTestServer.answer("/app/habit/myHabitList", """[{"allClockInDay":21,"clockInDay":3,"id":5,"imageUrl":"",
            "isClockInToday":false,"isJoin":true,"isPublic":1,"joinEndTime":0,"joinGroupNumber":1,"joinNumber":3,
            "myGroupId":7,"name":"百日晨跑","orgId":1,"groupClockInDay":0,"groupAllClockInDay":0,"status":1,
            "userHabitStatus":0,"type":0,"clockInStartTime":0,"habitType":0}]""")
        val (page, close) = open("action/habit/HabitAll", HabitMineActivity::class.java)
        // Both helpers are functions rather than values, because the tab fragment and its view
        // appear only after the page's own transactions run.
        fun tab() = page.supportFragmentManager.fragments.filterIsInstance<HabitMineTabFragment>().firstOrNull()
        fun list() = tab()?.view?.findViewById<RecyclerView>(R.id.recyHabitTabList)
        // Waits until the stubbed habit list has been fetched and bound.
        idleUntil(30_000) { (list()?.adapter?.itemCount ?: 0) > 0 }
        val row = list()!!.row(0)
        assertEquals("百日晨跑", row.findViewById<TextView>(R.id.tvTodayHabit).text.toString())
        val go = row.findViewById<TextView>(R.id.btnTabHabitGo)
        assertEquals("马上打卡", go.text.toString())

        go.performClick()
        idleUntil(30_000) { routes.isNotEmpty() }
        val (path, data) = routes.single()
        // The run route carries the stubbed habit's id 5 as a string.
        assertEquals("action/RunAction" to "5", path to data.getString("habitId"))
        close()
    }

    @Test
    fun theTeamListJoinsTheChosenTeamAndSaysSo() {
        addRouterModules()
        NetTestServer.answer("/app/habitContest/habitContestGroupList", """[{"habitId":"5","groupId":"g2",
            "groupName":"晨跑二队","isJoin":false,"isGroup":false,"joinNumber":"4","leaderUserName":"Ann"}]""")
        NetTestServer.answer("/app/habitContest/existCreateButton", """{"result":false}""")
        NetTestServer.answer("/app/habitContest/joinInGroup", """{"result":true}""")
        val (page, close) = open("action/habit/TeamAll", HabitTeamListActivity::class.java, "habitId" to "5")
        val list = page.findViewById<RecyclerView>(R.id.rv_all_team)
        idleUntil(30_000) { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.row(0)
        assertEquals("晨跑二队", row.findViewById<TextView>(R.id.tv_item_all_team_name).text.toString())

        // Join asks for confirmation first: idling shows the dialog, and then its confirm view
        // sends the request.
        row.findViewById<View>(R.id.tv_item_all_team_join).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        // A function, so each check sees the fragment manager's current list.
        fun joined() = page.supportFragmentManager.fragments.filterIsInstance<JoinTeamDialogFragment>()
        idleUntil(30_000) { joined().isNotEmpty() }
        // last picks the newest joinInGroup request in case several were received.
        val sent = NetTestServer.server.received.last { it.path == "/app/habitContest/joinInGroup" }
        // The body doubles as the assertion message, so a failure prints what was sent; both ids
        // go out as JSON strings.
        assertTrue(sent.body, sent.body.contains("\"habitId\":\"5\"") && sent.body.contains("\"groupId\":\"g2\""))
        assertEquals("晨跑二队", joined().single().requireView().findViewById<TextView>(R.id.tv_join_dialog_fighter_name).text.toString())
        joined().single().dismissAllowingStateLoss()
        close()
    }

    @Test
    fun aNewTeamIsSavedAndItsDetailOpens() {
        addRouterModules()
        NetTestServer.answer("/app/habitContest/groupOperation", """{"groupId":"g9"}""")
        val (page, close) = open("action/habit/TeamCreate", HabitCreateTeamActivity::class.java, "habitId" to "5")
        // The team is named first; the empty-name test below shows the create button starts
        // disabled.
        page.findViewById<EditText>(R.id.clear_view_habit_team).setText("晨跑三队")
        page.findViewById<View>(R.id.btn_create_team).performClick()
        fun created() = page.supportFragmentManager.fragments.filterIsInstance<CreateTeamDialogFragment>()
        // The confirmation dialog appears only after the groupOperation answer, so the wait covers
        // the request.
        idleUntil(30_000) { created().isNotEmpty() }
        val sent = NetTestServer.server.received.last { it.path == "/app/habitContest/groupOperation" }
        // The creation must be a POST whose JSON carries the route's habitId and the typed name.
        assertEquals("POST", sent.method)
        assertTrue(sent.body, sent.body.contains("\"habitId\":\"5\"") && sent.body.contains("\"groupName\":\"晨跑三队\""))

        // "open": the new team's detail
        created().single().requireView().findViewById<View>(R.id.sb_create_dialog_fighter_detail).performClick()
        // The detail screen is read from the started-activity queue, not from the recorded routes.
        val detail = started()
        assertEquals(HabitTeamDetailActivity::class.java.name, detail.component?.className)
        // habitId 5 comes from the route parameter and groupId g9 from the groupOperation answer.
        assertEquals("5" to "g9", detail.getStringExtra("habitId") to detail.getStringExtra("groupId"))
        close()
    }

    @Test
    fun thePersonalRankingListsTheUsersAndTheUsersOwnRow() {
        addRouterModules()
        // A user entry whose clockInDay is 10 minus the rank: rank 1 gives 9 and rank 2 gives 8.
        fun user(rank: Int, name: String) = """{"clockInDay":${10 - rank},"isLeader":false,"joinStartTime":0,"rank":$rank,
            "userLogo":"","userName":"$name"}"""
        NetTestServer.answer("/app/habitClockIn/personalClockInList",
            """{"myClockInInfo":${user(2, "Bob")},"userClockInInfo":[${user(1, "Ann")},${user(2, "Bob")}]}""")
        val (page, close) = open("page/habit/RankingList", HabitRankingActivity::class.java,
            "habitId" to "5", "groupType" to 2)
        val rank = page.supportFragmentManager.fragments.filterIsInstance<HabitRankListFragment>().single()
        val list = rank.requireView().findViewById<RecyclerView>(R.id.rv_rank)
        // The wait ends at two or more rows, and the next line rejects any more than two.
        idleUntil(30_000) { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter?.itemCount)
        // The own-row card belongs to the activity's layout, outside the list fragment.
        val mine = page.findViewById<View>(R.id.habit_item_team_rank_self)
        idleUntil(30_000) { mine.visibility == View.VISIBLE }
        assertEquals("Bob", mine.findViewById<TextView>(R.id.tv_item_team_people_name).text.toString())
        close()
    }

    @Test
    fun createIsRefusedWhileTheTeamNameIsEmpty() {
        addRouterModules()
        val (page, close) = open("action/habit/TeamCreate", HabitCreateTeamActivity::class.java, "habitId" to "5")
        // Checked straight after setup, with no text entered and no server answer involved.
        assertFalse(page.findViewById<View>(R.id.btn_create_team).isEnabled)
        close()
    }

    @Test
    fun theTeamRankingShowsTheUsersTeamSixthOrLowerOnItsOwnCard() {
        addRouterModules()
        // A team entry for a rank: dayClockInPercentage is 7000 − 1000 × rank, so team 1 has 6000
        // and team 6 has 1000; clockInNumberToday is 6 − rank.
        fun team(rank: Int) = """{"groupId":$rank,"groupName":"队$rank","rank":$rank,"dayClockInPercentage":${7000 - rank * 1000},
            "accrueClockInPercentage":5000,"clockInNumberToday":${6 - rank},"joinNumber":6,"leaderName":"L$rank"}"""
        NetTestServer.answer("/app/habitClockIn/groupClockInList",
            """{"groupInfo":${team(6)},"groupInfoList":[${(1..6).joinToString(",") { team(it) }}]}""")
        val (page, close) = open("page/habit/RankingList", HabitRankingActivity::class.java, "habitId" to "5", "groupType" to 1)
        // first() takes the first rank fragment the page added.
        val daily = page.supportFragmentManager.fragments.filterIsInstance<HabitRankListFragment>().first()
        // cl_rank is the own-team card, which is waited on until it becomes visible.
        val mine = daily.requireView().findViewById<View>(R.id.cl_rank)
        idleUntil(30_000) { mine.visibility == View.VISIBLE }
        assertEquals("队6", mine.findViewById<TextView>(R.id.tv_item_rank_team_name).text.toString())
        // its rate of 1000 hundredths of a percent reads as 10%
        assertEquals("完成率 10%", mine.findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent).getText())
        close()
    }

    @Test
    fun todaysTeamRankingMarksATeamDoneByItsRateOfToday() {
        addRouterModules()
        // Team 1 has 10000 today but 5000 overall, and team 2 the reverse, so each done mark can
        // follow only the daily rate.
        NetTestServer.answer("/app/habitClockIn/groupClockInList", """{"groupInfoList":[
            {"groupId":1,"groupName":"队1","rank":1,"dayClockInPercentage":10000,"accrueClockInPercentage":5000,"joinNumber":6},
            {"groupId":2,"groupName":"队2","rank":2,"dayClockInPercentage":5000,"accrueClockInPercentage":10000,"joinNumber":6}]}""")
        val (page, close) = open("page/habit/RankingList", HabitRankingActivity::class.java, "habitId" to "5", "groupType" to 1)
        val daily = page.supportFragmentManager.fragments.filterIsInstance<HabitRankListFragment>().first()
        val list = daily.requireView().findViewById<RecyclerView>(R.id.rv_rank)
        idleUntil(30_000) { (list.adapter?.itemCount ?: 0) >= 2 }
        // a team all clocked in today shows today's done mark; one done on the whole only isn't
        assertEquals(listOf(View.VISIBLE, View.GONE),
            (0..1).map { list.row(it).findViewById<View>(R.id.iv_team_today_rank_success).visibility })
        close()
    }
}

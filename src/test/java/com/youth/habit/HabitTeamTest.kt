/*
 * Tests the team screens with the modules the app registers. They cover the team detail page with
 * its member list and leader removal, the share sheet that leads to the share screen, the habit
 * share image, the personal and team posters, and the clock-in team's day board with the leader's
 * reminder. Each test stubs the server paths its screen calls, reaches the screen through
 * Router.launch and the started intent or by building it from an explicit Intent, and polls with
 * idleUntil until the stubbed data shows. Outgoing requests are read back from NetTestServer's
 * received list, matched by path and checked for method and body. Each test tears down its
 * controllers at the end.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.router.module.RouterModuleHabitModule
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.view.activity.HabitShareActivity
import com.youth.habit.view.activity.HabitTeamDetailActivity
import com.youth.habit.data.model.HabitContestUser
import com.youth.habit.view.adapter.HabitTeamPeopleAdapter
import com.youth.habit.view.fragment.HabitPersonalPosterFragment
import com.youth.habit.view.fragment.HabitShareImageFragment
import com.youth.habit.view.fragment.HabitTeamPeopleFragment
import com.youth.habit.view.fragment.HabitTeamPosterFragment
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The team screens as the app registers them (RouterModuleHabitModule): team detail, share sheet, posters. */
@RunWith(RobolectricTestRunner::class)
class HabitTeamTest {

    /**
     * Polls the started-activity queue for up to 30 s; each returned intent is taken off the
     * queue, so one call matches one launch.
     */
    private fun started(): Intent {
        var next: Intent? = null
        idleUntil(30_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Stubs the three answers the team detail loads for team g1: its details, the user as joined
     * and as leader, and two members with Ann as the leader.
     */
    private fun leaderOfTeamG1() {
        // an answer with a "code" key is taken as the whole envelope, so this one is written out
        NetTestServer.answer("/app/habitContest/groupDetails", """{"code":"200","message":"ok","data":{"groupId":"g1",
            "groupName":"晨跑一队","joinNumber":"2","code":"AB12","type":0,"habitType":0,"joinEndTime":"0"}}""")
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isJoin":true,"isGroupLeader":true,"isGroup":true,"isLeader":true}""")
        NetTestServer.answer("/app/habitContest/habitContestUserList", """[
            {"groupId":"g1","orgUserId":"u1","userName":"Ann","isLeader":true,"joinStartTime":"0"},
            {"groupId":"g1","orgUserId":"u2","userName":"Bob","isLeader":false,"joinStartTime":"0"}]""")
    }

    @Test
    fun teamDetailShowsTheTeamAndItsMembersAndTheLeaderRemovesOne() {
        addRouterModules()
        leaderOfTeamG1()
        // The removal endpoint is answered before the screen loads, so the later confirm finds it
        // ready.
        NetTestServer.answer("/app/habit/group/user/del", """{"result":true}""")
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // habitId and groupId go in as route parameters and come back as intent extras.
        Router.launch(Router.path("action/habit/TeamDetail").params("habitId" to "5", "groupId" to "g1"))
        val intent = started()
        assertEquals(HabitTeamDetailActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(HabitTeamDetailActivity::class.java, intent).setup()
        val page = controller.get()

        // Waits on the team name from groupDetails, which shows that the detail answer has been
        // applied.
        idleUntil(30_000) { page.findViewById<TextView>(R.id.tv_teamInfo_name).text.toString() == "晨跑一队" }
        assertEquals("AB12", page.findViewById<TextView>(R.id.tv_teamInfo_code).text.toString())
        // a leader of a habit with an invite code sees the code row
        idleUntil(30_000) { page.findViewById<View>(R.id.sll_teamInfo_invitation_code).visibility == View.VISIBLE }
        // Repeated after the wait so the check also stands as a plain assertion.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.sll_teamInfo_invitation_code).visibility)
        // The member list fragment; single() also checks that there is exactly one.
        val people = page.supportFragmentManager.fragments.filterIsInstance<HabitTeamPeopleFragment>().single()
        val list = people.requireView().findViewById<RecyclerView>(R.id.rv_team_people)
        // Each adapter item is cast to HabitContestUser to read its userName.
        fun names() = (list.adapter as HabitTeamPeopleAdapter).data.map { (it as HabitContestUser).userName }
        // Waits for both stubbed members before the paging answer is changed.
        idleUntil(30_000) { names().size >= 2 }
        // the list pages on and the server answers every page alike: the team has no further page
        NetTestServer.answer("/app/habitContest/habitContestUserList", "[]")
        // Real sleeps between idles give requests answered outside the main looper time to come
        // back; 25 rounds of 20 ms come to about half a second.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val shown = names()
        // distinct folds pages that repeated the first answer before the empty answer took over.
        assertEquals(listOf("Ann", "Bob"), shown.distinct())

        // the leader's long press on a member offers the removal; confirming sends it and drops the row
        val bob = shown.indexOf("Bob")
        // Laid out so the view holder at Bob's index exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(list.findViewHolderForAdapterPosition(bob)!!.itemView.performLongClick())
        people.showRemoveDialog(bob)
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm view's id comes from the common style module's R, not this module's.
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.common.style.R.id.tv_ui_confirm).performClick()
        // Waits until exactly one row is gone.
        idleUntil(30_000) { names().size == shown.size - 1 }
        // The expected list is the shown list with Bob's position dropped, so any other rows keep
        // their order.
        assertEquals(shown.filterIndexed { i, _ -> i != bob }, names())
        val sent = NetTestServer.server.received.last { it.path == "/app/habit/group/user/del" }
        // The removal must go out as DELETE with a JSON body naming member u2 and team g1.
        assertEquals("DELETE", sent.method)
        assertTrue(sent.body, sent.body.contains("\"habitUserId\":\"u2\"") && sent.body.contains("\"groupId\":\"g1\""))

        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    @Test
    fun theTeamsShareSheetOffersThePosterWhichOpensTheShareScreen() {
        addRouterModules()
        leaderOfTeamG1()
        // Built from an explicit Intent with the same extras the route would add, so the router is
        // not involved.
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitTeamDetailActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "g1")
        val controller = Robolectric.buildActivity(HabitTeamDetailActivity::class.java, intent).setup()
        val page = controller.get()
        // Waits for the team name so the sheet is opened on a loaded page.
        idleUntil(30_000) { page.findViewById<TextView>(R.id.tv_teamInfo_name).text.toString() == "晨跑一队" }

        // The share button opens a dialog sheet; idling lets it show.
        page.findViewById<View>(R.id.sbt_team_people_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list's id comes from the share module's R.
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.android.umeng.R.id.rv_share_list)
        // Laid out so the first platform's view holder exists.
        sheet.measure(0, 0); sheet.layout(0, 0, 1000, 1000)
        // the habit's platforms, the poster first
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val poster = started()
        // The poster entry starts the share screen with the habitId and groupId the detail page
        // was opened with.
        assertEquals(HabitShareActivity::class.java.name, poster.component?.className)
        assertEquals("5" to "g1", poster.getStringExtra("habitId") to poster.getStringExtra("groupId"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theShareRouteDrawsTheHabitsShareImageWithItsQrCode() {
        addRouterModules()
        // Given in a full envelope like groupDetails, since its data also has a code key, the
        // invite code AB12.
        NetTestServer.answer("/app/habitContest/habitContestDetails", """{"code":"200","message":"ok","data":{"joinNumber":12,
            "joinGroupNumber":2,"clockInEndTime":0,"clockInStartTime":0,"imageUrl":"","joinEndTime":0,"name":"百日晨跑",
            "code":"AB12","type":0,"habitType":0}}""")
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isJoin":true,"isGroupLeader":true,"isGroup":true,"isLeader":true}""")
        // Supplies the team name that shows up in the invitation line.
        NetTestServer.answer("/app/habitContest/habitUserGroupInfo", """{"groupId":1,"groupName":"晨跑一队","groupTotal":2}""")
        val opener = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Router.launch(Router.path("action/habit/TeamShare").params("habitId" to "5", "groupId" to "g1"))
        // The share activity is built from whatever intent the route launched.
        val controller = Robolectric.buildActivity(HabitShareActivity::class.java, started()).setup()
        val image = controller.get().supportFragmentManager.fragments.filterIsInstance<HabitShareImageFragment>().single()
        val root = image.requireView()

        // The title appears once habitContestDetails has been bound.
        idleUntil(30_000) { root.findViewById<TextView>(R.id.tv_share_image_title).text.toString() == "百日晨跑" }
        // The line holds the team name, which only habitUserGroupInfo supplies; the line below
        // holds the details' invite code.
        assertEquals("邀请你加入晨跑一队战队，一起跑步", root.findViewById<TextView>(R.id.tv_share_img_tip_type).text.toString())
        assertEquals("邀请码：AB12", root.findViewById<TextView>(R.id.tv_share_code).text.toString())
        // A drawable on the QR view shows that the code image was set.
        assertNotNull(root.findViewById<ImageView>(R.id.iv_share_image_qrcode).drawable)
        // Measured 1080 wide with an unspecified height, as a spec of 0 is UNSPECIFIED, then laid
        // out to its measured height so the capture has a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        root.layout(0, 0, 1080, root.measuredHeight)
        // The capture must return an image once the view has been sized.
        assertNotNull(image.captureShareImage())
        controller.pause().stop().destroy()
        opener.pause().stop().destroy()
    }

    @Test
    fun aClockInHabitsShareScreenDrawsThePersonalPosterWithItsCalendarAndQrCode() {
        addRouterModules()
        // One day in milliseconds: 24 × 3 600 000 = 86 400 000.
        val day = 24 * 3600_000L
        val now = System.currentTimeMillis()
        // The calendar lists yesterday as clocked in and today as not.
        NetTestServer.answer("/app/habitClockIn/habitClockInCalendar", """{"allClockInDay":21,"clockInDay":3,"type":0,
            "clockInEndTime":0,"clockInStartTime":0,"hasClockInDay":3,"completion":14,"userRank":2,"name":"百日晨跑",
            "userLoginDay":0,"businessDay":30,"habitType":0,"clockInDateListList":[{"date":${now - day},"isClockIn":true},
            {"date":$now,"isClockIn":false}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitShareActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "g1").putExtra("clock_in_type", true)
        val controller = Robolectric.buildActivity(HabitShareActivity::class.java, intent).setup()
        val pages = controller.get().supportFragmentManager.fragments
        // a team habit's clock-in share has the personal and the team poster
        assertEquals(listOf("HabitPersonalPosterFragment", "HabitTeamPosterFragment"),
            pages.map { it.javaClass.simpleName }.filter { it.startsWith("Habit") }.sorted())
        val poster = pages.filterIsInstance<HabitPersonalPosterFragment>().single()
        val root = poster.requireView()
        // Waits until the total-days line shows 3 from the calendar answer.
        idleUntil(30_000) { root.findViewById<TextView>(R.id.tv_personal_poster_total_day).text.toString() == "3 天" }
        assertEquals("3 天", root.findViewById<TextView>(R.id.tv_personal_poster_total_day).text.toString())
        // The ranking shows userRank 2 from the calendar answer.
        assertEquals("2", root.findViewById<TextView>(R.id.tv_personal_poster_ranking).text.toString())
        // mBinding is read directly to reach the calendar list, which must have at least one day
        // bound.
        assertTrue((poster.mBinding.rvClockCalendar.adapter?.itemCount ?: 0) >= 1)
        // A drawable on the share code view shows the code image was set.
        assertNotNull(root.findViewById<ImageView>(R.id.habit_share_code).drawable)
        // Sized 1080 wide with an unspecified height before capture, as for the share image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        root.layout(0, 0, 1080, root.measuredHeight)
        assertNotNull(poster.capturePoster())
        controller.pause().stop().destroy()
    }

    @Test
    fun aClockInTeamsDayBoardShowsItsRateAndTheLeaderRemindsTheMembers() {
        addRouterModules()
        // The day board's team details, in a full envelope since the data has its own code key.
        NetTestServer.answer("/app/habitClockIn/clockInGroupDetails", """{"code":"200","message":"ok","data":{"groupId":1,
            "groupName":"晨跑一队","joinNumber":2,"code":"AB12","type":0,"habitType":0,"clockInEndTime":0}}""")
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isJoin":true,"isGroupLeader":true,"isGroup":true,"isLeader":true}""")
        // dayClockInPercentage 8567 hundredths of a percent is 85.67%, and floored to one decimal
        // it reads 85.6%.
        NetTestServer.answer("/app/habitClockIn/clockInGroupDetailsUserList", """{"groupRank":2,"dayClockInPercentage":8567,
            "accrueClockInPercentage":5000,"habitUserListList":[{"clockInDay":3,"isLeader":true,"joinStartTime":0,"rank":1,
            "userLogo":"","orgUserId":"u1","userName":"Ann","status":0,"isClockInToday":true}],
            "myHabitUser":{"clockInDay":3,"isLeader":true,"joinStartTime":0,"rank":1,"userLogo":"","userName":"Ann","status":0,
            "isClockInToday":true}}""")
        // The reminder endpoint is answered before the bell can be pressed.
        NetTestServer.answer("/app/habitClockIn/leaderPushMsg", """{"result":true}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitTeamDetailActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "1").putExtra("clock_in_type", true)
            .putExtra("habitStatus", "HABIT_STATUS_STARTED")
        val controller = Robolectric.buildActivity(HabitTeamDetailActivity::class.java, intent).setup()
        val page = controller.get()

        // the day board: the team's rank and today's rate (hundredths of a percent, floored to one decimal)
        val day = page.supportFragmentManager.fragments.filterIsInstance<HabitTeamPeopleFragment>().first()
        val rate = day.requireView().findViewById<TextView>(R.id.tv_team_adapter_head_rate)
        // Waits until the rate text has been derived from the user-list answer.
        idleUntil(30_000) { rate.text.toString() == "85.6%" }
        assertEquals("85.6%", rate.text.toString())
        assertEquals("今日完成率", day.requireView().findViewById<TextView>(R.id.tv_team_adapter_head_rate_describe).text.toString())
        // The team's rank shows groupRank 2 from the user-list answer.
        assertEquals("2", day.requireView().findViewById<TextView>(R.id.tv_team_adapter_head_Ranking).text.toString())

        // the leader's bell reminds the members
        idleUntil(30_000) { page.findViewById<View>(R.id.sbt_team_detail_punch_clock).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.sbt_team_detail_punch_clock).performClick()
        // First waits for any reminder request, then reads the newest one.
        idleUntil(30_000) { NetTestServer.server.received.any { it.path == "/app/habitClockIn/leaderPushMsg" } }
        val sent = NetTestServer.server.received.last { it.path == "/app/habitClockIn/leaderPushMsg" }
        // The reminder body must name habit 5 and team 1 as JSON strings.
        assertTrue(sent.body, sent.body.contains("\"habitId\":\"5\"") && sent.body.contains("\"groupId\":\"1\""))
        controller.pause().stop().destroy()
    }

    /** A member's clock-in share screen of team 1, the server answering [myHabit] for the habit; its team poster. */
    private fun openTeamPoster(myHabit: String): Pair<ActivityController<HabitShareActivity>, HabitTeamPosterFragment> {
        // This time the user is a member, not a leader; the team poster's data comes from
        // myHabitListByHabitId, whose answer each test supplies.
        addRouterModules()
        NetTestServer.answer("/app/habit/getUserTypeByHabitId", """{"isJoin":true,"isGroupLeader":false,"isGroup":true,"isLeader":false}""")
        NetTestServer.answer("/app/habit/myHabitListByHabitId", myHabit)
        val intent = Intent(RuntimeEnvironment.getApplication(), HabitShareActivity::class.java)
            .putExtra("habitId", "5").putExtra("groupId", "1").putExtra("clock_in_type", true)
        val controller = Robolectric.buildActivity(HabitShareActivity::class.java, intent).setup()
        // single() also checks that the clock-in share holds exactly one team poster.
        return controller to controller.get().supportFragmentManager.fragments.filterIsInstance<HabitTeamPosterFragment>().single()
    }

    @Test
    fun theTeamPosterIsCapturedAndShared() {
        val (controller, poster) = openTeamPoster("""{"clockInDay":4,"groupRank":2,"userRank":7,"name":"百日晨跑",
            "type":0,"groupList":[{"groupId":1,"groupName":"晨跑一队","completion":80},{"groupId":2,"groupName":"晨跑二队","completion":30}]}""")
        val page = controller.get()
        // Waits until groupRank 2 shows as the poster's ranking, which means the answer has been
        // bound.
        idleUntil(30_000) { poster.requireView().findViewById<TextView>(R.id.tv_team_poster_ranking).text.toString() == "2" }
        // Moves the pager to its second page before sizing and sharing.
        page.findViewById<ViewPager>(R.id.teamShareViewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val root = poster.requireView()
        // Measured 1080 wide with an unspecified height and laid out, so createPosterBitmap has a
        // real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        root.layout(0, 0, 1080, root.measuredHeight)
        assertNotNull(poster.createPosterBitmap())
        // Shares to the platform button after the page change has been idled through.
        page.findViewById<View>(R.id.iv_share_wechat).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals("分享内容为空", ShadowToast.getTextOfLatestToast())
        controller.pause().stop().destroy()
    }

    @Test
    fun theTeamPosterOfAUserWithoutClockInDaysShowsDashes() {
        // No clockInDay key and an empty groupList; the check below expects a dash for day,
        // percent and ranking, even though groupRank is 2.
        val (controller, poster) = openTeamPoster("""{"groupRank":2,"userRank":7,"name":"百日晨跑","type":0,"groupList":[]}""")
        fun text(id: Int) = poster.requireView().findViewById<TextView>(id).text.toString()
        // Waits for any text at all, since the dash itself is the value under test.
        idleUntil(30_000) { text(R.id.tv_team_poster_day).isNotEmpty() }
        // The three views are read in a fixed order, so the list compares field by field.
        assertEquals(listOf("-", "-", "-"), listOf(R.id.tv_team_poster_day, R.id.tv_team_poster_percent, R.id.tv_team_poster_ranking).map(::text))
        controller.pause().stop().destroy()
    }
}

/*
 * Drives the habit run-rule action in two tests. The first routes a clock-in message with two
 * habits through the router service and expects the limitation dialog to show one row per habit.
 * The second calls compareRunInfo directly with a rule and a last run, and expects one pass or
 * fail row per rule. Both read the dialog's RecyclerView adapter, click its one button and check
 * the route recorded in the shared routes list. Router modules are added first, so the lookups see
 * them, and the activity is torn down last.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import com.youth.msg.routes
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.dialog.addRouterModules
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.ClockHabit
import com.youth.habit.view.dialog.HabitSingleLimitationDialog
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitRunRuleTest {

    @Test
    fun severalHabitsShowTheListDialogWhoseButtonOpensMyHabits() {
        // Runs before any Router call, so the service lookup below sees the registered test
        // module.
        addRouterModules(HabitTestModule())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val info = CircleClockInMsgInfo(
            listOf(ClockHabit(1, "晨跑", true), ClockHabit(2, "读书", false)), true, null
        )
        // With ?. a missing service makes the action do nothing, and the failure then shows at
        // single() below rather than here.
        Router.routerService("IHabitRunRuleAction")
            ?.doRouterAction("showHabitLimitaionDialog", activity, info, "1")
        // The dialog is added through a fragment transaction posted to the main looper; idling
        // commits it before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also asserts that exactly one limitation dialog was added.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HabitSingleLimitationDialog>().single()
        val view = dialog.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.rv_single_limitation)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Two ClockHabit entries in give two rows out.
        assertEquals(2, rows.adapter?.itemCount)
        val button = view.findViewById<TextView>(R.id.sb_create_dialog_fighter_detail)
        assertEquals("去看习惯", button.text.toString())

        button.performClick()
        // The click's navigation is recorded asynchronously, so this polls until a route appears
        // instead of idling once.
        idleUntil { routes.isNotEmpty() }
        assertEquals("action/habit/HabitAll", routes.single().first)
        // The dialog is dismissed before the activity's teardown runs.
        dialog.dismissAllowingStateLoss()
        controller.pause().stop().destroy()
    }
}

@RunWith(RobolectricTestRunner::class)
class HabitRunRuleBranchTest {

    @Test
    fun eachRuleOfTheHabitIsCheckedAgainstTheLastRunAndAFailureOffersARerun() {
        addRouterModules(HabitTestModule())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // Today at 07:00 local time; only hour and minute are set, so seconds and milliseconds
        // keep the current values.
        val sevenAm = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 7); set(java.util.Calendar.MINUTE, 0)
        }.timeInMillis
        // 5 km at least, a morning run, pace between 5 and 7, outdoors only (circle type "4")
        val rule = com.android.common.utils.flowbus.event.EventHabitRule("7", "1", "1", "5", "7", "5", false, true)
        // The run's start time is passed as the decimal string of sevenAm's milliseconds.
        val lastRun = com.android.common.utils.flowbus.event.EventRunImageRecode("6", "8", sevenAm.toString())
        // A fresh implementation is called directly rather than through the router, so only
        // compareRunInfo and the dialog it shows are exercised.
        com.youth.habit.action.IHabitRunRuleActionImpl().compareRunInfo(activity, rule, lastRun, "1", null, "7")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<HabitSingleLimitationDialog>().single()
        val view = dialog.requireView()
        // The adapter is cast to its concrete type to read its data list, one entry per checked
        // rule in the order asserted below.
        val rows = (view.findViewById<RecyclerView>(R.id.rv_single_limitation).adapter
            as com.youth.habit.view.adapter.HabitLimitationAdapter).data
        // volume 6 >= 5 and 7 o'clock pass; pace 8 is slower than 7 and an uploaded run is not outdoors
        assertEquals(listOf(true, true, false, false), rows.map { it.isClockIn })
        val button = view.findViewById<TextView>(R.id.sb_create_dialog_fighter_detail)
        assertEquals("重新跑步", button.text.toString())

        // With at least one failed rule the button reruns, so its route is checked next.
        button.performClick()
        idleUntil { routes.isNotEmpty() }
        val (path, bundle) = routes.single()
        // The rerun route must carry habitId "7" as a bundle string.
        assertEquals("action/RunAction" to "7", path to bundle.getString("habitId"))
        controller.pause().stop().destroy()
    }
}

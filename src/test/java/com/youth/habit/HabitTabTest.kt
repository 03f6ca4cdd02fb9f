/*
 * Covers the habit tab in the two ways it is embedded. One goes through the Habit service from the
 * Router, whose fragment nests the HabitTabFragment two child fragment managers deep. The other is
 * the IHabitTabFragmentAction router action, which returns a HabitTabFragment directly and reports
 * through a content callback. The tests stub the habit list endpoints, wait for the adapter data,
 * and check the listed names, paging, the three-item cap, and that a sticky clock-in event posted
 * beforehand does not crash a newly created tab. One test runs another test method as its body and
 * so shares its stubs and teardown.
 */
package com.youth.habit

import com.youth.msg.idleUntil
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.youth.habit.api.Habit
import com.youth.habit.view.adapter.HabitTabAdapter
import com.youth.habit.view.fragment.HabitTabFragment
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HabitTabTest {

    /**
     * Minimal habit JSON where only id and name vary, so rows differ only in those two.
     */
    private fun habitJson(id: Int, name: String) = """{"allClockInDay":0,"clockInDay":0,"id":$id,"imageUrl":"",
        "isClockInToday":false,"isJoin":false,"isPublic":1,"joinEndTime":0,"clockInEndTime":0,"joinGroupNumber":1,
        "joinNumber":3,"name":"$name","orgId":1,"status":1,"type":0,"clockInStartTime":0,"habitType":0}"""

    @Test
    fun theHabitServicesTabListsTheServersHabits() {
        addRouterModules(HabitTestModule())
        NetTestServer.answer("/app/habit/myHabitList", "[]")
        NetTestServer.answer("/app/habit/allHabitList", "[${habitJson(5, "百日晨跑")},${habitJson(6, "每周读书")}]")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        // the way the app shell's main page gets the habit tab
        val habit = Router.router_Service_LAMBDA("", Habit::class.java) as Habit
        // commitNow attaches the fragment synchronously, so its child fragments can be searched
        // straight after.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, habit.getHabitFragment()!!, "Habit_tag").commitNow()

        // the tab's list (the today strip above it uses the same list id)
        fun tab() = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HabitTabFragment>().firstOrNull()
        // as? gives null while no HabitTabAdapter is set, and orEmpty turns that into an empty
        // list for the wait.
        fun shown() = (tab()?.view?.findViewById<RecyclerView>(R.id.recyHabitTabList)?.adapter as? HabitTabAdapter)
            ?.data.orEmpty().map { it.name }
        // Waits for at least two names, which the distinct list below is then compared against.
        idleUntil(30_000) { shown().size >= 2 }
        // distinct: the list pages on, and the test server answers every page alike
        val titles = shown().distinct()
        assertEquals(listOf("百日晨跑", "每周读书"), titles)
        // hide gets the same manager the fragment was added to, and runs before the activity goes
        // down.
        habit.hide(host.supportFragmentManager)
        controller.pause().stop().destroy()
    }

    @Test
    fun theHabitServicesTabLoadsPageAfterPageAsTheListReachesItsEnd() {
        addRouterModules(HabitTestModule())
        NetTestServer.answer("/app/habit/myHabitList", "[]")
        // Eight habits in one answer: habits 1 to 8, named by their number.
        NetTestServer.answer("/app/habit/allHabitList", "[" + (1..8).joinToString(",") { habitJson(it, "习惯$it") } + "]")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        val habit = Router.router_Service_LAMBDA("", Habit::class.java) as Habit
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, habit.getHabitFragment()!!, "Habit_tag").commitNow()
        fun list() = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HabitTabFragment>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyHabitTabList)
        fun shown() = (list()?.adapter as? HabitTabAdapter)?.data.orEmpty().map { it.name }
        // every row laid out, so each page's last rows come into view
        idleUntil(30_000) {
            // Re-measured on every poll, 1080 wide and at most 20000 tall, then laid out to its
            // measured height, so rows added by the last page are laid out as well.
            list()?.run { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST)); layout(0, 0, 1080, measuredHeight) }
            // Waits for all eight names before the exact, ordered comparison below.
            shown().size >= 8
        }
        // three a page: the third page brings the last two
        assertEquals((1..8).map { "习惯$it" }, shown())
        habit.hide(host.supportFragmentManager)
        controller.pause().stop().destroy()
    }

    @Test
    fun afterAClockInByPostTheHabitTabOfANewScreenListsTheHabits() {
        // The flow bus is set up with the application before its view model is fetched.
        FlowBusLocator.init(RuntimeEnvironment.getApplication())
        val bus = FlowBusLocator.getViewModel(EventBusCore::class.java)!!
        // the post editor's clock-in event, kept for sticky observers such as the next habit tab
        bus.postEvent(EventCircle::class.java.name, EventCircle().apply { evenType = "10"; articleId = "a-1" }, 0L)
        // Idled so the post is delivered before any tab starts observing.
        shadowOf(Looper.getMainLooper()).idle()
        // what an observer throws ends in the thread's handler, as it would end the app on a phone
        val crashes = mutableListOf<Throwable>()
        // The handler is replaced only for the current thread; the finally block restores it and
        // removes the sticky event so later tests start without either.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Runs the whole first test as the body, its own stubs and teardown included, with the
            // sticky event already in place.
            theHabitServicesTabListsTheServersHabits()
            // An empty list means no observer threw on this thread while the tab was created and
            // loaded.
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            bus.removeStickyEvent(EventCircle::class.java.name)
        }
    }

    @Test
    fun theEmbeddableHabitListShowsAtMostThreeAndSaysItHasSome() {
        addRouterModules()
        NetTestServer.answer("/app/habit/allHabitList",
            "[" + (1..5).joinToString(",") { habitJson(it, "习惯$it") } + "]")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        // the way the circle part's organization page embeds it
        var hasContent: Boolean? = null
        // The action gets the host, a 0 argument and a callback that receives whether the list has
        // content; its result is cast to HabitTabFragment.
        val list = Router.routerService("IHabitTabFragmentAction")
            ?.doRouterAction("getHabitTabFragment", host, 0, { it: Boolean -> hasContent = it }) as HabitTabFragment
        // Added under no tag straight into the content view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()

        // Waits until the callback has been called at all, then checks the value it was given.
        idleUntil(30_000) { hasContent != null }
        assertEquals(true, hasContent)
        val shown = (list.requireView().findViewById<RecyclerView>(R.id.recyHabitTabList).adapter as HabitTabAdapter).data
        // Five habits served, three shown: the first three, in order.
        assertEquals(listOf("习惯1", "习惯2", "习惯3"), shown.map { it.name })
        controller.pause().stop().destroy()
    }
}

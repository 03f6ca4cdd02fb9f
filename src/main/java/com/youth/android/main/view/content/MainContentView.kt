/*
 * Hosts the home screen: a pager of tab fragments supplied by circle, habit and mine services from
 * Router.router_Service_LAMBDA, a bottom navigation grid, a floating publish button and a left
 * drawer holding the mine menu fragment. The navigation adapter reports taps back through
 * canSelect and onSelected. canSelect moves the pager and adjusts the button, the drawer lock and
 * tracking. A repeat tap that arrives within a short window runs the refresh callback. loadTabs
 * must run after construction to fill the pager, and release undoes the adapters, dialog and
 * drawer listener.
 */
package com.youth.android.main.view.content

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.base.FragmentPageAdapter
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.ext.getActiveActivity
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventMainMenuOpenStatusChange
import com.android.common.utils.log.Logger
import com.android.widget.view.FloatActionButton
import com.android.widget.view.createGridLayout
import com.quarevo.easytrack.core.EasyTrackCore
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.android.R
import com.youth.android.main.view.adapter.HomeNavigationAdapter
import com.youth.circle.api.Circle
import com.youth.circle.api.CircleMenu
import com.youth.habit.api.Habit
import com.youth.mine.api.Mine
import com.youth.routercore.Router

/**
 * 应用主内容视图
 *
 * 职责：
 * 1. 加载底部TAB的滑动视图
 * 2. 加载底部TAB的切换导航栏
 * 3. 当点击底部TAB时切换相对应的滑动视图
 * 4. 当切换底部TAB时底部导航栏需要更新
 */
class MainContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    HomeNavigationAdapter.OnNavigationListener {

    /**
     * Resolved on first use, so it is only valid after init has inflated app_layout_main into this
     * view.
     */
    private val viewPagerLazy by lazy { findViewById<ViewPager2>(R.id.vp_home_pager) }

    private val navigationViewLazy by lazy { findViewById<RecyclerView>(R.id.rv_home_navigation) }

    /**
     * Bundle key under which saveInstanceState stores the pager's current page index.
     */
    private val viewPagerStateKey = "fragment_index"

    /**
     * Services are nullable; a missing service simply leaves its tab or feature out.
     */
    private var circle: Circle? = null

    private var habit: Habit? = null

    private var mine: Mine? = null

    private var circleMenu: CircleMenu? = null

    /**
     * Replaced on every loadTabs call; its itemCount bounds the positions accepted by canSelect
     * and setCurPosition.
     */
    private var pagerAdapter: FragmentPageAdapter<Fragment>? = null

    private var adapter: HomeNavigationAdapter? = null

    /**
     * Set by setRefreshPositionAction and cleared in release; receives the position tapped twice
     * in quick succession.
     */
    private var refreshPositionAction: ((targetPosition: Int) -> Unit)? = null

    /**
     * Time of the previous onSelected call in milliseconds; starting at 0 keeps the first tap from
     * counting as a repeat.
     */
    private var lastClickTime = 0L

    /**
     * Registered only when initDrawer finds a menu fragment, and removed again in release.
     */
    private val drawerListener: DrawerLayout.SimpleDrawerListener = object : DrawerLayout.SimpleDrawerListener() {
        @SensorsDataInstrumented
        override fun onDrawerOpened(drawerView: View) {
            // Posted on the event bus with a delay of 0 so other screens learn the drawer opened.
            val event = EventMainMenuOpenStatusChange(false, true)
            FlowBusLocator.getViewModel(EventBusCore::class.java)
                ?.postEvent(EventMainMenuOpenStatusChange::class.java.name, event, 0L)
            // Opens the start drawer again 100 ms later through openDrawer.
            postDelayed({
                openDrawer()
            }, 100)
            SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView)
        }
    }

    /**
     * Services are resolved before inflation, and inflation comes before every findViewById,
     * because initDrawer needs both the mine service and the drawerLayout view.
     */
    init {
        circle = Router.router_Service_LAMBDA.invoke("", Circle::class.java) as? Circle
        habit = Router.router_Service_LAMBDA.invoke("", Habit::class.java) as? Habit
        mine = Router.router_Service_LAMBDA.invoke("", Mine::class.java) as? Mine
        circleMenu = Router.router_Service_LAMBDA.invoke("", CircleMenu::class.java) as? CircleMenu
        LayoutInflater.from(context).inflate(R.layout.app_layout_main, this, true)
        // Swiping is off, so pages change only through setCurrentItem calls from canSelect and
        // setCurPosition.
        viewPagerLazy?.isUserInputEnabled = false
        findViewById<FloatActionButton>(R.id.mFloatAction)?.setDebouncedClickListener(100) {

            EasyTrackCore.trackEvent("Youth", "6") //发布动态按钮点击次数
            showCircleMenuDialog(context)
        }
        initDrawer()
        // The drawer starts locked closed; canSelect unlocks it only on position 2.
        setDrawerLockEnabled(true)
    }

    override fun onSelected(position: Int) {
        // A tap counts as a repeat when the gap is 60 to 600 ms: taps 300 ms apart refresh, 40 ms
        // or 800 ms do not; the timestamp is updated on every call.
        if (System.currentTimeMillis() - lastClickTime in 60L..600L) {
            refreshPositionAction?.invoke(position)
        }
        lastClickTime = System.currentTimeMillis()
    }

    //切换到指定TAB，返回是否切换成功
    override fun canSelect(position: Int): Boolean {
        // With no pager adapter yet, that is before loadTabs, every selection is refused.
        val size = pagerAdapter?.itemCount ?: return false
        return if (position >= 0 && position < size) {
            viewPagerLazy?.setCurrentItem(position, false)
            // Passing true hides the button, so it is hidden on position 1 and shown on the
            // others.
            showOrHideFloatButton(position == 1)
            setDrawerLockEnabled(position != 2)
            trackTabEvent(position)
            true
        } else {
            false
        }
    }

    //底部Tab埋点
    private fun trackTabEvent(position: Int){

        when (position) {
            1 -> EasyTrackCore.trackClickEvent("Sensors", "X00001", "习惯icon", "我的")//习惯Tab点击次数
            2-> EasyTrackCore.trackClickEvent("Sensors", "W0001", "我的icon", "我的")//我的Tab点击次数
        }

    }

    //发布动态按钮事件
    private fun trackPublishEvent(o: Any?){

        // Any value other than "0" to "3" keeps these initial values, and the event is still sent.
        var type = ""
        var event_name = ""
        var module_num = ""
        if(o == "1"){//跑步
            type = "G10005"
            event_name = "【+】-跑步按钮"
            module_num = "7"
        }else if(o == "2"){//读书
            type = "G10006"
            event_name = "【+】-读书按钮"
            module_num = "8"
        }else if(o == "3"){//点赞
            type = "G10007"
            event_name = "【+】-点赞按钮"
            module_num = "10"
        }else if(o == "0"){//其他动态
            type = "G10008"
            event_name = "【+】-其他动态按钮"
            module_num = "9"
        }
        EasyTrackCore.trackEventParams(
            HashMap<String, String>().apply {
                put("eventId", type)
                put("event_name", event_name)
                put("channel", "公司动态")
            },
            HashMap<String, String>().apply {
                put("eventId", module_num)
            }
        )

    }

    /**
     * 加载TAB
     * tab：0-圈子 1-习惯 2-我的
     */
    fun loadTabs(tab: Int? = null) {
        // Nothing is built when no FragmentActivity is active.
        val activity = context.getActiveActivity() as? FragmentActivity ?: return
        // A fresh pager adapter is stored even if no tab is found below.
        val adapter = FragmentPageAdapter<Fragment>(activity).also {
            pagerAdapter = it
        }
        val tabFragments = mutableListOf<Fragment>()
        val tabItems = mutableListOf<HomeNavigationAdapter.NavigationItem>()
        // Tabs are appended in circle, habit, mine order, so positions follow whichever services
        // returned a fragment.
        circle?.getContainerFragment()?.let {
            tabItems.add(HomeNavigationAdapter.NavigationItem(
                activity.getString(R.string.home_nav_circle),
                ContextCompat.getDrawable(activity, R.drawable.home_circle_selector)))
            tabFragments.add(it)
        }
        habit?.getHabitFragment()?.let {
            tabItems.add(HomeNavigationAdapter.NavigationItem(
                activity.getString(R.string.home_nav_habit),
                ContextCompat.getDrawable(activity, R.drawable.home_habit_selector)))
            tabFragments.add(it)
        }
        mine?.getMineFragment()?.let {
            tabItems.add(HomeNavigationAdapter.NavigationItem(
                activity.getString(R.string.home_nav_me),
                ContextCompat.getDrawable(activity, R.drawable.home_mine_selector)))
            tabFragments.add(it)
        }

        // With no tabs, the pager and navigation keep their previous adapters, if they had any.
        if (tabItems.isNotEmpty()) {
            viewPagerLazy?.adapter = adapter
            adapter.setFragments(tabFragments)
            this.adapter = HomeNavigationAdapter().apply {
                setListener(this@MainContentView)
            }
            // One grid column per tab, e.g. three tabs give three equal columns.
            navigationViewLazy?.createGridLayout(tabItems.size)
            navigationViewLazy?.adapter = this.adapter
            this.adapter?.setNewData(tabItems)

            // setCurPosition also marks the tab selected in the navigation adapter, but it does
            // not change the button, the drawer lock or tracking.
            if (tab != null)
                setCurPosition(tab)
        }

        // Runs whether or not any tab was built.
        circleMenu?.getRunData(findViewById(R.id.run_view), "1")
    }

    /**
     * Rebuilds everything by creating new pager and navigation adapters.
     */
    fun reloadTabs(tab: Int? = null) {
        loadTabs(tab)
    }

    /**
     * Stores nothing when the pager view is not found.
     */
    fun saveInstanceState(outState: Bundle) {
        viewPagerLazy?.let {
            outState.putInt(viewPagerStateKey, it.currentItem)
        }
    }

    fun release() {
        // Uses the view's own context rather than the active activity, and the fragment hiding is
        // skipped when that context is not a FragmentActivity.
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        if (fragmentManager != null) {
            circle?.hide(fragmentManager)
            habit?.hide(fragmentManager)
            mine?.hide(fragmentManager)
            mine?.hideMenu(fragmentManager)
        }
        // Adapters are detached from their views before the pager adapter is destroyed.
        this.navigationViewLazy?.adapter = null
        this.viewPagerLazy?.adapter = null
        pagerAdapter?.destroy()
        refreshPositionAction = null
        circleMenu?.destroyCircleMenuDialog()
        findViewById<DrawerLayout>(R.id.drawerLayout)?.removeDrawerListener(drawerListener)
    }

    /**
     * true hides the button and false shows it.
     */
    fun showOrHideFloatButton(hide: Boolean){
        Logger.log(">>>>>>>showOrHide b $hide")
        if(hide){
            findViewById<FloatActionButton>(R.id.mFloatAction)?.hide()
        }else{
            findViewById<FloatActionButton>(R.id.mFloatAction)?.show()
        }

    }

    private fun initDrawer() {
        val activity = context.getActiveActivity() as? FragmentActivity ?: return
        // The menu fragment replaces whatever is in main_left_drawer, and the listener is added
        // only in that case.
        mine?.getMenuFragment()?.let {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.main_left_drawer, it).commit()
            findViewById<DrawerLayout>(R.id.drawerLayout)?.addDrawerListener(drawerListener)
        }
    }

    fun toggleDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout)?.let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START, true)
            } else {
                it.openDrawer(GravityCompat.START, true)
            }
        }
    }

    /**
     * true keeps the drawer locked closed, and false lets the user open it.
     */
    fun setDrawerLockEnabled(lockEnabled: Boolean) {
        findViewById<DrawerLayout>(R.id.drawerLayout)?.setDrawerLockMode(
            if (lockEnabled) {
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            } else {
                DrawerLayout.LOCK_MODE_UNLOCKED
            }
        )
    }

    /**
     * Opens the start-side drawer with DrawerLayout's default animation.
     */
    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout)!!.openDrawer(GravityCompat.START)
    }

    fun showCircleMenuDialog(context: Context) {
        val activity = context.getActiveActivity() ?: return
        // The first callback passes the chosen menu value to trackPublishEvent.
        circleMenu?.showCircleMenuDialog(activity, findViewById(R.id.run_view),{
            trackPublishEvent(it)
        }){
            // The second callback shows a toast only when the activity is an AppStyleActivity.
            if (activity is AppStyleActivity) {
                activity.toast("您尚未加入机构/公司，请加入后再操作")
            }
        }
    }

    /**
     * Out-of-range positions and calls made before loadTabs are ignored.
     */
    fun setCurPosition(position: Int) {
        val size = pagerAdapter?.itemCount ?: return
        if (position >= 0 && position < size) {
            viewPagerLazy?.setCurrentItem(position, false)
            adapter?.setSelectedPosition(position)
        }
    }

    /**
     * Replaces any earlier action, and only one is kept at a time.
     */
    fun setRefreshPositionAction(action: (targetPosition: Int) -> Unit) {
        refreshPositionAction = action
    }

}

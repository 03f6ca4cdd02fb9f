/*
 * Hosts a three-tab habit pager under a today-progress header and refreshes them on
 * pull-to-refresh and on event-bus events. lazyLoad runs onPrepareData, which builds the pager
 * once and initialises the progress header unless instance state was just saved. refreshAll chains
 * onPrepareData, sendClockInMsg and refreshTabs, then stops the spinner. A clock-in dialog needs
 * state from two sources: the ids come from onClockInHabitAction, called by the header and the
 * tabs, and the pending flag comes from an EventCircle event. The dialog shows on whichever
 * refresh finds all three set, then the state is cleared.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.android.agent.SensorsDataManager
import com.android.base.TabPagerAdapter
import com.android.common.style.ext.startActivityClass
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.setupWithViewPager
import com.android.common.ui.behavior.FixAppBarLayoutBehavior
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.google.android.material.appbar.AppBarLayout
import com.quarevo.easytrack.core.EasyTrack
import com.youth.habit.R
import com.youth.habit.utils.GetClockInMsgManager
import com.youth.habit.view.activity.HabitMineActivity
import com.youth.habit.view.widget.TodayHabitProgressLayout
import kotlinx.coroutines.Dispatchers
import java.util.HashMap
import kotlin.jvm.JvmStatic

class HabitTabRootFragment : AppStyleFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitTabRootFragment {
            // Arguments are assigned only for a non-null bundle, so newInstance() leaves them
            // unset.
            return HabitTabRootFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.habit_fragment_tab_root_habit
    }

    /**
     * Stays empty until initViewPager runs, so a forced refreshTabs before then requests nothing.
     */
    private var tabFragments: List<HabitTabFragment> = mutableListOf()

    /**
     * Set in onSaveInstanceState. The next onPrepareData skips initFragment once and then resets
     * the flag.
     */
    private var stateSaved = false

    /**
     * Set by an EventCircle with evenType "11" and cleared only when sendClockInMsg actually shows
     * the dialog.
     */
    private var clockInPending = false
    override fun lazyLoad() = onPrepareData()

    fun onPrepareData() {
        initViewPager()
        if (!stateSaved) {
            val todayHabitProgressLayout =
                requireView().findViewById<TodayHabitProgressLayout?>(R.id.todayHabitProgressLayout)
            todayHabitProgressLayout?.initFragment()
        }
        stateSaved = false
    }

    /**
     * A null event type resets habitType to "-1", the same value used for the all-habits tab type.
     */
    private var habitType = "-1"
    private var habitId = ""
    private var groupId = ""
    private var articleId = ""
    override fun initView() {
        setOnRefreshAction {
            refreshAll()
        }
        // 粘性订阅
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventCircle::class.java.name,
            null,
            Dispatchers.Main.immediate,
            true,
            { event: EventCircle ->
                if (event.evenType == "10" && !event.articleId.isNullOrEmpty()) {
                    // For evenType "10", the refresh runs before habitType and articleId are
                    // updated, so any dialog it shows uses the previous values. For "11", the
                    // fields are updated first, so the dialog gets the new article.
                    refreshAll()
                }
                habitType = event.type ?: "-1"
                articleId = event.articleId ?: ""
                if (event.evenType == "11") {
                    clockInPending = true
                    refreshAll()
                }
            },
            null
        )
        // An organisation change forces every visible tab to reload. It is delivered non-sticky,
        // with Lifecycle.State.STARTED passed.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventChangeOrg::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: EventChangeOrg ->
                refreshAll(true)
            },
            null
        )
        // A team change reloads only the pager's current page, because refreshAll defaults isFocus
        // to false.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventHabitTeamChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: EventHabitTeamChange ->
                refreshAll()
            },
            null
        )

        val todayHabitProgressView =
            requireView().findViewById<TodayHabitProgressLayout>(R.id.todayHabitProgressLayout)
        todayHabitProgressView.onMoreAction = {
            requireActivity().startActivityClass(HabitMineActivity::class.java)
        }
        // A clock-in tap in the header only records habitId and groupId. The dialog waits for a
        // pending EventCircle and a refresh.
        todayHabitProgressView.onClockInHabitAction = onClockInHabitAction
        SensorsDataManager.addExposureView(
            "X00002",
            HashMap<String, String>().apply {
                put("event_name", "今日习惯打卡流量")
                put("channel", "习惯")
            }, todayHabitProgressView
        )
    }

    /**
     * Stores ids and nothing else. If the "11" event arrives before the ids, clockInPending stays
     * true and the next refreshAll with both ids set shows the dialog.
     */
    private var onClockInHabitAction: ((habitId: String, groupId: String) -> Unit)? =
        { habitId: String, groupId: String ->
            this.habitId = habitId
            this.groupId = groupId
        }

    override fun onDestroy() {
        super.onDestroy()
        // Clears only this field. The header and the tab fragments keep the lambda reference they
        // were given earlier.
        onClockInHabitAction = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSaved = true
    }


    fun scrollToTopAndRefresh() {
        // A non-zero topAndBottomOffset means the app bar is not fully expanded, so it is expanded
        // with animation before refreshing starts.
        val behavior =
            ((requireView().findViewById<AppBarLayout>(R.id.app_barLayout).layoutParams as CoordinatorLayout.LayoutParams).behavior as FixAppBarLayoutBehavior)
        if (behavior.topAndBottomOffset != 0) requireView().findViewById<AppBarLayout>(R.id.app_barLayout)
            .setExpanded(true, true)
        setRefreshing(true)
    }


    /**
     * @param isFocus 是否刷新显示所有
     */
    protected fun refreshAll(isFocus: Boolean = false) {
        // initViewPager returns early once an adapter exists, so repeated calls here mainly re-run
        // the header's initFragment.
        onPrepareData()
        sendClockInMsg()
        refreshTabs(isFocus)
        // The spinner stops after 500 ms whatever the state of the tab requests.
        postDelayed({ setRefreshing(false) }, 500)
    }

    /**
     * @param isFocus 是否强制刷新
     */
    protected fun refreshTabs(isFocus: Boolean = false) {
        // With isFocus true, every tab reporting isVisibleTab reloads. Otherwise only the
        // adapter's current item reloads, and nothing happens if no adapter is set.
        if (isFocus) {
            tabFragments.forEach {
                if (it.isVisibleTab()) {
                    it.requestList()
                }
            }
        } else {
            (requireView().findViewById<ViewPager2>(R.id.habitViewpager).adapter
                ?: return).apply {
                // The safe casts turn a different adapter type, or a non-HabitTabFragment page,
                // into a silent no-op.
                val curFragment = (this as? TabPagerAdapter<*>)?.getFragmentAt(
                    requireView().findViewById<ViewPager2>(R.id.habitViewpager).currentItem
                )
                (curFragment as? HabitTabFragment)?.requestList()
            }
        }
    }


    /**
     * A nested, non-inner class, so the callback registered on the pager holds no reference to the
     * fragment.
     */
    class TabPageListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Logger.log("HabitTabRootFragment  initViewPager position->>>>$position")
            // Positions follow the categories order in initViewPager. Any other position is logged
            // but not tracked.
            when (position) {
                0 -> {
                    EasyTrack.trackEvent("Sensors", "X00003", "全部tab", "习惯")
                }

                1 -> {
                    EasyTrack.trackEvent("Sensors", "X00004", "跑步tab", "习惯")
                }

                2 -> {
                    EasyTrack.trackEvent("Sensors", "X00005", "读书tab", "习惯")
                }
            }
        }
    }

    override fun onDestroyView() {
        // The progress view was registered for exposure in initView; it leaves with its view.
        val todayHabitProgressView =
            view?.findViewById<TodayHabitProgressLayout>(R.id.todayHabitProgressLayout)
        // view can be null here, and the nullable lookup result is passed through as is.
        SensorsDataManager.removeExposureView(todayHabitProgressView)
        super.onDestroyView()
    }

    fun sendClockInMsg() {
        // All three must hold. For example, with habitId "a" and groupId "", nothing is shown and
        // the pending flag and ids stay for a later refresh. A null context also keeps them.
        if (clockInPending && groupId.isNotEmpty() && habitId.isNotEmpty()) {
            context?.apply {
                GetClockInMsgManager.showClockInDialog(
                    this,
                    habitId,
                    groupId,
                    habitType,
                    articleId
                )
                clockInPending = false
                habitId = ""
                groupId = ""
            }
        }

    }

    protected fun initViewPager() {
        Logger.log("HabitTabRootFragment initViewPager 初始化")
        // The adapter check makes the pager setup run once per view.
        if (requireView().findViewById<ViewPager2>(R.id.habitViewpager).adapter != null) {
            return
        }
        val adapter = TabPagerAdapter<HabitTabFragment>(this)
        val categories = listOf("全部", "跑步", "读书")
        requireView().findViewById<ViewPager2>(R.id.habitViewpager)?.adapter = adapter
        tabFragments = categories.map {
            HabitTabFragment.newInstance(Bundle().apply {
                // Tab order and type differ: index 1 "跑步" gets type 0, index 2 "读书" gets type 1,
                // and "全部" gets -1.
                putInt("type", when (it) {
                    "全部" -> -1
                    "读书" -> 1
                    "跑步" -> 0
                    else -> -1
                })
            }).apply {
                // Every tab shares the same callback, so a clock-in from any tab feeds the same
                // habitId and groupId fields.
                tabChangeCallback = onClockInHabitAction
            }
        }.toMutableList()

        adapter.setFragments(tabFragments)
        requireView().findViewById<TabIndicator>(R.id.habitRootTabLayout)?.setupWithViewPager(
            categories, requireView().findViewById<ViewPager2>(R.id.habitViewpager), 14f, 15f,
            tag = "initViewPager"
        )
        requireView().findViewById<ViewPager2>(R.id.habitViewpager)
            .registerOnPageChangeCallback(TabPageListener())
        requireView().findViewById<TabIndicator>(R.id.habitRootTabLayout)
            .selCurrentItemHelper
        // The pager always starts on the first tab, "全部".
        requireView().findViewById<ViewPager2>(R.id.habitViewpager).currentItem = 0
    }
}

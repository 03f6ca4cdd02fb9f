/*
 * Hosts the habit home screen: a ViewPager2 holding one HabitTabRootFragment page, with swiping
 * disabled, bound to a TabIndicator that has a single "习惯" tab, under a transparent status bar
 * applied to the top bar view. It also subscribes to EventRefreshPosition events on the shared
 * EventBusCore view model, passing Lifecycle.State.STARTED and the main dispatcher. A "mainTop"
 * event with position 1 makes the page currently shown scroll to the top and refresh. initData
 * looks up views through view and requireView, so it depends on the fragment's view already
 * existing.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.android.base.FragmentPageAdapter
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.setupWithViewPager
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventRefreshPosition
import com.youth.habit.R
import kotlinx.coroutines.Dispatchers

class HabitHomeFragment : AppStyleFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitHomeFragment {
            val fragment = HabitHomeFragment()
            bundle?.let {
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.habit_fragment_habit

    override fun initData() {
        initStatusBar(false)
        initViewPager()
    }

    override fun initView() {
        // getViewModel may return null, and the safe call then skips the subscription altogether.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventRefreshPosition::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            true,
            { event: EventRefreshPosition ->
                if ("mainTop" == event.type) {
                    // The pager is looked up again on each event instead of being kept, so nothing
                    // happens when the view is gone or no adapter is set yet.
                    view?.findViewById<ViewPager2>(R.id.habitViewpager)?.adapter?.let {
                        val itemCount = it.itemCount
                        if (itemCount > 0) {
                            // Only position 1 acts; a "mainTop" event with any other position is
                            // ignored.
                            if (1 == event.position) {
                                val currentItem =
                                    requireView().findViewById<ViewPager2>(R.id.habitViewpager).currentItem
                                // getFragment is only available on FragmentPageAdapter, so the
                                // adapter type is checked before fetching the page at currentItem,
                                // which is 0 while there is a single page.
                                if (it is FragmentPageAdapter<*>) {
                                    val currentFragment = it.getFragment(currentItem)
                                    if (currentFragment is HabitTabRootFragment) {
                                        currentFragment.scrollToTopAndRefresh()
                                    }
                                }
                            }
                        }
                    }
                }
            },
            null
        )
    }

    override fun isStatusBarEnabled(): Boolean = true

    fun initStatusBar(light: Boolean) {
        // requireView throws when the fragment has no view, so this must run only after the view
        // is created, as it does from initData.
        getStatusBar()?.applyTitleBar(this, requireView().findViewById<View>(R.id.sbar_top))?.setTransparent(true)
            ?.init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val tabs = listOf("习惯")
        val adapter = FragmentPageAdapter<HabitTabRootFragment>(this)
        val viewPager = view?.findViewById<ViewPager2>(R.id.habitViewpager)
        viewPager?.adapter = adapter
        viewPager?.isUserInputEnabled = false // 禁用滑动切换
        // Submitted after the adapter is attached; with this one item itemCount becomes 1, which
        // passes the itemCount > 0 check in the event handler.
        adapter.submitItem(HabitTabRootFragment.newInstance())

        val tabIndicator = view?.findViewById<TabIndicator>(R.id.habitTabLayout)
        // The tabs list has one entry to match the single submitted page, so any added page needs
        // a matching tab title.
        tabIndicator?.setupWithViewPager(
            tabs,
            viewPager,
            15f,
            21f,
            true,
            true
        );
    }


}

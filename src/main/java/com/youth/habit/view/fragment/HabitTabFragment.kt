/*
 * Shows one habit list as an MVI view: initData sends a RefreshIntent for the type argument, the
 * HabitTabViewModel provider emits HabitListState values to render, and one-off NetMessageNotice
 * values reach consume. Successful refreshes replace the adapter data or show an empty page, later
 * pages are appended or end paging, and failures become an empty page or a failed footer. The
 * adapter's click listeners pass the user on through HabitNavigator and log tracking events.
 * mAdapter is lateinit and set in initView, so render must not run before initView.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.quarevo.easytrack.core.EasyTrackCore
import com.youth.habit.R
import com.youth.habit.data.HabitIntent
import com.youth.habit.data.HabitListState
import com.youth.habit.data.HabitTabViewModel
import com.youth.habit.data.NetMessageNotice
import com.youth.habit.utils.HabitNavigator
import com.youth.habit.view.adapter.HabitTabAdapter
import kotlinx.android.synthetic.main.habit_fragment_tab_habit.*

class HabitTabFragment :
    MVIFragment<HabitListState, HabitIntent, NetMessageNotice>() {

    lateinit var mAdapter: HabitTabAdapter

    // Called with true when a refresh returns items and false when it returns none; not called on
    // failures or later pages.
    var emptyCallback: ((Boolean) -> Unit)? = null

    // Handed to HabitNavigator.navigateByText on each status click and cleared in onDestroy.
    var tabChangeCallback: ((String, String) -> Unit)? = null

    private val type: Int? by lazy {
        // Bundle.getInt returns 0 for a missing key, so a bundle without type still requests type
        // 0; only absent arguments leave this null and make requestList send nothing.
        arguments?.getInt("type")
    }

    /** 是否是限制查询 */
    private val isLimitation: Boolean? by lazy {
        arguments?.getBoolean("isLimitation", false)
    }

    override val provider: HabitTabViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.habit_fragment_tab_habit

    // Success first clears any empty or loading page with showComplete, then fills the list.
    override fun render(state: HabitListState) {
        when (state) {
            is HabitListState.HabitListStartState -> {
                mAdapter.showState()
            }

            is HabitListState.HabitListLoadFailState -> {
                renderMessage(state)
            }

            is HabitListState.HabitListLoadSuccessState -> {
                showComplete()
                renderLoaded(state)
            }

            else -> {}
        }
    }

    // Only NetShowMessage is acted on, as a toast; other notices are ignored.
    override fun consume(action: NetMessageNotice) {
        when (action) {
            is NetMessageNotice.NetShowMessage -> {
                toast(action.message)
            }

            else -> {}
        }
    }

    override fun initData() {
        requestList()
    }

    override fun initView() {
        mAdapter = HabitTabAdapter(this@HabitTabFragment).apply {
            statusListener = {
                text: String,
                position: Int,
                habitId: Long,
                groupId: Long,
                tabType: Int,
                status: Int,
                isLimit: Boolean ->
                EasyTrackCore.trackEvent("Sensors",
                    "X00007", "习惯广场按钮点击", "习惯")
                this@HabitTabFragment.context?.let {
                    // The tracking event is sent first, so a click after the fragment is detached
                    // is still logged but finds no context and skips navigation.
                    HabitNavigator.navigateByText(
                        it,
                        text,
                        position,
                        habitId,
                        groupId,
                        tabType,
                        status,
                        isLimit,
                        tabChangeCallback
                    )
                }

            }
            joinListener = { habitId, groupId, status, tabType, isLimit ->
                this@HabitTabFragment.context?.apply {
                    HabitNavigator.openHabit(
                        this,
                        habitId,
                        groupId,
                        status,
                        tabType,
                        isLimit
                    )
                    // Only types 0 and 1 log an extra event, each with its own id; other types
                    // just navigate.
                    when (type) {
                        0 -> EasyTrackCore.trackEvent("Sensors", "S00018", "最新习惯推荐", "跑步聚合页")
                        1 -> EasyTrackCore.trackEvent("Sensors", "S00028", "最新习惯推荐", "读书聚合页")
                        else -> {}
                    }
                }
            }
            setPreLoadCount(3)
            setOnLoadMoreListener(recyHabitTabList) {
                // Reaching the load-more footer asks the provider for the next page with
                // NoOpIntent rather than a RefreshIntent.
                send(HabitIntent.NoOpIntent)
            }
            recyHabitTabList?.adapter = this
            recyHabitTabList?.setupLinearLayout()
        }
    }

    /** True while this tab's page is shown in the pager (added, view attached and visible). */
    fun isVisibleTab(): Boolean = isVisible

    fun requestList() {
        type?.let {
            send(HabitIntent.RefreshIntent(it))
        }
    }

    private fun renderLoaded(state: HabitListState.HabitListLoadSuccessState) {
        val isRefresh = state.refresh
        val data = state.data
        if (isRefresh) {
            refreshFinish()
            if (data.isNullOrEmpty()) {
                showEmpty(
                    "惊喜还在筹备中，请耐心等候…",
                    com.android.common.style.R.drawable.empty_empty_default
                )
                emptyCallback?.invoke(false)
            } else {
                //有内容
                emptyCallback?.invoke(true)
                // A limited list keeps only the first three items and turns load-more off, so a
                // 10-item refresh shows 3 rows and never pages.
                val list = if (isLimitation == true) {
                    mAdapter.setEnableLoadMore(false)
                    data.take(3)
                } else {
                    mAdapter.setEnableLoadMore(true)
                    data
                }
                mAdapter.setNewData(list)
            }
        } else {
            // An empty later page marks the end of paging instead of appending nothing; a page
            // that came in lets the footer ask for the next one.
            if (data.isNullOrEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(data)
                mAdapter.loadMoreComplete()
            }
        }
    }

    private fun renderMessage(state: HabitListState.HabitListLoadFailState) {
        val isRefresh = state.refresh
        val msg = state.msg
        if (isRefresh) {
            // A failed refresh replaces the list with the failure message; a failed later page
            // keeps the rows, marks the footer failed and shows a fixed toast.
            showEmpty(msg, com.android.common.style.R.drawable.empty_habit)
        } else {
            mAdapter.loadMoreFail()
            toast("暂无习惯")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        tabChangeCallback = null
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitTabFragment {
            val fragment = HabitTabFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}

/*
 * Lists the user's collected circle posts with pull-to-refresh and paging in an MVI loop. The
 * screen sends Refresh or Next intents to CircleCollectHistoryViewModel, draws each emitted state
 * in render, and handles one-off actions in consume. A refresh result replaces the list or shows
 * an empty view, a paged result is appended or ends paging, and failures are split the same way.
 * The first load, pull-to-refresh and tab selection in the adapter all go through initData, which
 * sends Refresh.
 */
package com.youth.circle.view.activity

import androidx.activity.viewModels
import com.android.common.style.adapter.YzBaseAdapter
import com.android.mvi.activity.MVIWithBaseToolbarActivity
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.model.CircleCollectHistoryAction
import com.youth.circle.model.CircleCollectHistoryIntent
import com.youth.circle.model.CircleCollectHistoryState
import com.youth.circle.model.CircleCollectHistoryViewModel
import com.youth.circle.view.adapter.CircleListAdapter
import kotlinx.android.synthetic.main.activity_circle_collect_history.collectRecyclerView

class CircleCollectHistoryActivity : MVIWithBaseToolbarActivity<CircleCollectHistoryState, CircleCollectHistoryIntent, CircleCollectHistoryAction>(), YzBaseAdapter.RequestLoadMoreListener {

    private val viewModel by viewModels<CircleCollectHistoryViewModel>()

    override val provider: CircleCollectHistoryViewModel
        get() = viewModel

    private var circleListAdapter: CircleListAdapter? = null

    override fun setContentLayoutId(): Int {
        return R.layout.activity_circle_collect_history
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    override fun initView() {
        super.initView()
        setTitle("收藏")

        val adapter = CircleListAdapter(this)

        // Selecting a tab in the list triggers a full refresh through initData.
        adapter.tabSelectListener = {
            initData()
        }

        collectRecyclerView?.setupLinearLayout()
        collectRecyclerView?.adapter = adapter
        // Reaching the end of the list calls onLoadMoreRequested, which sends Next.
        adapter.setOnLoadMoreListener(collectRecyclerView, this)

        circleListAdapter = adapter

        refreshEnable(true)
        setOnRefreshAction {
            initData()
        }
    }

    private fun refresh() = send(CircleCollectHistoryIntent.Refresh)


    override fun render(state: CircleCollectHistoryState) {
        when (state) {
            is CircleCollectHistoryState.Loading -> {
                showLoading()
            }

            is CircleCollectHistoryState.LoadSuccess -> {
                // isRefresh marks a first-page result, which replaces the list, as opposed to a
                // next page, which is appended.
                if (state.isRefresh) {
                    showComplete()
                    refreshFinish()
                    if (!state.data.isNullOrEmpty()) {
                        circleListAdapter?.setNewData(state.data)
                    } else {
                        showEmpty(getString(R.string.no_collect_yet))
                    }
                } else {
                    if (!state.data.isNullOrEmpty()) {
                        circleListAdapter?.addData(state.data)
                    } else {
                        // An empty next page marks the end, so the adapter stops asking for more.
                        circleListAdapter?.loadMoreEnd()
                    }
                }
            }

            is CircleCollectHistoryState.LoadFail -> {
                handleLoadFail(state)
            }
            else -> {}
        }
    }

    private fun handleLoadFail(fail: CircleCollectHistoryState.LoadFail) {
        val msg = fail.msg
        // A failed refresh replaces the screen with an empty view that shows the message. A failed
        // next page only marks load-more as failed and keeps the list.
        if (fail.refresh) {
            refreshFinish()
            showEmpty(msg, com.android.common.style.R.drawable.empty_habit)
        } else {
            circleListAdapter?.loadMoreFail()
        }
    }

    override fun consume(action: CircleCollectHistoryAction) {
        if (action is CircleCollectHistoryAction.NetShowMessage) {
            toast(action.message)
        }
    }

    override fun onLoadMoreRequested() = send(CircleCollectHistoryIntent.Next)

}

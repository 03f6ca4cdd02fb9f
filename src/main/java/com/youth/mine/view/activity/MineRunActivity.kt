/*
 * Shows a user's running totals and a paged list of entries through the MVI base activity, using a
 * layout resource and looking up views with findViewById rather than a binding. initData sends
 * OrgAction.Refresh with the org and user ids from the launching intent, and reaching the list end
 * sends OrgAction.Init. render passes each RunState to showContent or showLoadFail, and the
 * refresh flag decides whether the header and list are replaced or a page is appended.
 */
package com.youth.mine.view.activity

import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.status.statuslayout.StateLayout
import com.android.common.ui.font.FontCache
import com.android.common.utils.DateTransformUtil
import com.android.mvi.activity.MVIWithBaseToolbarActivity
import com.android.widget.view.setupLinearLayout
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.mine.R
import com.youth.mine.data.MineEvent
import com.youth.mine.data.MineRunViewModel
import com.youth.mine.data.OrgAction
import com.youth.mine.data.RunState

class MineRunActivity : MVIWithBaseToolbarActivity<RunState, OrgAction, MineEvent>() {

    private val viewModel: MineRunViewModel by viewModels()
    lateinit var mAdapter: CircleListAdapter
    var userId = ""
    var orgId = ""
    override fun initView() {
        super.initView()
        iniTrack()
        // Missing extras become empty strings, which are still sent in the Refresh action.
        userId = intent.getStringExtra("userId").orEmpty()
        orgId = intent.getStringExtra("orgId").orEmpty()
        refreshEnable(true)
        setOnRefreshAction { initData() }
        mAdapter = CircleListAdapter(this)
        // Load-more sends OrgAction.Init, which carries no ids, unlike the Refresh sent on first
        // load and on pull-to-refresh.
        mAdapter.setOnLoadMoreListener(findViewById(R.id.runRecyclerView)) { this.send(OrgAction.Init) }
        findViewById<RecyclerView>(R.id.runRecyclerView)?.adapter = mAdapter
        findViewById<RecyclerView>(R.id.runRecyclerView)?.setupLinearLayout()
        setupTypeface()
    }

    /**
     * Resolved by id on every access rather than cached in a field.
     */
    override val stateLayout get() = findViewById<StateLayout>(R.id.mRunStatusLayout)

    override fun setContentLayoutId() = R.layout.mine_activity_my_run

    override val provider get() = viewModel

    /**
     * init sensor
     */
    fun iniTrack() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0006", "累计跑量页面", "我的")
    }

    override fun initData() {
        send(OrgAction.Refresh(orgId, userId))
    }

    override fun consume(action: MineEvent) {
        when (action) {
            is MineEvent.NetShowMessage -> {
                toast(action.message)
            }


        }
    }

    fun setupTypeface() {
        // If loadTypeface returns null, both counters keep their default typeface.
        FontCache.loadTypeface(this)?.run {
            findViewById<TextView>(R.id.tvRunCount).typeface = this
            findViewById<TextView>(R.id.tvRunTime).typeface = this
        }
    }

    override fun render(state: RunState) {
        when (state) {
            is RunState.LoadSuccess -> {
                showComplete()
                showContent(state)
            }
            is RunState.LoadFail -> {
                // Like success, this branch calls showComplete before showLoadFail.
                showComplete()
                showLoadFail(state)
            }
            is RunState.Idle -> {}
            is RunState.Loading -> {
                showLoading()
            }
        }
    }

    fun showContent(state: RunState.LoadSuccess) {
        if (state.refresh) {
            findViewById<TextView>(R.id.tvRunCount)?.text = state.data.runCount ?: "0"
            // Run time is converted by getHoursFloat and then formatted by formatFloat, and a null
            // runTime is treated as 0.
            findViewById<TextView>(R.id.tvRunTime)?.text =
                DateTransformUtil.formatFloat(
                    DateTransformUtil.getHoursFloat(
                        state.data.runTime?.toLong() ?: 0L
                    )
                )
            val list = state.data.detailsResponses
            refreshFinish()
            // A refresh that returns a null or empty list shows the run placeholder instead of
            // setting adapter data.
            if (list.isNullOrEmpty()) {
                showEmpty(
                    "读万卷书，行万里路。 现在就开始跑步～",
                    com.android.common.style.R.drawable.empty_run
                )
            } else {
                mAdapter.setNewData(list.toList())
            }
        } else {
            val list = state.data.detailsResponses
            // A later page that returns null or empty ends paging through loadMoreEnd; otherwise
            // its items are appended.
            if (list.isNullOrEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(list)
            }
        }


    }

    fun showLoadFail(state: RunState.LoadFail) {
        val msg = state.msg
        // Here the refresh indicator is stopped only for a failed refresh; a failed page marks
        // load-more as failed and shows a fixed string resource instead of msg.
        if (state.refresh) {
            refreshFinish()
            showEmpty(msg, com.android.common.style.R.drawable.empty_run)
        } else {
            mAdapter.loadMoreFail()
            toast(com.example.lib_circle_post.R.string.no_circle_yet)
        }
    }
}

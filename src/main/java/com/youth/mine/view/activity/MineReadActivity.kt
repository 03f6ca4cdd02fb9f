/*
 * Shows a user's reading totals and a paged list of articles through the MVI base activity.
 * initData sends OrgIntent.Refresh with the org and user ids from the launching intent, and
 * reaching the list end sends OrgIntent.Init. render passes each ReadState to showContent or
 * showLoadFail, where the refresh flag decides between replacing the header and list or appending
 * a page. mBinding is assigned in setContentLayoutView and read in initView, so the base class
 * must call the former first.
 */
package com.youth.mine.view.activity

import android.view.ViewGroup
import androidx.activity.viewModels
import com.android.common.ui.font.FontCache
import com.android.mvi.activity.MVIWithBaseToolbarActivity
import com.android.widget.view.setupLinearLayout
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.mine.data.MineReadViewModel
import com.youth.mine.data.OrgIntent
import com.youth.mine.data.ReadState
import com.youth.mine.data.ToastEffect
import com.youth.mine.databinding.MyReadBinding

class MineReadActivity : MVIWithBaseToolbarActivity<ReadState, OrgIntent, ToastEffect>() {

    lateinit var mBinding: MyReadBinding
    private val viewModel: MineReadViewModel by viewModels()
    lateinit var mAdapter: CircleListAdapter
    var userId = ""
    var orgId = ""
    override fun initView() {
        super.initView()
        // Missing extras become empty strings, which are still sent in the Refresh intent.
        userId = intent.getStringExtra("userId").orEmpty()
        orgId = intent.getStringExtra("orgId").orEmpty()
        refreshEnable(true)
        setOnRefreshAction { initData() }
        iniTrack()
        mAdapter = CircleListAdapter(this)
        // Load-more sends OrgIntent.Init, which carries no ids, unlike the Refresh sent on first
        // load and on pull-to-refresh.
        mAdapter.setOnLoadMoreListener(mBinding.readRecyclerView) { this.send(OrgIntent.Init) }
        mBinding.readRecyclerView.adapter = mAdapter
        mBinding.readRecyclerView.setupLinearLayout()
        setupTypeface()
    }

    override fun setContentLayoutView(): ViewGroup {
        mBinding = MyReadBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override val stateLayout get() = mBinding.mReadStatusLayout

    override val provider get() = viewModel

    /**
     * init sensor
     */
    fun iniTrack() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0008", "累计读书页面", "我的")
    }

    override fun initData() {
        send(OrgIntent.Refresh(orgId, userId))

    }

    override fun consume(action: ToastEffect) {
        when (action) {
            is ToastEffect.NetShowMessage -> {
                toast(action.message)
            }


        }
    }

    fun setupTypeface() {
        // loadTypeface may return null, in which case both counters keep their default typeface.
        FontCache.loadTypeface(this)?.run {
            mBinding.tvReadCount.typeface = this
            mBinding.tvReadTime.typeface = this
        }
    }

    override fun render(state: ReadState) {
        when (state) {
            is ReadState.LoadSuccess -> {
                showComplete()
                showContent(state)
            }
            is ReadState.LoadFail -> {
                // On failure the refresh indicator is stopped here, while on success it is stopped
                // only inside the refresh branch of showContent.
                refreshFinish()
                showComplete()
                showLoadFail(state)
            }
            is ReadState.Idle -> {}
            is ReadState.Loading -> {
                showLoading()
            }
        }
    }

    fun showContent(state: ReadState.LoadSuccess) {
        if (state.refresh) {
            // A null count from the server is shown as "0".
            mBinding.tvReadCount.text = state.data.myBookCount ?: "0"
            mBinding.tvReadTime.text = state.data.myReadNotes ?: "0"
            val list = state.data.articleDetailsResponses
            refreshFinish()
            if (list.isNullOrEmpty()) {
                showEmpty(
                    "读万卷书，行万里路。 现在就开始读书～",
                    com.android.common.style.R.drawable.empty_read
                )
            } else {
                mAdapter.setNewData(list.toList())
            }
        } else {
            val list = state.data.articleDetailsResponses
            // A later page that comes back null or empty ends paging through loadMoreEnd;
            // otherwise its items are appended to the adapter.
            if (list.isNullOrEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(list)
            }
        }


    }

    fun showLoadFail(state: ReadState.LoadFail) {
        val msg = state.msg
        // A failed refresh shows the error message in the empty view; a failed page instead marks
        // load-more as failed and shows a fixed string resource rather than msg.
        if (state.refresh) {
            showEmpty(msg, com.android.common.style.R.drawable.empty_read)
        } else {
            mAdapter.loadMoreFail()
            toast(com.example.lib_circle_post.R.string.no_circle_yet)
        }
    }
}

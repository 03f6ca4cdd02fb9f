/*
 * Shows a user's posts in a paged list driven by MinePostViewModel. initView reads userId and
 * orgId from the arguments and sets up the adapter, loadData sends a Refresh intent, and load-more
 * sends Initialize. render turns each CircleListState into adapter calls: loading, replacing or
 * appending a page, or showing an empty or failure state. The first five positions register
 * exposure tracking, which is cleared when the view is destroyed.
 */
package com.youth.mine.view.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import com.android.agent.SensorsDataManager
import com.android.common.style.adapter.BaseViewHolder
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.scrollToPositionSafely
import com.android.widget.view.setupLinearLayout
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.circle.view.adapter.ExposureCircleListAdapter
import com.youth.mine.R
import com.youth.mine.data.CircleListState
import com.youth.mine.data.ErrorEffect
import com.youth.mine.data.MinePostViewModel
import com.youth.mine.data.UserIntent
import kotlinx.android.synthetic.main.mine_fragment_post.*
import java.util.HashMap

/**
 * 我的贴子
 */
class MinePostFragment : MVIFragment<CircleListState, UserIntent , ErrorEffect>() {

    /**
     * Set from the arguments in initView; empty string when absent.
     */
    private var userId = ""
    private var orgId = ""

    override val provider: MinePostViewModel by viewModels()

    companion object {
        // Stores both ids under the keys "userId" and "orgId", which initView reads back.
        fun newInstance(userId: String, orgId: String): MinePostFragment {
            val fragment = MinePostFragment()
            val args = Bundle()
            args.putString("userId", userId)
            args.putString("orgId", orgId)
            fragment.arguments = args
            return fragment
        }

    }

    var adapter: CircleListAdapter? = null

    override fun getLayoutId() = R.layout.mine_fragment_post

    override fun initData() {
        loadData()
    }

    override fun initView() {

        // loadData sends these fields, so they need to be set before it runs.
        userId = arguments?.getString("userId") ?: ""
        orgId = arguments?.getString("orgId") ?: ""

        adapter = ExposureCircleListAdapter(this).apply {
            exposureListener = { holder, item, position ->
                trackPostExposure(holder, item, position)
            }
            setOtherOrgInfo(userId, orgId)
            setEmptyViewGravity(Gravity.TOP)
            // Without the list view, the rest of setup is skipped: no load-more listener and no
            // attached adapter, though adapter itself is still assigned.
            val list = postList ?: return@apply
            // Later pages are requested with Initialize, which carries no ids, unlike the
            // Refresh(userId, orgId) sent by loadData.
            setOnLoadMoreListener(list) {
                send(UserIntent.Initialize)
            }
            fromCircleType = "1"
            list.adapter = this
            list.setHasFixedSize(true)
            list.setupLinearLayout()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the exposures that trackPostExposure registered for this list, so none stay tied
        // to the destroyed views.
        SensorsDataManager.clearExposure(postList)
    }


    fun scrollToTop() {
        postList?.scrollToPositionSafely(0)
    }

    override fun consume(action: ErrorEffect) {
        if (action is ErrorEffect.NetShowMessage) {
            toast(action.message)
        }
    }

    fun loadData() {
        // No refresh is sent when there is no list to render into.
        if (postList == null) return
        send(UserIntent.Refresh(userId,orgId))
    }

    override fun render(state: CircleListState) {
        when (state) {
            is CircleListState.Empty -> {
                // Empty means nothing has loaded yet, so the adapter's loading view is shown, not
                // an empty message.
                adapter?.showLoading()
            }

            is CircleListState.LoadSuccess -> {
                showComplete()
                renderPage(state)
            }

            is CircleListState.LoadFail -> {
                // When boolean is true, the message is shown after a 200 ms delay through
                // showStateMessage; otherwise the failure is handled as a failed load-more page.
                if (state.boolean) {
                    postDelayed({
                        showStateMessage(state)
                    }, 200)
                } else {
                    showComplete()
                    adapter?.loadMoreFail()
                }
            }
            else -> {}
        }
    }

    private fun showStateMessage(state: CircleListState.LoadFail) {
        // Posts already loaded stay visible and only a toast appears; the empty view with the
        // message is used only when the adapter holds no data.
        if (adapter?.data?.isNotEmpty() == true) {
            toast(state.msg)
        } else {
            adapter?.showEmpty(state.msg, gravity = Gravity.TOP)
        }
    }

    private fun renderPage(state: CircleListState.LoadSuccess) {
        val isRefresh = state.refresh
        val data = state.data

        // A refresh replaces the whole list, or shows the empty view when the page is null or
        // empty. On a later page, no data ends loading more and any data is appended.
        if (isRefresh) {
            refreshFinish()
            if (data.isNullOrEmpty()) {
                adapter?.showEmpty("暂无帖子", gravity = Gravity.TOP)
            } else {
                adapter?.setNewData(data)
            }
        } else {
            if (data.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                // The page is copied into a list of MultiItemEntity, the element type addData
                // takes.
                adapter?.addData(ArrayList<com.android.common.style.adapter.MultiItemEntity>(data))
            }
        }
    }

    /**
     * Only updates the field; nothing reloads until loadData runs again.
     */
    fun setOrgId(orgId: String) {
        this.orgId = orgId
    }

    private fun trackPostExposure(
        holder: BaseViewHolder?,
        item: CircleInfo,
        position: Int
    ) {

        //埋点
        val itemView = holder?.itemView
        // Only positions 0 to 4 register an exposure, each with its own identifier code and event
        // name and keyed by articleId; later positions register nothing.
        when(position){
            0->{
                val params = HashMap<String, String>().apply {
                    put("event_name", "第一条帖子流量")
                    put("channel", "我的")
                }
                SensorsDataManager.addExposureViewWithIdentifier(
                    "W0025", params,
                    item.articleId,
                    itemView
                )
            }
            1->{
                val params = HashMap<String, String>().apply {
                    put("event_name", "第二条帖子流量")
                    put("channel", "我的")
                }
                SensorsDataManager.addExposureViewWithIdentifier(
                    "W0026", params,
                    item.articleId,
                    itemView
                )
            }
            2->{
                val params = HashMap<String, String>().apply {
                    put("event_name", "第三条帖子流量")
                    put("channel", "我的")
                }
                SensorsDataManager.addExposureViewWithIdentifier(
                    "W0027", params,
                    item.articleId,
                    itemView
                )
            }
            3->{
                val params = HashMap<String, String>().apply {
                    put("event_name", "第四条帖子流量")
                    put("channel", "我的")
                }
                SensorsDataManager.addExposureViewWithIdentifier(
                    "W0028", params,
                    item.articleId,
                    itemView
                )
            }
            4->{
                val params = HashMap<String, String>().apply {
                    put("event_name", "第五条帖子流量")
                    put("channel", "我的")
                }
                SensorsDataManager.addExposureViewWithIdentifier(
                    "W0029", params,
                    item.articleId,
                    itemView
                )
            }
        }
    }
}

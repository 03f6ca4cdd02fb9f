/*
 * Shows a paged list of welfare items for one WelfareStatus, with optional orgId and userId, as an
 * MVI fragment backed by WelfareMultipleViewModel. lazyLoad sends a Refresh intent, and scrolling
 * to the end sends a Next intent for three of the statuses. The view model's states come back
 * through render: Loading shows a loading layout, success fills or appends the adapter, and
 * failure ends the refresh or the load-more. When the host is WelfareDoActivity, an empty first
 * page shows a placeholder text, and for STATUS_MINE_NOT_END the host's mine-welfare section is
 * shown or hidden instead.
 */
package com.youth.welfare.view.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.ui.widget.EdgeSpacingDecoration
import com.android.common.utils.DisplayUtils
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.welfare.R
import com.youth.welfare.databinding.WelfareMultipleBinding
import com.youth.welfare.model.WelfareMultipleAction
import com.youth.welfare.model.WelfareMultipleIntent
import com.youth.welfare.model.WelfareMultipleState
import com.youth.welfare.model.WelfareMultipleViewModel
import com.youth.welfare.view.activity.WelfareDoActivity
import com.youth.welfare.view.adapter.WelfareMultiStatusAdapter

class WelfareMultipleFragment(
    private val status: WelfareStatus,
    private val orgId: String? = null,
    private val userId: String? = null
) :MVIFragment<WelfareMultipleState, WelfareMultipleIntent, WelfareMultipleAction>() {

    // The fragment manager re-creates a saved page with this constructor; both hosts replace it
    // with a new page as they are created again.
    constructor() : this(WelfareStatus.STATUS_REGISTERING)

    private val mBinding: WelfareMultipleBinding by FragmentBindingDelegate(WelfareMultipleBinding::class.java)
    /**
     * Created in initView, so every handler reaches it through a safe call.
     */
    private var adapter: WelfareMultiStatusAdapter? = null

    /**
     * Scoped to this fragment, so each page has its own view model and list state.
     */
    override val provider: WelfareMultipleViewModel by viewModels()

    override fun getLayoutId(): Int {

        return R.layout.fragment_welfaremultiple
    }

    /**
     * Each lazy load starts again from the first page through a Refresh intent.
     */
    override fun lazyLoad() {
        super.lazyLoad()

        refreshData()
    }

    override fun initView() {
        super.initView()

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            // The 20 dp spacing is converted to pixels for EdgeSpacingDecoration.
            val spacing = DisplayUtils.dpToPx(context.applicationContext, 20f)
            addItemDecoration(EdgeSpacingDecoration(spacing, 0))
        }

        Logger.d("当前的status: ${status.name}")

        adapter = WelfareMultiStatusAdapter(null).apply {

            // STATUS_MINE_ENDED and STATUS_MINE_NOT_END get no load-more listener, so those pages
            // never send a Next intent.
            if (status == WelfareStatus.STATUS_ENDED || status == WelfareStatus.STATUS_REGISTERING || status == WelfareStatus.STATUS_PROGRESSING) {
                mBinding.recyclerView.let {
                    setOnLoadMoreListener(it) {
                        // The fragment argument is not read; the Next intent carries this page's
                        // status, orgId and userId.
                        sendNextIntent(this@WelfareMultipleFragment)
                    }
                }
            }
        }

        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Only NetShowMessage is handled; every other action is ignored.
     */
    override fun consume(action: WelfareMultipleAction) {

        when (action) {

            is WelfareMultipleAction.NetShowMessage -> toast(action.message)

            else -> {}
        }
    }

    /**
     * States other than these three leave the view as it is.
     */
    override fun render(state: WelfareMultipleState) {

        when (state) {

            is WelfareMultipleState.Loading -> showLoadingLayout()

            is WelfareMultipleState.GetWelfareListSuccess ->
                handleWelfareList(state.isRefresh, state.data)

            is WelfareMultipleState.LoadFail -> handleLoadFail(state)

            else -> {}
        }
    }

    /**
     * isRefresh tells a first page, which replaces the list, from a next page, which is appended.
     */
    private fun handleWelfareList(isRefresh: Boolean, list: List<PublicWelfareListInfo>?) {

        if (isRefresh) {

            (activity as? BaseToolbarActivity)?.refreshFinish()
            // Ends the host's pull-to-refresh when it is a BaseToolbarActivity, then clears the
            // loading layout shown for the Loading state.
            showComplete()

            if (list.isNullOrEmpty()) {

                // The placeholder appears only in WelfareDoActivity and never for
                // STATUS_MINE_NOT_END, where the host hides its mine-welfare section instead.
                if (activity is WelfareDoActivity && status != WelfareStatus.STATUS_MINE_NOT_END) {
                    showEmpty("活动正在解锁中,一起期待吧~")
                }

               // Clears items left from an earlier refresh so an empty result shows no stale rows.
               adapter?.setNewData(null)
               updateMineWelfareVisible(activity, false)

            } else {

                updateMineWelfareVisible(activity, true)
                adapter?.setNewData(list)
            }
        } else {

            // An empty or null next page marks the end of load-more; otherwise the items are
            // appended.
            if (list.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.addData(list)
            }
        }
    }

    private fun updateMineWelfareVisible(activity: FragmentActivity?, isShow: Boolean) {

        // This does nothing unless the status is STATUS_MINE_NOT_END and the host is
        // WelfareDoActivity.
        if (status == WelfareStatus.STATUS_MINE_NOT_END && activity is WelfareDoActivity) {
            activity.mineWelfareVisible(isShow)
        }
    }

    private fun handleLoadFail(fail: WelfareMultipleState.LoadFail) {

        val msg = fail.msg

        // The refresh flag picks between failing the whole page and failing only the load-more.
        if (fail.refresh) {

            (activity as? BaseToolbarActivity)?.refreshFinish()
            showComplete()

            // This follows the same placeholder rule as an empty success, with a different text.
            // The adapter keeps its current items.
            if (activity is WelfareDoActivity &&  status != WelfareStatus.STATUS_MINE_NOT_END) {
                showEmpty("一起参与公益吧~")
            }

        } else {
            // Only the pending load-more is marked as failed; items already shown stay.
            adapter?.loadMoreFail()
        }
    }

    fun refreshData() {

        send(WelfareMultipleIntent.Refresh(status, orgId, userId))
    }

    private fun sendNextIntent(welfareMultipleFragment: WelfareMultipleFragment) {

        // Uses the same filters as refreshData so the view model pages through the same list.
        send(WelfareMultipleIntent.Next(status, orgId, userId))
    }

    companion object {

        /**
         * Mirrors the primary constructor; JvmStatic lets Java callers use it without the
         * Companion reference.
         */
        @JvmStatic
        fun create(
            status: WelfareStatus,
            orgId: String? = null,
            userId: String? = null
        ): WelfareMultipleFragment {

            return WelfareMultipleFragment(status, orgId, userId)
        }
    }
}

/*
 * Shows the current organisation's colleagues in a paged list with a letter index bar and sticky
 * group titles. initView builds the list once. Pull-to-refresh and the empty-state retry both call
 * initData, which checks for an org id before loadData asks for page 1, and reaching the list's
 * end asks for the next page through onLoadMoreRequested. Each page received is added to the
 * shared colleagues list, the whole list is re-sorted off the main thread, and showColleagues
 * passes the sorted result to the adapter, index bar and decoration together. The page counter is
 * shared by buildRequestParams and the load-more failure path.
 */
package com.youth.mine.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.getActiveActivity
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.ui.behavior.PersistentRecyclerView
import com.android.common.ui.index.indexbar.helper.IndexBarDataHelperImpl
import com.android.common.ui.index.indexbar.widget.IndexBarTipsView
import com.android.common.ui.index.indexbar.widget.MyIndexBar
import com.android.common.ui.index.suspension.SuspensionDecoration
import com.android.common.utils.ScreenUtils
import com.android.net.NetManner
import com.android.net.scope.runDefault
import com.android.net.scope.scopeNetLife
import com.android.widget.view.scrollToPositionSafely
import com.android.widget.view.setupLinearLayout
import com.youth.circle.model.data.ColleagueInfo
import com.youth.mine.R
import com.youth.mine.view.adapter.ColleagueAdapter
import com.youth.user.api.UserDataSourceImpl
import java.util.HashMap

/**
 * Implements the adapter's load-more callback, so reaching the end of the list fetches the next
 * page.
 */
class ColleagueFragment : AppStyleFragment(), YzBaseAdapter.RequestLoadMoreListener {

    private var countText: TextView? = null
    private var adapter: ColleagueAdapter? = null
    private var suspensionDecoration: SuspensionDecoration? = null
    /**
     * Guards addItemDecoration so the suspension decoration is attached to the RecyclerView at
     * most once.
     */
    private var decorationAdded = false
    /**
     * Last page number requested: 1 after a refresh, raised by one for each load-more, and stepped
     * back when a load-more fails.
     */
    private var page = 1
    /**
     * Every colleague received since the last refresh, across all pages; it is only read or
     * changed inside a synchronized block.
     */
    private val colleagues = mutableListOf<ColleagueInfo>()


    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): Fragment = ColleagueFragment().apply {
            // Arguments are set only when a bundle is given; a null call leaves them unset.
            args?.let { arguments = it }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_colleague
    }

    override fun initView() {
        setupRecyclerView()
        // Refresh goes through initData, so the missing-org check runs before each reload.
        setOnRefreshAction {
            initData()
        }
        showLoadingLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMoreRequested() {
        loadData(refresh = false)
    }

    override fun initData() {
        val orgId = getOrgId()
        // Without an org id no request is made, and the empty state is shown without a retry
        // action.
        if (orgId.isNullOrEmpty()) {
            refreshFinish()
            showEmpty(getString(R.string.no_colleague_yet))
            return
        }
        loadData(refresh = true)
    }

    override fun showEmpty(content: Any?) {
        val orgId = getOrgId()
        // A retry action that shows loading and calls initData is offered only when an org id
        // exists; in both cases the index frame is hidden, the adapter rows are cleared and the
        // count header is blanked.
        if (orgId.isNullOrEmpty()) {
            super.showEmpty(content)
        } else {
            super.showEmpty(content) {
                showLoadingLayout()
                initData()
            }
        }
        view?.findViewById<FrameLayout>(R.id.fl_index)
            ?.setVisibilityIfChanged(View.GONE)
        adapter?.data?.clear()
        countText?.text = ""
    }

    private fun loadData(refresh: Boolean) {
        val currentOrgId = getOrgId()
        // Returns without a request when there is no org id, so a pending load-more gets no
        // completion call.
        if (currentOrgId.isNullOrEmpty()) return

        scopeNetLife {
            // buildRequestParams also updates page, so it must run exactly once for each request.
            val requestParams = buildRequestParams(colleagueOrgId = currentOrgId, isRefresh = refresh)

            val result = NetManner.getFromNetBase<List<ColleagueInfo>>(
                this,
                "/app/userInfo/departmentInfoList",
                requestParams,
                2
            ).await()

            val colleaguesList = result.data

            // The server's total is shown as-is in the header, so it can differ from the number of
            // rows loaded so far.
            val totalCount = result.total

            // An empty page on refresh means there are no colleagues; on load-more it means the
            // previous page was the last one.
            if (colleaguesList.isNullOrEmpty()) {
                if (refresh) {
                    showEmpty(getString(R.string.no_colleague_yet))
                    refreshFinish()
                } else {
                    adapter?.loadMoreEnd()
                    refreshFinish()
                }
            } else {
                // Sort and group the accumulated colleagues by pinyin off the main thread
                val processedList = runDefault {
                    // Clearing on refresh before adding keeps old and new data apart, and the lock
                    // stops overlapping loads from changing the list at the same time.
                    synchronized(colleagues) {
                        if (refresh) colleagues.clear()
                        colleagues.addAll(colleaguesList)
                        // The whole accumulated list is sorted, not just the new page: after two
                        // pages of 300 each, all 600 entries are sorted and shown.
                        val list = IndexBarDataHelperImpl.sortSourceList(colleagues)
                        list?.map { it as ColleagueInfo }
                    }
                }

                if (processedList.isNullOrEmpty()) {
                    if (refresh) {
                        showEmpty(getString(R.string.no_colleague_yet))
                    } else {
                        adapter?.loadMoreEnd()
                    }
                } else {
                    showColleagues(processedList, totalCount)
                }
                refreshFinish()
            }
        }.catchCode { errorMsg, _ ->
            refreshFinish()
            // After a failed refresh, the error replaces the screen only if no rows are shown;
            // otherwise the rows stay and a toast shows the message.
            if (refresh) {
                if (adapter?.data.isNullOrEmpty()) {
                    showEmpty(errorMsg)
                } else {
                    this@ColleagueFragment.toast(errorMsg)
                }
            } else {
                // Undoes the increment so a retry asks for the same page: with page 1 loaded,
                // load-more sets 2 and fails, page goes back to 1, and the next attempt asks for 2
                // again.
                page--
                adapter?.loadMoreFail()
            }
        }
    }

    private fun buildRequestParams(
        colleagueOrgId: String,
        isRefresh: Boolean
    ): HashMap<String, Any> {
        // Refresh always restarts at page 1; load-more asks for the page after the last one
        // requested.
        page = if (isRefresh) 1 else (page + 1)
        return hashMapOf(
            "orgId" to colleagueOrgId,
            "page" to page,
            "pageSize" to 300
        )
    }

    private fun showColleagues(data: List<ColleagueInfo>, count: String?) {
        refreshFinish()
        showComplete()
        // Uses "0" when the server sends no total.
        countText?.text = (count ?: "0") + "位联系人"
        suspensionDecoration?.setData(data)
        view?.findViewById<MyIndexBar>(R.id.indexBar)
            ?.reset()
        view?.findViewById<MyIndexBar>(R.id.indexBar)
            ?.setSourceList(data)
        // Replaces all rows with the full sorted list instead of appending the new page.
        adapter?.setNewData(data)
        adapter?.loadMoreComplete()
        view?.findViewById<FrameLayout>(R.id.fl_index)
            ?.setVisibilityIfChanged(View.VISIBLE)
    }

    private fun setupRecyclerView() {
        // Builds nothing when no active activity is found.
        val activity = context.getActiveActivity() ?: return

        // Setup runs at most once, even if initView is called again.
        if (adapter != null) return

        val headView = TextView(activity).apply {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    ScreenUtils.dpToPxGlobal(20f), ScreenUtils.dpToPxGlobal(15f), 0, ScreenUtils.dpToPxGlobal(5f)
                )
            }
            layoutParams = params
        }
        countText = headView

        adapter = ColleagueAdapter().apply {
            setEnableLoadMore(true)
        }
        adapter?.setLoadEndText("- 已经到底啦 -")
        adapter?.setOnLoadMoreListener(view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView), this)
        view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView)
            ?.setupLinearLayout()
        adapter?.setHeaderView(countText)

        view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView)
            ?.adapter = adapter

        // The layout manager is read from the RecyclerView, so setupLinearLayout above must run
        // first; setSourceSorted(true) matches the pre-sorted list that loadData delivers.
        requireView().findViewById<MyIndexBar>(R.id.indexBar)
            .setTipsView(requireView().findViewById<IndexBarTipsView>(R.id.slidebartips))
            .setNeedRealIndex(false)
            .setSourceSorted(true)
            .setShowPressedTips(true)
            .setLayoutManager(
                view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView)
                    ?.layoutManager as? LinearLayoutManager
            )

        val decoration = SuspensionDecoration(activity)
        decoration.titleBackgroundColor = Color.parseColor("#F8F7F7")
        decoration.showDivider = false
        decoration.titleHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).toInt()
        // One header view: the colleague count text
        decoration.setHeaderViewCount(1)

        // Because setup stops early once the adapter exists, this branch is reached only on the
        // first setup.
        if (!decorationAdded) {
            view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView)
                ?.addItemDecoration(decoration)
            decorationAdded = true
        }
        suspensionDecoration = decoration
    }

    fun scrollToTop() {
        // Position 0 is the colleague-count header, so this shows the top of the list with its
        // header.
        view?.findViewById<PersistentRecyclerView>(R.id.mRecyclerView)
            .scrollToPositionSafely(0)
    }

    /**
     * The id is read on every call, so a change of the current organisation takes effect on the
     * next load.
     */
    fun getOrgId() = UserDataSourceImpl.getCurOrgId()

    fun onReset() {

    }
}

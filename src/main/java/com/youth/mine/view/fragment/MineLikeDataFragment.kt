/*
 * Shows a user's like data: counts of likes received and sent, a strip of labels, and a list of
 * liked items grouped by month. It is driven through an MVI view model: the fragment sends
 * MineAction values and draws each MineResult state in render. initView reads the arguments and
 * fixes the bounds of the month range, with the start taken from the current time and the end from
 * createTime. It then wires up the list, pull-to-refresh, the filter title and the scroll
 * listener. initData depends on the userId, orgId and start bounds that initArguments sets, and
 * filter changes from the time picker or the like-filter dialog all go through updateFilter.
 */
package com.youth.mine.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.adapter.LoadMoreView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.ui.font.FontCache
import com.android.common.ui.wheel.TimePickerManager
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.circle.model.data.CircleInfo
import com.youth.mine.R
import com.youth.mine.data.MessageEffect
import com.youth.mine.data.MineAction
import com.youth.mine.data.MineLikeViewModel
import com.youth.mine.data.MineResult
import com.youth.mine.data.model.MineLikeTitleData
import com.youth.mine.view.adapter.MineLikeAdapter
import com.youth.mine.view.dialog.MineLikeFilterDialog
import com.youth.mine.view.widget.MineLikeFilterTitle
import com.youth.mine.view.widget.MineThumbsView
import java.text.SimpleDateFormat
import java.util.Date

class MineLikeDataFragment: MVIFragment<MineResult, MineAction, MessageEffect>() {

    /**
     * Created in initView; every use goes through ?., so calls made before that do nothing.
     */
    private var adapter: MineLikeAdapter? = null
    /**
     * Epoch milliseconds read from the arguments; it becomes the end of the month range.
     */
    private var createTime = 0L
    private val viewModelLazy by viewModels<MineLikeViewModel>()
    /**
     * Sent as the first value of every MineAction.Refresh; only updateFilter changes it, when the
     * like-filter dialog returns a result.
     */
    private var receiveFlag = true
    /**
     * The selected month and year stay -1 until checkAndRefresh first copies a selection into
     * them.
     */
    private var month = -1
    private var year = -1
    /**
     * The start fields come from the current time in initArguments, the end fields from
     * createTime.
     */
    private var startYear = -1
    private var endYear = -1
    private var startMonth = -1
    private var endMonth = -1
    private var userId = ""
    private var orgId = ""

    override val provider get() = viewModelLazy

    override fun getLayoutId() = R.layout.mine_fragment_like_data

    override fun initData() {
        send(MineAction.GetLikeCount(userId, orgId))
        send(MineAction.GetPersonalLabel(true, userId, orgId))
        // Loads the first page of the list, alongside the two requests above.
        sendFilterState()
    }

    override fun initView() {
        initArguments()
        setupTypeface()
        adapter = MineLikeAdapter(context!!)
        setupListContent()
        setupRefreshIfNeeded()
        setupFilterActions()
        setupScrollListener()
    }

    private fun initArguments() {
        // Bundle.getLong returns 0 when the key is missing, which the check below then replaces.
        createTime = arguments?.getLong("createTime") ?: 0L
        userId = arguments?.getString("userId") ?: ""
        orgId = arguments?.getString("orgId") ?: ""
        val systemTime = System.currentTimeMillis()
        // without a valid create time, use the earlier of now and a fixed date
        if (createTime <= 0) {
            createTime = if (systemTime <= 1640966400000) systemTime else 1640966400000
        }
        // The splitDate callback below assigns endYear again, together with endMonth.
        endYear = DateTransformUtil.getYear(createTime).parseIntOrDefault()
        DateTransformUtil.splitDate(createTime) { year, month, _ ->
            endYear = year.parseIntOrDefault()
            endMonth = month.parseIntOrDefault()
        }
        // Splitting the current time gives the start bounds, and checkAndRefresh copies them into
        // year and month, so the first selection is the current month.
        DateTransformUtil.splitDate(systemTime) { year, month, _ ->
            startYear = year.parseIntOrDefault()
            startMonth = month.parseIntOrDefault()
            view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)
                ?.setCurrentYearMonth(startYear, startMonth)
            checkAndRefresh(startYear, startMonth)
        }
    }



    /**
     * A null argument means "keep the current value", so nothing is sent unless a value really
     * changes. For example, with year unchanged and month going from 4 to 5, needUpdate becomes
     * true and the fragment updates the title, runs checkAndRefresh and sends Refresh(receiveFlag,
     * year, 5, ...). Picking the same month again sends nothing.
     */
    private fun updateFilter(receiveFlag: Boolean? = null, year: Int? = null, month: Int? = null) {
        var needUpdate = false
        if (receiveFlag != null && receiveFlag != this@MineLikeDataFragment.receiveFlag) {
            this@MineLikeDataFragment.receiveFlag = receiveFlag
            needUpdate = true
        }
        if (year != null) {
            if (year != this@MineLikeDataFragment.year) {
                this@MineLikeDataFragment.year = year
                needUpdate = true
            }
        }
        if (month != null) {
            if (month != this@MineLikeDataFragment.month) {
                this@MineLikeDataFragment.month = month
                needUpdate = true
            }
        }
        if (needUpdate) {
            view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)?.setCurrentYearMonth(this@MineLikeDataFragment.year, this@MineLikeDataFragment.month)
            checkAndRefresh(this@MineLikeDataFragment.year, this@MineLikeDataFragment.month)
            send(MineAction.Refresh(this@MineLikeDataFragment.receiveFlag, this@MineLikeDataFragment.year, this@MineLikeDataFragment.month, userId, orgId))
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun checkAndRefresh(selectedYear: Int, selectedMonth: Int) {
        val canRefresh = selectedYear < startYear || selectedMonth < startMonth
        Logger.log("checkCanRefreshAndUpdate $canRefresh")
        if (year != selectedYear) {
            year = selectedYear
        }
        if (month != selectedMonth) {
            month = selectedMonth
        }
        if (hasPreviousMonth()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.setHeaderText("加载上一月明细", "松开加载上一月明细")
        } else {
            view?.findViewById<SwipeRefreshLayout>(R.id.refresh)?.setHeaderText("下拉刷新", "释放刷新")
        }
        if (hasNextMonth()) {
            adapter?.setLoadMoreState(10)
        } else {
            adapter?.setLoadMoreState(LoadMoreView.STATE_COMPLETE)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun hasPreviousMonth(): Boolean {
        return year < startYear || month < startMonth
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun hasNextMonth(): Boolean {
        return year <= endYear && month <= endMonth
    }

    /**
     * 使用选择器
     */
    private fun showTimePicker(year: Int, month: Int, startYear: Int, endYear: Int, startMonth: Int, endMonth: Int) {
        // The picker is built against the activity, so a fragment with no activity skips it.
        if (activity == null) {
            return
        }
        TimePickerManager.getInstance().create(
            activity,
            null,
            year,
            month,
            startYear,
            endYear,
            startMonth,
            endMonth
        ).show(object : TimePickerManager.OnTimeSelectListener {
            // The picked date becomes a yyyy-MM-dd string and is split again; only the year and
            // month reach updateFilter, and the day is ignored.
            override fun onTimeSelect(date: Date?, v: View?) {
                val dateStr = formatDate(date)
                DateTransformUtil.splitDateString(dateStr) { pickedYear, pickedMonth, _ ->
                    updateFilter(
                        year =  pickedYear.parseIntOrDefault(),
                        month  =  pickedMonth.parseIntOrDefault()
                    )
                }
            }

            // Runs whether or not a time was picked, so the title's arrows are reset on every
            // close.
            override fun onDismiss() {
                view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)?.refreshArrows()
            }
        })
    }

    private fun openTimePicker() {
        showTimePicker(year, month, startYear, endYear, startMonth, endMonth)
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun updateTitleFromTime(pubTime: Long) {
        // Needs at least three dash-separated parts and uses the first two as year and month.
        // Unlike the title-item branch in onListScroll, it only changes the displayed title and
        // leaves the selection and the load-more state as they are.
        val dateStr = DateTransformUtil.formatDate(pubTime)
        val dateParts = dateStr?.split("-")
        if (dateParts != null && dateParts.isNotEmpty() && dateParts.size > 2){
            val yearPart = dateParts[0]
            val monthPart = dateParts[1]
            view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)
                ?.setCurrentYearMonth(yearPart.parseIntOrDefault(), monthPart.parseIntOrDefault())
        }
    }

    private fun formatDate(date: Date?): String {
        // A new formatter is made on each call, using the default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    private fun setupTypeface() {
        // Both count views share the same loaded typeface.
        val typeface = FontCache.loadTypeface(context)
        requireView().findViewById<TextView>(R.id.tvReceiveLike).typeface = typeface
        requireView().findViewById<TextView>(R.id.tvSendLike).typeface = typeface
    }

    private fun setupListContent() {
        val view = requireView().findViewById<RecyclerView>(R.id.likeList)
        view.setupLinearLayout()
        view.adapter = adapter
        // The list starts in the complete state until checkAndRefresh sets it; reaching the end
        // then calls onLoadMore.
        adapter?.setLoadMoreState(LoadMoreView.STATE_COMPLETE)
        adapter?.setOnLoadMoreListener(view) { onLoadMore() }
    }

    private fun onLoadMore() {
        // Uses Next's default argument, whereas a pull-down asks for Next(2).
        send(MineAction.Next())
    }

    private fun setupRefreshIfNeeded() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener { onRefreshRequested(it) }
    }

    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // There are three cases. If an earlier month exists it requests Next(2); if the start
        // month is selected it reloads the filter; otherwise it only stops the refresh indicator.
        if (hasPreviousMonth()) {
            send(MineAction.Next(2))
        } else if (month == startMonth && year == startYear) {
            sendFilterState()
        } else {
            refreshFinish()
        }
    }

    private fun sendFilterState() {
        // Pairs startYear with the currently selected month, not with startMonth.
        send(MineAction.Refresh(receiveFlag, startYear, month, userId, orgId))
    }

    private fun setupFilterActions() {
        requireView().findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle).apply {
            // The title's time control opens the month picker, and its like control opens the
            // filter dialog.
            onTimeFilterAction = { onTimeFilterClick() }
            onLikeFilterAction = { onLikeFilterClick() }
        }
    }

    private fun onTimeFilterClick() {
        openTimePicker()
    }

    private fun onLikeFilterClick() {
        showLikeFilterDialog()
    }

    private fun setupScrollListener() {
        // Every scroll change recomputes which month the title should show.
        requireView().findViewById<RecyclerView>(R.id.likeList).setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            onListScroll()
        }
    }

    private fun onListScroll() {
        val likeList = requireView().findViewById<RecyclerView>(R.id.likeList)
        // The cast throws ClassCastException if the list's layout manager is not a
        // LinearLayoutManager.
        val linearLayoutManager = likeList.layoutManager as LinearLayoutManager
        // RecyclerView returns NO_POSITION (-1) when no item is fully visible; getOrNull then
        // yields null, and neither branch below runs.
        val itemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        Logger.log("findFirstCompletelyVisibleItemPosition $itemPosition")
        val item = adapter?.data?.getOrNull(itemPosition)
        when(item) {
            is CircleInfo -> {
                updateTitleFromTime(item.pubTime)
            }
            is MineLikeTitleData -> {
                // A month header item also updates the selection through checkAndRefresh, so
                // scrolling across months changes the refresh header and the load-more state
                // without sending a Refresh.
                val year = item.year
                val month = item.month
                view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)
                    ?.setCurrentYearMonth(year, month)
                checkAndRefresh(year, month)
            }
        }
    }
    
    private fun showLikeFilterDialog() {
        val dialog = MineLikeFilterDialog()
        // The result is passed as the first positional argument, so it sets receiveFlag, and year
        // and month stay unchanged.
        dialog.onResult = { result ->
            updateFilter(result)
        }
        dialog.runAfterDismiss {
            view?.findViewById<MineLikeFilterTitle>(R.id.mMineLikeFilterTitle)?.refreshArrows()
        }
        dialog.showInActivity(activity)
    }

    override fun consume(action: MessageEffect) {
        // NetShowMessage is the only effect handled, and it is shown as a toast.
        when(action) {
            is MessageEffect.NetShowMessage -> toast(action.message)
        }
    }

    override fun render(state: MineResult) {
        when (state) {
            is MineResult.LoadSuccess -> {
                // The loading view is cleared before the list data is applied.
                showComplete()
                handleListSuccess(state)
            }
            is MineResult.LoadFail -> {
                handleEmpty(state)
            }
            is MineResult.Idle -> {}
            is MineResult.Loading -> {
                showLoading()
            }
            is MineResult.LoadLikeCountSuccess -> {
                updateCounts(state)
            }
            is MineResult.LoadLabelListSuccess -> {
                handleThumbs(state)
            }
        }
    }

    /**
     * Both branches stop the refresh indicator and rebind the thumbs view; only the first bindData
     * argument differs.
     */
    private fun handleThumbs(state: MineResult.LoadLabelListSuccess) {
        if (state.refresh) {
            val list = state.data
            refreshFinish()
            requireView().findViewById<MineThumbsView>(R.id.mMIneThumbs)
                .bindData(true, list, userId, orgId)
        } else {
            refreshFinish()
            val list = state.data
            requireView().findViewById<MineThumbsView>(R.id.mMIneThumbs)
                .bindData(false, list, userId, orgId)
        }
    }

    private fun handleListSuccess(state: MineResult.LoadSuccess) {
        // A refresh replaces the whole list, or shows the empty view when no items came back.
        if (state.refresh) {
            val data = state.data
            refreshFinish()
            if (data.isNotEmpty()) {
                adapter?.setNewData(data)
            } else {
                showEmpty("暂无点赞", com.android.common.style.R.drawable.empty_like)
            }
        } else {
            refreshFinish()
            val data = state.data
            if (data.isNotEmpty()) {
                // Order 1 appends the page at the bottom; any other order inserts it at position
                // 0, above the current items.
                if (state.order == 1) {
                    adapter?.addData(data)
                } else {
                    adapter?.addData(0, data)
                }
            } else {
                // An empty page that is not a refresh ends load-more for the list.
                adapter?.loadMoreEnd()
            }
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun handleEmpty(
        state: MineResult.LoadFail
    ) {
        val msg = state.msg
        refreshFinish()
        // When the flag is true the failure message fills the empty view; otherwise the adapter
        // marks load-more as failed and a toast is shown.
        if (state.boolean) {
            showEmpty(msg)
        } else {
            adapter?.loadMoreFail()
            toast(com.example.lib_circle_post.R.string.no_circle_yet)
        }
    }

    private fun updateCounts(
        state: MineResult.LoadLikeCountSuccess
    ) {
        // Uses view?. so a result that arrives after the view is gone is dropped.
        view?.findViewById<TextView>(R.id.tvReceiveLike)?.apply {
            text = state.receiveCount.toString()
        }
        view?.findViewById<TextView>(R.id.tvSendLike)?.apply {
            text = state.sendCount.toString()
        }
    }

    companion object {
        fun newInstance(createTime: Long, userId: String, orgId: String): MineLikeDataFragment {
            return MineLikeDataFragment().apply {
                // These keys must match the ones initArguments reads, or the fragment falls back
                // to 0 and empty strings.
                arguments = Bundle().apply {
                    putLong("createTime", createTime)
                    putString("userId", userId)
                    putString("orgId", orgId)
                }
            }
        }
    }
}

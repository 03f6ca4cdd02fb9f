/*
 * Shows a paged list of habit posts inside a fragment. newInstance stores the ids in the
 * arguments, and initView reads them back and sets up a CircleListAdapter whose load-more callback
 * calls getData(false). initData loads the first page through getData(true). getData tracks the
 * page number and requests 20 posts per page through NetManner. It then tags each post in
 * processData and passes the result to applyList, which either replaces or appends the adapter
 * data.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import android.view.Gravity
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.style.status.statuslayout.StateLayout
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.net.scope.runDefault
import com.android.widget.view.setupLinearLayout
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.habit.R
import kotlinx.android.synthetic.main.habit_fragment_post.*

/**
 * 习惯帖子列表
 */
class HabitPostFragment : AppStyleFragment() {
    private var circleAdapter: CircleListAdapter? = null
    private var userId = ""
    private var orgId = ""
    private var tabType = ""
    private var habitId = ""
    private var groupId = ""
    // Holds the 1-based number of the last page requested; all paging logic reads and changes it
    // only in getData.
    private var page = 1

    companion object {
        fun newInstance(
            groupId: String,
            habitId: String,
            userId: String,
            orgId: String,
            tabType: String,

            ): HabitPostFragment {
            val fragment = HabitPostFragment()
            val bundle = Bundle()
            bundle.putString("habitId", habitId)
            bundle.putString("userId", userId)
            bundle.putString("orgId", orgId)
            bundle.putString("tabType", tabType)
            bundle.putString("groupId", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // The base class uses this layout to show the loading and complete states that getData and
    // applyList switch between.
    override val stateLayout: StateLayout? get() = habitPostEmpty
    override fun initView() {
        userId = arguments?.getString("userId") ?: ""
        orgId = arguments?.getString("orgId") ?: ""
        tabType = arguments?.getString("tabType") ?: ""
        habitId = arguments?.getString("habitId") ?: ""
        groupId = arguments?.getString("groupId") ?: ""
        circleAdapter = CircleListAdapter(this).apply {
            setEmptyViewGravity(Gravity.TOP)
            // 滑到底部时加载下一页
            setOnLoadMoreListener(
                postList
            ) { getData(false, tabType) }
            fromCircleType = "4"
        }
        postList.run {

            adapter = circleAdapter
            setupLinearLayout()
        }
    }

    override fun getLayoutId(): Int = R.layout.habit_fragment_post

    /**
     * 加载帖子列表
     *
     * @param refresh true 刷新 | false 加载更多
     * @param type tabType
     */
    private fun getData(refresh: Boolean, type: String) {
        // Returns before any request or page change when the fragment has no view or context, such
        // as when load-more fires after the view is gone.
        if (view == null || context == null)
            return
        if (refresh) {
            showLoading()
            page = 1
        } else {
            // After page 1 has loaded, a load-more sets page to 2 before the request map reads it.
            page += 1
        }
        launchFragment {
            val map = HashMap<String, String>()
            map.put("page", page.toString())
            map.put("pageSize", "20")
            map.put("tabType", type)
            map.put("habitId", habitId)
            map.put("groupId", groupId)
            val list = with(NetManner) { habitArticleList<List<CircleInfo>>(map) }.await()
            applyList(refresh, processData(list))
        }.catchCode { _, _, _ ->
            // A failed next page gives its page back and offers a retry.
            if (refresh) applyList(refresh, null) else {
                // Takes the page number back, so a retry after loadMoreFail requests the same page
                // again instead of skipping one.
                page -= 1
                circleAdapter?.loadMoreFail()
            }
        }

    }

    private fun applyList(refresh: Boolean, list: List<CircleInfo>?) {
        showComplete()
        if (refresh) {
            refreshFinish()
            // A failed refresh arrives here as null, so it shows the same empty placeholder as a
            // first page with no posts.
            if (list == null || list.isEmpty())
                circleAdapter?.showEmpty("暂无帖子", gravity = Gravity.TOP)
            else
                circleAdapter?.setNewData(list)

        } else {
            if (list == null || list.isEmpty())
                // During load-more, an empty page ends paging.
                circleAdapter?.loadMoreEnd()
            else
                circleAdapter?.addData(list)
        }
    }

    // The first load goes through the refresh path, which shows loading and resets page to 1.
    override fun initData() {
        getData(true, tabType)
    }

    private suspend fun processData(likeInfo: List<CircleInfo>?): List<CircleInfo> = runDefault {
        // map is used only for its side effect of setting circleItemType on each item in place.
        // The function returns the same list, or an empty list when the input is null.
        likeInfo?.map {
            it.circleItemType = CircleTypeUtil.circleType(it)
            it
        }
        likeInfo ?: emptyList()
    }
}

/*
 * Shows a paged list of comments for one article, fetched 20 at a time and handed to
 * CircleCommitListAdapter. initView reads articleId and type from the arguments and wires up the
 * adapter and load-more listener. It subscribes to circle events only when an article id is
 * present. lazyLoad, onCallback and some events all go through reload, which restarts at page 1,
 * while onLoadMoreRequested fetches the next page through the shared page counter. Events later
 * patch the loaded rows in place: one redraws a comment, one deletes a comment or reply, and one
 * reloads.
 */
package com.youth.circle.view.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.flowbus.observeEvent
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.parseIntOrDefault
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.action.ActionCallback
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.adapter.CircleCommitListAdapter
import kotlinx.android.synthetic.main.layout_state_list.*

class CircleCommitListFragment : AppStyleFragment(), ActionCallback, YzBaseAdapter.RequestLoadMoreListener {

    // Set only in initView when a context exists; every use is a safe call, so calls made before
    // that do nothing.
    private var adapter: CircleCommitListAdapter? = null
    // Page number of the most recent request, starting at 1; a failed load-more rolls it back.
    private var page = 1
    private var articleId: String? = null
    private var circleTabId: String? = null
    private var type: String? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_state_list
    }

    override fun initView() {
        articleId = arguments?.getString("articleId")
        type = arguments?.getString("type")
        context?.let { ctx ->
            val docAdapter = CircleCommitListAdapter(ctx)
            docAdapter.setOnLoadMoreListener(recycler_list, this)
            docAdapter.setLoadEndText(getString(R.string.no_more_comment_yet))
            recycler_list?.setHasFixedSize(true)
            recycler_list?.setupLinearLayout()
            recycler_list?.adapter = docAdapter
            adapter = docAdapter
            // Without an article id the empty view is shown and initEvent is skipped, so no events
            // are observed.
            if (articleId.isNullOrEmpty()) {
                showEmpty()
                return
            }
            showLoading()
            initEvent()
        }
    }

    // the first load, when the list first shows (the base's lazy-load hook)
    override fun lazyLoad() = reload()

    fun reload() {
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // A refresh resets to 1; otherwise the field is pre-incremented and the new value is sent,
        // e.g. page 2 becomes 3 and page 3 is requested.
        page = if (refresh) 1 else ++page
        val map = hashMapOf<String, Any>("page" to page, "pageSize" to 20)
        if (!type.isNullOrEmpty()) {
            map["type"] = type.orEmpty()
        }
        if (!articleId.isNullOrEmpty()) {
            map["articleId"] = articleId.orEmpty()
        }
        if (!circleTabId.isNullOrEmpty()) {
            map["circleTabId"] = circleTabId.orEmpty()
        }
        // For type "1" the article id is also sent a second time as businessId.
        if ("1" == type) {
            map["businessId"] = articleId.orEmpty()
        }
        launchFragment  {
            with(NetManner) {
                postFromNetBase<List<CommentInfo>>("/app/commentComment/getCommentList", map = map)
            }.await().let {
                val data = it.data
                // A null or empty result on refresh shows the empty view; on load-more it marks
                // the end of the list instead.
                if (!data.isNullOrEmpty()) {
                    if (refresh) {
                        adapter?.setNewData(data)
                    } else {
                        adapter?.addData(data)
                    }
                } else {
                    if (refresh) {
                        showEmpty()
                    } else {
                        adapter?.loadMoreEnd()
                    }
                }
            }
        }.catchCode { _, s, _ ->
            if (refresh) {
                showEmpty(s)
            } else {
                // Undoes the increment so the next load-more asks for the same page again.
                page--
                adapter?.loadMoreFail()
            }
        }
    }

    private fun initEvent() {
        // The handler runs only while the fragment is at least STARTED.
        this.observeEvent<EventCircle>(minActiveState = Lifecycle.State.STARTED) { event ->
            when (event.evenType) {
                "3" -> {
                    // Only top-level comments (commentType "1") are searched; the matching row is
                    // redrawn without any of its data being changed here.
                    if (!event.commentType.isNullOrEmpty() && !event.commentId.isNullOrBlank() && event.commentType == "1") {
                        // index counts the rows visited, so after the break it is the matching
                        // row's position; with no match it ends on the last row, which is why data
                        // is checked too.
                        var index = -1
                        var data: CommentInfo? = null
                        adapter?.data?.let { list ->
                            for (item in list) {
                                index++
                                if (item != null && event.commentId == item.commentId) {
                                    data = item
                                    break
                                }
                            }
                        }
                        if (data != null && index >= 0) {
                            adapter?.notifyItemChangedSafely(index)
                        }
                    }
                }

                "7" -> {
                    // Type "7" always reloads from page 1.
                    reload()
                }

                "9" -> {
                    // Type "9" with both a comment type and an id edits the list in place;
                    // otherwise the whole list reloads.
                    if (!event.commentType.isNullOrEmpty() && !event.commentId.isNullOrBlank()) {
                        if (event.commentType == "1") {
                            // 评论
                            var index = -1
                            var data: CommentInfo? = null
                            adapter?.data?.let { list ->
                                for (item in list) {
                                    index++
                                    if (item != null && event.commentId == item.commentId) {
                                        data = item
                                        break
                                    }
                                }
                            }
                            if (data != null && index >= 0) {
                                // Drops the deleted top-level comment's row.
                                adapter?.remove(index)
                            }
                        } else if (event.commentType == "2") {
                            // 回复
                            var index = -1
                            // A reply is looked up inside each row's subComments; the loop stops
                            // with index on the parent row that holds it.
                            var sub: CommentInfo? = null
                            adapter?.data?.let { list ->
                                for (item in list) {
                                    index++
                                    if (item != null && !item.subComments.isNullOrEmpty()) {
                                        sub = item.subComments?.firstOrNull { event.commentId == it.commentId }
                                        if (sub != null) {
                                            break
                                        }
                                    }
                                }
                            }
                            sub?.let {
                                val position = index
                                if (position >= 0) {
                                    val data = adapter?.getItem(position)
                                    //更新数量
                                    val count = data?.commentCount.parseIntOrDefault()
                                    data?.commentCount =
                                        if (count > 0) (count - 1).toString() else "0"
                                    data?.subComments?.let { subComments ->
                                        (subComments as MutableCollection<CommentInfo>).remove(it)
                                    }
                                    adapter?.notifyItemChangedSafely(position)
                                }
                            }
                        }
                        // Any event carrying both fields returns here, even when commentType is
                        // neither "1" nor "2", so the reload below is skipped.
                        return@observeEvent
                    }
                    reload()
                }

            }
        }
    }


    /**
     * 显示列表的加载中
     */
    fun showLoading() {
        adapter?.showLoadingView()
    }

    /**
     * 显示空白页面
     */
    override fun showEmpty(throwable: Any?) {
        adapter?.showEmptyView(throwable)
    }

    // The ActionCallback signal refreshes the list from page 1.
    override fun onCallback() {
        reload()
    }

    /**
     * 触发了加载更多
     */
    override fun onLoadMoreRequested() {
        // The adapter calls this when the list is scrolled to its end.
        loadData(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): CircleCommitListFragment = CircleCommitListFragment().apply {
            bundle?.let {
                arguments = it
            }
        }
    }
}

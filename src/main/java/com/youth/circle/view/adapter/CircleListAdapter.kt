/*
 * Drives a list of circle posts. Each row's view is built from its view type, and CircleInfo items
 * are bound to post widgets. A tap opens the post's detail page. Empty and loading states go
 * through a status view that is created on first use and then cached. On construction the adapter
 * sets up its click listeners once. If a lifecycle owner was given, it also subscribes to
 * EventCircle bus events, which remove posts, update like and comment counts in place, or pass a
 * tab id to tabSelectListener. Set the org, tab and source fields before rows are bound, because
 * binding copies them onto each item.
 */
package com.youth.circle.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.base.action.HandlerAction
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.adapter.AdapterCallbacks
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.status.statuslayout.StateView
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.example.lib_circle_post.R
import com.quarevo.easytrack.core.EasyTrack
import com.youth.circle.action.CommitCircleAction
import com.youth.circle.action.LikeStatusAction
import com.youth.circle.ext.updateCommentCount
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleBaseView
import com.youth.circle.view.widget.post.AbstractCirclePost
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers

open class CircleListAdapter @JvmOverloads constructor(
    private val mLifecycleOwner: LifecycleOwner? = null
) : MultiItemQuickAdapter<MultiItemEntity>(null),
    AdapterCallbacks<MultiItemEntity>,
    LikeStatusAction,
    CommitCircleAction,
    HandlerAction {

    private var stateView: StatusLayoutAction? = null
    var tabName: String? = null
    var curTabId: String? = null
    var fromCircleType: String? = null
    private var otherOrgUserid: String? = null
    private var otherOrgId: String? = null
    /**
     * Makes registerEvent run only once per instance, so listeners and the bus subscription are
     * never added twice.
     */
    private var registered: Boolean = false
    var tabSelectListener: ((String) -> Unit)? = null
    /**
     * Remembered so that the empty state shown after the last post is removed uses the gravity
     * from the latest showEmpty or setEmptyViewGravity call. It is null if neither was called.
     */
    private var emptyGravity: Int? = null

    init {
        registerEvent(mLifecycleOwner)
    }

    /**
     * Returns null while mContext is null. The view type is passed as circleType, so each type
     * gets its own CircleBaseView layout.
     */
    override fun getCustomItemView(viewType: Int): View? {
        return mContext?.let { ctx ->
            CircleBaseView(
                ctx, 
                circleType = viewType
            ).getView()
        }
    }

    override fun remove(position: Int) {
        super.remove(position)
        // The empty check waits 250 ms, so it sees the list after this removal and any other
        // changes made in the meantime.
        postDelayed({
            if (data.isEmpty()) {
                showEmpty(content = "暂无帖子", gravity = emptyGravity)
            }
        }, 250L)
    }

    /**
     * Items that are not CircleInfo are left unbound.
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        if (item is CircleInfo) {
            bindPost(holder, item, position)
        }
    }

    /**
     * Returns the cached view if there is one. Otherwise it takes the context from the argument,
     * or from an owner that is a Fragment (whose context can be null) or a Context. When no
     * context is found, nothing is cached and the next call tries again.
     */
    fun getSateView(context: Context? = null): StatusLayoutAction? {
        stateView?.let { return it }

        val ctx = context ?: when (val owner = mLifecycleOwner) {
            is Fragment -> owner.context
            is Context -> owner
            else -> null
        }

        return ctx?.let { StateView(it) }?.also { stateView = it }
    }

    private fun setupLoadMore() {
        setOnItemClickListener(this)
        setOnItemChildClickListener(R.id.v_commit, this)
        setLoadEndText("- 没有更多动态了 -")
    }

    private fun registerEvent(owner: LifecycleOwner?) {
        if (registered) return
        registered = true

        setupLoadMore()

        owner?.let { registerFlowBusEvents(it) }
    }

    private fun registerFlowBusEvents(owner: LifecycleOwner) {
        // If a ClassCastException is raised, the error callback drops tabSelectListener.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            owner,
            EventCircle::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            true,
            { event: EventCircle ->
                val articleId = event.articleId
                // Event types without a branch are ignored.
                when (event.evenType) {
                    "4" -> {
                        event.circleTabId?.let { tabId ->
                            if (tabId.isNotBlank()) {
                                tabSelectListener?.invoke(tabId)
                            }
                        }
                    }
                    "1" -> {
                        // Only the first post whose articleId matches is removed. An unmatched id
                        // yields -1, and takeIf turns that into a no-op.
                        data.indexOfFirst {
                            it is CircleInfo && articleId == it.articleId
                        }.takeIf { it >= 0 }?.let {
                            remove(it)
                        }
                    }

                    "3" -> {
                        findCircleById(articleId)?.let { info ->
                            info.isCollectLike = event.isCollectLike
                            info.collectArticleCount = event.collectArticleCount
                            recyclerView?.updateCircleInRecycler(info, event.hash)
                        }
                    }
                    "6" -> {
                        // Type "6" sets the count to deleteNum, whereas "9" subtracts deleteNum.
                        // For example, a count of 5 with deleteNum 2 becomes 2 under "6" but 3
                        // under "9".
                        findCircleById(articleId)?.let { info ->
                            info.commentArticleCount = event.deleteNum
                            recyclerView?.updateCommentCount(info)
                        }
                    }
                    "7" -> {
                        findCircleById(articleId)?.let { info ->
                            info.commentArticleCount = event.commentArticleCount
                            recyclerView?.updateCommentCount(info)
                        }
                    }
                    "9" -> {
                        findCircleById(articleId)?.let { info ->
                            info.commentArticleCount -= event.deleteNum
                            recyclerView?.updateCommentCount(info)
                        }
                    }
                    "8" -> {
                        // Unlike type "4", a null id here is passed on as an empty string, and
                        // blank ids are not filtered out.
                        tabSelectListener?.invoke(articleId ?: "")
                    }
                }
            },
            { _: ClassCastException -> clearTabListener() }
        )
    }

    private fun findCircleById(articleId: String?): CircleInfo? {
        // Returns null for a null id or when no CircleInfo matches.
        if (articleId == null) return null
        return data.firstOrNull { it is CircleInfo && articleId == it.articleId } as? CircleInfo
    }

    fun clearTabListener() {
        tabSelectListener = null
    }

    fun setOtherOrgInfo(orgUserid: String, orgId: String) {
        // Each value is stored only when it differs from the current user or org. Otherwise the
        // previously stored value is kept.
        if (orgUserid != UserDataSourceImpl.getUserId()) otherOrgUserid = orgUserid
        if (orgId != UserDataSourceImpl.getCurOrgId()) otherOrgId = orgId
    }

    /**
     * Only holders whose itemView is an AbstractCirclePost are bound. The item in the data list is
     * changed in place. Empty strings never overwrite its fields, but fromCircleType is copied
     * whenever it is non-null.
     */
    fun bindPost(holder: BaseViewHolder?, info: CircleInfo, position: Int) {
        ((holder?.itemView as? AbstractCirclePost))?.let { post ->
            otherOrgUserid?.takeIf { it.isNotEmpty() }?.let { info.otherOrgUserid = it }
            otherOrgId?.takeIf { it.isNotEmpty() }?.let { info.otherOrgId = it }
            curTabId?.takeIf { it.isNotEmpty() }?.let { info.curTabId = it }
            fromCircleType?.let { info.fromCircleType = it }
            post.bindCircleInfo(info)
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<MultiItemEntity>?, view: View?, position: Int) {
        adapter?.getItem(position)?.let { item ->
            if (item is CircleInfo) {
                val bundle = Bundle().apply {
                    putParcelable("CircleItem", item)
                    putString("tabName", tabName)
                    putString("mInCircleTabId", curTabId)
                    // When the clicked view is the comment area, the detail page gets mUnExpanded
                    // and a comment event is tracked.
                    if (view?.id == R.id.v_commit) {
                        putBoolean("mUnExpanded", true)
                        trackComments()
                    }
                }
                Router.launch(
                    Router.params(
                        Router.path("page/circle/CircleDetail"),
                        bundle
                    )
                )
            }
        }
    }

    fun showEmpty(
        content: Any? = null,
        drawableId: Any? = com.android.common.style.R.drawable.empty_empty_default,
        gravity: Int? = null
    ) {
        // The gravity is stored even when no status view can be created.
        this@CircleListAdapter.emptyGravity = gravity
        getSateView()?.let { sv ->
            data.clear()
            notifyDataSetChanged()
            postDelayed({
                setEmptyView(sv as? View)
                sv.showEmpty(content, drawableId, gravity)
            }, 100L)
        }
    }

    fun showLoading() {
        getSateView()?.let { sv ->
            setEmptyView(sv as? View)
            sv.showLoading()
        }
    }

    fun setEmptyViewGravity(gravity: Int) {
        emptyGravity = gravity
    }

    private fun trackComments() {
        EasyTrack.trackEvent("Sensors", "Q0002", "帖子评论数", "其他")
    }
}

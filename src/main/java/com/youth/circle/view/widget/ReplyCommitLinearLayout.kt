/*
 * Implements a bottom panel that lists replies to one comment. The init block inflates the layout,
 * builds the header view and reply adapter, and installs the drag and release handlers. show
 * slides ll_content in and then calls expand, which animates its top margin up to minTopMargin;
 * close fades and slides it out and then hides the whole view. Touch handling turns vertical drags
 * into top-margin changes through onDragListener, and on release settleTopMargin either closes the
 * panel or springs it back. setData stores the parent comment as this view's tag, and getSuCommit
 * reads that tag to page replies from the network, with onLoadMoreRequested asking for the next
 * page.
 */
package com.youth.circle.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.base.action.HandlerAction
import com.android.base.action.KeyboardAction
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setAnimatorListener
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.DisplayUtils
import com.android.common.utils.ScreenUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.common.utils.scope.lifecycleScope
import com.android.net.NetManner
import com.android.net.scope.launchViewDefault
import com.android.net.scope.runIo
import com.android.net.scope.runMain
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.action.CommentActions
import com.youth.circle.action.DelCommitAction
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.adapter.ReplyCommentAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.math.abs

class ReplyCommitLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HandlerAction, DelCommitAction, KeyboardAction,
    YzBaseAdapter.RequestLoadMoreListener {

    /**
     * 初始状态
     */
    private var stateDefault = 0

    /**
     * 展开状态
     */
    private val stateOpen = 2

    /**
     * touch按下时的y轴坐标
     */
    private var touchDownY = 0f
    /**
     * Both start at the DOWN position, but onTouchEvent overwrites touchDownY on every move.
     * During a drag it therefore holds the previous move's y, so each drag delta is incremental.
     */
    private var touchDownX = 0f

    /**
     * 当前状态
     */
    private var state = stateDefault

    /**
     * Receives the y change since the previous move. The init handler applies it to the margin and
     * returns true when the resulting top margin is below minTopMargin, and onTouchEvent then
     * stops treating the gesture as a drag.
     */
    var onDragListener: ((addTopMargin: Float) -> Boolean)? = null
    /**
     * Receives the y distance from the gesture's first DOWN (lastTouchY) when the finger lifts;
     * the init handler passes it on to settleTopMargin.
     */
    var onReleaseListener: ((slideHeight: Float) -> Boolean)? = null

    private var recyclerView: View? = null

    /**
     * This top margin pushes ll_content below the visible area: display height minus navigation
     * bar height, set in init. show starts from it, and close uses it as the default slide
     * distance.
     */
    private var hiddenTopMargin = 0
    /**
     * Resting top margin of the expanded panel and the lower clamp for drags. It is 140dp unless
     * onAttachedToWindow finds a positive margin in the layout.
     */
    private var minTopMargin = ScreenUtils.dipToPxGlobal(140f)
    /**
     * Null until onAttachedToWindow runs; while it is null, show returns early and adjustTopMargin
     * and settleTopMargin do nothing.
     */
    private var contentParams: MarginLayoutParams? = null

    private var adapter: ReplyCommentAdapter? = null

    private var headView: ReplyCommitHeadView? = null

    /**
     * Last requested reply page. It is 0 after construction and after close, 1 after a refresh,
     * and one higher after each load-more; a failed load-more rolls it back.
     */
    private var page: Int = 0

    /**
     * Cancelled by close.
     */
    private var requestJob: CoroutineScope? = null

    private var isDragging = false  // 标记是否正在拖动
    /**
     * Set only by the DOWN seen in onInterceptTouchEvent and never by moves, so the release
     * distance covers the whole gesture.
     */
    private var lastTouchY = 0f  // 记录上次的触摸Y坐标

    /**
     * Must stay declared above the init block because init already calls findView; declared later,
     * it would still be null during those lookups.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_commit_layout_buttom, this, true)
        recyclerView = findView<RecyclerView>(R.id.item_recycler_commit)
        hiddenTopMargin = ScreenUtils.getDisplayHeight(context) -
                DisplayUtils.getNavigationBarHeight(context)

        // The elvis binds tighter than <, so the handler returns (topMargin ?: minTopMargin) <
        // minTopMargin, which is true only when the margin was left below the minimum.
        onDragListener = { addTopMargin ->
            adjustTopMargin(contentParams, addTopMargin, hiddenTopMargin, findView<LinearLayout>(R.id.ll_content))
            contentParams?.topMargin ?: minTopMargin < minTopMargin
        }
        onReleaseListener = { y ->
            settleTopMargin(y, contentParams, findView<LinearLayout>(R.id.ll_content))
            true
        }

        findView<ImageView>(R.id.iv_comment_close)?.setDebouncedClickListener {
            // 关闭Commit页面
            close()
        }
        findView<View>(R.id.lt_root)?.setDebouncedClickListener {
            //点击空白关闭页面
            close()
        }
        // The empty listener makes the top bar clickable, so taps on it are consumed there instead
        // of reaching lt_root, which would close the panel.
        findView<RelativeLayout>(R.id.rl_top)?.setDebouncedClickListener {}
        // A tap on the header opens the reply input prefixed with 回复: and the user name. Nothing
        // happens when the context does not implement CommentActions.
        this.headView = ReplyCommitHeadView(
            context,
            mOnClickListener = {
                val commentInfo = tag as? CommentInfo
                (context as? CommentActions)?.showKeyBar(
                    commentInfo?.userInfo?.orgUserId,
                    commentInfo?.userInfo?.orgId,
                    "回复:${commentInfo?.userInfo?.userName}",
                    commentInfo?.commentId,
                    evaluateId = "reply"
                )
            },
            mOnLongClickListener = {
                val commentInfo = tag as? CommentInfo
                (context as? LifecycleOwner)?.lifecycleScope(
                    dispatcher = Dispatchers.IO,
                ) {
                    // The delete check runs on the IO dispatcher. Its result is null when the
                    // context is not CommentActions, and it is passed unchanged to
                    // showCopyAndDelete on the main thread.
                    val action = context as? CommentActions
                    val canDelete = action?.canDeleteCommit(
                        commentInfo?.userInfo?.orgUserId,
                        commentInfo?.commentId
                    )
                    // 切回主线程展示复制/删除操作
                    runMain {
                        this@ReplyCommitLinearLayout.showCopyAndDelete(
                            info = commentInfo,
                            canDelete = canDelete
                        )
                    }
                }
            }
        )
        // The header view sits above the reply rows, and this layout is the load-more listener, so
        // reaching the end of the list calls onLoadMoreRequested.
        val commentAdapter = ReplyCommentAdapter(context)
        commentAdapter.setLoadEndText(context.getString(R.string.no_more_comment_yet))
        commentAdapter.setHeaderAndEmpty(true)
        commentAdapter.setHeaderView(headView)
        commentAdapter.setOnLoadMoreListener(findView<RecyclerView>(R.id.item_recycler_commit), this@ReplyCommitLinearLayout)
        adapter = commentAdapter
        findView<RecyclerView>(R.id.item_recycler_commit)?.setupLinearLayout()
        findView<RecyclerView>(R.id.item_recycler_commit)?.adapter = adapter
    }

    /**
     * 更新 fade 动画进度
     */
    private fun updateFadeAlpha(view: View?, animator: ValueAnimator) {
        // Maps the value v to 1 - v through abs(v - 1): 0.25 gives 0.75. A non-Float value falls
        // back to 1, which gives alpha 0. Each frame starts a new alpha animation on the view
        // instead of setting alpha directly.
        val fraction = animator.animatedValue as? Float ?: 1f
        view?.animate()?.alpha(abs(fraction - 1))
    }

    /**
     * 更新 topMargin 动画进度
     */
    private fun updateTopMargin(
        contentParams: MarginLayoutParams,
        contentLayout: View,
        animator: ValueAnimator
    ) {
        // The animator must be built with ofInt, otherwise this cast throws. requestLayout is
        // needed because changing the params field alone does not move the view.
        contentParams.topMargin = animator.animatedValue as Int
        contentLayout.requestLayout()
    }

    /**
     * 更新 show 动画中 alpha
     */
    private fun updateShowAlpha(animator: ValueAnimator) {
        // Fades the whole panel in step with ll_content; a non-Float value falls back to alpha 0.
        val alphaValue = animator.animatedValue as? Float ?: 0f
        setAlpha(alphaValue)
    }

    /**
     * 当动画需要改变 topMargin（例如展开效果）时调用
     */
    private fun updateContentMargin(animator: ValueAnimator) {
        // Writes to the shared contentParams. When that is null the margin is untouched, but the
        // layout request still runs.
        val topMargin = animator.animatedValue as Int
        contentParams?.topMargin = topMargin
        findView<LinearLayout>(R.id.ll_content)?.requestLayout()
    }

    /**
     * For the RecyclerView, returns true when it has children and the first child's top plus its
     * top margin is not 0; both touch handlers then leave the gesture to the list. Any other view
     * falls back to canScrollVertically(-1), and a null view gives false.
     */
    private fun isListAtTop(): Boolean {
        val recyclerView = recyclerView
        if (recyclerView is RecyclerView) {
            val firstItem = recyclerView.getChildAt(0)
            val top = firstItem?.top?.plus(
                (firstItem?.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            )
            // 判断是否滑动到了最顶部
            return recyclerView.childCount != 0 && top != 0
        }
        // 若不是RecyclerView，用常规方式判断
        return recyclerView?.canScrollVertically(-1) ?: false
    }

    private fun adjustTopMargin(
        contentParams: MarginLayoutParams?,
        addTopMargin: Float,
        hiddenTopMargin: Int,
        contentLayout: View?
    ) {
        if (contentParams == null || contentLayout == null) return

        // Drag deltas are scaled by 1.5 and truncated toward zero: a 20px move gives 30, and a
        // -7px move gives -10.
        val add = (addTopMargin * 1.5).toInt()

        // Below the minimum, upward or zero moves are ignored, so the margin stays below
        // minTopMargin. A downward move first snaps it back to minTopMargin.
        if (contentParams.topMargin < minTopMargin && add <= 0) return

        if (contentParams.topMargin < minTopMargin) {
            contentParams.topMargin = minTopMargin
        } else if (contentParams.topMargin >= hiddenTopMargin) {
            contentParams.topMargin = hiddenTopMargin
        } else if (contentParams.topMargin + add < minTopMargin) {
            contentParams.topMargin = minTopMargin
        } else {
            contentParams.topMargin = contentParams.topMargin + add
        }

        contentLayout.requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The nullable cast accepts missing params. A positive top margin from the inflated layout
        // becomes the expanded resting position, replacing the 140dp default.
        contentParams = findView<LinearLayout>(R.id.ll_content)?.layoutParams as MarginLayoutParams?
        val topMargin = contentParams?.topMargin ?: -1
        if (topMargin > 0) {
            minTopMargin = topMargin
        }
        Logger.log("CommitLinearLayout  onAttachedToWindow top=$topMargin")
    }

    /**
     * Children keep the gesture until a MOVE shows either a state other than stateDefault or a
     * downward move. DOWN resets the drag flag and records the start point, which also becomes
     * lastTouchY for the release distance.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val isAtTop = isListAtTop()
        if (!isEnabled || isAtTop) {
            return false
        }

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                touchDownY = ev.y
                touchDownX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The comparison uses the signed x change. A move with dy 30 and dx 10 is
                // intercepted; one with dy 10 and dx 40 is not; one with dy 10 and dx -40 is.
                if (!isDragging) {
                    // 只有在非初始状态下，或者向下滑动时才拦截
                    isDragging = (state != stateDefault
                            || (ev!!.y - touchDownY > 0 && ev.y - touchDownY > ev.x - touchDownX))
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
            }
        }
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val isAtTop = isListAtTop()
        if (!isEnabled || isAtTop) {
            return false
        }

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = ev.y
                touchDownX = ev.x
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // While open, moves are consumed without changing the margin.
                if (state == stateOpen) {
                    return true
                }
                // The delta is measured from the previous move because touchDownY is rebased right
                // after. If the handler reports a margin below minTopMargin, the move goes to the
                // default LinearLayout handling instead.
                val b = onDragListener?.invoke(ev!!.y - touchDownY) ?: false
                touchDownY = ev!!.y
                isDragging = !b
                if (!isDragging) {
                    return super.onTouchEvent(ev)
                }
                return isDragging
            }

            // An UP whose y differs from lastTouchY hands the full gesture distance to
            // onReleaseListener, while CANCEL only clears the drag flag; both are consumed.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isDragging = false
                // 只有在真正发生了移动时才处理滑动关闭或展开逻辑
                if (ev!!.y != lastTouchY && ev.action != MotionEvent.ACTION_CANCEL) {
                    onReleaseListener?.invoke(ev.y - lastTouchY)
                }
                return true // 返回true表示已经消费了事件
            }
        }
        return super.onTouchEvent(ev)

    }

    /**
     * 关闭评论页面，播放平移动画和淡出动画，最后将视图设为 GONE
     */
    fun close(hDis: Float? = null) {
        // 若状态标记为 translationYS，则说明视图处于展示状态需要关闭
        if (findView<LinearLayout>(R.id.ll_content)?.tag == "translationYS") {
            // Disabling the icon blocks another tap while the exit runs, and show enables it
            // again. The keyboard, request and page resets after this if block run on every call,
            // even when the panel is already closed.
            findView<ImageView>(R.id.iv_comment_close)?.setEnabled(false)
            // 重置视图的 alpha/translationY
            setAlpha(1f)
            findView<LinearLayout>(R.id.ll_content)?.translationY = 0f
            findView<LinearLayout>(R.id.ll_content)?.alpha = 1f

            // A positive hDis comes from a drag release and gets the shorter 150ms exit.
            // translationY uses hDis when it is given and hiddenTopMargin when it is null. In the
            // update listener, this is the layout itself, so the whole panel fades along with
            // ll_content.
            val duration = if ((hDis ?: 0f) > 0) 150L else 200L
            // 播放淡出和平移的动画（目标：alpha -> 0, translationY -> hDis 或 hiddenTopMargin）
            findView<LinearLayout>(R.id.ll_content)?.animate()
                .setAnimatorListener {
                    // Changing the tag at the end makes later close calls skip the animation until
                    // show sets translationYS again.
                    setEndAction {
                        visibility = GONE
                        findView<LinearLayout>(R.id.ll_content)?.tag = "translationYend"
                    }
                }
                ?.setUpdateListener { updateFadeAlpha(this, it) }
                ?.alpha(0f)
                ?.translationY(hDis ?: hiddenTopMargin.toFloat())
                ?.setDuration(duration)
                ?.start()
        }

        // 关闭键盘
        closeKeyboard(context)
        // 取消网络请求任务
        requestJob?.cancel()
        // 重置分页索引
        page = 0
    }

    /**
     * Closes the panel and posts an EventCircle through EventBusCore, keyed by the class name and
     * with no delay. deleteNum is the parent's commentCount plus one: "4" gives 5, and the default
     * 0 gives 1.
     */
    override fun onCommentDeleted(info: CommentInfo) {
        close()
        val number = info.commentCount.parseIntOrDefault(0) + 1
        val deleteEvent = EventCircle().apply {
            evenType = "9"
            articleId = info.articleId
            commentId = info.commentId
            commentType = "1"
            deleteNum = number
        }

        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventCircle::class.java.name, deleteEvent, 0L)
    }

    private fun settleTopMargin(
        y: Float,
        contentParams: MarginLayoutParams?,
        contentLayout: View?
    ) {
        if (contentParams == null || contentLayout == null) return

        // Worked example with minTopMargin 420 and hiddenTopMargin 2200: a release of y 600 gives
        // 1270, which lies in [1100, 2200], so close slides the remaining 930px. A release of y
        // 200 gives 870, and the panel springs back.
        val margin = y + minTopMargin + 250
        // A release large enough to push the value past hiddenTopMargin also springs back rather
        // than closing.
        if (hiddenTopMargin / 2f <= margin && margin <= hiddenTopMargin) {
            close(hiddenTopMargin - margin)
        } else {
            val currentTopMargin = contentParams.topMargin
            val targetTopMargin = minTopMargin

            // Only a margin above minTopMargin is animated back, over 150ms. A margin at or below
            // the minimum, such as one left there by an upward drag, is set directly.
            if (currentTopMargin - targetTopMargin > 0) {
                val valueAnimator = ValueAnimator.ofInt(currentTopMargin, targetTopMargin)
                valueAnimator.addUpdateListener { updateTopMargin(contentParams, contentLayout, it) }
                valueAnimator.interpolator = DecelerateInterpolator()
                valueAnimator.duration = 150L
                valueAnimator.start()
            } else {
                contentParams.topMargin = targetTopMargin
                contentLayout.requestLayout()
            }
        }
    }

    fun setData(comment: CommentInfo?) {
        if (comment == null) return
        val nestedRecyclerView = findView<RecyclerView>(R.id.item_recycler_commit)
        if (nestedRecyclerView == null) return
        // getSuCommit reads this tag. Without it, load-more ends immediately.
        tag = comment

        headView?.setData(comment)
        val articleReplyBeans = comment.subComments

        // With no embedded replies, only the empty state is shown and the reply-count text keeps
        // its previous value.
        if (articleReplyBeans.isNullOrEmpty()) {
            notifyAdapterChanged()
        } else {
            // The count shown is the smaller of the parsed commentCount and the number of embedded
            // replies: commentCount 12 with 3 replies shows 3条回复. Replies without an articleId
            // inherit the parent's.
            val commentCount = comment.commentCount.parseIntOrDefault()
            val totalCount = commentCount.coerceAtMost(articleReplyBeans.size)
            articleReplyBeans.forEach { bean ->
                if (bean.articleId.isNullOrEmpty()) {
                    bean.articleId = comment.articleId
                }
            }

            findView<TextView>(R.id.tv_comment_top)?.text = "${totalCount}条回复"
            adapter?.setNewData(articleReplyBeans)
        }
    }

    /**
     * 显示评论页面，播放平移和渐显动画
     */
    fun show() {
        // 获取布局参数，为空则不进行后续
        val layoutParams = contentParams ?: return
        // Needs contentParams from onAttachedToWindow. The content starts transparent and parked
        // at hiddenTopMargin. The translationYS tag is what lets close run later, and the 100ms
        // fade-in ends by calling expand.
        val llContent = findView<LinearLayout>(R.id.ll_content) ?: return
        setAlpha(0f)
        llContent.alpha = 0f
        layoutParams.topMargin = hiddenTopMargin
        llContent.layoutParams = layoutParams
        llContent.tag = "translationYS"
        findView<ImageView>(R.id.iv_comment_close)?.setEnabled(true)
        visibility = VISIBLE
        llContent.animate()
            .setAnimatorListener {
                setEndAction {
                    expand()
                }
            }
            ?.setUpdateListener { updateShowAlpha(it) }
            ?.translationY(0f)
            ?.alpha(1f)
            ?.setDuration(100)
            ?.start()
    }

    /**
     * 加载评论数据。
     *
     * @param refresh 是否是刷新操作（true：刷新列表；false：加载更多）
     */
    fun getSuCommit(refresh: Boolean) {
        // 检查当前是否绑定了评论数据
        val info = tag as? CommentInfo ?: let {
            // Without a CommentInfo tag from setData there is nothing to page, so the list is
            // marked complete.
            adapter?.loadMoreEnd()
            return
        }

        // 更新页码：刷新则重置为 1，加载更多则自增
        page = if (refresh) 1 else page + 1

        // When a request fails, catchCode undoes the load-more page increment so a retry asks for
        // the same page, and it marks the load as failed.
        val param = hashMapOf<String, Any>(
            "page" to page,
            "pageSize" to 20,
            "type" to 0,
            "articleId" to (info.articleId ?: ""),      // 文章ID，若为空则传空字符串
            "parentId" to (info.commentId ?: "")        // 父评论ID，若为空则传空字符串
        )

        // 异步网络请求：传递接口路径和请求参数
        requestJob = launchViewDefault {
            val result =
                NetManner.postFromNetBase<List<CommentInfo>>(this, "/app/commentComment/getSubCommentList", param)
                    .await()
            // 如果返回数据为 null 或空，表示没有下一页了
            val data = result.data

            // An empty refresh shows the empty state after 200ms; an empty load-more ends paging
            // after 500ms.
            if (data.isNullOrEmpty()) {
                // 若是刷新请求，则通知适配器更新列表（例如显示空状态）
                if (refresh) {
                    delay(200)
                    notifyAdapterChanged()
                } else {
                    // 如果不是刷新操作，则标记没有更多数据
                    delay(500)
                    adapter?.loadMoreEnd()
                }
                return@launchViewDefault
            }
            if (refresh) {
                adapter?.setNewData(data)
            } else {
                // Replies whose commentId is already in the adapter are dropped, so items already
                // shown, such as those placed by setData, are not added twice. A page made only of
                // known ids ends paging.
                val oldData = adapter?.data
                // 过滤出目前还未加入列表的新评论，用于判断是否有新数据可追加
                val newData = runIo {
                    data.filter { item ->
                        oldData?.none { it.commentId == item.commentId } ?: true
                    }
                }
                // 如果列表不为空，则追加新评论数据到适配器；否则表示数据已全部加载完毕
                if (newData.isNotEmpty()) {
                    delay(200)
                    adapter?.addData(newData)
                } else {
                    delay(500)
                    adapter?.loadMoreEnd()
                }
            }
        }.catchCode { _, _, _ ->
            if (!refresh) page--
            adapter?.loadMoreFail()
        }
    }

    fun expand() {
        val layoutParams = contentParams
        // 没有布局参数时从 hiddenTopMargin 开始
        val startTopMargin: Int = layoutParams?.topMargin ?: hiddenTopMargin
        // After show, the start value is the hiddenTopMargin set there, so the content rises
        // through nearly the full screen height.
        val endTopMargin: Int = minTopMargin
        // 创建整型值属性动画，用于动态调整视图的 topMargin
        val valueAnimator = ValueAnimator.ofInt(startTopMargin, endTopMargin)
        // 监听动画更新，实时修改视图的 topMargin 并重新布局
        valueAnimator.addUpdateListener { updateContentMargin(it) }
        // 设置插值器为减速插值器，保证最后动画较为平滑
        valueAnimator.interpolator = DecelerateInterpolator()
        // 设置动画持续时长为 250 毫秒
        valueAnimator.duration = 250L

        // 启动属性动画
        valueAnimator.start()
    }

    /**
     * The cast is unchecked. Asking for the wrong view type fails only where the result is used as
     * that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findView(@IdRes id: Int): T? {
        return findCachedView(id) as T?
    }

    fun findCachedView(@IdRes id: Int): View? {
        // getOrPut treats a stored null as missing, so an id that is not found is looked up again
        // on every call instead of being cached.
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    /**
     * Cached references outlive changes to the child views; clearing the cache makes the next
     * lookups search the hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    private fun notifyAdapterChanged() {
        // Used when a refresh or setData yields no replies.
        adapter?.showEmptyState()
    }

    /**
     * The adapter calls this at the end of the list, and it always requests the page after the
     * current one.
     */
    override fun onLoadMoreRequested() {
        getSuCommit(false)
    }
}

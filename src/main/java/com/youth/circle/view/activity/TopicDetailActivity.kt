/*
 * Shows one topic: a collapsible header with its title, logo, blurred background, organisation
 * badge and article count, above a paged list of articles fetched from
 * "/app/topic/getArticleByTopicId". initView reads the topic from intent extras, wires the list,
 * pull gesture and buttons, registers the app-bar state listener and fills the header, after which
 * initData shows the list's loading state and requests page 1. getList is the single fetch path,
 * used for refresh (page 1, header rebuilt from the response) and for load-more (next page, header
 * untouched). The shared state is topicId, the page counter and mTopInfo.
 */
package com.youth.circle.view.activity

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.loading.UILoadingView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.refresh.setDraggingPercent
import com.android.common.style.refresh.setFixZoomView
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.behavior.PersistentRecyclerView
import com.android.common.ui.image.loadBlurred
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.widget.RoundProgressBar
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.android.widget.view.FloatActionButton
import com.android.widget.view.setupLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.view.ShapeTextView
import com.quarevo.easytrack.core.EasyTrackCore
import com.youth.circle.CircleTypeUtil
import com.youth.circle.R
import com.youth.circle.model.data.TopInfo
import com.youth.circle.model.data.TopicDetailInfo
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router

/**
 * Implements the adapter's load-more callback, so scrolling to the list end reaches
 * onLoadMoreRequested and then getList(false).
 */
@RouterPath(scheme = "page/topic/TopicDetail")
class TopicDetailActivity : AppStyleActivity(), YzBaseAdapter.RequestLoadMoreListener {
    /**
     * Taken from the intent in initView; when it is null or blank, getList shows the empty state
     * and sends no request.
     */
    private var topicId: String? = null
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private var page = 1
    private var circleListAdapter: CircleListAdapter? = null
    /**
     * Built once in setAppBarListener and removed from the app bar in onDestroy.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_topic_detail
    }

    override val statusBarView: View?
        get() = findViewById<View>(R.id.v_top)

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * Header data, first from the intent and then replaced by each refresh response's topResponse.
     * The floating button reads it for the topic id and name, falling back from topId to id and
     * from topName to name.
     */
    private var mTopInfo: TopInfo? = null

    /**
     * Fetches 20 articles for the current topic. For a refresh it resets the page to 1, rebuilds
     * the header and replaces the list. For load-more it appends the rows, or ends paging when
     * nothing comes back. Example: loading page 3 raises page to 3, and if that call fails page
     * drops back to 2.
     */
    private fun getList(isRefresh: Boolean) {
        // A local copy is needed because a mutable property cannot be smart-cast to non-null after
        // the blank check.
        val topicId = this.topicId
        if (topicId.isNullOrBlank()) {
            showEmpty()
            return
        }
        if (isRefresh) {
            page = 1
        } else {
            page++
        }
        launchLifecycleOwnerDefault {
            val answer = with(NetManner) {
                getFromNetBase<TopicDetailInfo>(
                    "/app/topic/getArticleByTopicId",
                    HashMap<String, Any?>().apply {
                        put("page", page)
                        put("pageSize", 20)
                        put("topicId", topicId)
                    }
                )
            }.await()
            val info = answer.data
            Logger.debug("result.total=${answer.total}")
            // Only a refresh updates the header, together with the response total, so later pages
            // never overwrite it.
            if (isRefresh) {
                setTopicDetail(info?.topResponse, answer.total)
            }
            // Each article gets its circleItemType from CircleTypeUtil.circleType before it is
            // handed to the adapter.
            val mutableListCircle =
                info?.articleDetailsResponses?.map { article ->
                    article.apply {
                        circleItemType = CircleTypeUtil.circleType(article)
                    }
                }
            // Runs on both success and failure, so the centre loading view is always hidden after
            // the delay in loadFinish.
            loadFinish()

            // An empty result means different things by mode: on refresh it shows the empty state,
            // on load-more it tells the adapter there are no more pages.
            if (!mutableListCircle.isNullOrEmpty()) {
                if (isRefresh) {
                    circleListAdapter?.setNewData(mutableListCircle)
                } else {
                    circleListAdapter?.addData(mutableListCircle)
                }
            } else {
                if (isRefresh) {
                    showEmpty()
                } else {
                    circleListAdapter?.loadMoreEnd()
                }
            }
        }.catchCode { _, errorMess, _ ->
            loadFinish()
            // A failed refresh shows the error text as the empty state. A failed load-more
            // restores the page number and marks the footer as failed.
            if (isRefresh) {
                showEmpty(errorMess)
            } else {
                page--
                circleListAdapter?.loadMoreFail()
            }
        }
    }

    /**
     * Must run before setTopicDetail and getList, because it creates circleListAdapter, which both
     * of them use.
     */
    private fun initEvent() {
        refreshLayout?.setFixZoomView(findViewById<FrameLayout>(R.id.fl_zoom_bg))
        refreshLayout?.showHeadView(false)
        mOnOffsetChangedListener?.let { it ->
            findViewById<AppBarLayout?>(R.id.app_barLayout)?.addOnOffsetChangedListener(
                it
            )
        }
        refreshLayout?.setDraggingPercent { percent, isDragging ->
            setDragState(percent, isDragging)
        }
        // A pull refresh and a tab change in the adapter both reload page 1.
        setOnRefreshAction {
            getList(true)
        }
        circleListAdapter = CircleListAdapter(this)
        circleListAdapter?.tabSelectListener = {
            getList(true)
        }
        findViewById<PersistentRecyclerView?>(R.id.mRecyclerView)?.setupLinearLayout()
        findViewById<PersistentRecyclerView?>(R.id.mRecyclerView)?.adapter = circleListAdapter
        circleListAdapter?.fromCircleType = "3"
        // Registers this activity as the load-more listener on the same recycler the adapter was
        // attached to.
        circleListAdapter?.setOnLoadMoreListener(findViewById<PersistentRecyclerView?>(R.id.mRecyclerView), this)
        findViewById<AppCompatImageView>(R.id.iv_topic_back).setOnClickListener {
            finish()
        }
        // If the floating button is not in the layout, the rest of the setup is skipped.
        val mFloatAction = findViewById<FloatActionButton>(R.id.mFloatAction) ?: return
        // Opens the edit screen for the current topic, ignoring repeat taps within 100 ms.
        mFloatAction.setDebouncedClickListener(100) {
            Logger.debug("mTopInfo?.topId=${mTopInfo?.topId}  mTopInfo?.topName=${mTopInfo?.topName}")
            with(Router) {
                path("page/action/CircleEditAction").params("type" to "0")
                    .params("topicId" to (mTopInfo?.topId ?: mTopInfo?.id))
                    .params("topicName" to (mTopInfo?.topName ?: mTopInfo?.name))
                    .launch()
            }
        }

    }

    /**
     * Hides the centre loading view 500 ms after a response, whether it succeeded or failed.
     */
    private fun loadFinish() {
        postDelayed({
            findViewById<UILoadingView?>(R.id.load_progressbar)?.stopAnimation()
            findViewById<UILoadingView?>(R.id.load_progressbar)?.setVisibilityIfChanged(View.GONE)
        }, 500)
    }

    /**
     * Because of the null check, only one offset listener is ever built and added. Pull refresh is
     * enabled, and the app bar's tag set to true, only in the EXPANDED state. When collapsed the
     * title bar turns white with the dark back icon and a visible title. In between, the bar's
     * alpha follows the reported offset.
     */
    private fun setAppBarListener() {
        if (mOnOffsetChangedListener == null) {
            mOnOffsetChangedListener = AppBarStateListener { type, offset ->
                when (type) {
                    "COLLAPSED" -> {
                        findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.isEnabled = false
                        findViewById<AppBarLayout?>(R.id.app_barLayout)?.setTag(false)
                        findViewById<AppCompatImageView?>(R.id.iv_topic_back)
                            ?.setImageResource(com.android.common.style.R.drawable.ic_back)
                        findViewById<ConstraintLayout?>(R.id.topic_title)?.setBackgroundColor(
                            Color.WHITE
                        )
                        findViewById<View?>(R.id.v_b)?.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                com.android.base.R.color.black5
                            )
                        )
                        getStatusBarConfig()?.setTransparent(true)?.init()
                        findViewById<ConstraintLayout?>(R.id.topic_title)?.alpha = 1.0f
                        findViewById<AppCompatTextView?>(R.id.tv_topic_title)?.alpha = 1.0f
                    }
                    "IDLE" -> {
                        findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.isEnabled = false
                        findViewById<AppBarLayout?>(R.id.app_barLayout)?.setTag(false)
                        // In the in-between state only the title bar's alpha changes, while the
                        // colours and icon stay as set by the last full state.
                        findViewById<ConstraintLayout?>(R.id.topic_title)?.alpha = offset
                    }
                    "EXPANDED" -> {
                        findViewById<SwipeRefreshLayout?>(R.id.refreshLayout)?.isEnabled = true
                        findViewById<AppBarLayout?>(R.id.app_barLayout)?.setTag(true)
                        findViewById<AppCompatImageView?>(R.id.iv_topic_back)
                            ?.setImageResource(com.android.common.ui.R.drawable.ic_left_arrow_white)
                        findViewById<ConstraintLayout?>(R.id.topic_title)?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                        findViewById<View?>(R.id.v_b)?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                        getStatusBarConfig()?.setTransparent(false)?.init()
                        findViewById<ConstraintLayout?>(R.id.topic_title)?.alpha = 1.0f
                        findViewById<AppCompatTextView?>(R.id.tv_topic_title)?.alpha = 0.0f
                    }
                }
            }
            findViewById<AppBarLayout?>(R.id.app_barLayout)?.addOnOffsetChangedListener(
                mOnOffsetChangedListener
            )
        }
    }

    /**
     * Turns the pull gesture into a progress ring while dragging, and into a refresh once the
     * finger is released. Example: at percent 0.5 the ring shows 180 of 360. Below 0.1 the ring
     * stays hidden but its progress still updates. The gesture is ignored while the loading view
     * is visible.
     */
    private fun setDragState(percent: Float, isDragging: Boolean) {
        if (isDragging) {
            if (findViewById<UILoadingView?>(R.id.load_progressbar)?.visibility == View.VISIBLE) {
                return
            }
            if (percent >= 0.1f) {
                findViewById<RoundProgressBar?>(R.id.uc_progressbar)
                    ?.setVisibilityIfChanged(View.VISIBLE)
            }

            findViewById<RoundProgressBar?>(R.id.uc_progressbar)?.progress =
                (360 * percent).toInt()
        } else {
            findViewById<RoundProgressBar?>(R.id.uc_progressbar)?.progress = 0
            findViewById<RoundProgressBar?>(R.id.uc_progressbar)?.stopSpinning()
            findViewById<RoundProgressBar?>(R.id.uc_progressbar)?.visibility = View.GONE
            //结束拖拽，percent >= 1.0f说明拖拽完成
            if (percent >= 1.0f &&
                findViewById<UILoadingView?>(R.id.load_progressbar)?.visibility != View.VISIBLE
            ) {
                //拖拽完成后延迟刷新数据
                refreshFinish()
                findViewById<UILoadingView?>(R.id.load_progressbar)
                    ?.setVisibilityIfChanged(View.VISIBLE)
                // The reload starts 210 ms after the loading view appears.
                postDelayed({ getList(true) }, 210)
            }
        }
    }

    /**
     * Title text prefers topName and falls back to name; if both are blank the previous text
     * stays. The zoom background gets the app bar's height as its minimum, but only once the bar
     * has been laid out with a height above 0. The badge rule is: orgId "0" shows "官方", any other
     * orgId shows orgName or hides the badge if orgName is null, and a null orgId hides it.
     */
    private fun setTopicDetail(mTopInfo: TopInfo?, total: String? = null) {
        if (mTopInfo != null) {
            this.mTopInfo = mTopInfo
            val title = mTopInfo.topName
            if (!title.isNullOrBlank()) {
                findViewById<AppCompatTextView?>(R.id.tv_topic_title)?.text = title
                findViewById<TextView?>(R.id.tv_topic_name)?.text = title
            } else {
                val name = mTopInfo.name

                if (!name.isNullOrBlank()) {
                    findViewById<AppCompatTextView?>(R.id.tv_topic_title)?.text = mTopInfo.name
                    findViewById<TextView?>(R.id.tv_topic_name)?.text = mTopInfo.name
                }
            }
            val height = findViewById<AppBarLayout?>(R.id.app_barLayout)?.height ?: 0
            if (height > 0) {
                findViewById<FrameLayout?>(R.id.fl_zoom_bg)?.minimumHeight = height
            }
            findViewById<ImageView?>(R.id.iv_topic)?.loadRoundedSimple(
                mTopInfo.logo, 10f, 300, 300, R.drawable.ic_topic_logo
            )

            if (mTopInfo.orgId != null) {
                when (mTopInfo.orgId) {
                    "0" -> {
                        findViewById<ShapeTextView>(R.id.tv_topic_orgName).visibility = View.VISIBLE
                        findViewById<ShapeTextView>(R.id.tv_topic_orgName).text = "官方"
                    }
                    else -> {
                        if (mTopInfo.orgName != null) {
                            findViewById<ShapeTextView>(R.id.tv_topic_orgName).visibility = View.VISIBLE
                            findViewById<ShapeTextView>(R.id.tv_topic_orgName).text = mTopInfo.orgName ?: ""
                        } else {
                            findViewById<ShapeTextView>(R.id.tv_topic_orgName).visibility = View.GONE
                        }
                    }
                }
            } else {
                findViewById<ShapeTextView>(R.id.tv_topic_orgName).visibility = View.GONE
            }
            findViewById<ImageView?>(R.id.ic_zoom_bg)?.loadBlurred(
                imageUrl = mTopInfo.imageUrl,
                defaultImg = R.drawable.ic_topic_logo_bg
            )

            // Example: an articleCount of 12 shows "共12条动态"; a count of 0 or less hides the label.
            if (mTopInfo.articleCount > 0) {
                findViewById<TextView>(R.id.tv_num).text = "共${mTopInfo.articleCount}条动态"
                findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_num).visibility = View.GONE
            }
        }
        //设置toolbar 的高度
        val params = findViewById<Toolbar?>(R.id.toolbar)?.layoutParams
        // The toolbar is resized to the title bar's height even when mTopInfo is null.
        if (params != null) {
            params.height = findViewById<ConstraintLayout>(R.id.topic_title).height
            findViewById<Toolbar>(R.id.toolbar).layoutParams = params
        }
    }

    /**
     * Passing true hides the floating button and passing false shows it again.
     */
    private fun showOrHide(isList: Boolean) {
        if (isList) {
            findViewById<FloatActionButton?>(R.id.mFloatAction)?.hide()
        } else {
            findViewById<FloatActionButton?>(R.id.mFloatAction)?.show()
        }
    }

    override fun onLoadMoreRequested() {
        getList(false)
    }

    /**
     * The list's loading state is shown first, and the first response then replaces it with data
     * or the empty state.
     */
    override fun initData() {
        showLoading()
        getList(true)

    }

    override fun initView() {
        // A parcelable topic in the intent takes priority. If it is present but its topId is null,
        // topicId stays null and the list shows empty. Only when the parcelable is absent is the
        // "topicId" string extra used.
        mTopInfo = intent.extras?.getParcelable("TopicInfo")
        topicId = if (mTopInfo != null) {
            mTopInfo?.topId
        } else {
            intent.extras?.getString("topicId")
        }
        initTrack()
        initEvent()
        // Registered after initEvent, so the listener exists before the header is first filled.
        setAppBarListener()

        setTopicDetail(mTopInfo)
    }

    /**
     * The listener is detached before the app bar is destroyed and the field cleared, so a later
     * offset change cannot reach this activity.
     */
    override fun onDestroy() {
        //移除偏移监听
        mOnOffsetChangedListener?.let { listener ->
            findViewById<AppBarLayout?>(R.id.app_barLayout)?.removeOnOffsetChangedListener(
                listener
            )
        }
        mOnOffsetChangedListener = null
        super.onDestroy()
    }

    /**
     * Reports one page view each time initView runs.
     */
    private fun initTrack() {
        //话题详情页
        EasyTrackCore.trackPage("Sensors", "Q0003", "话题详情页", "其他")
    }

    /**
     * The fixed message is used when there is no topic id or a refresh returns no articles.
     */
    private fun showEmpty() {
        circleListAdapter?.showEmpty("暂无内容~")
    }

    private fun showLoading() {
        circleListAdapter?.showLoading()
    }
}

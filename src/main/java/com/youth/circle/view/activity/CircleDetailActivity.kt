/*
 * Shows one circle post in full: a header view built from the post data, a pager with comment and
 * like lists, a comment keyboard, a reply panel and a title-bar share menu. Data comes in from the
 * launching intent, either a parcelled CircleInfo or a bare article id, and from the view model,
 * whose states render() sends to binding, share-menu, recommendation and error handlers, while
 * user actions go back to it through send(). The implemented action interfaces supply default
 * operations and call back into the on* hooks here, which post EventCircle events on the flow bus
 * so other screens can update. Mutable fields such as circleInfo, articleId, operations and the
 * reply target tie these paths together, and the permission checks return false until an operation
 * list has arrived.
 */
package com.youth.circle.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.android.api.IShareAction
import com.android.base.BaseFragmentPagerAdapter
import com.android.common.style.action.ClipboardAction
import com.android.common.style.action.EventTypeProvider
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.dialog.setTitleTextStyle
import com.android.common.style.status.titlebar.refreshRightView
import com.android.common.style.ext.hideVerticalReversed
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.showVertical
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.ui.image.appendResizeParam
import com.android.common.utils.log.Logger
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventBottomViewShow
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.formatCountCapped
import com.android.common.utils.parseIntOrDefault
import com.android.mvi.activity.MVIActivity
import com.android.net.data.YzResponse
import com.android.net.scope.launchLifecycleOwner
import com.android.net.scope.runIo
import com.android.widget.view.FloatActionButton
import com.drake.net.Net
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.view.ShapeTextView
import com.youth.circle.CircleTypeUtil
import com.youth.circle.R
import com.youth.circle.action.ActionCallback
import com.youth.circle.action.CollectCircleAction
import com.youth.circle.action.CommentActions
import com.youth.circle.action.CommitCircleAction
import com.youth.circle.action.DelCircleAction
import com.youth.circle.action.LikeStatusAction
import com.youth.circle.action.RecommendCircleAction
import com.youth.circle.model.CircleDetailIAction
import com.youth.circle.model.CircleDetailIntent
import com.youth.circle.model.CircleDetailState
import com.youth.circle.model.CircleDetailViewModel
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.model.data.OperationInfo
import com.youth.circle.model.data.PubArticleMsgResponse
import com.youth.circle.model.data.ShareValueUrlInfo
import com.youth.circle.view.dialog.SignUpSuccessDialog
import com.youth.circle.view.fragment.CircleCommitListFragment
import com.youth.circle.view.fragment.CircleLikeListFragment
import com.youth.circle.view.widget.CircleBaseView
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.CircleUserView
import com.youth.circle.view.widget.CommitKeyboardView
import com.youth.circle.view.widget.ReplyCommitLinearLayout
import com.youth.circle.view.widget.post.AbstractCirclePost
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

import kotlinx.coroutines.Dispatchers

/**
 * The action interfaces read this screen's data through overrides defined below, such as
 * getCircleInfo, circleType, getLikeNumView and getImageView, so those must keep returning the
 * current post and views.
 */
class CircleDetailActivity : MVIActivity<CircleDetailState, CircleDetailIntent, CircleDetailIAction>(),
    CommentActions,
    LikeStatusAction,
    CommitCircleAction,
    DelCircleAction,
    ClipboardAction,
    RecommendCircleAction,
    EventTypeProvider,
    CollectCircleAction {

    /** 海报截图 */
    var snapshotBitmap: Bitmap? = null

    /** 键盘 */
    var commitKeyboard: CommitKeyboardView? = null

    /** 回复评论 */
    var replyCommitLayout: ReplyCommitLinearLayout? = null

    /** 动态post */
    var circlePost: AbstractCirclePost? = null

    /** 习惯圈数据 */
    private var circleInfo: CircleInfo? = null

    /** 文章ID */
    var articleId: String? = null

    /** 圈子tab名称 */
    var tabName: String? = null

    /** 当前加载圈子页来源 */
    var fromPage: String? = null

    /** 圈子tab ID */
    var circleTabId: String? = null

    /** 当前加载圈子类型 */
    var circleType: String? = null

    /** 当前加载圈子来源类型 */
    var fromCircleType: String? = null

    /** 机构ID */
    var orgId: String? = null

    /** 是否收起appBar */
    var unExpanded: Boolean? = null

    /** 是否等待展开appBar */
    var pendingExpand: Boolean? = null

    /** 回复的人 id */
    var replyUserId: String? = null

    /** 回复的人 orgid */
    var replyOrgId: String? = null

    /** 提交的方式 */
    var commitType: String? = null

    /** 父评论 id */
    var parentId: String? = null

    /** 当前帖子权限 */
    var operations: List<OperationInfo>? = null

    var pendingFlag: Boolean? = null

    /** 分享链接 */
    var shareUrl: String? = null

    /** viewpager */
    var pagerAdapter: BaseFragmentPagerAdapter<Fragment>? = null

    var rootView: ViewGroup? = null

    /** 圈子tab ID */
    private var circleTabIdValue = -1

    /** 当前加载圈子是否推荐 */
    private var recommendFlag = -1

    /**
     * Exposed to the MVI base class through provider, so render and consume receive this view
     * model's states and actions.
     */
    private val viewModel by viewModels<CircleDetailViewModel>()

    /**
     * Called with the app bar's vertical offset: 0 when fully expanded and negative while it
     * collapses, so the absolute value is the distance scrolled.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, i ->
        val offset = Math.abs(i)
        val scrollHeight = layout.totalScrollRange
        // Pull-to-refresh is on only at offset 0. Any partial or full collapse turns it off. The
        // tag records that same expanded flag, and setAppBarExpanded reads it when toggling.
        when {
            i == 0 -> {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isEnabled = true
                findViewById<AppBarLayout>(R.id.app_barLayout)?.tag = true
            }

            offset >= scrollHeight -> {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isEnabled = false
                findViewById<AppBarLayout>(R.id.app_barLayout)?.tag = false
            }

            else -> {
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isEnabled = false
                findViewById<AppBarLayout>(R.id.app_barLayout)?.tag = false
            }
        }
        // The user name fades in once the bar has scrolled past 50 px. For example, offset 65
        // gives (65 - 50) / 100 = 0.15, which sets the name with alpha 0.15. Offset 55 gives 0.05,
        // below 0.1, so the title is cleared while the alpha is still set.
        if (offset > 50) {
            val percentage = (offset - 50) * 1.0f / 100
            if (percentage >= 0.1) {
                findViewById<TitleBar>(R.id.toolbar)?.setLeftTitle(circleInfo?.userInfo?.userName ?: "")
            } else {
                findViewById<TitleBar>(R.id.toolbar)?.setLeftTitle("")
            }
            findViewById<TitleBar>(R.id.toolbar)?.setLiftTitleAlpha(percentage)
        } else {
            findViewById<TitleBar>(R.id.toolbar)?.setLiftTitleAlpha(0.0f)
        }
    }

    /**
     * True only when the operation list from GetOperationSuccess has an entry with id "8". While
     * operations is null it returns false, so the collect entry stays out of the share menu.
     */
    fun canCollect(): Boolean {
        return operations?.any { it.operationId == "8" } == true
    }

    /**
     * Same check as canCollect, but for operation id "9".
     */
    fun canCancelCollect(): Boolean {
        return operations?.any { it.operationId == "9" } == true
    }

    /**
     * Runs the cancel on the root detail layout. If R.id.circle_detail is not found, nothing
     * happens.
     */
    fun cancelCollect() {
        findViewById<RelativeLayout>(R.id.circle_detail)?.let {
            it.circleCancelCollect()
        }
    }

    /**
     * Runs the collect on the root detail layout. If R.id.circle_detail is not found, nothing
     * happens.
     */
    fun collectCircle() {
        findViewById<RelativeLayout>(R.id.circle_detail)?.let {
            it.circleCollect()
        }
    }

    /**
     * Collecting and cancelling both post evenType "8" with only the article id, so listeners
     * cannot tell the two apart from the event alone.
     */
    override fun onCollected(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "8"
        circleData.articleId = info.articleId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        hideDialog()
    }

    override fun onCollectCanceled(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "8"
        circleData.articleId = info.articleId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        hideDialog()
    }

    override val provider: CircleDetailViewModel
        get() = viewModel

    /**
     * Only network messages are handled, and they are shown as a toast. Every other action is
     * ignored.
     */
    override fun consume(action: CircleDetailIAction) {
        when (action) {
            is CircleDetailIAction.NetShowMessage -> {
                toast(action.message)
            }

            else -> {}
        }
    }

    /**
     * Each view-model state goes to one handler. Several states arrive as steps of a longer flow,
     * for example operations then share menu, or push check then limit check then dialog.
     */
    override fun render(state: CircleDetailState) {
        when (state) {
            is CircleDetailState.Loading -> {
                showLoading()
            }

            is CircleDetailState.GetShowToastMsgSuccess -> {
                showToastMsg(state.content)
            }

            is CircleDetailState.GetOperationSuccess -> {
                setOperations(state.data)
            }

            is CircleDetailState.GetOperationFinally -> {
                // Builds the menu from whatever operations holds at this moment. With null
                // operations, only the locus entry (if allowed) and the fixed share entries
                // appear.
                val array = getShareTypes()
                showShareDialog(*array)
            }

            is CircleDetailState.GetRecommendWillPushMsgSuccess -> {
                handleRecommendPush(state.data)
            }

            is CircleDetailState.GetRecommendLimitThreeSuccess -> {
                handleRecommendLimit(state.data)
            }

            is CircleDetailState.GetArticleDetailsSuccess -> {
                refreshFinish()
                bindCircleInfo(state.data)
            }

            is CircleDetailState.GetArticleDetailsFail -> {
                refreshFinish()
                // If a post is already on screen, a failed reload only shows a toast. Without one,
                // the page switches to the empty state with the server message.
                circleInfo?.run {
                    toast(state.msg)
                } ?: showEmpty(state.msg)
            }

            is CircleDetailState.GetShareUrlSuccess -> {
                buildShareUrl(state.data)
            }

            is CircleDetailState.GetShareUrlFail -> {
                toast(state.msg)
            }

            is CircleDetailState.GetArticleDetails803 -> {
                // Shows a dialog that cannot be dismissed, and its only button closes the page.
                show803Error(state.msg)
            }

            else -> {}
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_circles_detail

    /**
     * initFromIntent runs before the delayed request, so fromPage and articleId are already set
     * when requestShowToastMsg reads them 500 ms later. The offset listener is attached before
     * initFromIntent may move the app bar.
     */
    override fun initView() {
        initTrack()
        initEvent()
        initFromIntent()
        postDelayed({
            requestShowToastMsg()
        }, 500)
    }

    /**
     * Registers click handlers, pull-to-refresh and two flow-bus observers. Both observers are
     * bound to this activity's lifecycle at STARTED and run on the main dispatcher.
     */
    private fun initEvent() {
        findViewById<AppBarLayout>(R.id.app_barLayout)?.addOnOffsetChangedListener(offsetListener)
        // Tapping the comment count toggles the app bar because no argument is passed.
        findViewById<LinearLayout>(R.id.ll_Comment)?.setDebouncedClickListener { setAppBarExpanded() }
        findViewById<ShapeTextView>(R.id.commitBtn)?.setDebouncedClickListener { showKeyBar() }
        findViewById<LinearLayout>(R.id.ll_like)?.setDebouncedClickListener { it.likeOrUnLike() }
        // Opening the editor needs a non-blank current org id. Without one, a toast is shown and
        // nothing else happens. Otherwise the editor opens with type "3" and this page closes 500
        // ms later.
        findViewById<FloatActionButton>(R.id.mOrderAgainFloatAction)?.setDebouncedClickListener {
            // 这里做个检测并提示
            // 跳转发动态
            if (UserDataSourceImpl.getCurOrgId().isNullOrBlank()) {
                toast("您尚未加入机构/公司，请加入后再操作")
                return@setDebouncedClickListener
            }

            with(Router) {
                path("page/action/CircleEditAction").params("type" to "3").launch()
            }

            // 延迟关闭
            postDelayed({ finish() }, 500)
        }
        // A refresh reloads the post detail. 300 ms later it asks the visible list fragment, if it
        // implements ActionCallback, to reload too.
        setOnRefreshAction {
            initData()
            postDelayed({
                postEventToFragment()
            }, 300)
        }

        // Handles only evenType "9" events for the post shown here, subtracting deleteNum from its
        // comment count. For example, 12 comments with deleteNum 3 leave 9, and setCommitNum then
        // redraws both comment labels from 9.
        val circleObserver: (EventCircle) -> Unit = { event ->
            if (event.evenType == "9") {
                val info = circleInfo
                if (info != null && info.articleId == event.articleId) {
                    info.commentArticleCount = info.commentArticleCount - event.deleteNum
                    setCommitNum()
                }
            }
        }
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this, EventCircle::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, true, circleObserver, null
        )

        // 显示报名提示
        val bottomViewObserver: (EventBottomViewShow) -> Unit = {
            showSignUpSuccess(PubArticleMsgResponse(it.context, it.day))
        }
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this, EventBottomViewShow::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false, bottomViewObserver, null
        )
    }

    /**
     * Records one tracking event each time the page is initialised.
     */
    private fun initTrack() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "X00008", "习惯详情页", "习惯")
    }

    /**
     * A parcelled CircleItem takes priority. The articleId and orgId extras are used only when the
     * parcel gives an empty value.
     */
    private fun initFromIntent() {
        circleInfo = intent.extras?.getParcelable("CircleItem")
        tabName = intent.extras?.getString("tabName", "")
        circleTabId = intent.extras?.getString("mInCircleTabId")
        fromPage = intent.getStringExtra("from")
        fromCircleType = circleInfo?.fromCircleType
        articleId = circleInfo?.articleId
        circleType = circleInfo?.type
        // Missing or unreadable values fall back to -1 through parseIntOrDefault.
        recommendFlag = circleInfo?.isRecommend.parseIntOrDefault(-1)
        circleTabIdValue = circleInfo?.circleTabId.parseIntOrDefault(-1)
        orgId = circleInfo?.userInfo?.orgId
        if (articleId.isNullOrEmpty()) {
            articleId = intent.extras?.getString("articleId")
        }
        if (orgId.isNullOrEmpty()) {
            orgId = intent.extras?.getString("orgId")
        }
        // Null when the intent has no extras at all. With extras but no mUnExpanded key,
        // Bundle.getBoolean returns false.
        unExpanded = intent.extras?.getBoolean("mUnExpanded")
        // 配置viewpager
        val titles = arrayListOf("评论", "赞")

        // Both list fragments get the articleId as it is at this point, with type "0". If neither
        // the parcel nor the extras gave an id, both receive null.
        pagerAdapter = BaseFragmentPagerAdapter<Fragment>(supportFragmentManager).apply {
            val bundle = Bundle()
            bundle.putString("articleId", articleId)
            bundle.putString("type", "0")
            // 评论列表
            val commitFragment = CircleCommitListFragment.newInstance(bundle)

            val rebundle = Bundle()
            rebundle.putString("articleId", articleId)
            rebundle.putString("type", "0")
            // 赞列表
            setFragments(arrayListOf<Fragment>(commitFragment, CircleLikeListFragment.newInstance(rebundle)), titles)
        }
        findViewById<ViewPager>(R.id.commitViewPager)?.adapter = pagerAdapter
        // Tab 0 and tab 1 start as the plain titles. setCommitNum and setLikeNum later rewrite
        // them with counts.
        findViewById<TabIndicator>(R.id.tabLayout)?.setupWithCustomTitles(titles, findViewById<ViewPager>(R.id.commitViewPager))
        findViewById<ViewPager>(R.id.commitViewPager)?.currentItem = 0

        // With parcelled data the post is bound at once and the expansion from the intent is
        // applied. Without it, pendingExpand tells the first bindCircleInfo after a network load
        // to apply the expansion instead.
        circleInfo?.run {
            bindCircleInfo(this)
            setAppBarExpanded(unExpanded)
        } ?: run {
            pendingExpand = true
            showLoading()
        }
    }

    /**
     * 请求是否需要打开习惯弹框
     */
    fun requestShowToastMsg() {
        // Sends the request only when the page was opened with from == "MainAct" and an article id
        // is known.
        Logger.log("getShowToastMsg=" + fromPage + " articleId=" + articleId)
        if (fromPage == "MainAct" && articleId?.isNotEmpty() == true) {
            val currentArticleId = articleId ?: return
            send(CircleDetailIntent.GetShowToastMsg(currentArticleId))
        }
    }

    /**
     * 展开或收起appBar，不传时切换当前状态
     */
    fun setAppBarExpanded(expanded: Boolean? = null) {
        // A non-null argument works as a collapse flag: true calls setExpanded(false), false
        // expands, and the tag stores the resulting expanded state. Callers pass unExpanded here.
        if (expanded != null) {
            findViewById<AppBarLayout>(R.id.app_barLayout)?.setExpanded(!expanded)
            findViewById<AppBarLayout>(R.id.app_barLayout)?.tag = !expanded
        } else {
            // With no argument the current state is flipped. A tag of true collapses the bar. A
            // missing or non-Boolean tag counts as collapsed, so the bar expands.
            val expand = !((findViewById<AppBarLayout>(R.id.app_barLayout)?.tag as? Boolean) ?: false)
            findViewById<AppBarLayout>(R.id.app_barLayout)?.setExpanded(expand)
            findViewById<AppBarLayout>(R.id.app_barLayout)?.tag = expand
        }
    }

    /**
     * 展示动态内容
     */
    fun bindCircleInfo(info: CircleInfo) {
        // The tab id and source type from the intent are written onto each newly loaded info, so a
        // reload keeps them even if the server data lacks them.
        if (!circleTabId.isNullOrEmpty()) {
            info.curTabId = circleTabId
        }
        fromCircleType?.let {
            info.fromCircleType = it
        }
        circleInfo = info
        circleType = info.type
        // Keeps the previous orgId when the new data has no user org id. buildShareUrl later
        // relies on this value.
        orgId = info.userInfo?.orgId.takeUnless { it.isNullOrEmpty() } ?: orgId
        recommendFlag = info.isRecommend.parseIntOrDefault(-1)
        updateOrderAgainButton()
        // The header view is created once, using the circleItemType of the first post bound. Later
        // binds reuse that view and only rebind its data.
        if (circlePost == null) {
            val post = CircleBaseView(
                this, null, 0, info.circleItemType, false, false, false, false, true, true
            ).getView()
            if (post != null) {
                findViewById<FrameLayout>(R.id.content_view)?.addView(post, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Quick-share buttons on the header go to locus, to poster (after reporting an
                // event), or to a single share target without the menu dialog.
                post.fastShareItem = { type: String? ->
                    when (type) {
                        "ACTION_SHARE_LOCUS" -> openLocus()
                        "ACTION_SHARE_POSTER" -> {
                            Router.routerService("IPushEventAction")?.doRouterAction(
                                "onEventFromType", post.context, "push_share_event_run_fast", circleType(), "poster"
                            )
                            sharePoster()
                        }

                        else -> showShareDialog("type" to type, needDialog = false, isFastShare = true)
                    }
                }
            }
            circlePost = post
        }
        circlePost?.bindCircleInfo(info)
        setCommitNum()
        setLikeNum(info)
        Logger.log("mUnExpanded=" + unExpanded + " app_barLayout?.tag=" + findViewById<AppBarLayout>(R.id.app_barLayout)?.tag)
        // The pending expansion runs only once. It is cleared here, and showComplete waits 300 ms
        // after the bar starts moving.
        if (unExpanded != null && true == pendingExpand) {
            pendingExpand = false
            setAppBarExpanded(unExpanded)
            postDelayed({ showComplete() }, 300)
        } else {
            showComplete()
        }
    }

    /**
     *  键盘初始化
     */
    fun initKeyboard() {
        // The keyboard is created lazily and only once. It starts hidden and is added over the
        // whole root layout. Only its send callback does anything, and it forwards the typed text
        // to sendCommitData.
        if (commitKeyboard == null) {
            commitKeyboard = CommitKeyboardView(this).apply {
                visibility = View.GONE
            }.also {
                it.setCallback({}, {}) { content, _ ->
                    sendCommitData(content)
                }
                Logger.log("addView keyboard=$commitKeyboard")
                findViewById<RelativeLayout>(R.id.circle_detail)?.addView(
                    it, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     *   显示评论listview
     */
    override fun showAllComment(info: CommentInfo) {
        // Creates or reuses the reply panel, fills it with the chosen comment, then shows it.
        initCommitView(info)
        replyCommitLayout?.show()
    }

    /**
     * 输入框
     */
    override fun showKeyBar(
        replyUserIds: String?,
        replyOrgIds: String?,
        hint: String?,
        id: String?,
        type: String?,
    ) {
        // The reply hint is used only when both a reply user id and a hint are given. Otherwise
        // the default prompt appears.
        initKeyboard()
        if (!replyUserIds.isNullOrEmpty() && !hint.isNullOrEmpty()) {
            commitKeyboard?.setHit(hint)
        } else {
            commitKeyboard?.setHit("说上两句吧...")
        }
        // These fields stay as set until the next showKeyBar call. sendCommitData reads the reply
        // target, and notifyCircleUpdated reads commitType. A call without reply data clears the
        // target, so the next send is a top-level comment.
        replyUserId = replyUserIds
        replyOrgId = replyOrgIds
        parentId = id
        commitType = type
        Logger.log("showKeyBar replyUserId=$replyUserIds parentId=$parentId type=$type")
        commitKeyboard?.show()
    }

    /**
     * With an article id it shows loading and sends Refresh. Without one it shows the empty state,
     * but only if no post is bound yet.
     */
    override fun initData() {
        articleId?.takeIf { !it.isNullOrEmpty() }?.run {
            showLoading()
            send(CircleDetailIntent.Refresh(this))
        } ?: run {
            if (circleInfo == null) {
                showEmpty(getString(R.string.no_dynamic_yet))
            }
        }
    }

    /**
     * 键盘发表
     */
    fun sendCommitData(
        content: String,
    ) {
        // Returns without sending when no article id is known. The reply fields are read once into
        // locals before the map is built.
        val currentArticleId = articleId ?: return
        val temReplyUserId = replyUserId
        val temReplyOrgId = replyOrgId
        val temParentId = parentId
        val map: HashMap<String, Any> = hashMapOf()
        map.apply {
            put("articleId", currentArticleId)
            put("content", content)
            put("type", 0)
            // A reply needs all three of reply user, reply org and parent id. If any one is blank,
            // the comment goes out as top-level with parentId 0. For example, a parent id without
            // a reply org id becomes a top-level comment.
            if (!temReplyUserId.isNullOrBlank() && !temParentId.isNullOrBlank() &&
                !temReplyOrgId.isNullOrBlank()
            ) {
                put("replyUserId", temReplyUserId)
                put("replyOrgId", temReplyOrgId)
                put("parentId", temParentId)
            } else {
                put("parentId", 0)
            }
        }
        commitCircle(map)

    }

    /**
     * Posts evenType "1" for this article, then closes the page.
     */
    override fun onDeleteSuccess(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "1"
        circleData.articleId = info.articleId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        hideDialog()
        finish()
    }

    /**
     * The elvis makes sure only one reply panel is created and attached. Each later call only
     * replaces its data.
     */
    fun initCommitView(commentItem: CommentInfo) {
        replyCommitLayout ?: ReplyCommitLinearLayout(this).run {
            this@CircleDetailActivity.addCommentView(this)
            replyCommitLayout = this
        }
        replyCommitLayout?.setData(commentItem)
    }

    /**
     * Adds the view to the root layout just below the keyboard when the keyboard is attached, so
     * the keyboard stays on top. For example, with 4 children and the keyboard among them, the
     * view goes in at index 3. Returns true whenever the root and a non-null view exist, even if
     * the view already had a parent and was left where it was.
     */
    fun addCommentView(view: View?): Boolean {
        val circleDetail = findViewById<RelativeLayout>(R.id.circle_detail)
        circleDetail?.run {
            if (view != null) {
                view.takeIf {
                    it.parent == null
                }?.let {
                    var position = circleDetail.childCount
                    commitKeyboard?.let { keyboard ->
                        if (circleDetail.indexOfChild(keyboard) != -1) {
                            position -= 1
                        }
                    }
                    circleDetail.addView(it, position, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs after a comment is posted. It hides the keyboard, redraws the counts and posts evenType
     * "7" with the new comment count.
     */
    override fun notifyCircleUpdated(info: CircleInfo) {
        commitKeyboard?.hide()
        setCommitNum()
        val circleData = EventCircle()
        circleData.evenType = "7"
        circleData.articleId = info.articleId
        circleData.commentArticleCount = info.commentArticleCount
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        //刷新评论界面
        if (commitType == "reply") {
            replyCommitLayout?.run {
                if (visibility == View.VISIBLE) {
                    getSuCommit(true)
                }
            }
        }
    }

    override fun circleType(): String? {
        return circleInfo?.type
    }

    /**
     * The checks run in order and stop at the first true: post author, comment author, then a
     * network permission lookup. The request is made only when the first two checks fail.
     */
    override suspend fun canDeleteCommit(userId: String?, commentId: String?): Boolean {
        val curUserId = UserDataSourceImpl.getUserId()
        // 我发布的动态
        return curUserId == circleInfo?.userInfo?.orgUserId ||
                // 我发布的评论
                curUserId == userId
                // 判断我有权限删除用户评论列表
                || checkCommentOperation(commentId)
    }

    override fun getLikeNumView(): TextView? {
        return findViewById<AppCompatTextView>(R.id.likeNumText)
    }

    /**
     * 设置评论数
     */
    fun setCommitNum() {
        // Null when no post is bound. The count label gets the bare number, and the tab title gets
        // it after a space, so a blank count leaves the tab as just 评论.
        var num = circleInfo?.run { commentArticleCount.formatCountCapped() }
        // 评论数
        findViewById<AppCompatTextView>(R.id.commentNumText)?.text = num
        if (!num.isNullOrBlank()) {
            num = " $num"
        }
        findViewById<TabIndicator>(R.id.tabLayout)?.getTitleTextView(0)?.text = "评论$num"
    }


    override fun getImageView(): ImageView? {
        return findViewById<LottieAnimationView>(R.id.likeBtn)
    }

    /**
     * 设置赞的个数
     */
    override fun setLikeNum(circleInfo: CircleInfo) {
        // Runs the interface's default update first. The tab label then reads the activity's
        // circleInfo field, not the parameter, so the field must already hold the post, as
        // bindCircleInfo ensures.
        super<LikeStatusAction>.setLikeNum(circleInfo)
        val num = this.circleInfo?.run { collectArticleCount.formatCountCapped() }.let {
            if (it.isNullOrBlank()) it else " $it"
        }
        findViewById<TabIndicator>(R.id.tabLayout)?.getTitleTextView(1)?.text = "赞$num"
    }

    override fun getCircleInfo(): CircleInfo? {
        return circleInfo
    }

    /**
     * Hides the comment keyboard whenever the page leaves the foreground.
     */
    override fun onPause() {
        closeKeyboard()
        super.onPause()
    }

    /**
     * Removes the offset listener and the keyboard callbacks, then recycles the cached poster
     * snapshot.
     */
    override fun onDestroy() {
        findViewById<AppBarLayout>(R.id.app_barLayout)?.removeOnOffsetChangedListener(offsetListener)
        super.onDestroy()
        commitKeyboard?.clearCallbacks()
        snapshotBitmap?.recycle()
        rootView = null
    }

    fun closeKeyboard() {
        commitKeyboard?.hide()
    }

    /**
     * 分享海报
     */
    private fun sharePoster() {
        // Does nothing until the header view exists. A cached, non-recycled snapshot is reused.
        // Otherwise the header's sub-views are looked up on the main thread, and the poster is
        // rendered inside runIo.
        if (circlePost == null) return
        val bitmap = snapshotBitmap
        if (bitmap != null && !bitmap.isRecycled) {
            openSharePoster(snapshotBitmap)
        } else {
            launchLifecycleOwner {
                val mapLayout = circlePost!!.findViewById<CircleCommitView>(com.example.lib_circle_post.R.id.circle_commit_view)
                val imageView = circlePost!!.findViewById<ImageView>(com.example.lib_circle_post.R.id.iv_circle_recommend)
                val userView = circlePost!!.findViewWithTag<CircleUserView>("CircleUserView")
                runIo {
                    shareCirclePoster(imageView, this@CircleDetailActivity, mapLayout, userView)
                }
            }
        }
    }

    fun getShareTypes(): Array<Pair<String, Any?>> {
        // The list order is the menu order. Each recommend entry adds a "name" pair just before
        // its "type" pair. For example, operations with ids "6" and "1" and no locus give: poster,
        // wechat, moment, link, name 推荐动态, recommend, delete.
        val shareOptions = mutableListOf<Pair<String, Any?>>()
        // 轨迹
        if (canLocus()) {
            shareOptions.add("type" to "locus")
        }

        shareOptions.add("type" to "poster")
        shareOptions.add("type" to "wechat")
        shareOptions.add("type" to "moment")
        shareOptions.add("type" to "link")

        // 推荐
        if (canRecommend()) {
            shareOptions.add("name" to "推荐动态")
            shareOptions.add("type" to "recommend")
        }

        // 取消推荐
        if (canCancelRecommend()) {
            shareOptions.add("name" to "取消推荐")
            shareOptions.add("type" to "cancelrecommend")
        }

        // 收藏
        if (canCollect()) {
            shareOptions.add("type" to "collect")
        }

        // 取消收藏
        if (canCancelCollect()) {
            shareOptions.add("type" to "cancelcollect")
        }

        if (canPing()) {
            shareOptions.add("type" to "ping")
        }

        // 举报
        if (canTou()) {
            shareOptions.add("type" to "tou")
        }

        // 删除
        if (canDeleteCircle()) {
            shareOptions.add("type" to "delete")
        }

        return shareOptions.toTypedArray()
    }

    /**
     * Maps a share-menu type to its handler, and unknown types are ignored. "recommend" starts a
     * chain: GetRecommendWillPushMsg, then handleRecommendPush, then possibly
     * GetRecommendLimitThree, then handleRecommendLimit. It expects articleId to be set.
     */
    internal fun setCustomAction(type: String?) {
        when (type) {
            "ping" -> {
                // 隐藏
                showHideDialog()
            }

            "delete" -> {
                // 删除
                showDeleteDialog()
            }

            "recommend" -> {
                // 推荐
                send(CircleDetailIntent.GetRecommendWillPushMsg(articleId!!))
            }

            "cancelrecommend" -> {
                // 取消推荐
                showCancelRecommendDialog()
            }

            "collect" -> {
                // 收藏
                collectCircle()
            }

            "cancelcollect" -> {
                // 取消收藏
                cancelCollect()
            }

            "link" -> {
                // 复制链接
                copyLink()
            }

            "tou" -> {
                // 举报
                reportCircle()
            }

            "locus" -> {
                // 跑步轨迹
                openLocus()
            }

            "poster" -> {
                // 海报分享
                sharePoster()
            }

            else -> {}
        }
    }

    fun updateOrderAgainButton() {
        // The "post again" button is shown only for type "3" posts opened from "MainAct".
        if (fromPage == "MainAct" && "3" == circleType) {
            findViewById<FloatActionButton>(R.id.mOrderAgainFloatAction).visibility = View.VISIBLE
        } else {
            findViewById<FloatActionButton>(R.id.mOrderAgainFloatAction).visibility = View.GONE
        }
    }

    @JvmName("updateOperations")
    private fun setOperations(list: List<OperationInfo>) {
        operations = list
        findViewById<TitleBar>(R.id.toolbar)?.refreshRightView()
    }

    fun handleOperationList(list: List<OperationInfo>) {}

    /**
     * Forwards results to the share service when one is registered, so its platform callbacks can
     * finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (Router.router_Service_LAMBDA("", IShareAction::class.java) as? IShareAction)?.onActivityResult(
            this,
            requestCode,
            resultCode,
            data
        )

    }

    /**
     * Back first hides the keyboard. A visible reply panel takes the back press and is closed, and
     * only otherwise does the page close.
     */
    override fun onBackPressed() {
        closeKeyboard()
        replyCommitLayout?.run {
            if (visibility == View.VISIBLE) {
                close()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Like the other can* checks, this is true only when the current operation list contains the
     * matching id, here "6". A null list gives false.
     */
    override fun canRecommend(): Boolean {
        return operations?.any { it.operationId == "6" } == true
    }

    override fun canCancelRecommend(): Boolean {
        return operations?.any { it.operationId == "7" } == true
    }

    override fun canTou(): Boolean {
        return operations?.any { it.operationId == "3" } == true
    }

    override fun canPing(): Boolean {
        return operations?.any { it.operationId == "2" } == true
    }

    override fun canDeleteCircle(): Boolean {
        return operations?.any { it.operationId == "1" } == true
    }

    /**
     * The share button first reloads the operation list, using "0" when no article id is known.
     * The menu itself opens from the GetOperationFinally state.
     */
    override fun onRightClick(view: View) {
        Logger.log("onRightClick share")
        send(CircleDetailIntent.GetOperation(articleId ?: "0"))
    }

    /**
     * 显示删除dialog
     */
    fun showDeleteDialog() {
        // Permission is checked again here, so a stale menu entry only shows a toast. Confirming
        // runs the delete on the root layout, and a successful delete comes back through
        // onDeleteSuccess.
        if (canDeleteCircle()) {
            CommonDialog.Builder(this)
                .setConfirmText("确定删除")
                .setTitleText("是否删除？")
                .setConfirmAction {
                    findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.delete() }
                }
                .show()
            return
        }
        toast("您没有权限删除")
    }

    /**
     * 显示隐藏dialog
     */
    fun showHideDialog() {
        // Confirming runs the hide on the root layout, and success arrives at onHideSuccess.
        if (canPing()) {
            CommonDialog.Builder(this)
                .setConfirmText("确定隐藏")
                .setTitleText("是否隐藏内容？")
                .setContentText("隐藏后仅限本人可见，其他人不可见")
                .setConfirmAction {
                    findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.hideCircle() }
                }
                .show()
        } else {
            toast("您没有权限隐藏")
        }
    }

    /**
     * Posts the same evenType "1" as a delete, but the page stays open and shows a toast.
     */
    override fun onHideSuccess(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "1"
        circleData.articleId = info.articleId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        hideDialog()
        toast("隐藏成功")
    }

    /**
     * 跳转举报页
     */
    fun reportCircle() {
        // Opens the report page with the post's article id, only when operation "3" is present.
        if (canTou()) {
            with(Router) {
                path("page/report/CircleReport").params("articleId" to circleInfo?.articleId).launch()
            }
        } else {
            toast("您没有投诉权限")
        }
    }

    fun copyLink() {
        // shareUrl is set only by buildShareUrl. Before that, an empty string is copied.
        copyTips(this, shareUrl ?: "")
    }


    /**
     * 打开轨迹分享
     */
    private fun openLocus() {
        // Passes the run record id and post type to the run-share page. Both are null when no post
        // is bound.
        with(Router) {
            path("action/run/FastShareRun")
                .params("runRecordId" to circleInfo?.runOutdoorsInfo?.runRecordId)
                .params("circleType" to circleInfo?.type)
                .launch()
        }
    }

    /**
     * 显示推荐dialog
     */
    fun showRecommendDialog() {
        // Confirming recommends through the root layout. The dialog names the tab from the
        // intent's tabName.
        if (canRecommend()) {
            CommonDialog.Builder(this)
                .setConfirmText("推荐")
                .setTitleText("推荐动态到所属\"$tabName\"圈子？")
                .setContentText("成功后将动态置顶，发帖人将会收到推荐通知")
                .setConfirmAction {
                    findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.recommendCircle() }
                }
                .show()
            return
        }
        toast("您没有权限推荐")
    }

    /**
     * 圈子推荐已超过3条时的确认dialog
     */
    fun showExceedThreeDialog() {
        // Has no permission check of its own. It is reached only from handleRecommendLimit(true),
        // after the recommend menu entry has passed canRecommend.
        CommonDialog.Builder(this)
            .setConfirmText("继续")
            .setTitleText("\"$tabName\"圈子推荐动态已超过3条")
            .setContentText("若继续推荐将移除最早一条推荐，是否继续？")
            .setConfirmAction {
                findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.recommendCircle() }
            }
            .show()
    }

    /**
     * 显示取消推荐dialog
     */
    fun showCancelRecommendDialog() {
        if (canCancelRecommend()) {
            CommonDialog.Builder(this)
                .setConfirmText("确定")
                .setTitleText("取消动态推荐？")
                .setContentText("取消推荐后，动态将会取消置顶")
                .setConfirmAction {
                    findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.cancelRecommendCircle() }
                }
                .show()
            return
        }
        toast("您没有权限取消推荐")
    }

    /**
     * true means the tab already has its maximum of recommended posts, so the user confirms
     * replacing the oldest one. false shows the normal confirmation.
     */
    fun handleRecommendLimit(exceed: Boolean) {
        if (exceed) {
            showExceedThreeDialog()
        } else {
            showRecommendDialog()
        }
    }

    /**
     * When a push notice will go out, the tab's recommend limit is checked next. Without a
     * circleTabId on the post, the flow stops silently. When no push will go out, the post is
     * recommended at once with no dialog.
     */
    fun handleRecommendPush(willPush: Boolean) {
        if (willPush) {
            val tabId = circleInfo?.circleTabId ?: return
            send(CircleDetailIntent.GetRecommendLimitThree(articleId!!, tabId))
        } else {
            findViewById<RelativeLayout>(R.id.circle_detail)?.let { it.recommendCircle() }
        }
    }

    /**
     * Cannot be cancelled. Its only button closes the page, so the user cannot stay on a post that
     * returned this error.
     */
    fun show803Error(msg: String) {
        CommonDialog.Builder(this)
            .setCancelText("确定")
            .setTitleText(msg)
            .setTitleTextStyle()
            .setCancelable(false)
            .setCancelAction {
                finish()
            }
            .show()
    }

    /**
     * Posts evenType "4" with the tab id from the intent, then reloads the detail so the new
     * recommend state and operations are shown.
     */
    override fun onRecommendSuccess(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "4"
        circleData.articleId = info.articleId
        circleData.circleTabId = circleTabId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        initData()
        toast("推荐成功")
        hideDialog()
    }

    /**
     * Same event and reload as onRecommendSuccess, with a different toast.
     */
    override fun onCancelSuccess(info: CircleInfo) {
        val circleData = EventCircle()
        circleData.evenType = "4"
        circleData.articleId = info.articleId
        circleData.circleTabId = circleTabId
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventCircle::class.java.name, circleData, 0L)
        initData()
        toast("已取消推荐")
        hideDialog()
    }

    /**
     * 显示打卡成功提示
     */
    private fun showSignUpSuccess(response: PubArticleMsgResponse?) {
        // Does nothing unless both message and day are present. Each call creates a new banner
        // pinned to the bottom of the root layout. It slides in over 1000 ms, and 2000 ms later it
        // slides out unless the page is finishing.
        val message = response?.context
        val day = response?.day
        if (!message.isNullOrEmpty() && day != null) {
            val dialog = SignUpSuccessDialog(this)
            dialog.setSignUpDayText(message, day.toString())
            findViewById<RelativeLayout>(R.id.circle_detail).removeView(dialog)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            findViewById<RelativeLayout>(R.id.circle_detail).addView(dialog, params)
            dialog.visibility = View.GONE
            dialog.showVertical(1000)
            postDelayed({
                if (!isFinishing) {
                    dialog.hideVerticalReversed(1000)
                }
            }, 2000)
        }
    }

    /**
     * 打卡弹窗
     */
    fun showToastMsg(data: CircleClockInMsgInfo?) {
        // For types "1" and "4", an empty habit list does nothing, and a single habit already
        // clocked in shows the banner. Any other list goes to the habit-rule service dialog. Every
        // other type shows the banner directly.
        Logger.log("showToastMsg $data mCircleItem?.type->${circleInfo?.type}")
        data ?: return
        val type = circleInfo?.type
        if (type == "1" || type == "4") {
            if (data.clockHabitList.isNullOrEmpty()) return
            if (data.clockHabitList?.size == 1 && data.clockHabitList?.get(0)?.isClockIn == true) {
                // 打卡成功
                showSignUpSuccess(data.pubArticleMsgResponse)
                return
            }
            //发送弹框及提示消息
            Router.routerService("IHabitRunRuleAction")?.doRouterAction(
                "showHabitLimitaionDialog", this, data, circleInfo?.type
            )
        } else {
            showSignUpSuccess(data.pubArticleMsgResponse)
        }
    }

    /**
     * 拼接分享链接
     */
    fun buildShareUrl(response: ShareValueUrlInfo) {
        // An empty base URL leaves shareUrl unchanged and shows a toast. For example, base B with
        // articleId 42, orgId null and type 1 becomes B?articleId=42&orgId=0&type=1.
        if (response.shareValueUrl.isNullOrEmpty()) {
            toast("分享链接不能为空")
            return
        }
        shareUrl = response.shareValueUrl + "?articleId=" + articleId + "&orgId=" + (orgId ?: "0") + "&type=" + circleType
    }

    private fun showShareDialog(
        vararg shareTypes: Pair<String, Any?>,
        needDialog: Boolean = true,
        isFastShare: Boolean = false,
    ) {
        // Without a registered share service nothing is shown. needDialog and isFastShare are
        // passed on to ShareAction along with the chosen entries.
        val action = Router.router_Service_LAMBDA("", IShareAction::class.java) as? IShareAction
        action?.addPlatform(this, ShareAction(needDialog, isFastShare, this, shareTypes))?.share()
    }

    /**
     * Wrapping the snapshot in a Binder means the poster activity, running in the same process,
     * gets the same Bitmap object back instead of the pixels being written into the intent's
     * parcel.
     */
    internal fun openSharePoster(bitmap: Bitmap?) {
        val intent = Intent(this, CircleSharePosterActivity::class.java)
        intent.putExtra("CircleItem", circleInfo)
        //加入分享图片
        val binder = Bundle()
        binder.putBinder("circle_snap", snapshotBitmap?.let { BitmapBinder(it) })
        intent.putExtras(binder)
        startActivity(intent)
    }

    /**
     * Carries a Bitmap through a Bundle's binder slot by reference.
     */
    class BitmapBinder(val bitmap: Bitmap) : Binder()

    /**
     * Makes a network request on the calling coroutine and waits for it. A blank comment id
     * returns false without a request. A failed request or a missing body also gives false. It
     * returns true only when the list has operation id "1".
     */
    private fun checkCommentOperation(commentId: String?): Boolean {
        if (commentId.isNullOrBlank()) {
            return false
        }
        val request = Net.post("/app/comment/operation/operationList")
        request.json(mutableMapOf("commentId" to commentId))
        val result = request.toResult<YzResponse<List<OperationInfo>>>().getOrNull()
        return result?.data?.find { "1" == it.operationId } != null
    }

    /**
     * Uses the first post image, or the author's avatar when there are no images, both with resize
     * parameter 3.
     */
    internal fun getShareImageUrl(info: CircleInfo): String? {
        return if (info.imageList.isNullOrEmpty()) {
            info.userInfo?.userLogo?.appendResizeParam(3)
        } else {
            info.imageList?.getOrNull(0)?.appendResizeParam(3)
        }
    }

    /**
     * Returns false when no item type is known. For a run_outdoor item type, it is true only when
     * the current user wrote the post.
     */
    override fun canLocus(): Boolean {
        if (CircleTypeUtil.typeName(circleInfo?.circleItemType?.toInt() ?: return false).contains("run_outdoor")) {
            return (circleInfo?.userInfo?.orgUserId == UserDataSourceImpl.getUserId())
        }
        return false
    }


    /**
     * Only the visible page is told to reload, and only if it implements ActionCallback.
     */
    private fun postEventToFragment() {
        (pagerAdapter?.currentFragment() as? ActionCallback)?.onCallback()
    }

}

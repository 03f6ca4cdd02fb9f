/*
 * Shows one information article: a header with its title, read count and HTML body in a web view,
 * and below it a tab pager with comment and like list fragments. It follows the MVI pattern.
 * refresh() sends a Refresh intent, render() stores the loaded detail and fills the header and
 * counts, and consume() ends the refresh and shows a toast when a request fails. showKeyBar()
 * records who is being replied to, and sendCommitData() reads those fields when the lazily created
 * keyboard submits text. A successful comment updates the counts and posts an EventCircle, and
 * like events from the same bus update the like tab.
 */
package com.youth.welfare.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.android.api.IShareAction
import com.android.base.BaseFragmentPagerAdapter
import com.android.common.constant.informationDetailUrl
import com.android.common.style.status.titlebar.TitleBarClickListener
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.style.widget.indicator.getTitleView
import com.android.common.ui.image.appendResizeParam
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.formatCountCapped
import com.android.common.utils.log.Logger
import com.android.mvi.activity.MVIActivity
import com.android.web.view.widget.YouthWebView
import com.youth.circle.action.ActionCallback
import com.youth.circle.action.CommentActions
import com.youth.circle.model.data.CommentInfo
import com.youth.circle.view.widget.CommitKeyboardView
import com.youth.circle.view.widget.ReplyCommitLinearLayout
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import com.youth.welfare.R
import com.youth.welfare.action.InformationCommitAction
import com.youth.welfare.action.InformationLikeStatusAction
import com.youth.welfare.databinding.InformationDetailBinding
import com.youth.welfare.model.InformationDetailAction
import com.youth.welfare.model.InformationDetailIntent
import com.youth.welfare.model.InformationDetailState
import com.youth.welfare.model.InformationDetailViewModel
import com.youth.welfare.model.data.InformationDetailInfo
import com.youth.welfare.view.widget.InformationCommitView
import kotlinx.coroutines.Dispatchers

/**
 * Opened through the router page path; the three interfaces supply callbacks such as
 * commentCircleSuccess, likeActionSuccess and setLikeNum, which this class overrides.
 */
@RouterPath(scheme = "page/information/InformationDetail")
class InformationDetailActivity :
    MVIActivity<InformationDetailState, InformationDetailIntent, InformationDetailAction>(),
    CommentActions, InformationCommitAction, InformationLikeStatusAction {
    private lateinit var mBinding: InformationDetailBinding

    //资讯详情view
    private var informationDetailView: View? = null
    private var informationCommitView: InformationCommitView? = null
    /**
     * Read lazily from the intent extra "businessId". When it is null, sendCommitData returns
     * without sending, Refresh carries null, and toString() passes the text "null" to the fragment
     * router actions.
     */
    private val businessId: String? by lazy { intent.getStringExtra("businessId") }
    /**
     * The last loaded detail, set only by setInfoDetail. Sharing, both counters and the like-event
     * handler read it, so before the first load the counts render as blank and sharing sends no
     * page data.
     */
    private var info: InformationDetailInfo? = null

    //  评论键盘
    private var keyboard: CommitKeyboardView? = null

    // 评论列表弹层
    private var commentBottomLayout: ReplyCommitLinearLayout? = null

    // 回复的人
    private var replyUserId: String? = null
    // 回复人所在机构
    private var replyOrgId: String? = null

    // 评论的id
    private var parentId: String? = null

    // 标志是点击空白处的评论还是回复
    private var type: String? = null

    private var mFragmentPagerAdapter: BaseFragmentPagerAdapter<Fragment>? = null
    override val provider: InformationDetailViewModel by viewModels()
    /**
     * Only Loading and GetInfoDetailSuccess change the screen; every other state is ignored here.
     */
    override fun render(state: InformationDetailState) {
        when (state) {
            is InformationDetailState.Loading -> showLoadingLayout()
            is InformationDetailState.GetInfoDetailSuccess -> {
                setInfoDetail(state.data)
            }
            else -> {}
        }
    }

    /**
     * The keyboard is always hidden first; while the comment sheet is visible, back only closes
     * the sheet and the activity stays open.
     */
    override fun onBackPressed() {
        closeKeyboard()
        if (commentBottomLayout?.visibility == View.VISIBLE) {
            commentBottomLayout?.close()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        closeKeyboard()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the lambdas set in initKeyboard, which capture this activity.
        keyboard?.clearCallbacks()
    }

    private fun closeKeyboard() {
        keyboard?.hide()
    }

    private fun initWebView() {
        val inflater = LayoutInflater.from(this)
        // Inflated with a null root, so the layout's own root layout params are ignored and
        // addView applies default ones. The commit view lives inside this header, so
        // informationCommitView stays null until this runs; initView therefore calls it before
        // initCommitAction.
        informationDetailView = inflater.inflate(R.layout.layout_information_detail_top, null)
        informationCommitView =
            informationDetailView?.findViewById(R.id.commit_view)
        mBinding.headerView.addView(informationDetailView)
    }

    /**
     * Built once, on the first showKeyBar call, and added as the last child of the root at full
     * size so it draws above everything; addCommentView relies on it staying last. Of the three
     * callbacks, only the submit one does anything.
     */
    private fun initKeyboard() {
        if (keyboard == null) {
            keyboard = CommitKeyboardView(this)
            keyboard?.visibility = View.GONE
            keyboard?.setCallback(
                {

                },
                {

                },
                { content, _ ->
                    sendCommitData(content)
                })
            Logger.log("addView keyboard=${keyboard}")
            mBinding.root.addView(keyboard, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Copies the reply fields so the branch below tests one consistent snapshot. For example,
     * replyUserId "u1" with a blank replyOrgId sends a top-level comment with parentId 0; only
     * when all three are non-blank is it sent as a reply. "type" is always 1.
     */
    private fun sendCommitData(content: String) {
        val id = businessId ?: return
        val replyUserId = replyUserId
        val replyOrgId = replyOrgId
        val parentId = parentId
        val map: HashMap<String, Any?> = hashMapOf()
        map["businessId"] = id
        map["content"] = content
        map["type"] = 1
        // 判断是评论该动态还是回复该评论
        if (replyUserId.isNullOrBlank() || parentId.isNullOrBlank() || replyOrgId.isNullOrBlank()) {
            map["parentId"] = 0
        } else {
            map["replyUserId"] = replyUserId
            map["replyOrgId"] = replyOrgId
            map["parentId"] = parentId
        }
        commitCircle(map)
    }

    /**
     * Hides the keyboard, refreshes the comment count, and broadcasts event type "7" with the
     * article id and its comment count (0 when null) so other screens can update. The open sheet
     * is told to reload only when the keyboard was opened with type "reply".
     */
    override fun commentCircleSuccess(info: InformationDetailInfo) {
        keyboard?.hide()
        setCommitNum()
        val event = EventCircle()
        // 评论事件
        event.evenType = "7"
        event.articleId = info.id.toString()
        event.commentArticleCount = info.commentNum ?: 0
        val eventBusCore = FlowBusLocator.getViewModel(EventBusCore::class.java)
        eventBusCore?.postEvent(EventCircle::class.java.name, event, 0L)
        if (type == "reply") {//回复
            if (commentBottomLayout?.visibility == View.VISIBLE) {
                commentBottomLayout?.getSuCommit(true)
            }
        }

    }

    override fun likeActionSuccess(info: InformationDetailInfo) {
        super.likeActionSuccess(info)
        Logger.d("detail likeActionSuccess")
    }

    /**
     * A null result is ignored, so the loading state and any refresh stay as they are. info is
     * assigned before setCommitNum and setLikeNum because both read the field, not this parameter.
     */
    private fun setInfoDetail(data: InformationDetailInfo?) {
        data ?: return
        refreshFinish()
        showComplete()
        info = data
        informationDetailView?.findViewById<TextView>(R.id.title_tv)?.text = data.title
        informationDetailView?.findViewById<TextView>(R.id.count_tv)?.text = data.readingBase
        initRichContent(data.context ?: "")
        informationCommitView?.bindInformation(data)
        setCommitNum()
        setLikeNum(data)
    }

    private fun initRichContent(text: String) {
        val wvContent =
            informationDetailView?.findViewById<YouthWebView>(R.id.content_ts)
        wvContent?.loadDataWithBaseURL(null, getHtmlData(text), "text/html", "UTF-8", null)
    }

    /**
     * Wraps the body in a page whose viewport matches the device width, disables zoom, and caps
     * images at the view width while keeping their aspect ratio.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: " +
                "100%; width:auto; height:auto;}</style></head><body>"

        return head + bodyHTML + "</body></html>"
    }

    private fun initCommitAction() {
        informationCommitView?.commitAction = {
            showKeyBar()
        }
    }

    override fun getLayoutView(): ViewGroup {
        mBinding = InformationDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        initWebView()
        initTrack()
        setTitleBar()
        initCommitAction()
        initCommitViewPage()
        initEvent()
        // Pull-to-refresh reloads the detail, then after 300 ms asks the visible tab fragment to
        // reload through postEventToFragment.
        setOnRefreshAction {
            refresh()
            postDelayed({
                postEventToFragment()
            }, 300L)
        }
    }

    override fun consume(action: InformationDetailAction) {
        // A failed detail request ends the refresh and shows its message.
        if (action is InformationDetailAction.NetShowMessage) {
            // Other actions are ignored.
            refreshFinish()
            toast(action.message)
        }
    }

    override fun initData() {
        refresh()
    }

    /**
     * Tab 0 is comments and tab 1 is likes; setCommitNum and setLikeNum rely on these indices.
     * Both fragments come from router actions given businessId and "1". If either is null the
     * adapter gets no fragments, but the titles are still bound.
     */
    private fun initCommitViewPage() {//评论和赞
        val titles = listOf<String>("评论", "赞")
        val adapter = BaseFragmentPagerAdapter<Fragment>(supportFragmentManager)
        val commentFragment = Router.routerService("CommitFragmentAction")
            ?.doRouterAction("getCircleCommitListFragment", this, businessId.toString(), "1") as? Fragment
        val likeFragment = Router.routerService("CommitFragmentAction")
            ?.doRouterAction("getCircleLikeListFragment", this, businessId.toString(), "1") as? Fragment
        if (commentFragment != null && likeFragment != null) {
            Logger.d("commentFragment != null && likeFragment != null")
            adapter.setFragments(listOf(commentFragment, likeFragment), titles)
        }
        mFragmentPagerAdapter = adapter
        mBinding.commitViewPager.adapter = mFragmentPagerAdapter
        mBinding.tabLayout.bindViewPager(titles, mBinding.commitViewPager)
        mBinding.commitViewPager.currentItem = 0
    }


    /**
     * Listens only while the activity is at least STARTED, on the main dispatcher without
     * re-dispatch. Only event type "3" (likes) is handled; it copies collectArticleCount into the
     * loaded info, and does nothing before the detail has loaded.
     */
    private fun initEvent() {
        val eventBusCore = FlowBusLocator.getViewModel(EventBusCore::class.java)
        eventBusCore?.observeEvent(
            this,
            EventCircle::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { event: EventCircle ->
                // 点赞事件
                if (event.evenType == "3") {
                    info?.let { info ->
                        info.likeNum = event.collectArticleCount
                        setLikeNum(info)
                    }
                }
            },
            null
        )
    }

    /**
     * Offers three platforms. The link is informationDetailUrl plus businessId=<info id>, the
     * title falls back to a fixed slogan, the thumbnail is imgOne with resize parameter 3, and the
     * description names the current user. If info is still null, the extra params map is sent
     * empty. Both outcomes of the first listener show the returned message.
     */
    private fun share() {
        val useName = UserDataSourceImpl.getUserInfo()?.userName

        val serviceProvider = Router.Service<IShareAction>("")
        serviceProvider?.addPlatform(this) {
            setShowDialog(true)
            setPushEnabled(true)
            addPlatforms(
                "type" to "wechat",
                "type" to "moment",
                "type" to "work"
            )
            val configMap: HashMap<String, Any?> = HashMap()
            info?.let {
                configMap["url"] = "${informationDetailUrl}?businessId=${it.id}"
                configMap["title"] = it.title ?: "上进青年，邀您来上进！"
                configMap["thumb"] = it.imgOne.appendResizeParam(3)
                configMap["description"] = "${useName}的动态"

            }
            setExtraParams(configMap)
            setListener(
                { _, msg, code ->
                    if (code == -1) {
                        toast(msg)
                    } else {
                        toast(msg)
                    }
                },
                {

                },
                {
                    toast(it)
                }
            ) {

            }
        }?.share()
    }

    private fun refresh() {
        send(InformationDetailIntent.Refresh(businessId))
    }

    /**
     * No title text; the right icon starts sharing, and the left click goes through onBackPressed
     * so the keyboard and sheet handling still applies.
     */
    private fun setTitleBar() {
        titleBar?.run {
            setTitle("")
            setDividerVisible(false)
            setRightImage(R.drawable.ic_welfare_share_icon)
            setRightImageMargin(13)
            setOnTitleBarListener(object : TitleBarClickListener {
                override fun onLeftClick(view: View) {
                    onBackPressed()
                }

                override fun onRightClick(view: View) {
                    share()
                }
            })
        }
    }

    private fun initTrack() {
    }

    /**
     * Uses the stored info (null counts as 0), formatted by formatCountCapped. If the formatted
     * value is blank, tab 0 shows just "评论"; otherwise the number follows after a space.
     */
    private fun setCommitNum() {
        val commitNum = (info?.commentNum ?: 0).formatCountCapped()
        informationCommitView?.setCommentNum(commitNum)
        mBinding.tabLayout.getTitleView(0)?.text =
            "评论" + if (commitNum.isNullOrBlank()) "" else " $commitNum"
    }

    /**
     * The tab text comes from the stored info, not from circleInfo. A null likeNum or a blank
     * formatted value leaves just "赞".
     */
    override fun setLikeNum(circleInfo: InformationDetailInfo) {
        Logger.d("detail11 setLikeNum")
        super.setLikeNum(circleInfo)
        Logger.d("detail setLikeNum")
        var likeNum = info?.likeNum?.let { it.formatCountCapped() }
        mBinding.tabLayout.getTitleView(1)?.text =
            "赞" + if (likeNum.isNullOrBlank()) "" else " $likeNum"
    }

    /**
     * The sheet is created on first use and refilled with the tapped comment each time it opens.
     */
    override fun showAllComment(info: CommentInfo) {
        initCommitView(info)
        commentBottomLayout?.show()
    }

    /**
     * Returns false only for a null view. A view that already has a parent is left where it is,
     * but the call still reports true. Otherwise the view is inserted just below the keyboard:
     * with 4 root children and the keyboard attached last, position becomes 3, so the keyboard
     * still draws on top of the sheet.
     */
    private fun addCommentView(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (view.parent == null) {
            var position = mBinding.root.childCount

            keyboard?.apply {
                if (mBinding.root.indexOfChild(keyboard) != -1) {
                    position--
                }
            }
            mBinding.root.addView(view, position, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return true
    }

    private fun initCommitView(info: CommentInfo?) {
        if (commentBottomLayout == null) {
            commentBottomLayout = ReplyCommitLinearLayout(this)
            addCommentView(commentBottomLayout)
        }
        commentBottomLayout?.setData(info)
    }

    /**
     * Uses the default hint unless both replyUserId and hit are non-empty. The reply fields are
     * overwritten on every call, so opening for a plain comment with null ids clears an earlier
     * reply target before sendCommitData reads them.
     */
    override fun showKeyBar(
        replyUserId: String?,
        replyOrgId: String?,
        hit: String?,
        parentId: String?,
        type: String?
    ) {
        initKeyboard()
        if (replyUserId.isNullOrEmpty() || hit.isNullOrEmpty()) {
            keyboard?.setHit("说上两句吧...")
        } else {
            keyboard?.setHit(hit)
        }
        this.replyUserId = replyUserId
        this.replyOrgId = replyOrgId
        this.parentId = parentId
        this.type = type
        Logger.log("showKeyBar replyUserId=${replyUserId} parentId=${parentId} type=${type}")
        keyboard?.show()
    }


    /**
     * Only a current fragment that implements ActionCallback is told to reload; any other
     * fragment, or no adapter, means nothing happens.
     */
    private fun postEventToFragment() {
        val fragment = mFragmentPagerAdapter?.getCurrentFragment()
        if (fragment is ActionCallback) {
            fragment.onCallback()
        }
    }

    /**
     * These getters search the whole activity view tree and give the like-status interface the
     * like counter, the Lottie icon and the loaded detail.
     */
    override fun getLikeNumView(): TextView? = findViewById(R.id.tv_like_num)
    override fun getImageView(): ImageView? = findViewById<LottieAnimationView>(R.id.iv_like)
    override fun getInformation(): InformationDetailInfo? = info

}

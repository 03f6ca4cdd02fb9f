/*
 * Shows a user's profile page: a header with avatar, name, company and department, a horizontal
 * row of statistic cards, a label flow, and a single "动态" tab holding a MinePostFragment. Data
 * follows an MVI loop: loadUserData sends MineIntent values to MineViewModel, render receives
 * UserState and fills the views, and consume turns effects into toasts. initView fixes userId,
 * orgId and isOtherUser before the cards, tab and bus subscriptions are built, and click handlers,
 * routing and reloads all read those fields. Pull-to-refresh flows from the refresh layout's drag
 * callback through onRefreshDrag into loadUserData, and render restores the header icons 500 ms
 * after a result.
 */
package com.youth.mine.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseFragmentAdapter
import com.android.common.style.ext.FragmentBindingDelegate
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.ui.image.loadWithScaleType
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeOrg
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.flowbus.event.EventMainMenuOpenStatusChange
import com.android.common.utils.flowbus.event.EventRefreshPosition
import com.android.common.utils.flowbus.event.EventUserInfoChange
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.android.push.api.PushHelperProxy
import com.android.widget.view.setupLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.youth.mine.R
import com.youth.mine.data.MineEffect
import com.youth.mine.data.MineIntent
import com.youth.mine.data.MineViewModel
import com.youth.mine.data.UserState
import com.youth.mine.data.model.MineThumbsInfo
import com.youth.mine.data.model.MineUserInfo
import com.youth.mine.data.model.MineUserWillDataInfo
import com.youth.mine.databinding.MineFragmentBinding
import com.youth.mine.event.PathLogo
import com.youth.mine.scan.AuthorizeLoginActivity
import com.youth.mine.scan.data.ScanInfo
import com.youth.mine.scan.helper.QrCodeParser
import com.youth.mine.view.activity.ColleagueActivity
import com.youth.mine.view.activity.EditUserDataActivity
import com.youth.mine.view.activity.SettingActivity
import com.youth.mine.view.adapter.MineWillDataAdapter
import com.youth.mine.view.adapter.ThumbsFlowAdapter
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import kotlinx.coroutines.Dispatchers
import java.io.File

class MineFragment : MVIFragment<UserState, MineIntent, MineEffect>() {

    /**
     * Every view access in this class goes through this binding, including the app bar listener
     * built in init.
     */
    private val mBinding: MineFragmentBinding by FragmentBindingDelegate(MineFragmentBinding::class.java)
    /**
     * Assigned in init, registered in initStatusBar on each resume and removed in onStop, so it
     * only drives the header from a resume until the next stop.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener?
    private var infoAdapter: MineWillDataAdapter? = null
    /**
     * Created on the first non-empty label list and reused afterwards; its click lambda reads
     * userId and orgId when clicked, so it always routes with the current values.
     */
    private var labelAdapter: ThumbsFlowAdapter? = null
    /**
     * Taken from arguments, else from the logged-in user; empty only if neither is available.
     */
    private var userId: String = ""
    /**
     * Can change after setup when an EventChangeOrg arrives with a different org.
     */
    private var orgId: String = ""
    /**
     * Holds the resized URL from updateUserHeader or the logoUrl from a PathLogo event; empty
     * until one of them runs, and passed to the avatar preview and the edit page.
     */
    private var userLogo: String = ""
    private var userName: String = ""
    /**
     * When true, setHeaderVisible does nothing and the own-profile click handlers are never bound.
     */
    private var isOtherUser: Boolean = false
    /**
     * Holds exactly the one MinePostFragment made in setupTabs; loadUserData walks it to reload
     * posts.
     */
    private val postFragments = mutableListOf<Fragment>()
    private val viewModel: MineViewModel by viewModels()
    /**
     * Only written when the user belongs to at least two institutions.
     */
    private var unreadCount = 0

    /**
     * The lambda reads mBinding only when invoked, which can only happen after initStatusBar
     * registers it, so building it at construction time, before any view exists, is allowed.
     */
    init {
        // 监听滑动动画
        offsetListener = AppBarStateListener { state, alpha ->
            mBinding.clExpanded.alpha = alpha
            mBinding.dividerLine.alpha = alpha
            // Fully expanded: white icons over the background image, compact name and avatar
            // hidden, header made transparent.
            if (state == "EXPANDED") {
                mBinding.ivMenu.setColorFilter(Color.WHITE)
                mBinding.ivScan.setColorFilter(Color.WHITE)
                mBinding.ivSetting.setColorFilter(Color.WHITE)
                mBinding.ivAddress.setColorFilter(Color.WHITE)
                mBinding.tvTipsName.visibility = View.GONE
                mBinding.tvUserAvatar.visibility = View.GONE
                mBinding.dividerLine.alpha = 1f
                mBinding.clExpanded.alpha = 1f
                mBinding.dividerLine.visibility = View.GONE
                getStatusBar()?.setTransparent(false)?.init()
                mBinding.clExpanded.setBackgroundColor(Color.TRANSPARENT)
                // The tag records the last end state so initStatusBar can tell whether the page is
                // collapsed.
                mBinding.clExpanded.tag = "EXPANDED"
            } else if (state == "COLLAPSED") {
                mBinding.ivMenu.setColorFilter(Color.BLACK)
                mBinding.ivScan.setColorFilter(Color.BLACK)
                mBinding.ivSetting.setColorFilter(Color.BLACK)
                mBinding.ivAddress.setColorFilter(Color.BLACK)
                mBinding.dividerLine.alpha = 1f
                mBinding.tvTipsName.visibility = View.VISIBLE
                mBinding.tvUserAvatar.visibility = View.VISIBLE
                mBinding.dividerLine.visibility = VISIBLE
                getStatusBar()?.setTransparent(true)?.init()
                mBinding.clExpanded.setBackgroundColor(Color.WHITE)
                mBinding.clExpanded.tag = "COLLAPSED"
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): MineFragment {
            return MineFragment().apply {
                if (bundle != null) arguments = bundle
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_mine
    }

    /**
     * The fragment-scoped MineViewModel is handed to the MVIFragment base class as its provider.
     */
    override val provider get() = viewModel

    /**
     * 页面初始化
     */
    override fun initView() {
        trackPageView()
        initArguments()
        initCardList()
        initTabs()
        bindFlowEvents()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers the app bar listener that onStop removed.
        initStatusBar(false)
    }

    /**
     * A null tag, before the first collapse or expand callback, counts as not collapsed, so the
     * title bar setup is applied.
     */
    fun initStatusBar(forceCheck: Boolean) {
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        if ("COLLAPSED" != mBinding.clExpanded.tag) {
            getStatusBar()?.applyTitleBar(this, mBinding.vBar)?.setTransparent(false)?.init()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }


    /**
     * forceLoad true sends the intents but skips reloading the post fragments.
     */
    override fun initData() {
        loadUserData(true)
    }

    private fun trackPageView() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0002", "我的页面", "我的")
    }

    /**
     * 解析入参，没有从全局变量中拿
     */
    private fun initArguments() {
        userId = arguments?.getString("userId") ?: ""
        orgId = arguments?.getString("orgId") ?: ""
        val curUserId = UserDataSourceImpl.getUserId()
        val curOrgId = UserDataSourceImpl.getCurOrgId()
        if (userId.isEmpty() && !curUserId.isNullOrBlank()) {
            userId = curUserId
        }
        // The current org is only filled in when viewing oneself; another user keeps the org given
        // in the arguments, even if it is empty.
        if (userId == curUserId && orgId.isEmpty() && !curOrgId.isNullOrBlank()) {
            orgId = curOrgId
        }
        // Any mismatch of user or org switches to read-only mode: the menu icon becomes a back
        // arrow, the avatar opens a preview, and the header icons are hidden.
        if (userId != curUserId || curOrgId != orgId) {
            mBinding.ivMenu.setImageResource(com.android.common.ui.R.drawable.ic_left_arrow_white_b)
            mBinding.ivMenu.setOnClickListener {
                onBackClick()
            }
            mBinding.ivUserAvatar.setOnClickListener {
                onAvatarPreviewClick(it)
            }
            // Hiding the icons must come before isOtherUser becomes true, because setHeaderVisible
            // returns early for other users and the icons would stay visible.
            setHeaderVisible(false)
            isOtherUser = true
        } else {
            // Cleared before setHeaderVisible(true) so that call is not skipped.
            isOtherUser = false
            setHeaderVisible(true)
            bindClickListeners()
        }
        // Wires the base class's refresh layout: the background zooms while dragging, the default
        // header stays hidden, and drag progress goes to onRefreshDrag.
        refreshLayout?.fixZoomView = mBinding.flZoomBg
        refreshLayout?.showHeadView(false)
        refreshLayout?.draggingPercent = { percent, isDraging ->
            onRefreshDrag(percent, isDraging)
        }
        mBinding.loadProgressbar.stopAnimation()
    }

    /**
     * Previews whatever userLogo holds at click time, which is empty before any header data has
     * loaded.
     */
    private fun onAvatarPreviewClick(view: View) {
        net.lanrorel.mojito.api.PhotoPreview.preview(
            view.context,
            view,
            Bundle().apply {
                this.putString("image", userLogo)
            })
    }

    /**
     * While dragging, the small ring shows from 10% pull and its progress is percent*360; for
     * example 0.5 gives 180. On release the ring is reset, and a pull of 100% or more starts the
     * full loader and reloads 210 ms later, unless the loader is already running.
     */
    fun onRefreshDrag(percent: Float, isDraging: Boolean) {
        if (!isDraging) {
            mBinding.ucProgressbar.progress = 0
            mBinding.ucProgressbar.stopSpinning()
            mBinding.ucProgressbar.visibility = GONE
            if (percent >= 1) {
                // 下拉到最大高度，显示进度条，并执请求
                if (mBinding.loadProgressbar.visibility != View.VISIBLE) {
                    refreshFinish()
                    mBinding.loadProgressbar.setVisibilityIfChanged(View.VISIBLE)
                    mBinding.loadProgressbar.startAnimation()
                    postDelayed({
                        loadUserData(forceLoad = false)
                    }, 210)
                }
            }
            // After release the header icons come back unless the loader is running;
            // restoreHeaderView brings them back once render gets a result.
            setHeaderVisible(mBinding.loadProgressbar.visibility != View.VISIBLE)
        } else {
            // While a reload is in progress, further drags neither move the ring nor toggle the
            // icons.
            if (mBinding.loadProgressbar.visibility == View.VISIBLE) {
                return
            }
            var isHeaderVisible = true
            if (percent >= 0.1f) {
                mBinding.ucProgressbar.setVisibilityIfChanged(View.VISIBLE)
                isHeaderVisible = false
            }
            val degree = (percent * 360).toInt()
            mBinding.ucProgressbar.progress = degree
            setHeaderVisible(isHeaderVisible)
        }
    }

    /**
     * ivScan's visibility stands for the state of all three icons, so a call that matches the
     * current state returns early. The menu icon is never touched here.
     */
    fun setHeaderVisible(visible : Boolean){
        if (isOtherUser){
            return
        }
        if (visible && mBinding.ivScan.visibility == View.VISIBLE){
            return
        }
        if (!visible && mBinding.ivScan.visibility != View.VISIBLE){
            return
        }
        if (visible){
            mBinding.ivScan.visibility = View.VISIBLE
            mBinding.ivSetting.visibility = View.VISIBLE
            mBinding.ivAddress.visibility = View.VISIBLE
        }else{
            mBinding.ivScan.visibility = View.GONE
            mBinding.ivSetting.visibility = View.GONE
            mBinding.ivAddress.visibility = View.GONE
        }
    }

    /**
     * 我的页面绑定点击事件
     */
    private fun bindClickListeners() {
        mBinding.ivUserAvatar.setOnClickListener { onAvatarClick() }
        mBinding.ivMenu.setOnClickListener { onMenuClick() }
        mBinding.ivScan.setOnClickListener { onScanClick() }
        mBinding.ivSetting.setOnClickListener { onSettingClick() }
        mBinding.ivAddress.setOnClickListener { onColleagueClick() }
    }

    private fun initTabs() {
        // The list only supplies the tab titles; setupTabs always builds one post page.
        setupTabs(listOf("动态"))
    }

    private fun initCardList() {
        // Without a context no adapter is made and the cards are never shown.
        val context = this.context ?: return
        infoAdapter =
            MineWillDataAdapter(context).apply {
                // The card's type value is passed to openStatPage to choose the route.
                typeSelectListener = { type ->
                    openStatPage(type)
                }
            }
        mBinding.infoRecyclerView.adapter = infoAdapter
        mBinding.infoRecyclerView.setupLinearLayout(RecyclerView.HORIZONTAL)
    }

    private fun onAvatarClick() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0021", "点击头像", "我的")
        // Sends the logo and name last stored by updateUserHeader, or empty strings before the
        // first load.
        startActivity(Intent(context, EditUserDataActivity::class.java).apply {
            putExtra("userLogo", userLogo)
            putExtra("userName", userName)
        })
    }

    private fun onMenuClick() {
        openMainMenu()
    }

    private fun onScanClick() {
        startScan()
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0011", "扫一扫点击", "我的")
    }

    private fun onSettingClick() {
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0013", "设置", "我的")
        openSettings()
    }

    private fun onColleagueClick() {
        openColleague()
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0012", "通讯录", "我的")
    }

    private fun onBackClick() {
        activity?.finish()
    }

    private fun openColleague() {
        val intent = Intent(context, ColleagueActivity::class.java)
        startActivity(intent)
    }

    private fun openSettings() {
        val intent = Intent(context, SettingActivity::class.java)
        startActivity(intent)
    }

    private fun openMainMenu() {
        // The main menu is opened by posting an open event with no delay on the shared bus, not by
        // calling it directly.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(
            EventMainMenuOpenStatusChange::class.java.name,
            EventMainMenuOpenStatusChange(true),
            0L
        )
    }

    /**
     * Type values match those given to cards in showUserInfo: 1 likes, 2 running, 3 reading, 4
     * habits, 5 welfare. Any other value does nothing.
     */
    private fun openStatPage(type: Int) {
        when (type) {
            // 累计赞入口
            1 -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0003", "累计赞点击", "我的")
                with(Router) {
                    path("page/user/Like")
                        .params("userId" to userId)
                        .params("orgId" to orgId)
                        .launch()
                }
            }

            //累计跑量入口：
            2 -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0005", "累计跑量点击", "我的")
                with(Router) {
                    path("page/user/Run")
                        .params("userId" to userId)
                        .params("orgId" to orgId)
                        .launch()
                }
            }
            //累计读书入口：
            3 -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0007", "累计读书点击", "我的")
                with(Router) {
                    path("page/user/Read")
                        .params("userId" to userId)
                        .params("orgId" to orgId)
                        .launch()
                }
            }
            //我的习惯入口:
            4 -> {
                // Habits open only for the logged-in user's own id, the same rule that adds the
                // habit card.
                if (userId != UserDataSourceImpl.getUserId()) {
                    return
                }
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors", "W0009", "累计习惯点击", "我的")
                with(Router) {
                    path("action/habit/HabitAll")
                        .params("userId" to userId)
                        .params("orgId" to orgId)
                        .launch()
                }
            }
            // Unlike the other entries, welfare passes its ids in a Bundle and sends no tracking
            // event.
            5->{
                with(Router) {
                    path("page/welfare/my")
                        .params(Bundle().apply {
                            putString("userId", userId)
                            putString("orgId", orgId)
                        })
                        .launch()
                }
            }
        }
    }

    /**
     * Unless forced, each post fragment first gets the current orgId and reloads. Refresh is
     * always sent; Initial only for one's own profile.
     */
    private fun loadUserData(forceLoad : Boolean = false) {
        if (!forceLoad){
            for (fragment in postFragments){
                if (fragment is MinePostFragment){
                    fragment.setOrgId(orgId)
                    fragment.loadData()
                }
            }
        }
        send(MineIntent.Refresh(userId, orgId))
        if (userId == UserDataSourceImpl.getUserId()) {
            send(MineIntent.Initial)
        }
    }


    /**
     * All four subscriptions use this fragment's lifecycle, run on the main dispatcher and deliver
     * while at least STARTED.
     */
    private fun bindFlowEvents() {
        // 组织切换事件
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventChangeOrg::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { event: EventChangeOrg ->
                if (orgId != event.orgId) {
                    // When the org really changes, the page scrolls up and push tags are updated
                    // with the logged-in ids before the new org is stored and the page reloads,
                    // posts included.
                    scrollToTop()
                    val context = this@MineFragment.context
                    if (context != null) {
                        // These locals shadow the fields only inside this block; the assignment
                        // below sets the orgId field.
                        val userId = UserDataSourceImpl.getUserId() ?: ""
                        val orgId = UserDataSourceImpl.getCurOrgId() ?: ""
                        PushHelperProxy.updateTag(context, userId, orgId)
                    }
                    orgId = event.orgId
                    loadUserData()
                }
            },
            null
        )
        // 用户头像修改事件
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            PathLogo::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            true,
            { event: PathLogo ->
                mBinding.ivUserAvatar.loadImage(File(event.path))
                mBinding.ivBg.loadWithScaleType(File(event.path))
                userLogo = event.logoUrl
            },
            null
        )
        // 滑动到顶部
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventRefreshPosition::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            true,
            { event: EventRefreshPosition ->
                if ("mainTop" == event.type && isPostPage(event.position)) scrollToTop()
            },
            null
        )
        // 刷新列表
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventCircle::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { event: EventCircle ->
                if ("10" == event.evenType && !event.articleId.isNullOrEmpty()) {
                    // Reloads only for evenType "10" events that carry an article id.
                    loadUserData()
                }
            },
            null
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showUserInfo(userInfo: MineUserInfo) {
        userInfo.personInfoResponse?.let { userProfile ->
            //更新用户头像等信息
            updateUserHeader(userProfile.userLogo, userProfile.userName)

            userProfile.orgName?.let {
                if (it.contains("/")) {
                    val items = it.split("/")
                    mBinding.tvCompany.text = items[0]
                    mBinding.tvUserDepartment.text = items[1]
                } else {
                    mBinding.tvCompany.text = it
                    mBinding.tvUserDepartment.text = userProfile.position
                }
            }
            // Visibility follows the final text, so an empty part from the split or from position
            // is hidden.
            if (mBinding.tvUserDepartment.text.toString().isEmpty()) {
                mBinding.tvUserDepartment.visibility = GONE
            } else {
                mBinding.tvUserDepartment.visibility = VISIBLE
            }
            if (mBinding.tvCompany.text.toString().isEmpty()) {
                mBinding.tvCompany.visibility = GONE
            } else {
                mBinding.tvCompany.visibility = VISIBLE
            }
        }
        // Cards are added in a fixed order: running, welfare, reading, likes, habits. For example,
        // another user in the current org with welfare "0" gets running, reading and likes.
        var cards = mutableListOf<MineUserWillDataInfo>()
        var runInfo = MineUserWillDataInfo()
        runInfo.name = "累计跑量"
        runInfo.num = userInfo.runs
        runInfo.unit = "KM"
        runInfo.type = 2
        cards.add(runInfo)

        // The welfare card needs the string to parse as a number above zero; "1.5" shows it, while
        // "0", "abc" or null do not.
        val welfareTime = userInfo.publicWelfareTime?.toDoubleOrNull()
        if (welfareTime != null && welfareTime > 0.0){
            var welFareInfo = MineUserWillDataInfo()
            welFareInfo.name = "累计公益"
            welFareInfo.num = userInfo.publicWelfareTime
            welFareInfo.unit = "h"
            welFareInfo.type = 5
            cards.add(welFareInfo)
        }

        var readInfo = MineUserWillDataInfo()
        readInfo.name = "累计读书"
        readInfo.num = userInfo.bookCount
        readInfo.unit = "本"
        readInfo.type = 3
        cards.add(readInfo)

        // Likes are shown only when the page's org is the logged-in user's current org.
        if (orgId.isNotEmpty() && orgId == UserDataSourceImpl.getCurOrgId()){
            var thumbsInfo = MineUserWillDataInfo()
            thumbsInfo.name = "累计赞"
            thumbsInfo.num = userInfo.likeCount
            thumbsInfo.unit = "个"
            thumbsInfo.type = 1
            cards.add(thumbsInfo)
        }

        // Habits are shown only on one's own profile.
        if (userId == UserDataSourceImpl.getUserId()) {
            var habitInfo = MineUserWillDataInfo()
            habitInfo.name = "我的习惯"
            habitInfo.num = userInfo.habitCount
            habitInfo.unit = "个"
            habitInfo.type = 4
            cards.add(habitInfo)
        }
        if (cards.isEmpty()) {
            mBinding.lineLineInfo.visibility = GONE
            mBinding.infoRecyclerView.visibility = GONE
        } else {
            mBinding.lineLineInfo.visibility = VISIBLE
            mBinding.infoRecyclerView.visibility = VISIBLE
            infoAdapter?.setNewData(cards)
        }
    }

    /**
     * NetShowMessage is the only effect handled; it is shown as a toast.
     */
    override fun consume(action: MineEffect) {
        when (action) {
            is MineEffect.NetShowMessage -> toast(action.getMessageText())
        }
    }

    override fun render(state: UserState) {
        // Every state first ends the refresh gesture. The success and failure states also schedule
        // restoreHeaderView, while LoadUnRead only updates the badge.
        refreshFinish()
        when (state) {
            is UserState.Idle -> {
                showLoading()
            }

            is UserState.LoadSuccess -> {
                refreshDelayed()
                showComplete()
                showUserInfo(state.data)
            }

            is UserState.LoadFail -> {
                refreshDelayed()
                showEmpty()
                toast(state.msg)
            }

            is UserState.LoadLabelListSuccess -> {
                refreshDelayed()
                showComplete()
                showThumbs(state.data)
            }

            is UserState.LoadUnRead -> {
                showUnreadCount(state.num)
            }
        }
    }

    /**
     * 显示变化通知的未读数量
     */
    fun showUnreadCount(num: Int) {
        if (UserDataSourceImpl.getAllInstitution().isNullOrEmpty() || (UserDataSourceImpl.getAllInstitution()?.size ?: 0) < 2) {
            return
        }
        unreadCount = num
        if (unreadCount > 0) {
            mBinding.tvMsgNum.setNum(unreadCount)
            mBinding.tvMsgNum.setVisibilityIfChanged(View.VISIBLE)
        } else {
            mBinding.tvMsgNum.setVisibilityIfChanged(View.GONE)
        }
    }

    /**
     * An extra "更多" item is appended at the end, so three labels give four entries. "更多" opens the
     * likes page, and any other label opens its detail page with labelId as a string.
     */
    private fun showThumbs(thumbsInfoList: List<MineThumbsInfo>?) {
        if (null == thumbsInfoList || thumbsInfoList.isNullOrEmpty()) {
            mBinding.myFlowLayout.setVisibilityIfChanged(View.GONE)
            return
        }
        mBinding.myFlowLayout.setVisibilityIfChanged(View.VISIBLE)
        val mutableList = thumbsInfoList.toMutableList()
        mutableList.add(MineThumbsInfo(moreName = "更多", isMore = true))
        if (labelAdapter == null) {
            labelAdapter = ThumbsFlowAdapter().apply {
                clickListener = { clickItem ->
                    if (clickItem.isMore) {
                        with(Router) {
                            path("page/user/Like")
                                .params("userId" to userId)
                                .params("orgId" to orgId)
                                .launch()
                        }
                    } else {
                        with(Router) {
                            path("page/like/ThumbsDetail")
                                .params("thumbs_labelId" to "${clickItem.labelId}")
                                .params("userId" to userId)
                                .params("orgId" to orgId)
                                .launch()
                        }
                    }
                }
            }
        }
        labelAdapter?.setDataList(mutableList)
        // The adapter is set again after each data change so the flow layout redraws with the new
        // list.
        mBinding.myFlowLayout.setUIFlowAdapter(labelAdapter!!)
    }

    private fun refreshDelayed() {
        // The 500 ms delay keeps the loader visible briefly before restoreHeaderView shows the
        // icons again and hides it.
        postDelayed({
            restoreHeaderView()
        }, 500)
    }

    /**
     * Clears any previous pages and builds one MinePostFragment with the current userId and orgId;
     * the pager's own state saving is turned off.
     */
    private fun setupTabs(tabs: List<String>) {
        postFragments.clear()
        val adapter = BaseFragmentAdapter<Fragment>(this)
        val fragment = MinePostFragment.newInstance(userId, orgId)
        postFragments.add(fragment)
        mBinding.posterViewPager.adapter = adapter
        adapter.setFragmentList(postFragments)
        mBinding.posterViewPager.isSaveEnabled = false
        mBinding.posterInfoTabLayout.setupWithCustomTitles(
            tabs,
            mBinding.posterViewPager,
            startTextSize = 14f,
            textSize = 16f,
            selectBold = true
        )
        mBinding.posterViewPager.setCurrentItem(0)

    }

    /**
     * Scrolls only when the adapter is a BaseFragmentAdapter and the current page is a
     * MinePostFragment, then fully expands the app bar.
     */
    private fun scrollToTop() {
        val adapter = mBinding.posterViewPager.adapter ?: return
        val position = mBinding.posterViewPager.currentItem
        if (adapter is BaseFragmentAdapter<*>) {
            (adapter.getFragmentAt(position) as? MinePostFragment)?.scrollToTop()
            mBinding.appBarLayout.setExpanded(true)
        }
    }

    /**
     * Checks the position carried by the event, not the pager's current item: it is true only for
     * position 1 while the pager has at least one page.
     */
    private fun isPostPage(position: Int): Boolean {
        val adapter = mBinding.posterViewPager.adapter ?: return false
        if (adapter.itemCount > 0 && 1 == position) {
            return true
        }
        return false
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in initStatusBar, so the listener is attached only once per
        // resume.
        mBinding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the header icons (a no-op for other users), then stops and hides the full loader.
     */
    private fun restoreHeaderView() {
        setHeaderVisible(true)
        mBinding.loadProgressbar.stopAnimation()
        mBinding.loadProgressbar.setVisibilityIfChanged(View.GONE)
    }

    private fun startScan() {
        with(Router) {
            // The scan result string goes to QrCodeParser. A ScanInfo of type "login" opens
            // AuthorizeLoginActivity, and other ScanInfo types are ignored.
            path("activity/ScanQr").launch(flag = { intent ->
                val scanResult = intent.getStringExtra("SCAN_RESULT")
                Logger.log("onActivityResult scanResult=$scanResult")
                QrCodeParser.dispatchResult(scanResult) { parseResult ->
                    when (parseResult) {
                        is ScanInfo -> {
                            when (parseResult.qrCodeType) {
                                "login" -> {
                                    // Nullable fields are passed with toString, so a missing
                                    // source, link or content arrives as the text "null".
                                    val intent = Intent(this@MineFragment.context, AuthorizeLoginActivity::class.java)
                                    intent.putExtra(
                                        "qrCodeSource",
                                        parseResult.source.toString()
                                    )
                                    intent.putExtra(
                                        "link", parseResult.link.toString()
                                    )
                                    intent.putExtra(
                                        "authCode",
                                        parseResult.content.toString()
                                    )
                                    this@MineFragment.startActivity(intent)
                                }
                            }
                        }

                        is String -> {
                            // A plain string result is opened as a router path, using the raw scan
                            // text.
                            path(scanResult).launch()
                        }
                    }
                }
            })
        }
    }

    /**
     * Null or empty values keep the previously stored logo or name. A non-empty logo gets the
     * resize parameter before it is stored and loaded into the avatar, the compact avatar and the
     * background.
     */
    private fun updateUserHeader(userLogo: String?, userName: String?) {
        userLogo?.let {
            if (it.isNotEmpty()) {
                this.userLogo = it.appendResizeParam()
                mBinding.ivUserAvatar.loadImage(this.userLogo)
                mBinding.tvUserAvatar.loadImage(this.userLogo)
                mBinding.ivBg.loadWithScaleType(this.userLogo)
            }
        }
        userName?.let {
            if (it.isNotEmpty()) {
                this.userName = it
                mBinding.tvUserName.text = this.userName
                mBinding.tvTipsName.text = this.userName
            }
        }

        // Always posted, carrying the raw arguments rather than the stored fields, so null or
        // empty values are passed on as given, along with isOtherUser.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(
            EventUserInfoChange::class.java.name,
            EventUserInfoChange(userLogo, userName ,isOtherUser),
            0L
        )
    }


}

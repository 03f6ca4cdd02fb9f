/*
 * Shows a habit's detail screen from the habitId, groupId and status extras in the launching
 * intent. Intents for head info and user type are sent first, and a first-visit intent follows 300
 * ms later; every answer comes back through render. Head info fills the header (title, type label,
 * clock-in times, countdown, limit view) and loads a background image whose dominant color tints
 * the title area. The first-visit answer opens a create-team or join dialog, and the user type
 * sets the bottom buttons. Share paths fill habitInfo, which groupInfo hands to HabitShareAction,
 * and team-change events reload the data and the current pager page.
 */
package com.youth.habit.view.activity

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewTreeObserver

import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import com.android.base.BaseFragmentAdapter
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.utils.ActivityManager
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.PagerHeightHelper
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.android.common.utils.palette.ColorPalette
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.image.loadWithCallbacks
import com.android.mvi.activity.MVIActivity
import com.google.android.material.appbar.AppBarLayout
import com.youth.habit.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.data.HabitDetailViewModel
import com.youth.habit.data.HabitDetailIntent
import com.youth.habit.data.HabitDetailResult
import com.youth.habit.data.HabitMessageAction
import com.youth.habit.data.model.FirstVisitInfo
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.data.model.HabitUserType
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.view.dialog.CreateTeamDialogFragment
import com.youth.habit.view.dialog.JoinTeamDialogFragment
import com.youth.habit.view.dialog.JoinTeamLimitDialogFragment
import com.youth.habit.view.fragment.HabitDetailContentFragment
import com.youth.habit.view.fragment.HabitDetailJoinFragment
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router

import kotlinx.android.synthetic.main.habit_activity_habit_detail.*
import kotlinx.coroutines.Dispatchers

/**
 * description:习惯详情
 */
@RouterPath(scheme = "page/habit/HabitDetail")
class HabitDetailActivity :
    MVIActivity<HabitDetailResult, HabitDetailIntent, HabitMessageAction>(), HabitShareAction {

    /**
     * Read lazily from the launching intent; getHeadInfo sends nothing when habitId or groupId is
     * null or empty.
     */
    private val habitId by lazy { intent?.getStringExtra("habitId") }
    private val groupId by lazy { intent?.getStringExtra("groupId") }
    /**
     * Defaults to 0 when the extra is absent. It is passed to the join fragment, and
     * updateBtnState compares it with 100.
     */
    private val status by lazy { intent?.getIntExtra("status", 0) }
    /**
     * Set in tabLinkPager so that showHabitHead can push head info into the join page.
     */
    private var habitDetailJoinFragment: HabitDetailJoinFragment? = null
    override val provider: HabitDetailViewModel by viewModels()
    /**
     * The last non-null head info, or null until one arrives. Its habitType decides which route
     * the dialog callbacks launch, and its imageUrl and name fill habitInfo for sharing.
     */
    private var info: HabitDetailHeadInfo? = null
    /**
     * Returned through groupInfo. It is rebuilt from the two ids and the current head info before
     * each shareAction call.
     */
    private var habitInfo: HabitContestGroupInfo? = null
    /**
     * Holds a first-visit answer that came before the head info. It is cleared before being shown,
     * so it is shown once.
     */
    private var pendingFirstVisit: FirstVisitInfo? = null
    /** Set once the head info has been answered, with data or without. */
    private var headInfoAnswered = false
    /**
     * Assigned in tabLinkPager, which initView calls. mLayoutListener and refresh read it, so they
     * need tabLinkPager to have run.
     */
    private lateinit var mAdapter: BaseFragmentAdapter<Fragment>
    /**
     * Stays 0 until a palette has been generated for a loaded background image.
     */
    private var mDominantColor: Int = 0
    /**
     * Taken from the join fragment in tabLinkPager and invoked by joinTeam.
     */
    var joinTeamActionOut: (() -> Unit)? = null
    /**
     * Fires on every global layout of the pager. It resizes the pager to the current page's view,
     * so the height follows content that grows after loading.
     */
    private val mLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val view = mAdapter.getItem(habitDetailViewPager.currentItem)?.view
        if (view != null) {
            PagerHeightHelper.postAdjustHeight(view, habitDetailViewPager)
        }
    }

    /**
     * Builds the detail-button action for the non-leader dialogs. The habitType test reads
     * this.info when the action is built, not when it is clicked. Type 1 opens the sign-up page
     * and closes this screen; any other type opens team detail and keeps this screen.
     */
    private fun detailAction(info: FirstVisitInfo): () -> Unit {
        return if (this.info?.habitType == 1L) {
            {
                Router.launch(
                    Router.params(
                        Router.params(
                            Router.path("page/habit/HabitSignUp"),
                            "habitId" to info.habitId
                        ),
                        "groupId" to info.groupId
                    )
                )
                // Closes instances of this activity by class, through ActivityManager, after the
                // sign-up page has been launched.
                ActivityManager.getInstance()
                    ?.finishActivity(HabitDetailActivity::class.java)
            }
        } else {
            {
                Router.launch(
                    Router.params(
                        Router.params(
                            Router.path("action/habit/TeamDetail"),
                            "habitId" to info.habitId
                        ),
                        "groupId" to info.groupId
                    )
                )
            }
        }
    }

    /**
     * Sends only when habitId is non-null; getHeadInfo has already checked both ids.
     */
    private fun getFirstVisit() {
        habitId?.let {
            send(HabitDetailIntent.GetFirstVisitInfo(it))
        }
    }

    /**
     * Sends the head-info and user-type intents at once. Because of the early return, an empty id
     * also stops the delayed first-visit request.
     */
    private fun getHeadInfo() {
        val habitIdTemp = habitId
        val groupIdTemp = groupId
        if (habitIdTemp.isNullOrEmpty() || groupIdTemp.isNullOrEmpty()) return

        // Both ids are known to be non-empty here because of the check above.
        send(HabitDetailIntent.GetHabitHeadInfo(habitId!!))
        send(HabitDetailIntent.GetHabitUserType(habitId!!, groupId!!))
        // The first-visit request is sent 300 ms later so the head info usually lands first.
        // showFirstVisit reads this.info?.habitType, so a first-visit result that lands before
        // the head info is answered is held until it is (with data or, on failure, without).
        postDelayed({
            getFirstVisit()
        }, 300)
    }

    /**
     * Uses setBlackLeftArrowBg(false) and a white arrow when collapsed, and true in the other
     * states. Title alpha is set only while idle, but habitTitleBg.alpha follows percentage in
     * every state.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? =
        AppBarStateListener { state, percentage ->
            when (state) {
                "COLLAPSED" -> {
                    //折叠状态时的操作
                    habit_appToolbar?.setBlackLeftArrowBg(false)
                    habit_appToolbar?.setLeftArrow(Color.WHITE)
                }
                "EXPANDED" -> {
                    //展开状态时的操作
                    habit_appToolbar?.setBlackLeftArrowBg(true)
                }
                "IDLE" -> {
                    //中间状态时的操作
                    habit_appToolbar.setTitleAlpha(percentage)
                    habit_appToolbar?.setBlackLeftArrowBg(true)
                }
            }
            habitTitleBg.alpha = percentage
        }

    /**
     * Runs on pull-to-refresh and on both team-change events. It clears the countdown's pause,
     * re-sends Initial, and reloads the current page only when that page is the content fragment.
     */
    private fun refresh() {
        mPunchTargetLayout?.pause = false
        // The countdown restarts 500 ms later, after pause has been cleared.
        mPunchTargetLayout?.postDelayed({
            mPunchTargetLayout?.startCountDown()
        }, 500)
        send(HabitDetailIntent.Initial)
        val fragment = mAdapter.getItem(habitDetailViewPager.currentItem)
        if (fragment is HabitDetailJoinFragment) {

        } else if (fragment is HabitDetailContentFragment) {
            fragment.loadData()
        }
    }

    /**
     * The URL is stored as a view tag only on a successful bitmap load. A later call with the same
     * URL returns early, so a refresh neither reloads nor recolors the header.
     */
    private fun setBgUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        if (url == ivDetailZoom.getTag(com.android.common.style.R.id.yz_tag_action)) return
        ivDetailZoom.loadWithCallbacks(
            url,
            onSuccess = {
                if (it is BitmapDrawable) {
                    ivDetailZoom?.setTag(com.android.common.style.R.id.yz_tag_action, url)
                    ivDetailZoom.background = it
                    // Takes the dominant color, with #FF965E as the fallback, and normalizes it.
                    // Unless the result is transparent or white, both gradients and the title
                    // background are set on the UI thread.
                    ColorPalette.from(it.bitmap).generate { palette ->
                        if (mCollapsingToolbarLayout != null && palette != null) {
                            mDominantColor = ColorPalette.normalizeColor(
                                palette.getDominantColor(Color.parseColor("#FF965E"))
                            )
                            // transparent and white are not used as title background
                            if (mDominantColor != Color.TRANSPARENT && mDominantColor != Color.WHITE) {
                                runOnUiThread {
                                    setTitleBgGradient(mDominantColor)
                                    habitTitleBg.setBackgroundColor(mDominantColor)
                                }
                            }
                        }
                    }
                }
                Logger.log("setBgUrl setImageUrlWithListener it" + it)
            })
    }

    /**
     * Builds two strips in one color that fade in opposite directions. For color 0xFF336699 the
     * top strip runs from 0x00336699 down to 0xFF336699, and the bottom strip runs the other way.
     */
    private fun setTitleBgGradient(color: Int) {
        viewGradientTop.background = GradientDrawable().apply {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            setColors(intArrayOf(ColorUtils.setAlphaComponent(color, 0), color))
        }
        viewGradientBottom.background = GradientDrawable().apply {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            setColors(intArrayOf(color, ColorUtils.setAlphaComponent(color, 0)))
        }
    }


    /**
     * Opens the share page. A null id is sent as the text "null" because of toString, and
     * habit_type falls back to 0L when there is no head info yet.
     */
    private fun share() {
        Router.launch(
            Router.params(
                Router.path("action/habit/TeamShare"),
                Bundle().apply {
                    putString("habitId", habitId.toString())
                    putString("groupId", groupId.toString())
                    putLong("habit_type", info?.habitType ?: 0L)
                })
        )
    }

    /**
     * A null isLeader shows nothing. A leader gets the create-team dialog. Anyone else gets the
     * limit dialog when the head info's isRunLimited() is true, and the join dialog otherwise.
     * Both non-leader dialogs use detailAction and findAction.
     */
    private fun showFirstVisit(info: FirstVisitInfo?) {
        if (info?.isLeader == null) return
        if (info.isLeader == true) {
            val createTeamDialogFragment = CreateTeamDialogFragment.newInstance()
            // Makes the same choice as detailAction, except that the team-detail branch shows a
            // toast instead of launching when either id in the first-visit info is null.
            createTeamDialogFragment.detailCallback = if (this.info?.habitType == 1L) {
                {

                    Router.launch(
                        Router.params(
                            Router.params(
                                Router.path("page/habit/HabitSignUp"),
                                "habitId" to info.habitId
                            ),
                            "groupId" to info.groupId
                        )
                    )
                    ActivityManager.getInstance()
                        ?.finishActivity(HabitDetailActivity::class.java)
                }
            } else {
                {
                    if (info.groupId == null || info.habitId == null)
                        toast("参数不能为空")
                    else {
                        Router.launch(
                            Router.params(
                                Router.params(
                                    Router.path("action/habit/TeamDetail"),
                                    "habitId" to info.habitId
                                ),
                                "groupId" to info.groupId
                            )
                        )
                    }
                }
            }
            // Shares only while the dialog still has a context, and uses that context.
            createTeamDialogFragment.findCallback = {
                createTeamDialogFragment.context?.let {
                    habitInfo = HabitContestGroupInfo(habitId = habitId, groupId = groupId).apply { groupPortrait = this@HabitDetailActivity.info?.imageUrl; groupName = this@HabitDetailActivity.info?.name }
                    shareAction(it)
                }
            }
            createTeamDialogFragment.show(
                supportFragmentManager,
                "CreateTeamActivity"
            )
            // Passes the habitType from the head info at this moment, which is null if no head
            // info has been shown.
            createTeamDialogFragment.bindData(info, this.info?.habitType)
        } else {
            val findAction: () -> Unit = {
                habitInfo = HabitContestGroupInfo(habitId = habitId, groupId = groupId).apply { groupPortrait = this@HabitDetailActivity.info?.imageUrl; groupName = this@HabitDetailActivity.info?.name }
                shareAction(applicationContext)
            }
            // With no head info at all, the plain join dialog is used.
            if (this.info != null && this.info!!.isRunLimited()) {
                JoinTeamLimitDialogFragment.create().also {
                    it.onDetailClick = detailAction(info)
                    it.onFindClick = findAction
                    it.show(supportFragmentManager, "JoinTeamLimitDialogFragment")
                    it.bindGroup(info, this.info)
                }
            } else {
                JoinTeamDialogFragment.newInstance().also {
                    it.leftClickListener = detailAction(info)
                    it.rightClickListener = findAction
                    it.show(supportFragmentManager, "JoinTeamDialogFragment")
                    it.bindGroup(info, this.info?.habitType)
                }
            }
        }
    }

    /**
     * A null result leaves the header and this.info untouched. The info is stored first so that
     * dialog callbacks built afterwards see its habitType.
     */
    private fun showHabitHead(info: HabitDetailHeadInfo?) {
        if (info == null) return
        this.info = info
        habitDetailJoinFragment?.showHeadInfo(info)
        setBgUrl(info.imageUrl)
        habit_appToolbar.setTitle(info.name)
        habit_appToolbar.setTitleColor(Color.WHITE)
        tvHabitTitle.text = info.name
        // Only types 0 and 1 get a label; any other value shows an empty label.
        tvHabitType.text = when (info.type) {
            0 -> {
                "跑步"
            }
            1 -> {
                "读书"
            }
            else -> {
                ""
            }
        }
        // For habitType 1 the clock-in row and the countdown are hidden. Otherwise both times are
        // formatted to the minute, and the countdown targets joinEndTime.
        if (info.habitType == 1L) {
            ll_time.isVisible = false
        } else {
            tvStartTime.text = DateTransformUtil.formatDateMinute(info.clockInStartTime)
            tvEndTime.text = DateTransformUtil.formatDateMinute(info.clockInEndTime)
        }
        if (info.habitType == 1L) {
            mPunchTargetLayout.isVisible = false
        } else {
            startPunchTarget(info.joinEndTime)
        }
        (mAdapter.getItem(0) as? HabitDetailJoinFragment)?.updateStats(
            info.joinGroupNumber,
            info.joinNumber,
            info.habitType
        )

        // The limit view is shown or hidden only for type 0; for other types it keeps its current
        // visibility.
        if (info.type == 0) {
            if (info.isRunLimited()) {
                habit_limitation_view.show()
                habit_limitation_view.bindLimit(info)
            } else {
                habit_limitation_view.hide()
            }
        }
    }

    /**
     * Only configures the countdown layout; onResume and refresh are what start it.
     */
    private fun startPunchTarget(endTime: Long) {
        mPunchTargetLayout?.activity = this
        mPunchTargetLayout?.countDownFinish = {

        }
        mPunchTargetLayout?.punchTarget = endTime
    }

    /**
     * Page 0 is the join fragment and page 1 is the content fragment. Swiping is off, so pages
     * change only through the tabs.
     */
    private fun tabLinkPager() {
        mAdapter = BaseFragmentAdapter(this)
        habitDetailViewPager?.adapter = mAdapter
        habitDetailViewPager?.isSaveEnabled = false
        habitDetailViewPager?.isUserInputEnabled = false
        val joinFragment = HabitDetailJoinFragment.newInstance(
            Bundle().apply {
                putString("habitId", habitId)
                putString("groupId", groupId)
                putInt("status", status ?: 0)
            }
        ).also {
            // Copies the fragment's action once; a later reassignment in the fragment is not seen
            // here.
            joinTeamActionOut = it.joinTeamAction
            habitDetailJoinFragment = it
        }
        val contentFragment = HabitDetailContentFragment.newInstance(
            Bundle().apply {
                putString("habitId", habitId)
            }
        )
        val list = listOf(joinFragment, contentFragment)
        mAdapter.setData(list)
        habitDetailViewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Resizes the pager to the selected page's view when that view exists.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val view = mAdapter.getItem(position)?.view
                if (view != null) {
                    PagerHeightHelper.postAdjustHeight(view, habitDetailViewPager)
                }
            }
        })
        habitDetailTab
            ?.setupWithCustomTitles(
                listOf(
                    "参与情况",
                    "习惯详情"
                ),
                habitDetailViewPager,
                15f,
                15f,
                true,
                selectBold = true,
                unSelectBold = false
            )
        // Equal to the page count, so both fragments stay created and getItem(...).view can be
        // measured for either page.
        habitDetailViewPager.offscreenPageLimit = list.size
        habitDetailViewPager?.currentItem = 0
        // Removed again in onDestroy.
        habitDetailViewPager.viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener)
    }

    /**
     * A null type, or status 100, leaves the bottom bar untouched. A leader gets "去招募队员", a member
     * gets "邀请好友", and both hide share. Anyone else gets both buttons and "加入战队".
     */
    private fun updateBtnState(type: HabitUserType?) {
        if (type == null) return
        if (status != null && status == 100) return
        layout_habit_bottom.isVisible = true
        val isJoin = type.isJoin
        val isLeader = type.isLeader
        if (isLeader == true) {
            btnShare.isVisible = false
            btnJoinTeam.text = "去招募队员"
        } else if (isJoin == true) {
            btnShare.isVisible = false
            btnJoinTeam.text = "邀请好友"
        } else {
            btnShare.isVisible = true
            btnJoinTeam.isVisible = true
            btnJoinTeam.text = "加入战队"
        }
        // Dispatches on the button's current text, so these strings must match the ones set above.
        // Any other text does nothing.
        btnJoinTeam?.setOnClickListener {
            if (btnJoinTeam?.text == "加入战队") {
                habitInfo = HabitContestGroupInfo(
                    habitId = habitId,
                    groupId = groupId,
                ).apply {
                    groupPortrait = this@HabitDetailActivity.info?.imageUrl
                    groupName = this@HabitDetailActivity.info?.name
                }
                joinTeam()

            }
            if (btnJoinTeam?.text == "去招募队员" || btnJoinTeam?.text == "邀请好友") {
                habitInfo = HabitContestGroupInfo(
                    habitId = habitId,
                    groupId = groupId,
                ).apply {
                    groupPortrait = this@HabitDetailActivity.info?.imageUrl
                    groupName = this@HabitDetailActivity.info?.name
                }
                shareAction(context)
            }
        }
        // Always shares, whatever the user type.
        btnShare?.setOnClickListener {
            habitInfo = HabitContestGroupInfo(
                habitId = habitId,
                groupId = groupId,
            ).apply {
                groupPortrait = this@HabitDetailActivity.info?.imageUrl
                groupName = this@HabitDetailActivity.info?.name
            }
            shareAction(context)
        }
    }

    /**
     * Both observers call refresh while at least STARTED. tabLinkPager runs last, and it must have
     * run before any refresh, because refresh reads mAdapter.
     */
    override fun initView() {
        initTrack()
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventHabitTeamChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: EventHabitTeamChange -> refresh() },
            null
        )

        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            DelTeamPerson::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: DelTeamPerson -> refresh() },
            null
        )

        mOnOffsetChangedListener?.let {
            appBarLayout?.addOnOffsetChangedListener(it)
        }

        setOnRefreshAction { refresh() }
        tabLinkPager()
    }

    /**
     * Starts loading through getHeadInfo, which also schedules the first-visit request.
     */
    override fun initData() {
        getHeadInfo()
    }

    override fun getLayoutId(): Int = R.layout.habit_activity_habit_detail

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Null until a share or join path has built habitInfo.
     */
    override val groupInfo: HabitContestGroupInfo? get() = habitInfo

    /**
     * Removes the listeners added in tabLinkPager and initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        habitDetailViewPager.viewTreeObserver.removeOnGlobalLayoutListener(mLayoutListener)
        mOnOffsetChangedListener?.let {
            appBarLayout?.removeOnOffsetChangedListener(it)
        }
    }

    /**
     * Pauses the countdown while the screen is not resumed; onResume clears the pause and restarts
     * it.
     */
    override fun onPause() {
        super.onPause()
        mPunchTargetLayout?.pause = true
    }

    override fun onResume() {
        super.onResume()
        mPunchTargetLayout?.pause = false
        mPunchTargetLayout?.startCountDown()
    }

    /**
     * Only "poster" is handled; any other type is ignored.
     */
    override fun setCustomAction(type: String?) {
        when (type) {
            "poster" -> share()
        }
    }

    /**
     * Only NetShowMessage is shown, as a toast.
     */
    override fun consume(action: HabitMessageAction) {
        when (action) {
            is HabitMessageAction.NetShowMessage -> {
                toast(action.message)
            }
            else -> Unit
        }
    }

    /**
     * First-visit answers wait for head info. For example, if the first-visit answer arrives
     * first, it goes into pendingFirstVisit and is shown once the head info has been applied.
     */
    override fun render(state: HabitDetailResult) {
        when (state) {
            is HabitDetailResult.Idle -> {
                showLoading()
            }
            HabitDetailResult.Loading -> {

            }
            is HabitDetailResult.LoadHabitHeadInfoSuccess -> {
                refreshFinish()
                showComplete()
                showHabitHead(state.info)
                // Set after showHabitHead, so this.info already holds the habitType the dialog
                // callbacks read. It is set even when the info was null.
                headInfoAnswered = true
                pendingFirstVisit?.let {
                    pendingFirstVisit = null
                    showFirstVisit(it)
                }
            }

            is HabitDetailResult.LoadFirstVisitSuccess -> {
                refreshFinish()
                showComplete()
                // The answer is shown at once only after head info, otherwise held; a newer held
                // answer replaces an older one.
                if (headInfoAnswered) showFirstVisit(state.info) else pendingFirstVisit = state.info
            }

            is HabitDetailResult.GetUserTypeSuccess -> {
                updateBtnState(state.data)
            }
        }
    }

    /**
     * Sends one page-view event each time initView runs.
     */
    private fun initTrack() {
        //习惯详情
        com.quarevo.easytrack.core.EasyTrack.trackEvent(
            "Sensors",
            "X00008",
            "习惯详情页",
            "习惯",
        )
    }

    /**
     * Does nothing when the join fragment supplied no action.
     */
    private fun joinTeam() {
        joinTeamActionOut?.invoke()
    }
}

/*
 * Shows one habit team's page: a header with portrait, name, member count, invite code and a
 * countdown, then one or more member-board tabs, and role-dependent buttons for sharing, joining,
 * editing and reminding. The ids and flags come from the launching intent. initData sends a
 * refresh intent to the view model, and render routes each returned state to showTeamInfo or
 * showClockTeamInfo for the header, or to checkHasJoinTeam for role-driven visibility. initTab and
 * tabLinkPager build HabitTeamPeopleFragment pages. Their callbacks cache the current user's board
 * entry and draw it in the pinned self row through setMineDate. A two-step guide on the reminder
 * button runs only for a leader whose stored guide flag is unset. It can be deferred through
 * readyShowGuide until the role arrives.
 */
package com.youth.habit.view.activity

import android.animation.Animator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.android.base.BaseFragmentPagerAdapter
import com.android.common.dao.CommonDaoUtils
import com.android.common.style.action.ClipboardAction
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.startActivityWithExtras
import com.android.common.style.ext.animateShake
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.loading.UILoadingView
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.style.refresh.setDraggingPercent
import com.android.common.style.refresh.setFixZoomView
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.ui.font.FontCache
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.image.loadImage
import com.android.common.ui.widget.RoundProgressBar
import com.android.common.utils.newSpannedText
import com.android.common.utils.colorText
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.android.common.utils.toSpannableBuilder
import com.android.common.utils.parseLongOrDefault
import com.android.mvi.activity.MVIActivity
import com.android.widget.view.FloatActionButton
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.action.OperationTeamAction
import com.youth.habit.component.ClockInGuideFirstComponent
import com.youth.habit.component.ClockInGuideSecondComponent
import com.youth.habit.data.HabitTeamDetailViewModel
import com.youth.habit.data.MessageEvent
import com.youth.habit.data.HabitGroupIntent
import com.youth.habit.data.HabitDetailState
import com.youth.habit.data.model.ClockInGroupDetailHeadInfo
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitTeamDetailInfo
import com.youth.habit.data.model.HabitUserType
import com.youth.habit.data.model.MyHabitUserList
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.view.dialog.JoinTeamDialogFragment
import com.youth.habit.view.dialog.JoinTeamLimitDialogFragment
import com.youth.habit.view.fragment.HabitTeamPeopleFragment
import com.youth.habit.view.widget.PunchTargetLayout
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import kotlinx.coroutines.Dispatchers

/**
 * The share and join click handlers fill habitContestGroup just before calling shareAction or
 * joinTeam, and the groupInfo override returns that same field.
 */
@RouterPath(scheme = "action/habit/TeamDetail")
class HabitTeamDetailActivity : MVIActivity<HabitDetailState, HabitGroupIntent, MessageEvent>(),
    ClipboardAction,
    OperationTeamAction, HabitShareAction {
    /**
     * Read once from the intent and null when the extra is absent; initData sends nothing unless
     * both habitId and groupId are present.
     */
    private val habitId by lazy {
        intent?.getStringExtra("habitId")
    }

    private val groupId by lazy {
        intent?.getStringExtra("groupId")
    }

    /**
     * Defaults to false when the extra is missing. The checks use == true and == false, so a null
     * value, which needs a null intent, fails both and takes the else branches.
     */
    private val isClockIn by lazy {
        intent?.getBooleanExtra("clock_in_type", false)
    }

    /**
     * initTab matches this value against exactly two strings, and any other value produces no tabs
     * in clock-in mode.
     */
    private val habitStatus by lazy {
        intent?.getStringExtra("habitStatus")
    }

    /**
     * Defaults to 0. The value 100 makes checkHasJoinTeam hide the team-people row whatever the
     * user's role is.
     */
    private val status by lazy {
        intent?.getIntExtra("status", 0)
    }

    /**
     * Set when showGuide cannot run yet because the reminder button is hidden or the user is not
     * the leader; checkHasJoinTeam clears it and retries once the leader role is known in clock-in
     * mode.
     */
    private var readyShowGuide = false
    /**
     * Copied from whichever header model was rendered last. It is passed to the visible fragment
     * (0 when null) and to the poster route.
     */
    private var habitType: Long? = null
    /**
     * Rebuilt by the share and join click handlers and replaced in joinTeamSuccess's find action;
     * groupInfo exposes it.
     */
    private var habitContestGroup: HabitContestGroupInfo? = null
    /**
     * Loaded in initView. When null, setMineDate falls back to a bold StyleSpan for the day count.
     */
    private var mTypeface: Typeface? = null

    /**
     * Given to every board fragment as touchFilter. The first call shows the guide anchored on the
     * touched item view and sets isShowedGuide, so it fires at most once per activity. That flag
     * starts from the stored record, so a finished guide never reopens. It always returns true.
     */
    private var canShowGuide: ((View) -> Boolean)? = { itemView ->
        if (!isShowedGuide) {
            showGuide(itemView)
            isShowedGuide = true
        }
        true
    }


    /**
     * Header model. It is assigned directly in clock-in mode and built from HabitTeamDetailInfo
     * otherwise, and the edit, share, join and join-success paths read it.
     */
    private var mTeamDetailInfo: ClockInGroupDetailHeadInfo? = null
    /**
     * Portrait URL. A null or empty value makes the portrait click do nothing.
     */
    private var mImgUrl: String? = null

    /**
     * Applies the user's role from GetUserTypeSuccessState. Example: a joined leader of a public
     * team outside clock-in mode gets the people row, a hidden join button, the recruit label on
     * share, the invitation code and the edit icon. A non-joined user gets the restyled invite
     * button and the join button.
     */
    private fun checkHasJoinTeam(type: HabitUserType) {
        // Stored for showGuide, which starts the guide only for a leader.
        isGroupLeader = type.isGroupLeader == true
        if (status == 100) {
            findViewById<LinearLayout>(R.id.rl_team_people).visibility = View.GONE
        } else {
            if (isClockIn == false) {
                findViewById<LinearLayout>(R.id.rl_team_people).visibility = View.VISIBLE
                if (type.isJoin == true) {
                    // 已加入状态
                    findViewById<ShapeButton>(R.id.sbt_team_people_join).visibility = View.GONE
                    // 班长入口
                    if (type.isGroupLeader == true) {
                        findViewById<ShapeButton>(R.id.sbt_team_people_share).text = "招募队员"
                        // isPublicHabit is set only in showTeamInfo, so the code row appears only
                        // after that state has been rendered with a non-empty code.
                        if (isPublicHabit && isClockIn == false) {
                            findViewById<ShapeLinearLayout>(R.id.sll_teamInfo_invitation_code).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<ShapeLinearLayout>(R.id.sll_teamInfo_invitation_code).visibility =
                                View.GONE
                        }
                    } else {
                        // A joined non-leader sees the joined tag only when type.isGroup is true.
                        if (type.isGroup == true) {
                            findViewById<ShapeTextView>(R.id.stv_teamInfo_is_join).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<ShapeTextView>(R.id.stv_teamInfo_is_join).visibility =
                                View.GONE
                        }
                        findViewById<ShapeButton>(R.id.sbt_team_people_share).text = "邀请好友"
                        findViewById<ShapeLinearLayout>(R.id.sll_teamInfo_invitation_code).visibility =
                            View.GONE
                    }
                } else {
                    // 未加入状态
                    findViewById<ShapeButton>(R.id.sbt_team_people_share).text = "邀请好友"
                    // The dark background and orange text are applied only in this not-joined
                    // branch, and the joined branches leave the button's styling untouched.
                    findViewById<ShapeButton>(R.id.sbt_team_people_share)
                        .setBackgroundResource(R.drawable.btn_corner_25_normal_black)
                    findViewById<ShapeButton>(R.id.sbt_team_people_share)
                        .setTextColor(Color.parseColor("#F65C15"))
                    findViewById<ShapeButton>(R.id.sbt_team_people_join).visibility = View.VISIBLE
                    findViewById<ShapeLinearLayout>(R.id.sll_teamInfo_invitation_code).visibility =
                        View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.rl_team_people).visibility = View.GONE
            }
        }

        // A group leader gets remove mode on every board page. In clock-in mode the leader also
        // gets the reminder button and its background, and any guide deferred earlier is retried.
        if (type.isGroup == true && type.isGroupLeader == true) {
            listFragment.forEach {
                if (it is HabitTeamPeopleFragment) {
                    it.enableRemoveMode()
                }
            }
            if (isClockIn == true) {
                findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock).visibility =
                    View.VISIBLE
                findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock_bg).visibility =
                    View.VISIBLE
                // The flag is cleared before the retry so showGuide can set it again if the button
                // is still not shown. Passing null reuses the stored secondGuideView.
                if (readyShowGuide) {
                    readyShowGuide = false
                    showGuide(null)
                }
            } else {
                findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock).visibility =
                    View.GONE
                findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock_bg).visibility =
                    View.GONE
            }
        }
        // The bottom bar is shown only to group members in clock-in mode.
        if (type.isGroup == true && isClockIn == true) {
            findViewById<ConstraintLayout>(R.id.fl_team_detail_bottom).visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.fl_team_detail_bottom).visibility = View.GONE
        }

        // The edit icon needs both joined and leader.
        if (type.isJoin == true && type.isGroupLeader == true) {
            findViewById<ImageView>(R.id.iv_teamInfo_edit).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_teamInfo_edit).visibility = View.GONE
        }
    }

    private fun initClick() {
        // Copies whatever invite code the header currently shows, through the ClipboardAction copy
        // helper.
        findViewById<TextView>(R.id.tv_teamInfo_copy).setDebouncedClickListener {
            copyTips(
                this@HabitTeamDetailActivity,
                findViewById<TextView>(R.id.tv_teamInfo_code).text.toString()
            )
        }

        // Hands the serialized header model and habitId to the create-team screen for editing.
        // Before data loads, mTeamDetailInfo is null and is put as null.
        findViewById<ImageView>(R.id.iv_teamInfo_edit).setDebouncedClickListener {
            val bundle = Bundle().apply {
                putSerializable("HabitTeamDetailInfo", mTeamDetailInfo)
                putString("habitId", habitId)
            }
            startActivityWithExtras(HabitCreateTeamActivity::class.java, bundle)
        }

        // Opens the image preview route with the portrait URL and index 1.
        findViewById<ShapeImageView>(R.id.img_teamInfo_bg).setDebouncedClickListener {
            if (mImgUrl.isNullOrEmpty()) {
                return@setDebouncedClickListener
            }
            with(Router) {
                path("action/YouthPreviewAction")
                    .params("image" to mImgUrl)
                    .params("index" to 1)
                    .launch()
            }
        }

        // Because toString is called on a nullable value, a header that has not loaded yet yields
        // the literal text null as groupId. Portrait and name are copied so sharing can show the
        // team.
        findViewById<ShapeButton>(R.id.sbt_team_people_share)?.setDebouncedClickListener {
            habitContestGroup = HabitContestGroupInfo(
                habitId = habitId,
                groupId = mTeamDetailInfo?.groupId.toString()
            )
            habitContestGroup?.groupPortrait = mTeamDetailInfo?.groupPortrait
            habitContestGroup?.groupName = mTeamDetailInfo?.groupName
            shareAction(this)
        }

        findViewById<ShapeButton>(R.id.sbt_team_people_join)?.setDebouncedClickListener {
            habitContestGroup = HabitContestGroupInfo(
                habitId = habitId,
                groupId = mTeamDetailInfo?.groupId.toString()
            )
            // habitContestGroup is set first so groupInfo describes this team when joinTeam runs
            // on the clicked view.
            it.joinTeam()
        }

        // Sends the leader reminder intent. Its success state makes render show a toast.
        findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock)
            .setDebouncedClickListener {
                send(HabitGroupIntent.LeaderPushMsgIntent(habitId!!, groupId!!))
            }

        // Redraws the pinned self row from the cached board data when the tab changes. Position 0
        // uses day data and position 1 uses total data. When only the cumulative tab exists it
        // sits at position 0, and mDayGroupInfo stays null there, so nothing is redrawn.
        findViewById<TabIndicator>(R.id.team_info_tabLayout).addOnPageSelectedListener { position ->
            // 根据位置显示不同数据
            when (position) {
                0 -> {
                    mDayGroupInfo?.let {
                        setMineDate(it, 0)
                    }
                }

                1 -> {
                    mTotalGroupInfo?.let {
                        setMineDate(it, 1)
                    }
                }
            }
        }
    }

    private var adapter: BaseFragmentPagerAdapter<Fragment>? = null
    /**
     * True only for the finished status in clock-in mode. It goes into each board fragment's
     * bundle and hides the type tag and countdown in showTeamInfo.
     */
    private var signUpFinish = false
    /**
     * Chooses tab titles: clock-in with the started status gives day and cumulative boards,
     * clock-in with the finish status gives only the cumulative board, and outside clock-in mode
     * there is a single team-members tab.
     */
    private fun initTab() {
        val titles: List<String>
        if (isClockIn == true) {
            when (habitStatus) {
                "HABIT_STATUS_STARTED" -> {
                    signUpFinish = false
                    titles = listOf("队员日榜", "队员累计榜")
                }

                "habit_status_finish" -> {
                    signUpFinish = true
                    titles = listOf("队员累计榜")
                }

                else -> {
                    titles = emptyList()
                }
            }
        } else {
            // 团队未打卡
            titles = listOf("战队成员")
        }
        // Runs after signUpFinish is decided, because tabLinkPager copies it into the fragment
        // bundles.
        tabLinkPager(titles)
    }

    /**
     * The MVIActivity base routes send to this view model and delivers its states to render and
     * its events to consume.
     */
    override val provider: HabitTeamDetailViewModel by viewModels()

    /**
     * Shake animator started by the first guide step. stopAnim cancels it on dismiss and on pause.
     */
    private var mAnimShake: Animator? = null

    override fun initView() {
        val rect = Rect()
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.getWindowVisibleDisplayFrame(rect)

        // The loading view stays visible until render's loadFinish hides it, 500 ms after the
        // first state arrives.
        mTypeface = FontCache.loadTypeface(this)
        findViewById<UILoadingView>(R.id.habit_load_progressbar)?.visibility = View.VISIBLE
        // Pull-to-refresh zooms the header frame, has load-more disabled, and reports drag
        // progress to setDragState.
        refreshLayout?.setFixZoomView(findViewById<FrameLayout>(R.id.fl_team_infoBg))
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setDraggingPercent { percent, isDragging ->
            setDragState(percent, isDragging)
        }
        setAppBarListener()
        initTab()
        initClick()

        // 监听小队变动，刷新数据
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventHabitTeamChange::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: EventHabitTeamChange ->
                initData()
            },
            null
        )
        // Both observers run on the main dispatcher while the activity is at least STARTED. A team
        // change reloads everything, and a removed member refreshes only the board tab that is not
        // currently shown.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            DelTeamPerson::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: DelTeamPerson ->
                refreshAnotherItem()
            },
            null
        )
        // Read from storage here; saveGuideRecord writes it when the second guide step is
        // dismissed.
        isShowedGuide = isShowedGuide()
    }

    /**
     * Also called by the team-change observer and after a full pull-to-refresh. The view model
     * answers with header and user-type states, which render handles.
     */
    override fun initData() {
        if (habitId != null && groupId != null) {
            send(
                HabitGroupIntent.RefreshGroupIntent(
                    habitId!!,
                    groupId!!,
                    isClockIn!!
                )
            )
        }
    }

    /**
     * Needs at least two pages. Current page 0 refreshes page 1, and any other value, including a
     * null pager, refreshes page 0. Example: viewing page 1 refreshes page 0.
     */
    private fun refreshAnotherItem() {
        if (listFragment.size < 2) {
            return
        }
        val teamItemPos = findViewById<ViewPager>(R.id.teamInfoViewPager)?.currentItem
        val fragment = when (teamItemPos) {
            0 -> {
                listFragment[1]
            }

            else -> {
                listFragment[0]
            }
        }
        if (fragment is HabitTeamPeopleFragment) {
            fragment.refresh()
        }
    }

    /**
     * Refreshes the visible page, with a null pager counting as 0 and an out-of-range index doing
     * nothing through getOrNull. It then unpauses the countdown and restarts it after 500 ms.
     */
    private fun refreshItem() {
        val teamItemPos = findViewById<ViewPager>(R.id.teamInfoViewPager)?.currentItem
        val fragment = listFragment.getOrNull(teamItemPos ?: 0)
        if (fragment is HabitTeamPeopleFragment) {
            fragment.refresh()
        }
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.pause = false
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.postDelayed({
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.startCountDown()
        }, 500)
    }

    /**
     * Kept so onDestroy can remove it. The null check means repeated setAppBarListener calls never
     * register a second listener.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private fun setAppBarListener() {
        if (mOnOffsetChangedListener == null) {
            // Collapsed shows the team name on a white bar with a black arrow and dark status-bar
            // text. Idle sets the bar's alpha to idleZoomRatio. Expanded clears the title and
            // makes the bar transparent with a white arrow and light status-bar text.
            mOnOffsetChangedListener = AppBarStateListener { type, idleZoomRatio ->
                when (type) {
                    "COLLAPSED" -> {
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftTitle(findViewById<TextView>(R.id.tv_teamInfo_name)?.text.toString())
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setCollapsedMode(true)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(Color.WHITE)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.BLACK)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = 1f
                        getStatusBarConfig()?.darkFont(true)?.init()
                        findViewById<FrameLayout>(R.id.teamInfoFrameBg)
                            .setBackgroundColor(Color.parseColor("#EDEFF3"))

                    }

                    "IDLE" -> {
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = idleZoomRatio
                        findViewById<FrameLayout>(R.id.teamInfoFrameBg)
                            .setBackgroundColor(Color.parseColor("#EDEFF3"))
                    }

                    "EXPANDED" -> {
                        // AppBarLayout处于完全展开状态
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftTitle("")
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setCollapsedMode(false)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(Color.TRANSPARENT)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.WHITE)
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = 1f
                        getStatusBarConfig()?.darkFont(false)?.init()
                        findViewById<FrameLayout>(R.id.teamInfoFrameBg)
                            .setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            findViewById<AppBarLayout>(R.id.team_app_barLayout)?.addOnOffsetChangedListener(
                mOnOffsetChangedListener
            )
        }
    }

    /**
     * While dragging, the ring appears once percent reaches 0.1, and its progress is percent ×
     * 360; for example, 0.5 gives 180. On release the ring is reset and hidden, and only a pull
     * that reached 1.0 shows the loader, finishes the refresh, refreshes the visible page and
     * reloads the data.
     */
    private fun setDragState(percent: Float, isDragging: Boolean) {
        if (!isDragging) {
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.apply {
                setProgress(0)
                stopSpinning()
            }
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility = View.GONE
            // A release below 1.0 hides the ring and reloads nothing.
            if (percent >= 1.0) {
                findViewById<UILoadingView>(R.id.habit_load_progressbar)?.visibility = View.VISIBLE
                refreshFinish()
                refreshItem()
                initData()
            }
        } else {
            if (percent >= 0.1f) {
                if (findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility == View.GONE) {
                    findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility =
                        View.VISIBLE
                }
            }
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.setProgress((percent * 360).toInt())
        }
    }

    private var isGroupLeader = false

    /**
     * Latest board entries for the current user, cached from the fragment callbacks so a tab
     * switch can redraw the self row without a new load.
     */
    private var mDayGroupInfo: MyHabitUserList? = null
    private var mTotalGroupInfo: MyHabitUserList? = null

    /**
     * Header for the non-clock-in model. It keeps detailInfo for joinTeamSuccess, builds a header
     * model with groupId parsed to Long, fills the portrait and texts, derives isPublicHabit from
     * the code, applies the type label and background, and starts the countdown.
     */
    private fun showTeamInfo(detailInfo: HabitTeamDetailInfo?) {
        this.detailInfo = detailInfo
        habitType = detailInfo?.habitType
        // Runs after habitType is updated so the visible board page gets the new value.
        setTeamPeopleHabitType()
        mTeamDetailInfo = ClockInGroupDetailHeadInfo(
            groupId = detailInfo?.groupId.parseLongOrDefault()
        ).apply {
            this.groupPortrait = detailInfo?.groupPortrait
            this.groupName = detailInfo?.groupName
            this.habitType = detailInfo?.habitType
        }
        mImgUrl = detailInfo?.groupPortrait
        findViewById<ShapeImageView>(R.id.img_teamInfo_bg)?.let {
            it.loadRoundedSimple(detailInfo?.groupPortrait, radius = 6f, placeholder = R.drawable.ic_default_team_logo)
        }
        findViewById<TextView>(R.id.tv_teamInfo_name)?.text = detailInfo?.groupName
        findViewById<TextView>(R.id.tv_teamInfo_count)?.text = detailInfo?.joinNumber.toString() + " 队员"
        findViewById<TextView>(R.id.tv_teamInfo_code)?.text = detailInfo?.code
        findViewById<TextView>(R.id.tv_teamInfo_count_down).text = "距离报名结束"
        // 是否为公开习惯 且无code 则不可邀请入队
        isPublicHabit = detailInfo?.code != null && "" != detailInfo.code
        // After sign-up ends, the type tag and the countdown are hidden.
        if (signUpFinish) {
            findViewById<ShapeButton>(R.id.tv_teamInfo_type).visibility = View.GONE // 报名结束后 隐藏打卡类型标签
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout).visibility =
                View.GONE // 报名结束后隐藏打卡时间
        } else {
            findViewById<ShapeButton>(R.id.tv_teamInfo_type).visibility = View.VISIBLE
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout).visibility =
                View.VISIBLE
        }

        // Type 0 and type 1 each set their own header background and label. Any other type gives
        // an empty label and keeps the current background.
        findViewById<ShapeButton>(R.id.tv_teamInfo_type)?.text = when (detailInfo?.type) {
            0 -> {
                findViewById<ImageView>(R.id.ivZoom)
                    ?.setBackgroundResource(R.drawable.habit_bg_team_detail_head)
                "跑步"
            }

            1 -> {
                findViewById<ImageView>(R.id.ivZoom)
                    ?.setBackgroundResource(R.drawable.habit_bg_team_detail_book_head)
                "读书"
            }

            else -> ""
        }
        // Runs after the visibility toggle above, so startPunchTarget can still hide the countdown
        // for habitType 1.
        detailInfo?.run {
            startPunchTarget(this)
        }
    }

    /**
     * Binds the countdown layout to this activity with a no-op finish callback. habitType 1 hides
     * it; otherwise the target is joinEndTime parsed to a Long.
     */
    private fun startPunchTarget(teamDetail: HabitTeamDetailInfo) {
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.activity = this
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.countDownFinish = {}

        if (teamDetail.habitType == 1L) {
            // 隐藏倒计时
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout).visibility = View.GONE
        } else {
            // 设置时间
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.punchTarget = teamDetail.joinEndTime?.parseLongOrDefault()
        }

    }

    /**
     * Retained for joinTeamSuccess, which checks isRunLimited and binds it into the limit dialog.
     */
    private var detailInfo: HabitTeamDetailInfo? = null
    /**
     * True only when the detail's code is non-null and not empty.
     */
    private var isPublicHabit = false

    /**
     * Header for the clock-in model. It does the same header work as showTeamInfo but uses
     * clockInEndTime directly as the countdown target, and it leaves detailInfo, isPublicHabit and
     * the sign-up visibility toggle untouched.
     */
    private fun showClockTeamInfo(mTeamDetailInfo: ClockInGroupDetailHeadInfo) {
        habitType = mTeamDetailInfo.habitType
        this.mTeamDetailInfo = mTeamDetailInfo
        setTeamPeopleHabitType()
        mImgUrl = mTeamDetailInfo.groupPortrait
        findViewById<ShapeImageView>(R.id.img_teamInfo_bg)?.run {
            this.loadRoundedSimple(
                mTeamDetailInfo.groupPortrait,
                radius = 6f,
                placeholder = R.drawable.ic_default_team_logo
            )
        }
        findViewById<TextView>(R.id.tv_teamInfo_name)?.text = mTeamDetailInfo.groupName
        findViewById<TextView>(R.id.tv_teamInfo_count)?.text =
            "${mTeamDetailInfo.joinNumber} 队员"
        findViewById<TextView>(R.id.tv_teamInfo_code)?.text = mTeamDetailInfo.code
        findViewById<TextView>(R.id.tv_teamInfo_count_down).text = "距离打卡结束"
        findViewById<ShapeButton>(R.id.tv_teamInfo_type)?.text = when (mTeamDetailInfo.type) {
            0 -> {
                findViewById<ImageView>(R.id.ivZoom)
                    ?.setBackgroundResource(R.drawable.habit_bg_team_detail_head)
                "跑步"
            }

            1 -> {
                findViewById<ImageView>(R.id.ivZoom)
                    ?.setBackgroundResource(R.drawable.habit_bg_team_detail_book_head)
                "读书"
            }

            else -> ""
        }
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.activity = this
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.countDownFinish = {}

        // Same rule as startPunchTarget: habitType 1 hides the countdown.
        if (mTeamDetailInfo.habitType == 1L) {
            // 隐藏倒计时
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout).visibility = View.GONE
        } else {
            // 设置时间
            findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.punchTarget = mTeamDetailInfo.clockInEndTime
        }
    }

    private var isShowedGuide = false

    /**
     * Anchor for the second guide step, stored from the first touched board item so later retries
     * can pass null.
     */
    var secondGuideView: View? = null

    /**
     * Needs an anchor view, either passed in or stored earlier. It shows the guide only when the
     * reminder button is on screen and the user is leader, posting so layout is complete. The
     * first step is followed by the second step, with the finger circle made visible; otherwise it
     * defers through readyShowGuide.
     */
    private fun showGuide(secondGuideView: View?) {
        if (secondGuideView != null) {
            this.secondGuideView = secondGuideView
        }
        if (this.secondGuideView == null) {
            return
        }
        findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock).run {
            if (isShown && isGroupLeader) {
                post {
                    showGuide {
                        this@HabitTeamDetailActivity.secondGuideView?.let { view ->
                            showSecondGuide(view)
                            findViewById<ImageView>(R.id.ivFingerCircle)?.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                readyShowGuide = true
            }
        }
    }

    /**
     * Highlights the touched item with corner 3 and alpha 150, without auto-dismiss. While it is
     * shown the finger circle runs the zoom animation. Dismissing it cancels the animation and
     * saves the guide record, which marks the guide as done.
     */
    fun showSecondGuide(view: View) {
        var guide: Guide? = null
        val builder = GuideBuilder()
        var overlay = AnimationUtils.loadAnimation(this, com.android.common.ui.R.anim.anim_zoom_in_out)
        builder.setTargetView(view).setHighTargetCorner(3).setAutoDismiss(false).setOverlayTarget(false).setAlpha(150)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
                findViewById<ImageView>(R.id.ivFingerCircle)?.setAnimation(overlay)
                overlay.start()
            }

            override fun onDismiss() {
                overlay.cancel()
                overlay = null
                findViewById<ImageView>(R.id.ivFingerCircle)?.setAnimation(null)
                saveGuideRecord()
            }
        })
        // Tapping the component's acknowledge action dismisses the guide. The guide variable is
        // assigned before show, so it is set by the time the tap happens.
        builder.addComponent(ClockInGuideSecondComponent().apply {
            onKnowClick = {
                guide?.dismiss()
            }
        })
        // The next-listener reads guide only when tapped, so guide is assigned from the built
        // result before show is called.
        val builtGuide = builder.createGuide()
        guide = builtGuide
        builtGuide.show(this)
    }

    private fun saveGuideRecord() {// 保存引导记录
        CommonDaoUtils.putBoolean("habit_remove_person_guide", true)
    }

    /**
     * Reads the same key saveGuideRecord writes; initView reads it once.
     */
    private fun isShowedGuide(): Boolean {// 读取引导记录
        return CommonDaoUtils.getBoolean("habit_remove_person_guide")
    }

    /**
     * First guide step on the bell button. Dismissing it stops the shake and then runs
     * onDismissed, the second step.
     */
    private fun showGuide(onDismissed: () -> Unit) {
        // Stays null until createGuide returns. The next-click reads it only on tap, after it is
        // assigned.
        var guide: Guide? = null
        val builder = GuideBuilder()

        // Targets the reminder button's background view with corner 2 and alpha 150, and does not
        // auto-dismiss.
        builder.setTargetView(findViewById<FloatActionButton>(R.id.sbt_team_detail_punch_clock_bg))
            .setAutoDismiss(false).setOverlayTarget(false).setHighTargetCorner(2).setAlpha(150)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                stopAnim()
                onDismissed()
            }

            override fun onShown() {
                // Shakes the bell icon and keeps the animator so stopAnim can cancel it.
                mAnimShake = findViewById<ImageView>(R.id.ivBell)?.animateShake()
            }
        })
        builder.addComponent(ClockInGuideFirstComponent().apply {
            onNextClick = {
                guide?.dismiss()
            }
        })
        val builtGuide = builder.createGuide()
        guide = builtGuide
        builtGuide.show(this)
    }

    /**
     * Fills the pinned self row. Position 0, the day board, shows a status text and hides the day
     * count. Position 1, the cumulative board, hides the status text and shows the day count, with
     * a dash badge when clockInDay is 0 and the rank otherwise.
     */
    private fun setMineDate(
        mMineInfo: MyHabitUserList,
        teamItemPos: Int,
    ) {
        val selfHabitLl = findViewById<View>(R.id.habit_item_team_detail_self)
        selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo).visibility = View.VISIBLE
        selfHabitLl.findViewById<ShapeImageView>(R.id.sbt_item_team_people_icon).let {
            it.loadImage(
                mMineInfo.userLogo,
                defaultImg = R.drawable.ic_default_team_logo
            )
        }
        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_name).text = mMineInfo.userName
        if (mMineInfo.isLeader) {
            selfHabitLl.findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                View.VISIBLE
        } else {
            selfHabitLl.findViewById<ImageView>(R.id.iv_item_team_people_isCaptain).visibility =
                View.GONE
        }
        when (teamItemPos) {
            0 -> {
                selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).visibility =
                    View.VISIBLE
                selfHabitLl.findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility =
                    View.GONE
                // Status 0 means the challenge is running. A user who clocked in today gets the
                // clocked-in text and a rank badge; otherwise the row gets a dash and the faded
                // not-clocked text.
                if (mMineInfo.status == 0) {
                    if (mMineInfo.isClockInToday) {
                        // 已打卡
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).text =
                            "已打卡"
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card)
                            .setTextColor(Color.parseColor("#17191D"))
                        setRankOrLogo(
                            mMineInfo.rank,
                            selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                        )
                    } else {
                        // 未打卡
                        setRankLogoLine(
                            selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                        )
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).text =
                            "未打卡"
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card)
                            .setTextColor(Color.parseColor("#8017191d"))
                    }
                } else {
                    // Status 1 and 2 set their result texts. Any other non-zero status leaves the
                    // previous text in place but still sets the badge from isClockInToday.
                    if (mMineInfo.status == 1) {
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card)
                            .setTextColor(Color.parseColor("#17191D"))
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).text =
                            "挑战成功"
                    } else if (mMineInfo.status == 2) {
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card)
                            .setTextColor(Color.parseColor("#17191D"))
                        selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).text =
                            "挑战失败"
                    }
                    if (mMineInfo.isClockInToday) {
                        // 已打卡
                        setRankOrLogo(
                            mMineInfo.rank,
                            selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                        )
                    } else {
                        // 未打卡
                        setRankLogoLine(
                            selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                        )
                    }
                }

            }

            1 -> {
                selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_card).visibility =
                    View.GONE
                selfHabitLl.findViewById<LinearLayout>(R.id.ll_item_team_people_day).visibility =
                    View.VISIBLE

                if (mMineInfo.clockInDay == 0) {
                    setRankLogoLine(
                        selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                    )
                } else {
                    setRankOrLogo(
                        mMineInfo.rank, selfHabitLl.findViewById<TextView>(R.id.iv_item_team_people_logo)
                    )
                }

                // The day count uses the custom typeface when loaded, otherwise bold.
                selfHabitLl.findViewById<TextView>(R.id.tv_item_team_people_day).text = newSpannedText(
                    mMineInfo.clockInDay.toString().toSpannableBuilder(
                        mTypeface?.let { YzCustomTypefaceSpan("", it) } ?: StyleSpan(Typeface.BOLD)
                    )
                )
            }
        }
    }

    /**
     * Ranks 1 to 3 get medal drawables. Any other rank is drawn as its number, for example rank 7
     * as the text 7.
     */
    private fun setRankOrLogo(rank: Int, textView: TextView) {
        when (rank) {
            1 -> {
                setDrawLeft(R.drawable.habit_item_team_people_logo, textView)
            }

            2 -> {
                setDrawLeft(R.drawable.habit_item_team_people_logo_no2, textView)
            }

            3 -> {
                setDrawLeft(R.drawable.habit_item_team_people_logo_no3, textView)
            }

            else -> {
                setRankLogoLine(textView, rank.toString())
            }
        }
    }


    /**
     * Clears any medal first. Any mark containing a dash, such as the default dash or a negative
     * rank like -1, is drawn in the translucent colour, and other marks in the opaque colour.
     */
    private fun setRankLogoLine(mTvLogo: TextView, mark: String = "-") {
        mTvLogo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        if (mark.contains("-")) {
            mTvLogo.text = newSpannedText(mark.colorText(Color.parseColor("#8017191D")))
        } else {
            mTvLogo.text = newSpannedText(mark.colorText(Color.parseColor("#ff17191d")))
        }
    }

    /**
     * The padding is in pixels. A null drawable leaves the badge with neither text nor icon.
     */
    private fun setDrawLeft(id: Int, mTvLogo: TextView) {
        val drawable: Drawable? = ResourcesCompat.getDrawable(mTvLogo.resources, id, null)
        mTvLogo.text = ""
        mTvLogo.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        mTvLogo.compoundDrawablePadding = 4
    }

    /**
     * Appends one page per known title and skips unknown titles. The two board pages report the
     * user's entry, which is cached and drawn in the self row, while the members page has no such
     * callback. Every page gets the guide touch filter. listFragment order matches pager
     * positions.
     */
    private fun tabLinkPager(titles: List<String>) {
        titles.forEach { title ->
            when (title) {
                "队员日榜" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("clock_in_type", true)
                    bundle.putInt("peopleType", 0)
                    bundle.putString("groupId", groupId)
                    bundle.putBoolean("signUpFinish", signUpFinish)
                    bundle.putString("habitId", habitId)
                    listFragment.add(HabitTeamPeopleFragment.newInstance(bundle).apply {
                        myUserCallback = { userList ->
                            if (mDayGroupInfo != userList || mDayGroupInfo == null) {
                                mDayGroupInfo = userList
                            }
                            setMineDate(userList, 0)
                        }
                        touchFilter = this@HabitTeamDetailActivity.canShowGuide
                    })

                }

                "队员累计榜" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("clock_in_type", true)
                    bundle.putInt("peopleType", 1)
                    bundle.putString("groupId", groupId)
                    bundle.putBoolean("signUpFinish", signUpFinish)
                    bundle.putString("habitId", habitId)
                    listFragment.add(HabitTeamPeopleFragment.newInstance(bundle).apply {
                        myUserCallback = { userList ->
                            if (mTotalGroupInfo != userList || mTotalGroupInfo == null) {
                                mTotalGroupInfo = userList
                            }
                            setMineDate(userList, 1)
                        }
                        touchFilter = this@HabitTeamDetailActivity.canShowGuide
                    })
                }
                "战队成员"-> {
                    val bundle = Bundle()
                    bundle.putBoolean("clock_in_type", false)
                    bundle.putString("habitId", habitId)
                    bundle.putInt("peopleType", -1)
                    bundle.putString("groupId", groupId)
                    listFragment.add(HabitTeamPeopleFragment.newInstance(bundle).apply {
                        touchFilter = this@HabitTeamDetailActivity.canShowGuide
                    })
                }
            }
        }
        adapter = getFragmentPagerAdapter()
        adapter?.setFragments(listFragment)
        findViewById<ViewPager>(R.id.teamInfoViewPager)?.adapter = adapter
        // Titles use 15f for both text sizes, the selected tab is bold, and no indicator line is
        // drawn.
        findViewById<TabIndicator>(R.id.team_info_tabLayout)?.setupWithCustomTitles(
            titles,
            findViewById<ViewPager>(R.id.teamInfoViewPager),
            15f,
            15f,
            selectBold = true,
            showIndicator = false
        )
        // Each page selection sends habitType to the newly visible page.
        findViewById<TabIndicator>(R.id.team_info_tabLayout).addOnPageSelectedListener {
            setTeamPeopleHabitType()
        }
        // The limit equals the page count so every page stays attached.
        findViewById<ViewPager>(R.id.teamInfoViewPager)?.offscreenPageLimit = listFragment.size
        findViewById<ViewPager>(R.id.teamInfoViewPager)?.currentItem = 0

    }

    /**
     * Sends habitType, or 0 when unknown, to the visible page only. A missing fragment fails the
     * type check and is skipped.
     */
    private fun setTeamPeopleHabitType() {
        adapter?.getFragment(findViewById<ViewPager>(R.id.teamInfoViewPager).currentItem).apply {
            if (this is HabitTeamPeopleFragment) {
                setTeamRoleValue(habitType ?: 0L)
            }
        }
    }

    private fun getFragmentPagerAdapter() = BaseFragmentPagerAdapter<Fragment>(supportFragmentManager)


    /**
     * Filled only by tabLinkPager; its index equals the ViewPager position.
     */
    private var listFragment: MutableList<Fragment> = arrayListOf()

    /**
     * Removes the app-bar listener, stops the countdown, and detaches the pager adapter.
     */
    override fun onDestroy() {
        mOnOffsetChangedListener?.let {
            findViewById<AppBarLayout>(R.id.team_app_barLayout)?.removeOnOffsetChangedListener(it)
        }
        mOnOffsetChangedListener = null
        super.onDestroy()
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout).stopCountDown()
        findViewById<ViewPager>(R.id.teamInfoViewPager)?.adapter = null
    }

    /**
     * Cancels guide animations and pauses the countdown. onResume unpauses and restarts it.
     */
    override fun onPause() {
        super.onPause()
        stopAnim()
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.pause = true
    }

    /**
     * Cancels the bell shake and clears the finger-circle animation.
     */
    private fun stopAnim() {
        mAnimShake?.cancel()
        mAnimShake = null
        findViewById<ImageView>(R.id.ivFingerCircle)?.setAnimation(null)
    }

    override fun onResume() {
        super.onResume()
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.pause = false
        findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)?.startCountDown()
    }

    override fun getLayoutId(): Int {
        return R.layout.habit_activity_team_detail
    }

    /**
     * Only the poster action is handled: it opens the share route with the ids and habitType.
     * Other actions are ignored.
     */
    override fun setCustomAction(action: String?) {
        when (action) {
            "poster" -> {
                with(Router) {
                    path("action/habit/TeamShare").params("habitId" to habitId)
                        .params("groupId" to groupId).params("habit_type" to habitType)
                        .launch()
                }
            }
        }
    }

    override val groupInfo: HabitContestGroupInfo? get() {
        return habitContestGroup
    }

    /**
     * After a join, the detail action reopens this route, adding habit_type 1 when the header's
     * habitType is 1. The find action shares the joined group. A run-limited detail picks the
     * limit dialog, and any other case picks the standard dialog. The team-change event posted at
     * the end also reaches this activity's own observer, which reloads data.
     */
    override fun joinTeamSuccess(contestGroupInfo: HabitContestGroupInfo) {
        val isReadClock = mTeamDetailInfo?.habitType == 1L
        val onDetailClick: () -> Unit = if (isReadClock) {
            {
                with(Router) {
                    path("action/habit/TeamDetail")
                        .params("habitId" to contestGroupInfo.habitId)
                        .params("groupId" to contestGroupInfo.groupId)
                        .params("habit_type" to 1L)
                        .launch()
                }
            }
        } else {
            {
                with(Router) {
                    path("action/habit/TeamDetail")
                        .params("habitId" to contestGroupInfo.habitId)
                        .params("groupId" to contestGroupInfo.groupId)
                        .launch()
                }
            }
        }
        val onFindClick = {
            habitContestGroup = contestGroupInfo
            shareAction(applicationContext)
        }
        if (detailInfo?.isRunLimited() == true) {
            with(JoinTeamLimitDialogFragment.create()) {
                this.onDetailClick = onDetailClick
                this.onFindClick = onFindClick
                show(
                    supportFragmentManager,
                    "JoinTeamLimitDialogFragment"
                )
                this@HabitTeamDetailActivity.mTeamDetailInfo?.let {
                    bindGroup(it, this@HabitTeamDetailActivity.detailInfo)
                }
            }
        } else {
            with(JoinTeamDialogFragment.newInstance()) {
                leftClickListener = onDetailClick
                rightClickListener = onFindClick
                show(
                    supportFragmentManager,
                    "JoinTeamDialogFragment"
                )
                this@HabitTeamDetailActivity.mTeamDetailInfo?.let {
                    bindGroup(it, it.habitType)
                }
            }
        }
        val teamChange = EventHabitTeamChange(true)
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventHabitTeamChange::class.java.name, teamChange, 0L)
    }

    /**
     * Only network messages are handled, and they are shown as a toast.
     */
    override fun consume(action: MessageEvent) {
        when (action) {
            is MessageEvent.NetShowMessage -> {
                toast(action.message)
            }
        }
    }

    /**
     * Every state first schedules the spinner to hide. Success states with data fill the header,
     * and success states without data, like failures, show the empty view. The start state shows
     * loading, the user-type state applies the role, and unhandled states are only logged.
     */
    override fun render(state: HabitDetailState) {
        loadFinish()
        when (state) {
            is HabitDetailState.HabitDetailLoadSuccessState -> {
                showComplete()
                val item = state.data
                if (item != null) {
                    showTeamInfo(item)
                } else {
                    showEmpty("暂无成员")
                }
            }

            is HabitDetailState.ClockDetailLoadSuccessState -> {
                showComplete()
                val item = state.data
                if (item != null) {
                    showClockTeamInfo(item)
                } else {
                    showEmpty("暂无成员")
                }
            }

            is HabitDetailState.HabitDetailStartState -> {
                Logger.d("CircleState Loading   ")
                showLoading()
            }

            is HabitDetailState.HabitDetailLoadFailState -> {
                showComplete()
                showEmpty(state.msg)
            }

            is HabitDetailState.GetUserTypeSuccessState -> {
                showComplete()
                checkHasJoinTeam(state.data)
            }

            is HabitDetailState.GetLeaderPushMsgSuccessState -> {
                showComplete()
                toast("发送提醒成功")
            }

            else -> {
                Logger.d("CircleState IDelState   ")
            }
        }
    }

    /**
     * Hides the loading view 500 ms later, changing visibility only when it differs.
     */
    private fun loadFinish() {
        postDelayed({
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.stopAnimation()
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.setVisibilityIfChanged(View.GONE)
        }, 500L)
    }


}

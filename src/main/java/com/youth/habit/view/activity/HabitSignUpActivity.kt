/*
 * Shows the detail page of a habit challenge sign-up. It reads habitId and groupId from the
 * launching Intent and sends a GetSignUpDetail intent to the view model; when render receives
 * ShowSignUpDetail, showHeadInfo stores the detail and rebuilds the page. preInit works out
 * isOnlooker, habitType, signType, habitStatus and signStatus from that detail and picks a
 * HabitSignUpCallback that supplies the tab fragments. The later init steps read those fields, so
 * preInit has to run first. The page reloads on pull-to-refresh, on EventCircle and DelTeamPerson
 * flow-bus events, and in onNewIntent.
 */
package com.youth.habit.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.android.base.FragmentTabAdapter
import com.android.common.style.ext.setStartEndDrawables
import com.android.common.style.ext.show
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.style.status.titlebar.TitleBarClickListener
import com.android.common.style.toast.ToastHelper
import com.android.common.style.widget.indicator.TabIndicator
import com.android.common.style.widget.indicator.bindViewPager
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.behavior.FixAppBarLayoutBehavior
import com.android.common.utils.DisplayUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.common.utils.log.Logger
import com.android.mvi.activity.MVIActivity
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeButton
import com.youth.habit.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.data.HabitSignUpViewModel
import com.youth.habit.data.NetToastAction
import com.youth.habit.data.SignUpDetailIntent
import com.youth.habit.data.SignUpDetailResult
import com.youth.habit.data.model.ClockInDetailInfo
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.sign_up.PersonalRankTabs
import com.youth.habit.sign_up.SingleGroupRankTabs
import com.youth.habit.sign_up.TwoGroupRankTabs
import com.youth.habit.sign_up.inter.HabitSignUpCallback
import com.youth.habit.utils.GetClockInMsgManager
import com.youth.habit.view.fragment.HabitRankListFragment
import com.youth.habit.view.fragment.HabitSignUpCircleFragment
import com.youth.habit.view.widget.HabitInClockHeadLayout
import com.youth.habit.view.widget.HabitLimitationView
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import kotlinx.coroutines.Dispatchers
import kotlin.math.abs

/**
 * 挑战赛报名详情
 */
@RouterPath(scheme = "page/habit/HabitSignUp")
class HabitSignUpActivity : MVIActivity<SignUpDetailResult, SignUpDetailIntent, NetToastAction>(),
    HabitShareAction {
    /**
     * A new adapter is created on each initTab call that passes its checks. Because the field is
     * lateinit, reading it before the first successful initTab throws.
     */
    private lateinit var mSignUpAdapter: FragmentTabAdapter<Fragment>
    /**
     * Read from the "groupId" extra in initView and onNewIntent, and null when the extra is
     * absent. It is passed to the circle fragment, the head layout, the share routes and the
     * clock-in dialog.
     */
    private var groupId: String? = null
    /**
     * Required by refresh: when it is null or empty, a toast is shown and no request is sent.
     */
    private var habitId: String? = null

    /**
     * Taken from EventCircle.articleId, with an empty string when that is null, and handed to the
     * clock-in dialog.
     */
    private var articleId: String = ""

    /**
     * Copied from the detail in preInit. A value of 1 makes initListener show the poster share
     * button.
     */
    private var habitType: Long? = null
    /**
     * Event type from EventCircle; the clock-in dialog receives "-1" while it is null.
     */
    private var type: String? = null

    //习惯挑战赛是否是观察者
    private var isOnlooker: Boolean = false

    //习惯挑战赛状态
    //HABIT_STATUS_NO_START 未开始
    //HABIT_STATUS_STARTED 已开始
    //habit_status_finish 已结束
    private var habitStatus: String = "HABIT_STATUS_NO_START"

    //习惯挑战赛报名状态
    //sign_status_no_sign_up 未报名
    //sign_status_sign_up 报名未打卡
    //sign_status_sign_up_success 已打卡成功
    //sign_status_sign_up_fail 未打卡 比赛已结束
    //sign_status_sign_up_ing_onlooker 进行中的观察者
    //sign_status_sign_up_finish_onlooker 已结束的观察者
    //sign_status_sign_up_success_last_day 最后一天打卡成功
    //sign_status_sign_up_fail_last_day 最后一天未打卡 比赛已结束
    private var signStatus: String = "sign_status_no_sign_up"

    //报名类型
    //sign_type_single_group 单组
    //sign_type_two_group 双组
    //sign_type_multiple_group 多组
    private var signType: String = "sign_type_single_group"
    /**
     * Chosen in preInit from signType and supplies the tab fragments and titles that initTab
     * shows. It stays null only if signType matches none of the three known values.
     */
    private var mISignUpState: HabitSignUpCallback? = null

    /**
     * Set by showSuccessDialog just before a refresh, so the next showHeadInfo opens the clock-in
     * dialog. getShowDialogDetail clears it, so the dialog shows once per trigger.
     */
    private var isShowSignUpDialog: Boolean = false

    /**
     * Latest detail delivered by render. While it is null, preInit falls back to isOnlooker false
     * and the multiple-group sign type.
     */
    private var mHeadInfo: ClockInDetailInfo? = null

    // 标题栏背景随 AppBarLayout 的折叠偏移改变透明度
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = AppBarStateListener(false) { state, offset ->
        if (offset < 0) {
            // Runs only for negative offsets, and alpha is 1 minus the absolute offset. For
            // example, a reported -0.25 gives alpha 0.75; the background starts at alpha 0 in
            // initView.
            val alpha = 1 - abs(offset)
            val titleBg = findViewById<FrameLayout>(R.id.habitTitleBg)
            titleBg.alpha = alpha
        }
    }

    /**
     * Scoped to this activity through viewModels().
     */
    override val provider: HabitSignUpViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.habit_activity_habit_sign_up
    }

    /**
     * Context.getColor(int) used below needs API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        habitId = intent?.getStringExtra("habitId")
        groupId = intent?.getStringExtra("groupId")
        // The title is white from the start, while its coloured background stays fully transparent
        // until the offset listener raises its alpha.
        findViewById<TitleBar>(R.id.habit_appToolbar).setTitleColor(Color.WHITE)
        findViewById<FrameLayout>(R.id.habitTitleBg).setBackgroundColor(getColor(com.android.base.R.color.color_F65C15))
        findViewById<FrameLayout>(R.id.habitTitleBg).setAlpha(0f)
        // Registered here and removed again in onDestroy.
        mOnOffsetChangedListener?.let {
            findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(
                it
            )
        }
        setOnRefreshAction {
            refresh()
        }
        val state = Lifecycle.State.STARTED
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventCircle::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false,
            { event: EventCircle ->
                type = event.type
                // Stores the event type and article id for the dialog; showSuccessDialog then
                // decides from evenType whether to reload.
                articleId = event.articleId ?: ""
                Logger.log("HabitSignUpActivity EventCircle $event")
                showSuccessDialog(event.evenType)
            },
            null
        )
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            DelTeamPerson::class.java.name,
            state,
            Dispatchers.Main.immediate,
            false,
            { _: DelTeamPerson ->
                //删除人员了,刷新页面
                refresh()
            },
            null
        )
        // First load. Everything else on screen is built only when the detail arrives in render.
        refresh()
    }

    /**
     * Arguments for the rank-list fragment: pkType is the given type, pageSize the given size (0
     * by default). It captures the current sign fields, so call it only after preInit has set
     * them.
     */
    private fun commonBundle(type: Int, size: Int = 0): Bundle {
        val bundle = Bundle()
        bundle.putString("habitId", habitId)
        bundle.putBoolean("clock_in_type", true)
        bundle.putInt("pkType", type)
        bundle.putInt("pageSize", size)
        bundle.putString("sign_status", signStatus)
        bundle.putString("sign_type", signType)
        bundle.putBoolean("isOnlooker", isOnlooker)
        bundle.putString("habitStatus", habitStatus)
        return bundle
    }

    //报名成功后按需展示弹窗，只展示一次
    private fun getShowDialogDetail() {
        // Does nothing unless a sign-up event asked for the dialog before this refresh.
        if (!isShowSignUpDialog) {
            return
        }
        GetClockInMsgManager.showClockInDialog(
            this,
            habitId ?: "",
            groupId ?: "",
            type ?: "-1",
            articleId
        )
        isShowSignUpDialog = false
    }

    /**
     * 获取习惯挑战赛个人、团队总榜Title图标
     */
    private fun getTabDrawableLeft(): Int {
        // The person icons are used only when the detail has habitType 1. Any other value, or no
        // detail yet, gives the team icons.
        if (mHeadInfo != null && mHeadInfo!!.habitType == 1L) {
            return R.drawable.habit_icon_gift_flower_person_left
        } else {
            return R.drawable.habit_icon_gift_flower_team_left
        }
    }

    private fun getTabDrawableRight(): Int {
        if (mHeadInfo != null && mHeadInfo!!.habitType == 1L) {
            return R.drawable.habit_icon_gift_flower_person_right
        } else {
            return R.drawable.habit_icon_gift_flower_team_right
        }
    }

    private fun share() {
    }

    private fun initCircleFragment() {
        // replace removes any circle fragment from an earlier refresh, so each refresh builds a
        // fresh one with the current sign type and onlooker flag. commitAllowingStateLoss lets the
        // commit run even after state has been saved.
        val containerId = R.id.circleFragmentContainer
        val bundle = Bundle().apply {
            putString("habitId", habitId)
            putString("groupId", groupId)
            putString("sign_type", signType)
            putBoolean("isOnlooker", isOnlooker)
        }
        val fragment = HabitSignUpCircleFragment.newInstance(bundle)
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    private fun initHabitLimit(mHabitDetail: ClockInDetailInfo?) {
        // Only type 0 details that report isRunLimited show the view. Nothing here hides it again,
        // so once shown it stays visible on later refreshes.
        if (mHabitDetail?.type == 0 && mHabitDetail.isRunLimited()) {
            val habitLimitView = findViewById<HabitLimitationView>(R.id.habit_limitation_view)
            habitLimitView.show()
            findViewById<HabitLimitationView>(R.id.habit_limitation_view).bindLimit(mHabitDetail)
        }
    }

    private fun initHead(mHabitDetail: ClockInDetailInfo?) {
        mHabitDetail?.let {
            // Writes the values preInit derived into the detail object itself before binding, so
            // the head layout reads them from there.
            it.signStatus = signStatus
            it.signType = signType
            it.groupId = groupId ?: ""
            findViewById<HabitInClockHeadLayout>(R.id.mHabitInClockHeadLayout).bindClockInInfo(it)
        }
    }

    private fun initListener() {
        // Onlookers return early, so neither share button gets a click listener.
        if (isOnlooker) {
            //观察者不展示分享日历
            findViewById<ShapeButton>(R.id.btnShareCalendar).visibility = View.GONE
            return
        } else {
            findViewById<ShapeButton>(R.id.btnShareCalendar).visibility = View.VISIBLE
        }
        // The poster button is only ever made visible here, for habitType 1; this method never
        // hides it.
        if (habitType != null && habitType == 1L) {
            findViewById<ShapeButton>(R.id.btnSharePoster).visibility = View.VISIBLE
        }
        findViewById<ShapeButton>(R.id.btnSharePoster).setOnClickListener {
            with(Router) {
                path("action/habit/TeamShare")
                    .params(Bundle().apply {
                        putString("habitId", habitId.toString())
                        putString("groupId", groupId.toString())
                    }).launch()
            }
        }
        // Calendar sharing goes through HabitShareAction.shareAction with this activity.
        findViewById<Button>(R.id.btnShareCalendar)?.setOnClickListener {
            shareAction(this)
        }
    }

    private fun initPersonFragment() {
        // Only two-group and multiple-group sign-ups show the separate person list; single-group
        // hides the block.
        if (signType == "sign_type_multiple_group" || signType == "sign_type_two_group") {
            findViewById<ShapeLinearLayout>(R.id.llPerson).visibility = View.VISIBLE
            // pkType 2 with page size 5; the title's side icons follow habitType and are spaced 7
            // dp from the text.
            val fragment = HabitRankListFragment.create(commonBundle(2, 5))
            supportFragmentManager.beginTransaction()
                .replace(R.id.personFragmentContainer, fragment)
                .commitAllowingStateLoss()
            findViewById<TextView>(R.id.tv_top5).setStartEndDrawables(
                getTabDrawableLeft(),
                getTabDrawableRight(),
                null,
                DisplayUtils.dpToPx(applicationContext, 7f)
            )
        } else {
            findViewById<ShapeLinearLayout>(R.id.llPerson).visibility = View.GONE
        }
    }

    private fun initTab() {
        if (mISignUpState == null) {
            return
        }
        val fragments = mISignUpState?.getTabFragments()
        val tabs = mISignUpState?.getTabTitles()
        // Tabs are rebuilt only when both lists exist and have equal length; otherwise the
        // previous pager content stays as it was.
        if (!(fragments != null && tabs != null && fragments.size == tabs.size)) return
        mSignUpAdapter = FragmentTabAdapter(this)
        findViewById<ViewPager2>(R.id.habitSignUpViewPager)?.adapter = mSignUpAdapter
        mSignUpAdapter.setFragments(fragments, tabs)
        // Stops ViewPager2 from restoring saved page state over the freshly built adapter.
        findViewById<ViewPager2>(R.id.habitSignUpViewPager)?.setSaveEnabled(false)
        // 禁用滑动
        findViewById<ViewPager2>(R.id.habitSignUpViewPager)?.setUserInputEnabled(false)
        //个人排行榜需要特殊处理，其他的平铺
        val isTile = 1 == tabs.size && tabs[0] == "个人累计排行榜TOP 10"
        findViewById<TabIndicator>(R.id.clock_head_tabLayout)?.let {
            it.bindViewPager(
                tabs,
                findViewById<ViewPager2>(R.id.habitSignUpViewPager),
                15f,
                15f,
                indicatorRadiusClose = true,
                iconStart = if (isTile) getTabDrawableLeft() else 0,
                iconEnd = if (isTile) getTabDrawableRight() else 0,
                tabMargin = 0,
                centerStrokeStyle = tabs.size > 1,
                indicatorHide = false,
                tabBold = false
            )
        }
        // The limit equals the fragment count, so all tabs stay alive; for example, three tabs
        // give a limit of 3.
        findViewById<ViewPager2>(R.id.habitSignUpViewPager).offscreenPageLimit = fragments.size
        findViewById<ViewPager2>(R.id.habitSignUpViewPager)?.setCurrentItem(0)
    }

    /**
     * 初始化
     */
    private fun preInit() {
        // Only an explicit isJoin false makes an onlooker; a null detail or a null isJoin leaves
        // it false.
        isOnlooker = mHeadInfo?.isJoin == false
        habitType = mHeadInfo?.habitType
        //对应报名类型：1.单组 2.双组 其他.多组
        signType =
            when (mHeadInfo?.groupNum) {
                1 -> {
                    "sign_type_single_group"
                }
                2 -> {
                    "sign_type_two_group"
                }
                else -> { //多组
                    "sign_type_multiple_group"
                }
            }
        // 其他状态值时保留原有的比赛状态和报名状态
        when (mHeadInfo?.habitStatus) {
            // Example: a participant with clockInStatus 0 and isClockInToday true gets
            // "sign_status_sign_up"; with isClockInToday false they get "sign_status_no_sign_up".
            0 -> { //习惯挑战赛进行中
                habitStatus = "HABIT_STATUS_STARTED" //已开始
                signStatus =
                    if (isOnlooker) {
                        "sign_status_sign_up_ing_onlooker"
                    } else {
                        //习惯养成赛打卡状态 0：未打卡 1：已打卡成功 2：已打卡未成功
                        when (mHeadInfo?.clockInStatus) {
                            0 -> {
                                if (mHeadInfo?.isClockInToday == true) {
                                    "sign_status_sign_up"
                                } else {
                                    "sign_status_no_sign_up"
                                }
                            }
                            1 -> {
                                "sign_status_sign_up_success"
                            }
                            2 -> {
                                "sign_status_sign_up_fail"
                            }
                            3 -> {
                                "sign_status_sign_up_success_last_day"
                            }
                            4 -> {
                                "sign_status_sign_up_fail_last_day"
                            }
                            else -> {
                                // An unknown clock-in code keeps whatever signStatus was already
                                // set.
                                signStatus
                            }
                        }
                    }
            }
            1 -> { //习惯挑战赛结束
                habitStatus = "habit_status_finish" //已结束
                signStatus =
                    if (isOnlooker) {
                        "sign_status_sign_up_finish_onlooker"
                    } else {
                        // A finished challenge has no case for 0, so code 0 keeps the previous
                        // signStatus.
                        when (mHeadInfo?.clockInStatus) {
                            1 -> {
                                "sign_status_sign_up_success"
                            }
                            2 -> {
                                "sign_status_sign_up_fail"
                            }
                            3 -> {
                                "sign_status_sign_up_success_last_day"
                            }
                            4 -> {
                                "sign_status_sign_up_fail_last_day"
                            }
                            else -> {
                                signStatus
                            }
                        }
                    }
            }
        }
        // Single-group uses PersonalRankTabs, two-group uses TwoGroupRankTabs, and multiple-group
        // uses SingleGroupRankTabs.
        mISignUpState =
            when (signType) {
                "sign_type_single_group" -> PersonalRankTabs()
                "sign_type_two_group" -> TwoGroupRankTabs()
                "sign_type_multiple_group" -> SingleGroupRankTabs()
                else -> null
            }
        // Each setter runs only when its value is non-null, so a missing id or type leaves the
        // callback's earlier value.
        habitId?.let {
            mISignUpState?.setEndDate(it)//习惯ID
        }
        mISignUpState?.setHabitName(habitStatus)//习惯状态
        groupId?.let {
            mISignUpState?.setStartDate(it)//组ID
        }
        habitType?.let {
            mISignUpState?.setHabitId(it)//习惯类型
        }
        mISignUpState?.setRemark(signStatus)//习惯挑战赛报名状态
        mISignUpState?.setRemindEnabled(isOnlooker)//是观察者
        mISignUpState?.setCategory(signType)//报名类型：单组、双组、多组
    }

    /**
     * 获取数据
     */
    private fun refresh() {
        // Without an id no request is made, and the screen keeps its current state.
        if (habitId.isNullOrEmpty()) {
            ToastHelper.showToast("habitId is null")
            return
        }
        send(SignUpDetailIntent.GetSignUpDetail(habitId ?: "0"))
    }

    /**
     * 展示数据
     */
    private fun showHeadInfo(mHabitDetail: ClockInDetailInfo?) {
        // Stored first, because preInit, the tab icon helpers and groupInfo all read mHeadInfo.
        this.mHeadInfo = mHabitDetail
        //设置标题
        findViewById<TitleBar>(R.id.habit_appToolbar).setTitle(mHabitDetail?.name)
        findViewById<TitleBar>(R.id.habit_appToolbar)
            .setOnTitleBarListener(object : TitleBarClickListener {
                override fun onLeftClick(view: View) {
                    onBackPressed()
                }

                override fun onRightClick(view: View) {
                    share()
                }
            })
        // preInit must come first: initTab, the fragments, the head and the listeners all read the
        // fields it sets.
        preInit()
        initTab()
        // The person list is added 300 ms after the rest of the page.
        postDelayed({
            initPersonFragment()
        }, 300)
        initCircleFragment()
        initHead(mHabitDetail)
        initListener()
        // Runs after the page is rebuilt, so the dialog appears over the fresh detail.
        getShowDialogDetail()
        initHabitLimit(mHabitDetail)
    }

    private fun showSuccessDialog(type: String?) {
        // Only event type "11" arriving while the user is still unregistered triggers this. The
        // flag makes the following showHeadInfo open the clock-in dialog.
        if (type == "11" && signStatus == "sign_status_no_sign_up") {
            isShowSignUpDialog = true
            refresh()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        habitId = intent?.getStringExtra("habitId")
        groupId = intent?.getStringExtra("groupId")
        val params =
            findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
        // Expands the app bar, with animation, only when it is currently collapsed or offset, then
        // reloads for the new ids.
        if ((params.behavior as FixAppBarLayoutBehavior).topAndBottomOffset != 0) {
            findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
        }
        refresh()
    }

    override fun setCustomAction(action: String?) {
        // Launches the same team share route as the poster button, adding habit_type (0 when
        // unknown), sign_type and clock_in_type.
        if (action == "poster") {
            with(Router) {
                path("action/habit/TeamShare")
                    .params(Bundle().apply {
                        putString("habitId", habitId.toString())
                        putString("groupId", groupId.toString())
                        putLong("habit_type", habitType ?: 0L)
                        putString("sign_type", signType)
                        putBoolean("clock_in_type", true)
                    }).launch()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the offset listener added in initView and stops the head layout's animation.
        mOnOffsetChangedListener?.let {
            findViewById<AppBarLayout>(R.id.appBarLayout)?.removeOnOffsetChangedListener(
                it
            )
        }
        findViewById<HabitInClockHeadLayout>(R.id.mHabitInClockHeadLayout).stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        // The head animation runs only while the activity is resumed; onPause pauses it.
        findViewById<HabitInClockHeadLayout>(R.id.mHabitInClockHeadLayout).resumeAnimation()
    }

    override fun onPause() {
        super.onPause()
        findViewById<HabitInClockHeadLayout>(R.id.mHabitInClockHeadLayout).pauseAnimation()
    }

    override fun render(state: SignUpDetailResult) {
        // Loading shows the loading layout. ShowSignUpDetail ends the pull refresh, shows the
        // content and rebuilds the page. Idle changes nothing.
        when (state) {
            is SignUpDetailResult.Loading -> {
                showLoadingLayout()
            }
            is SignUpDetailResult.Idle -> {
            }
            is SignUpDetailResult.ShowSignUpDetail -> {
                refreshFinish()
                showComplete()
                showHeadInfo(state.info)
            }
        }
    }

    override fun consume(action: NetToastAction) {
        // Each NetShowMessage action is shown as a toast.
        when (action) {
            is NetToastAction.NetShowMessage -> toast(action.message)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override val groupInfo: HabitContestGroupInfo? get() {
        // Built anew on each read from the current ids. Portrait and name stay null until a detail
        // has arrived.
        val info = HabitContestGroupInfo(
            habitId = habitId,
            groupId = groupId
        )
        info.groupPortrait = mHeadInfo?.groupPortrait
        info.groupName = mHeadInfo?.name
        return info
    }
}

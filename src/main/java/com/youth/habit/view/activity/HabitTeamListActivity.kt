/*
 * Shows a paged list of groups for one habit, whose ids, status and type come from intent extras,
 * and lets the user open, join or create a group. initData sends intents to the view model, and
 * each resulting ContestGroupListState comes back through render, which fills the adapter or shows
 * the loading and empty views. A pull gesture reported by the refresh layout drives a small
 * spinner and, past the full threshold, a reload. An app bar offset listener switches the title
 * bar between a transparent and a white look. joinTeamSuccess shows a result dialog and posts
 * EventHabitTeamChange, which this activity also observes, so a join here reloads its own list.
 */
package com.youth.habit.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.common.style.ext.startActivityWithExtras
import com.android.common.style.loading.UILoadingView
import com.android.common.style.refresh.SwipeRefreshLayout
import com.android.common.style.refresh.setDraggingPercent
import com.android.common.style.refresh.setFixZoomView
import com.android.common.style.status.titlebar.TitleBar
import com.android.common.ui.behavior.AppBarStateListener
import com.android.common.ui.widget.RoundProgressBar
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.android.mvi.activity.MVIActivity
import com.android.widget.view.setupLinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R
import com.youth.habit.action.HabitShareAction
import com.youth.habit.action.OperationTeamAction
import com.youth.habit.data.ContestGroupListState
import com.youth.habit.data.HabitIdIntent
import com.youth.habit.data.HabitMessageEvent
import com.youth.habit.data.HabitTeamListViewModel
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.view.adapter.HabitAllTeamAdapter
import com.youth.habit.view.dialog.JoinTeamDialogFragment
import com.youth.habit.view.dialog.JoinTeamLimitDialogFragment
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import kotlinx.coroutines.Dispatchers

/**
 * 所有群组列表页
 */
@RouterPath(scheme = "action/habit/TeamAll")
class HabitTeamListActivity : MVIActivity<ContestGroupListState, HabitIdIntent, HabitMessageEvent>(),
        OperationTeamAction, HabitShareAction {

    //群组状态
    private val status by lazy { intent?.getIntExtra("status", 0) }
    //行为类型
    private val habitType by lazy { intent?.getLongExtra("habit_type", 0L) ?: 0L }

    /**
     * Read lazily as a Serializable extra and is null when the extra is absent. Only
     * joinTeamSuccess uses it, to choose between the limited and the normal join dialog.
     */
    private val habitDetailHeadInfo by lazy { intent?.getSerializableExtra("HabitDetailHeadInfo") as HabitDetailHeadInfo? }

    /**
     * Stays null until setAppBarListener runs, and its value is the guard that keeps the listener
     * from being added to the app bar twice.
     */
    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Receives every intent passed to send, and the states it emits arrive in render.
     */
    override val provider: HabitTeamListViewModel by viewModels()

    /**
     * Set from the "habitId" extra in initView. While it is null, initData sends nothing, and the
     * load-more callback would throw because it uses habitId!!.
     */
    private var habitId: String? = null
    private var groupId: String? = null

    /**
     * Holds the group last picked through the join button, or the joined group once its share
     * action is chosen. groupInfo returns it, and setCustomAction builds the poster route from it.
     */
    private var habitContestGroup: HabitContestGroupInfo? = null

    private var mAdapter: HabitAllTeamAdapter? = null

    override fun getLayoutId(): Int = R.layout.habit_activity_team_list

    override val groupInfo: HabitContestGroupInfo?
        get() = habitContestGroup

    /**
     * 检查当前用户是否加入群组
     */
    private fun checkHasJoinTeam(isLeader: Boolean?) {
        // The argument is the refresh flag of an ExistButtonSuccess state. Only true shows
        // rl_team_people; false and null both hide it.
        if (isLeader == true) {
            findViewById<LinearLayout>(R.id.rl_team_people).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.rl_team_people).visibility = View.GONE
        }
    }

    private fun setAppBarListener() {
        if (mOnOffsetChangedListener == null) {
            // The listener reports its state as a string. COLLAPSED copies the stv_all_team text
            // into the title and gives the bar a white background, a divider and a black arrow.
            // EXPANDED clears the title and restores a transparent bar with a white arrow. IDLE
            // copies the reported value straight into the bar's alpha.
            mOnOffsetChangedListener = AppBarStateListener { state, verticalOffset ->
                when (state) {
                    "COLLAPSED" -> {
                        //说明到了标题栏了
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.apply {
                            //修改title的标题
                            setLeftTitle(this@HabitTeamListActivity.findViewById<ShapeTextView>(R.id.stv_all_team)?.text?.toString().toString())
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setDividerVisible(true) //设置线
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(Color.WHITE) //设置白色背景
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.BLACK)  //设置全为黑色
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setAlpha(1F)  //设置透明度
                        }
                        // The status bar config is applied again on every collapse or expand, so
                        // the status bar follows the title bar's look.
                        getStatusBarConfig()?.setTransparent(true)?.init()
                        findViewById<FrameLayout>(R.id.allTeamInfoFrameBg).setBackgroundColor(Color.WHITE)
                    }
                    "EXPANDED" -> {
                        findViewById<TitleBar>(R.id.habit_appToolbar)?.apply {
                            //修改title的标题
                            setLeftTitle("")
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setDividerVisible(false) //设置线
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setBackgroundColor(Color.TRANSPARENT) //设置全透明
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setLeftArrow(Color.WHITE)  //设置全为白色
                            findViewById<TitleBar>(R.id.habit_appToolbar)?.setAlpha(1F)  //设置透明度

                        }
                        getStatusBarConfig()?.setTransparent(false)?.init()
                        findViewById<FrameLayout>(R.id.allTeamInfoFrameBg).setBackgroundColor(Color.TRANSPARENT)
                    }
                    "IDLE" -> {
                        //拖动中 根据百分比改变标题栏透明度

                        findViewById<TitleBar>(R.id.habit_appToolbar)?.alpha = verticalOffset
                        findViewById<FrameLayout>(R.id.allTeamInfoFrameBg).setBackgroundColor(Color.WHITE)
                    }
                }
            }.also {
                // Registers the new listener with the app bar. The field keeps the same instance,
                // so it is added only once.
                findViewById<AppBarLayout>(R.id.all_team_app_barLayout)?.addOnOffsetChangedListener(it)
            }
        }
    }

    /**
     * 主要是设置UI界面刷新时动画的播放和结束
     * @param percent Float
     * @param isDragging Boolean
     */
    private fun setDragState(percent: Float, isDragging: Boolean) {
        // isDragging false means the drag was released. The small spinner is always reset and
        // hidden. Only a pull of at least the full threshold (percent >= 1) shows the full loading
        // view and reloads the data.
        if (!isDragging) {
            //先隐藏这个
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.let {
                it.progress = 0 }
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.stopSpinning()
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.visibility = View.GONE
            if (percent >= 1) {
                //播放全局动画
                findViewById<UILoadingView>(R.id.habit_load_progressbar)?.let {
                    it.visibility = View.VISIBLE
                }
                // The full loading view stays visible until render runs loadFinish, which hides it
                // 500 ms after the reload's state arrives.
                refreshFinish()
                initData()
            }
        } else {
            //播放小的动画
            if (percent >= 1.0f / 10f) {
                findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.let {
                    // The spinner appears once the pull reaches a tenth of the threshold. A pull
                    // at 0.05 updates the progress but leaves the spinner hidden.
                    if (it.visibility == View.GONE) {
                        it.visibility = View.VISIBLE
                    }
                }
            }
            // Maps the pull fraction to degrees. For example, 0.25 gives 90 and the full threshold
            // gives 360.
            findViewById<RoundProgressBar>(R.id.habit_uc_progressbar)?.progress = (percent * 360).toInt()
        }
    }

    /**
     * Sends two intents for the current habit: one reloads the first page of groups, and one asks
     * whether the create button applies. Both answers come back as states in render. The drag
     * release and the EventHabitTeamChange observer both call this.
     */
    override fun initData() {
        habitId?.let {
            send(HabitIdIntent.RefreshHabitIntent(it))
            send(HabitIdIntent.ExistCreateButtonIntent(it))
        }
    }

    override fun initView() {
        // initData depends on habitId being set here, so it sends nothing until this has run.
        habitId = intent.getStringExtra("habitId")
        groupId = intent.getStringExtra("groupId")
        // The refresh layout zooms fl_all_team_bg while pulling, hides its own head view and
        // forwards every drag update to setDragState.
        findViewById<SwipeRefreshLayout>(R.id.habit_all_team_refreshLayout)?.apply {
            setFixZoomView(this@HabitTeamListActivity.findViewById<FrameLayout>(R.id.fl_all_team_bg))
            showHeadView(false)
            //监听 刷新 动画
            setDraggingPercent { percent, isDragging ->
                setDragState(percent, isDragging)
            }
        }
        setAppBarListener()

        // The status extra falls back to 0 when the intent is missing.
        mAdapter = HabitAllTeamAdapter(this, status ?: 0).apply {
            // The callback receives an adapter position. The item is stored first so that
            // groupInfo already returns it when joinTeam runs on the stv_all_team view.
            joinClickListener = {
                //加入群组
                habitContestGroup = this@HabitTeamListActivity.mAdapter?.getItem(it)
                this@HabitTeamListActivity.findViewById<android.view.View>(R.id.stv_all_team).joinTeam()
            }
            // The labelled lambda lets return@itemClick stop after the toast when either id is
            // null. Otherwise the detail route gets both ids and the status, which may be null.
            itemClickListener = itemClick@{
                if (it.groupId == null || it.habitId == null) {
                    toast("参数不能为空")
                    return@itemClick
                }
                //跳转群组详情页
                with(Router) {
                    path("action/habit/TeamDetail")
                            .params("habitId" to it.habitId)
                            .params("groupId" to it.groupId)
                            .params("status" to status)
                            .launch()
                }
            }
        }
        // Each load-more request asks the view model for the next page of the same habit.
        mAdapter?.setOnLoadMoreListener(findViewById<RecyclerView>(R.id.rv_all_team)) {
            //设置加载更多
            send(HabitIdIntent.NextHabitIntent(habitId!!))
        }
        // The debounced click passes habitId, which may be null, and habitType, which defaults to
        // 0, to the create screen.
        findViewById<ShapeButton>(R.id.sbt_team_list_create).apply {
            setDebouncedClickListener {
                //跳转创建群组页
                val bundle = Bundle()
                bundle.apply {
                    putString("habitId", habitId)
                    putLong("habit_type", habitType)
                }
                this@HabitTeamListActivity.startActivityWithExtras(HabitCreateTeamActivity::class.java, bundle)
            }
        }
        findViewById<RecyclerView>(R.id.rv_all_team).adapter = mAdapter
        // Installs a linear layout manager on the same list that already holds the adapter.
        findViewById<RecyclerView>(R.id.rv_all_team)?.setupLinearLayout() //创建线性管理器
        //刷新列表
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
                this,
                EventHabitTeamChange::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
                { _: EventHabitTeamChange -> initData() },
                null
        )
    }

    /**
     * habitType 1 sends the detail click to the sign-up page. Any other type opens the group
     * detail page, which here gets no status parameter, unlike the list's item click. The share
     * click stores info before shareAction runs, so setCustomAction can read its ids.
     */
    override fun joinTeamSuccess(info: HabitContestGroupInfo) {
        val clickDetail: () -> Unit
        if (habitType == 1L) {//跳转打卡页面
            clickDetail = {
                with(Router) {
                    path("page/habit/HabitSignUp")
                            .params("habitId" to info.habitId)
                            .params("groupId" to info.groupId)
                            .launch()
                }
            }
        } else {//跳转群组详情页
            clickDetail = {
                with(Router) {
                    path("action/habit/TeamDetail")
                            .params("habitId" to info.habitId)
                            .params("groupId" to info.groupId)
                            .launch()
                }
            }
        }

        val clickFind: () -> Unit = {
            habitContestGroup = info
            this.shareAction(this)
        }
        // The limited dialog is used only when the head info exists and isRunLimited is true.
        // bindGroup runs on the dialog after show returns it. In both cases EventHabitTeamChange
        // is posted afterwards, and this activity's own observer reloads the list in response.
        if (habitDetailHeadInfo?.isRunLimited() == true) {
            JoinTeamLimitDialogFragment.create().apply {
                this@apply.onDetailClick = clickDetail
                this@apply.onFindClick = clickFind
                show(supportFragmentManager, "JoinTeamLimitDialogFragment")
            }.bindGroup(info, habitDetailHeadInfo)
        } else {
            //弹出成功的界面
            JoinTeamDialogFragment.newInstance().apply {
                this@apply.leftClickListener = clickDetail
                this@apply.rightClickListener = clickFind
                show(supportFragmentManager, "JoinTeamDialogFragment")
            }.bindGroup(info, habitType)
        }
        //刷新页面
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventHabitTeamChange::class.java.name, EventHabitTeamChange(true), 0L)
    }

    /**
     * Only the "poster" icon is handled, and any other value is ignored. If no group has been
     * stored, both route params are null.
     */
    override fun setCustomAction(icon: String?) {
        //跳转分享页面海报
        when (icon) {
            "poster" -> {
                with(Router) {
                    path("action/habit/TeamShare")
                            .params("habitId" to habitContestGroup?.habitId)
                            .params("groupId" to habitContestGroup?.groupId)
                            .launch()
                }
            }
        }
    }

    /**
     * Only network message events are handled, each shown as a toast.
     */
    override fun consume(action: HabitMessageEvent) {
        when (action) {
            is HabitMessageEvent.HabitNetShowMessageEvent -> {
                toast(action.message)
            }
        }
    }

    /**
     * Every state, Loading included, schedules loadFinish first. For example, a refresh that
     * returns an empty list shows "暂无成员" and leaves the adapter's earlier rows in place.
     */
    override fun render(state: ContestGroupListState) {
        //关闭刷新动画
        loadFinish()
        when (state) {
            is ContestGroupListState.LoadSuccess -> {
                showComplete()
                val groupList = state.data
                // A refresh result goes through setNewData and loadMoreComplete, and an empty
                // refresh shows the empty view instead. A load-more result goes to addData when it
                // has items and to loadMoreEnd when it is empty.
                if (state.refresh) {//刷新时
                    if (groupList.isNullOrEmpty()) {
                        showEmpty("暂无成员")
                    } else {
                        //刷新成功
                        mAdapter?.setNewData(groupList)
                        mAdapter?.loadMoreComplete()
                    }
                } else {
                    if (!groupList.isNullOrEmpty()) mAdapter?.addData(groupList) else mAdapter?.loadMoreEnd()
                }
            }
            is ContestGroupListState.Loading -> {
                Logger.debug("CircleState Loading   ")
                showLoading()
            }//正在加载
            is ContestGroupListState.LoadFail -> {
                // A failed refresh shows the failure message as the empty text. A failed next page
                // ends load-more instead, so no further pages are requested from the list.
                showComplete()
                val message = state.msg
                if (state.refresh) {
                    showEmpty(message)
                } else {
                    mAdapter?.loadMoreEnd()
                }
            }//加载失败
            is ContestGroupListState.ExistButtonSuccess -> {
                //查询 群组是否加入
                showComplete()
                // The refresh field of this state is passed on as the leader flag.
                checkHasJoinTeam(state.refresh)
            }
            else -> {//IDLE
                Logger.debug("CircleState IDelState   ")
            }   //初始化时的状态
        }
    }

    private fun loadFinish() {
        // Each render call posts its own delayed hide, so fast state changes queue several. Only
        // setVisibilityIfChanged skips a redundant visibility change.
        postDelayed({
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.stopAnimation()
            findViewById<UILoadingView>(R.id.habit_load_progressbar)?.setVisibilityIfChanged(View.GONE)
        }, 500)
    }

}

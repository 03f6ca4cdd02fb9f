/*
 * Shows the members of one habit team as a paged list, with an optional header showing the team's
 * rank and completion rate. Its arguments bundle supplies habitId, groupId, a clock-in flag,
 * signUpFinish and peopleType, read lazily; request sends a Refresh action and onLoadMoreRequested
 * sends Next, and render turns each resulting ClockInGroupState into list, header, empty or
 * loading views. The host sets touchFilter, the callbacks, teamRole and enableRemoveMode before
 * the view is built. When removal is enabled, a long press opens a popup, then a confirm dialog,
 * then a RemovePersonFromTeam action; a successful DelUserFromGroup state drops the row and posts
 * a DelTeamPerson event. An EventHabitTeamChange on the flow bus reloads the list.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.android.base.BasePopupWindow
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.floorToOneDecimal
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventHabitTeamChange
import com.android.common.utils.log.Logger
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.youth.habit.R
import com.youth.habit.data.ClockInGroupState
import com.youth.habit.data.HabitGroupAction
import com.youth.habit.data.HabitTeamPeopleViewModel
import com.youth.habit.data.TeamPeopleMessageEvent
import com.youth.habit.data.model.ClockInGroupDetails
import com.youth.habit.data.model.HabitContestUser
import com.youth.habit.data.model.HabitUserListList
import com.youth.habit.data.model.MyHabitUserList
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.view.adapter.HabitTeamPeopleAdapter
import kotlinx.android.synthetic.main.habit_fragment_team_people.*
import kotlinx.coroutines.Dispatchers

/**
 *查队伍所有成员
 */
class HabitTeamPeopleFragment :
    MVIFragment<ClockInGroupState, HabitGroupAction, TeamPeopleMessageEvent>(),
    YzBaseAdapter.RequestLoadMoreListener {
    private val viewModel: HabitTeamPeopleViewModel by viewModels()

    /**
     * Null until initView, and every use goes through ?., so earlier calls do nothing.
     */
    private var adapter: HabitTeamPeopleAdapter? = null

    /**
     * Copied into the adapter's viewClickListener only once, in initView, so it must be set before
     * then; later changes never reach the adapter.
     */
    var touchFilter: ((View) -> Boolean)? = null

    /**
     * Only the value 1L hides the header in bindHeader; any other value, null included, shows it.
     */
    private var teamRole: Long? = 0L

    /**
     * Invoked at the start of bindHeader, which runs for each group-details state that has a
     * non-empty member list.
     */
    var closeCallback: (() -> Unit)? = null

    var myUserCallback: ((MyHabitUserList) -> Unit)? = null

    /**
     * Gates the long-press removal flow; it is only ever set to true here, so removal cannot be
     * turned off again.
     */
    private var removeEnabled: Boolean = false

    fun enableRemoveMode() {
        removeEnabled = true
    }

    override fun getLayoutId(): Int {
        return R.layout.habit_fragment_team_people
    }

    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitTeamPeopleFragment {
            val fragment = HabitTeamPeopleFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }


    }
    /**
     * These are read on first use; each is null only when no arguments were given, otherwise the
     * defaults are false and -1.
     */
    private  val groupId by lazy { arguments?.getString("groupId") }
    private  val habitId by lazy { arguments?.getString("habitId") }
    private  val isClockIn by lazy { arguments?.getBoolean(HabitQueryKeys.clockInType, false) }
    private  val signUpFinish by lazy { arguments?.getBoolean(TeamPeopleArgKeys.signUpFinish, false) }
    private  val peopleType by lazy { arguments?.getInt(TeamPeopleArgKeys.peopleType, -1) }
    override val provider: HabitTeamPeopleViewModel
        get() = viewModel

    fun setTeamRoleValue(value:Long){
        teamRole = value
    }

    /**
     * 刷新这个接口数据的方法
     */
    fun refresh() {
        request()
    }

    override fun onLoadMoreRequested() {
        // Assumes habitId and groupId were both supplied; a missing one throws
        // NullPointerException on the !! below.
        send(
            HabitGroupAction.Next(
                habitId!!,
                groupId!!,
                isClockIn!!,
                signUpFinish!!,
                peopleType!!
            )
        )
    }

    override fun consume(action: TeamPeopleMessageEvent) {
        // Only NetShowMessage events become a toast; any other event is ignored.
        if (action is TeamPeopleMessageEvent.NetShowMessage) {
            toast(action.message)
        }
    }

    override fun initData() = request()

    fun request() {
        // Only habitId is checked, so groupId must also be present or the !! on it throws.
        if (null != habitId) {
            send(
                HabitGroupAction.Refresh(
                    habitId!!,
                    groupId!!,
                    isClockIn!!,
                    signUpFinish!!,
                    peopleType!!
                )
            )
        }
    }

    override fun initView() {
        adapter = HabitTeamPeopleAdapter(
            peopleType,
                context
        )
        adapter?.viewClickListener = touchFilter
        // This is true only for an explicit false: a null flag (no arguments) also skips paging,
        // because null == false is false.
        if (isClockIn == false) {
            adapter?.setOnLoadMoreListener(
                rv_team_people,
                this
            )
        }
        // The long-press listener is attached before the adapter is handed to the RecyclerView.
        setRemoveEvent()
        rv_team_people.adapter = adapter

        val eventFlow = FlowBusLocator.getViewModel(EventBusCore::class.java)
        rv_team_people?.let {
            it.setupLinearLayout()
        }
        // Reloads the first page whenever an EventHabitTeamChange is received, with the
        // subscription tied to this fragment and minState STARTED.
        eventFlow?.observeEvent(
            this,
                EventHabitTeamChange::class.java.name,
            minState = Lifecycle.State.STARTED,
            dispatcher = Dispatchers.Main.immediate,
            isSticky = false,
            onReceived = { _: Any ->
                request()
            }
        )

    }

     fun setRemoveEvent() {
        adapter?.setOnItemLongClickListener(
            object : YzBaseAdapter.OnItemLongClickListener<MultiItemEntity> {
                // Returns true only when removal is enabled, and only then does it open the popup
                // for the pressed row.
                override fun onItemLongClick(adapter: YzBaseAdapter<MultiItemEntity>?, view: View?, position: Int): Boolean {
                    if (removeEnabled) {
                        Logger.d("setRemoveEvent view x ${view?.x} y ${view?.y}")
                        view?.let {
                            showRemovePopup(it, position)
                        }
                        return true
                    } else {
                        return false
                    }
                }
            }
        )
    }

    private fun showRemovePopup(anchor: View, position: Int) {
        // Returns with no popup if the fragment is no longer attached to a context.
        val context = this.context ?: return

        val popupWindow = BasePopupWindow.Builder(context)
            .setOutsideTouchable(true)
            .setFocusable(true)
            .setContentView(R.layout.habit_item_remove)
            .create()

        // The position captured at long-press time is carried into the dialog and the remove
        // action.
        popupWindow.findViewById<TextView>(R.id.tvRemove)?.setOnClickListener {
            showRemoveDialog(position)
            popupWindow.dismiss()
        }

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)

        // Puts the popup's y offset half a row above the anchor's top edge: a top of 800 px with a
        // height of 120 gives 740.
        val offsetY = location[1] - anchor.height / 2

        popupWindow.showAtLocation(
            anchor,
            Gravity.TOP,
            0,
            offsetY
        )
    }

    override fun render(state: ClockInGroupState) {
        // Called first for every state, before the branch on its type.
        refreshFinish()
        when (state) {
            is ClockInGroupState.LoadUserListSuccess -> {
                showComplete()
                // A refresh replaces the whole list, and an empty result shows the empty view; a
                // later page is appended, and an empty page calls loadMoreEnd to stop paging.
                if (state.isRefresh) {
                    if (!state.list.isNullOrEmpty()) {
                        adapter?.setNewData(state.list)
                        adapter?.loadMoreComplete()
                    } else {
                        showEmpty("暂无成员")
                    }
                } else {
                    if (!state.list.isNullOrEmpty()) {
                        adapter?.addData(state.list)
                    } else {
                        adapter?.loadMoreEnd()
                    }
                }
            }

            is ClockInGroupState.LoadClockInGroupSuccess -> {
                showComplete()
                state.data.apply {
                    // The header is bound only when the list is non-empty, so an empty group keeps
                    // its previous header values.
                    if (!habitUserListList.isNullOrEmpty()) {
                        bindHeader(this)
                        adapter?.setNewData(habitUserListList)
                        adapter?.loadMoreComplete()
                    } else {
                        showEmpty("暂无成员")
                    }

                    // Checked apart from the list, so the current user's entry is passed on even
                    // when the member list is empty.
                    if (myHabitUser != null) {
                        myUserCallback?.invoke(myHabitUser!!)
                    }
                }
            }

            is ClockInGroupState.Empty -> {
                Logger.d("CircleState Loading   ")
                showLoadingLayout()
            }

            is ClockInGroupState.ClockInLoadFail -> {
                showComplete()
                showEmpty(state.message)
            }

            is ClockInGroupState.DelUserFromGroup -> {
                // A null result counts as failure; on success the row at the stored position is
                // removed, then DelTeamPerson is posted for other listeners.
                if (state.result == true) {
                    adapter?.data?.removeAt(state.position)
                    adapter?.notifyItemRemoved(state.position)
                    val eventFlow = FlowBusLocator.getViewModel(EventBusCore::class.java)
                    eventFlow?.postEvent(
                        DelTeamPerson::class.java.name,
                        com.youth.habit.event.DelTeamPerson(),
                        0L
                    )
                    toast("移除成功")
                }else{
                    toast("移除失败")
                }
            }

            else -> {
                Logger.d("CircleState IDelState   ")
            }

        }
    }


    fun showRemoveDialog(position: Int) {
        val context = this@HabitTeamPeopleFragment.context ?: return
        val data = adapter?.getItem(position)
        // Returns with no dialog when the item is neither member type or when isLeader is null.
        val isLeader = when (data) {
            is HabitUserListList -> data.isLeader
            is HabitContestUser -> data.isLeader
            else -> null
        } ?: return

        val dialogBuilder = CommonDialog.Builder(context).apply {
            // A leader cannot be removed here: the dialog only offers an acknowledgement and sets
            // no confirm action.
            if (isLeader) {
                // 【场景1：是队长】
                setCancelVisible(false)
                setConfirmText("我知道了")
                setTitleText("移除队长前要先联系管理员转让队长哦！")
            } else {
                // 【场景2：是普通成员】
                setConfirmText("确认移除")
                setTitleText("确定移除吗？移除后可能会导致战队数据减少哦!")
                setConfirmAction {
                    // A missing orgUserId is sent as an empty string and is not rejected here.
                    val orgUserId = when (data) {
                        is HabitUserListList -> data.orgUserId
                        is HabitContestUser -> data.orgUserId
                        else -> ""
                    } ?: ""
                    send(HabitGroupAction.RemovePersonFromTeam(position,orgUserId, habitId, groupId))
                }
            }
        }
        dialogBuilder.show()
    }


    /**
     * 根据 peopleType 展示头部的完成率
     */
    fun bindHeader(details: ClockInGroupDetails) {
        closeCallback?.invoke()

        // The header is hidden for team role 1 and shown for any other role.
        if (teamRole != null && teamRole == 1L) {
            ll_team_people_head_view.visibility = View.GONE
        } else {
            ll_team_people_head_view.visibility = View.VISIBLE
        }

        // A null groupRank is shown as rank 1.
        val ranking = details.groupRank ?: 1

        tv_team_adapter_head_Ranking.text = "$ranking"
        // The branch is chosen by the details' own peopleType, not the fragment argument; any
        // value other than 0 or 1 leaves both rate texts unchanged.
        when (details.peopleType) {
            0 -> {
                // The stored percentage is divided by 100f, so a value of 8765 becomes 87.65
                // before floorToOneDecimal formats it.
                tv_team_adapter_head_rate.text =
                    "${details.dayClockInPercentage?.div(100f)?.floorToOneDecimal()}%"
                tv_team_adapter_head_rate_describe.text = "今日完成率"
            }

            1 -> {
                tv_team_adapter_head_rate.text =
                    "${details.accrueClockInPercentage?.div(100f)?.floorToOneDecimal()}%"
                tv_team_adapter_head_rate_describe.text = "累计完成率"
            }
        }
    }
}

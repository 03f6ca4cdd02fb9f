/*
 * Shows a habit clock-in ranking, either by group or by person, built from the states the view
 * model emits. initView sets up the adapter, the "more" row, the rule text and a DelTeamPerson
 * subscription, then sends the first refresh. Every refresh goes through loadRank as a
 * PkIntent.Refresh, and the answer comes back through render. Lists longer than pageSize are cut,
 * and a "more" row then opens the full ranking page. For group results, the user's own group is
 * either flagged inside the shown rows or drawn in a separate row by bindMyRank; for personal
 * results, the user's own entry goes to onMineClick.
 */
package com.youth.habit.view.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.android.common.constant.dataDescriptionUrl
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.floorToTwoDecimals
import com.android.common.style.ext.setStartDrawable
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.widget.RadiusProgressView
import com.android.common.ui.widget.ShadowLayout
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.colorText
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.log.Logger
import com.android.common.utils.setColorInPlace
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.android.mvi.fragment.MVIFragment
import com.android.widget.view.setupLinearLayout
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.ClockInListResult
import com.youth.habit.data.HabitRankListViewModel
import com.youth.habit.data.NetMessageEvent
import com.youth.habit.data.PkIntent
import com.youth.habit.data.model.GroupInfo
import com.youth.habit.data.model.UserClockInInfo
import com.youth.habit.data.model.findMyGroupInFiveMore
import com.youth.habit.event.DelTeamPerson
import com.youth.habit.view.adapter.HabitRankAdapter
import com.youth.habit.view.dialog.HabitDataDescDialogFragment
import com.youth.routercore.Router
import kotlinx.coroutines.Dispatchers

/**
 * 排行列表
 *
 */
class HabitRankListFragment :
    MVIFragment<ClockInListResult, PkIntent, NetMessageEvent>() {

    /**
     * Created by viewModels(), so it is scoped to this fragment and kept across configuration
     * changes together with it.
     */
    override val provider: HabitRankListViewModel by viewModels()

    /**
     * Is -1 when the key is missing and null only when there are no arguments at all. A value of 0
     * picks today's figures, 1 picks cumulative figures, and 2 sends the "more" row to the ranking
     * page with groupType 2 and hides the rule text.
     */
    private val pkType: Int? by lazy { arguments?.getInt("pkType", -1) }
    /**
     * The default of 0 shows the whole list and hides the "more" row; a positive value caps how
     * many rows render shows.
     */
    private val pageSize: Int? by lazy { arguments?.getInt("pageSize", 0) }
    private val habitId by lazy { arguments?.getString("habitId") }
    /**
     * Defaults to 0. It is passed to the adapter and the ranking page, and only 0 lets the rule
     * text appear in initView.
     */
    private val habitType: Long? by lazy { arguments?.getLong("habit_type", 0L) }
    /**
     * Used only to build the adapter.
     */
    val signType by lazy { arguments?.getString("sign_type") }
    /**
     * Read only by the "more" row: true opens the ranking page with groupType 3, false or null
     * with groupType 1.
     */
    private val onlyTotalGroup: Boolean? by lazy { arguments?.getBoolean("onlyTotalGroup", false) }
    /**
     * Passed as clock_in_type to team detail. Only true lets the rule text appear.
     */
    private val isClockIn: Boolean? by lazy { arguments?.getBoolean("clock_in_type", false) }
    private val habitStatus: String? by lazy { arguments?.getString("habitStatus") }
    private val isOnlooker: Boolean? by lazy { arguments?.getBoolean("isOnlooker", false) }
    /**
     * Assigned in initView. render uses it, so a state rendered before initView has run would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: HabitRankAdapter
    /**
     * Set by the host. It receives the user's own clock-in info from personal results; group
     * results use bindMyRank instead.
     */
    var onMineClick: ((UserClockInInfo) -> Unit)? = null

    companion object {
        @JvmStatic
        fun create(bundle: Bundle? = null) =
            HabitRankListFragment().apply {
                // A null bundle leaves arguments null, so every lazy argument field above resolves
                // to null.
                if (bundle != null) arguments = bundle

            }
    }

    /**
     * refreshFinish runs before the branch, so it is called for every state, including Idle and
     * failure.
     */
    override fun render(state: ClockInListResult) {
        refreshFinish()
        when (state) {
            is ClockInListResult.LoadGroupClockSuccess -> {
                //加载打卡排名成功
                showComplete()
                var list: List<GroupInfo>? = state.info?.groupInfoList
                if (!list.isNullOrEmpty()) {
                    // Example: with pageSize 5 and 8 groups, take(5) keeps the first five and the
                    // "more" row becomes visible. With 5 or fewer groups, all of them are shown
                    // and the row is hidden.
                    if (pageSize != 0) {
                        if (list.size > pageSize!!) {
                            //大于设置的展示条数
                            list =
                                list.take(pageSize!!)
                            //更多打卡排名
                            requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                                .setVisibility(
                                    View.VISIBLE
                                )

                        } else {
                            //隐藏更多打卡排名按钮
                            requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                                .setVisibility(
                                    View.GONE
                                )
                        }
                    } else {
                        //隐藏更多打卡排名按钮
                        requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                            .setVisibility(
                                View.GONE
                            )
                    }
                    //加载适配器中排名列表
                    mAdapter.setNewData(list)
                    // Called after every successful set of data, whether or not the list was cut.
                    mAdapter.loadMoreComplete()
                } else {
                    // Only the empty view is shown here; the adapter's earlier data is not cleared
                    // in this branch.
                    showEmpty("暂无成员")
                }

                // list now holds the cut slice, so the index searched for below refers to the rows
                // actually shown. A group past pageSize therefore counts as not shown.
                var myGroupInfo = state.info?.groupInfo
                val myGroupIndex: Int = findMyGroupInFiveMore(myGroupInfo, list)
                // When the group is among the shown rows, it is only flagged on that item.
                // Otherwise it gets its own row from bindMyRank, and when there is no own group no
                // separate row is drawn.
                if (myGroupIndex != -1) {
                    val info = list?.get(myGroupIndex)
                    info?.isInFiveMore = true
                } else {
                    if (myGroupInfo != null) {
                        bindMyRank(myGroupInfo)
                    }
                }

            }

            is ClockInListResult.Idle -> {
                // Idle is the state before any result has arrived, so the loading view is shown.
                showLoading()
            }

            is ClockInListResult.LoadPersonalClockSuccess -> {
                //加载个人打卡成功
                showComplete()
                var list: List<UserClockInInfo>? = state.info?.userClockInInfo
                if (!list.isNullOrEmpty()) {
                    if (pageSize != 0) {
                        if (list.size > pageSize!!) {
                            //大于设置的展示条数
                            list =
                                list.take(pageSize!!)
                            //更多打卡排名
                            requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                                .setVisibility(
                                    View.VISIBLE
                                )
                        } else {
                            //隐藏更多打卡排名按钮
                            requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                                .setVisibility(
                                    View.GONE
                                )
                        }
                    } else {
                        //隐藏更多打卡排名按钮
                        requireView().findViewById<ConstraintLayout>(R.id.rank_more_view)
                            .setVisibility(
                                View.GONE
                            )
                    }
                    //加载适配器中排名列表
                    mAdapter.setNewData(list)
                    // Same completion step as the group branch.
                    mAdapter.loadMoreComplete()
                } else {
                    showEmpty("暂无成员")
                }
                //更新我的情况

                val myClockInInfo = state.info?.myClockInInfo
                // No separate own-rank row is drawn for personal results; the own entry only goes
                // to the host callback, and only when it is present.
                if (myClockInInfo != null) {
                    onMineClick?.invoke(myClockInInfo)
                }
            }

            is ClockInListResult.LoadFail -> {
                showComplete()
                // The failure message is shown as the empty-view text.
                showEmpty(state.msg)
            }

            else -> {
                // Any other state is only logged.
                Logger.log("CircleState IDelState   ")
            }
        }
    }

    /**
     * Reveals the pinned own-rank row under cl_rank and fills it in. It sets the portrait, leader
     * name and group name, then pkType-specific figures, and finally a click that opens team
     * detail for this group.
     */
    fun bindMyRank(info: GroupInfo) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.include_my_rank_item)
            .findViewById<ShadowLayout>(R.id.iv_item_rank_root)
            .visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<ConstraintLayout>(R.id.cl_item_rank_mine_bg)
            .visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<TextView>(R.id.iv_item_rank_logo).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<ConstraintLayout>(R.id.cl_item_rank_mine_bg).visibility

        // The portrait is loaded rounded, with the default team logo as its placeholder.
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<ShapeImageView>(R.id.sbt_item_rank_icon)
            .loadRoundedSimple(
                info.groupPortrait.appendResizeParam(2),
                placeholder = R.drawable.ic_default_team_logo
            )

        // Leader and group name come straight from the GroupInfo.
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<TextView>(R.id.tv_item_team_rank_captor).text =
            info.leaderName

        requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
            .findViewById<TextView>(R.id.tv_item_rank_team_name).text =
            info.groupName

        if (pkType == 0) {
            // The percentage is divided by 100 and truncated. Example: 80 gives 0, so the rank
            // marker is cleared and a tinted dash is shown. 250 gives 2, so setRankIcon draws the
            // rank instead.
            if ((info.dayClockInPercentage / 100).toInt() == 0) {
                //隐藏掉图标，显示-
                requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.iv_item_rank_logo)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                // Its compound drawable is cleared just above, so no medal from an earlier rank
                // stays next to the dash.
                requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.iv_item_rank_logo)
                    .text =
                    "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
            } else {
                //显示图标，隐藏前面0
                setRankIcon(info.rank,
                    requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
                        .findViewById<TextView>(R.id.iv_item_rank_logo)
                )
            }
            //已打卡文字更改
            requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.tv_item_team_people_card).text =
                "打卡 ".toSpannableBuilder().append(

                    "${info.clockInNumberToday}".applyAbsoluteSize(12)
                        .setColorInPlace(Color.parseColor("#F86D1D")).setSpanInPlace(StyleSpan(Typeface.BOLD))
                )
                    .append("/${info.joinNumber}人")
            //完成率更改
            requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
                .findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent)
                .setProgressWithText(
                    (info.dayClockInPercentage / 100.toFloat()).floorToTwoDecimals()
                        ?: 0f,
                    "完成率 "
                )

        }

        // Same layout as the pkType 0 branch, but with cumulative percentage and days. A pkType
        // other than 0 or 1 leaves these fields as they are.
        if (pkType == 1) {

            if ((info.accrueClockInPercentage / 100).toInt() == 0) {
                //隐藏掉图标，显示-
                requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.iv_item_rank_logo)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.iv_item_rank_logo)
                    .text =
                    "-".colorText(Color.parseColor("#8017191D")).toSpannableBuilder()
            } else {
                setRankIcon(info.rank,
                    requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
                        .findViewById<TextView>(R.id.iv_item_rank_logo)
                )
            }

            //已打卡文字更改
            requireView().findViewById<ConstraintLayout>(R.id.cl_rank).findViewById<TextView>(R.id.tv_item_team_people_card).text =
                "累计打卡 ".toSpannableBuilder().append(
                    "${info.accrueClockInDay}".applyAbsoluteSize(12)
                        .setColorInPlace(Color.parseColor("#F86D1D")).setSpanInPlace(StyleSpan(Typeface.BOLD))
                )
                    .append("/${info.accrueClockInAllDay}天")
            //完成率更改
            requireView().findViewById<ConstraintLayout>(R.id.cl_rank)
                .findViewById<RadiusProgressView>(R.id.rg_item_team_people_percent)
                .setProgressWithText(
                    (info.accrueClockInPercentage / 100.toFloat()).floorToTwoDecimals()
                        ?: 0f,
                    "累计完成率 "
                )

        }
        // Each bind sets a new debounced listener that replaces the previous one. The route
        // parameters match the adapter's group click in initView.
        requireView().findViewById<ConstraintLayout>(R.id.cl_rank).setDebouncedClickListener {
            with(Router) {
                path("action/habit/TeamDetail")
                    .params("habitId" to habitId)
                    .params("groupId" to info.groupId.toString())
                    .params("clock_in_type" to isClockIn)
                    .params("habitStatus" to habitStatus)
                    .launch()
            }
        }
    }

    /**
     * Ranks 1 to 3 only get a medal drawable at the start. Any other rank clears all compound
     * drawables and shows the number as text.
     */
    fun setRankIcon(rank: Int, view: TextView) {
        when (rank) {
            1 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no1)
            2 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no2)
            3 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no3)

            else -> {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                view.setText("${rank}")
            }
        }
    }

    override fun initView() {

        // habitType falls back to 0L for the adapter. A group tap opens team detail with the same
        // four parameters as the own-rank row.
        mAdapter =
            HabitRankAdapter(context, signType, habitType ?: 0L).also {
                it.onGroupClickListener = { group ->
                    with(Router) {
                        path("action/habit/TeamDetail")
                            .params("habitId" to habitId)
                            .params("groupId" to group.groupId.toString())
                            .params("clock_in_type" to isClockIn)
                            .params("habitStatus" to habitStatus)
                            .launch()
                    }
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rv_rank).adapter = mAdapter

        // The layout manager is set after the adapter is attached; both happen before the first
        // render.
        requireView().findViewById<RecyclerView>(R.id.rv_rank)?.setupLinearLayout()
        // Row changes are not expected to change the RecyclerView's own size.
        requireView().findViewById<RecyclerView>(R.id.rv_rank)?.setHasFixedSize(true)
        //更多排名
        requireView().findViewById<ConstraintLayout>(R.id.rank_more_view).setDebouncedClickListener {

            // If pkType is not 2, groupType is 3 or 1 depending on onlyTotalGroup, and pkType is
            // forwarded, with -1 when null. If pkType is 2, groupType is 2 and pkType is not sent.
            // clock_in_type is true in both bundles.
            val groupType: Int
            if (pkType != 2) {//习惯战队排名

                groupType = if (onlyTotalGroup == true) {
                    3
                } else {
                    1
                }


                with(Router) {
                    path("page/habit/RankingList").params(
                        Bundle().apply {
                            putString("habitId", habitId)
                            putString("habitStatus", habitStatus)
                            putLong("habit_type", habitType ?: 0L)
                            putInt("pkType", pkType ?: -1)
                            putInt("groupType", groupType)
                            putBoolean("clock_in_type", true)
                        }
                    ).launch()
                }
            } else {
                groupType = 2
                with(Router) {
                    path("page/habit/RankingList").params(
                        Bundle().apply {
                            putString("habitId", habitId)
                            putBoolean("clock_in_type", true)
                            putLong("habit_type", habitType ?: 0L)
                            putString("habitStatus", habitStatus)
                            putInt("groupType", groupType)
                        }
                    ).launch()
                }


            }

        }

        // The rule text is visible only when isClockIn is true, pkType is not 2 and habitType is
        // 0; every other combination hides it.
        if (isClockIn == true) {
            if (pkType != 2) {
                // This local shadows the property, with null read as 0L.
                val habitType: Long = habitType ?: 0L
                if (habitType == 0L) { //打卡类型
                    requireView().findViewById<TextView>(R.id.tv_rankList_Rule).visibility = View.VISIBLE
                    // pkType 0 shows the daily formula. Any other pkType that reaches here shows
                    // the cumulative formula.
                    requireView().findViewById<TextView>(R.id.tv_rankList_Rule).text =
                        if (pkType == 0) {
                            "*当天完成率=（当天战队打卡人数/战队总人数）x100%"
                        } else {
                            "*完成率=(队员累计打卡天数之和/队员累计目标天数之和)*100%"
                        }
                    // A tap opens the data description dialog with dataDescriptionUrl. The context
                    // is cast to FragmentActivity, which throws if the host is not one.
                    requireView().findViewById<TextView>(R.id.tv_rankList_Rule)?.setOnClickListener {
                        HabitDataDescDialogFragment.newInstance(Bundle().apply {
                            putString("url", dataDescriptionUrl)
                        }).showInternal(
                            context as FragmentActivity,
                            "HabitDataDescDialogFragment"
                        )

                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_rankList_Rule).visibility = View.GONE
                }


            } else {

                requireView().findViewById<TextView>(R.id.tv_rankList_Rule).visibility = View.GONE
            }

        } else {

            requireView().findViewById<TextView>(R.id.tv_rankList_Rule).visibility = View.GONE
        }

        // Each DelTeamPerson event reloads the ranking. Events are collected while the lifecycle
        // is at least STARTED and delivered on Dispatchers.Main.immediate.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            DelTeamPerson::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            { _: DelTeamPerson -> loadRank() },
            null
        )
        // The first load is sent after the subscription is in place.
        loadRank()
    }

    override fun getLayoutId() = R.layout.habit_fragment_rank

    /**
     * Data loading starts from initView, so nothing is done here.
     */
    override fun initData() {
    }

    /**
     * Only NetShowMessage is handled, as a toast; other events are ignored.
     */
    override fun consume(action: NetMessageEvent) {
        when (action) {
            is NetMessageEvent.NetShowMessage -> {
                toast(action.message)
            }
        }
    }

    /**
     * habitId and pkType are asserted non-null, so a missing habitId or missing arguments throw
     * NullPointerException here. A missing pkType key alone is sent as -1.
     */
    fun loadRank() {
        send(PkIntent.Refresh(habitId!!, pkType!!))
    }


}

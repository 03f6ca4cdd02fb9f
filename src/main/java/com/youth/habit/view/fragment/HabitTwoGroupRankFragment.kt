/*
 * Shows two teams' habit PK standings side by side. Launch options come from the fragment
 * arguments. initView sets up the rule text, the progress bar and one adapter per column, then
 * starts getData. getData fetches the groups, keeps the first two, may swap them so the user's
 * group comes first, and passes them to refreshRankLists. That method fills the shared PK progress
 * bar and builds each column as title, up to five members, empty padding and a "more" entry.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.common.constant.dataDescriptionUrl
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.ext.floorToOneDecimal
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.widget.view.setupLinearLayout
import com.youth.habit.R
import com.youth.habit.data.model.GroupClockInList
import com.youth.habit.data.model.GroupInfo
import com.youth.habit.data.model.UserInfo
import com.youth.habit.data.model.findMyGroupInFiveMore
import com.youth.habit.view.adapter.EmptyRankItem
import com.youth.habit.view.adapter.MoreRankItem
import com.youth.habit.view.adapter.TitleRankItem
import com.youth.habit.view.adapter.TwoGroupRankAdapter
import com.youth.habit.view.dialog.HabitDataDescDialogFragment
import com.youth.habit.view.widget.PKProgressBar
import com.youth.routercore.Router
import java.util.Collections
import okhttp3.internal.toImmutableList

/**
 * 两组对战排行榜
 */
class HabitTwoGroupRankFragment : AppStyleFragment() {
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) = HabitTwoGroupRankFragment().apply {
            bundle?.let {
                arguments = it
            }
        }
    }

    //PK类型 0:当天完成率 1:累计完成率
    private val pkType: Int? by lazy {
        arguments?.getInt("pkType")
    }

    //习惯类型
    private val habitType: Long? by lazy {
        arguments?.getLong("habit_type")
    }

    //习惯项id
    private val habitId: String? by lazy {
        arguments?.getString("habitId")
    }

    //习惯状态
    private val habitStatus: String? by lazy {
        arguments?.getString("habitStatus")
    }

    //报到状态
    private val signStatus: String? by lazy {
        arguments?.getString("sign_status")
    }

    //是否已打卡
    private val isClockIn: Boolean? by lazy {
        arguments?.getBoolean("clock_in_type")
    }

    //是否为围观者
    private val isOnlooker: Boolean? by lazy {
        arguments?.getBoolean("isOnlooker")
    }

    /**
     * Assigned in initView before getData runs; refreshRankLists depends on both adapters already
     * existing.
     */
    lateinit var mLeftAdapter: TwoGroupRankAdapter
    lateinit var mRightAdapter: TwoGroupRankAdapter

    override fun getLayoutId(): Int {
        return R.layout.habit_fragment_two_group_rank
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tvSignUpRule).apply {
            // A null or nonzero habitType hides the rule text and the PK bar, but the lists still
            // load.
            visibility = if (habitType == 0L) View.VISIBLE else View.GONE
            // Any pkType other than 0, including null, shows the cumulative-rate formula.
            text = if (pkType == 0) {
                "*当天完成率=（当天战队打卡人数/战队总人数）x100%"
            } else {
                "*完成率=(队员打卡天数之和/队员目标天数之和)*100%"
            }
            setOnClickListener {
                showDataDesc(it)
            }
        }
        requireView().findViewById<PKProgressBar>(R.id.two_team_pk_progress).apply {
            visibility = if (habitType == 0L) View.VISIBLE else View.GONE
        }
        // The second argument is true only for same-day PK (pkType 0). Both adapters open the team
        // detail screen with the tapped column's groupId.
        mLeftAdapter = TwoGroupRankAdapter(true, pkType==0).apply {
            onMoreClick = { groupId ->
                launchTeamDetail(isLeft = true, groupId)
            }
        }
        mRightAdapter = TwoGroupRankAdapter(false, pkType==0).apply {
            onMoreClick = { groupId ->
                launchTeamDetail(isLeft = false, groupId)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.leftList).adapter = mLeftAdapter
        requireView().findViewById<RecyclerView>(R.id.rightList).adapter = mRightAdapter
        requireView().findViewById<RecyclerView>(R.id.leftList).setupLinearLayout()
        requireView().findViewById<RecyclerView>(R.id.rightList).setupLinearLayout()
        // Runs last, so the adapters are attached before any data can arrive.
        getData()
    }

    fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getData() {
        launchFragment {
            val groupClockInList = with(NetManner) {
                groupClockInList<GroupClockInList?>(HashMap<String, String>().apply {
                    // A null habitId or pkType goes out as the text of toString(), which is
                    // "null".
                    put("habitId", habitId.toString())
                    put("pkType", pkType.toString())
                })
            }.await()
            // With fewer than two groups, or a null response, nothing is refreshed and the views
            // keep their initial state.
            if ((groupClockInList?.groupInfoList?.size ?: 0) >= 2) {
                val topGroups = groupClockInList?.groupInfoList?.take(2)
                // The reordering happens only when the response has its own groupInfo.
                // putOurTeamFirst swaps topGroups in place, so the list passed to refreshRankLists
                // already carries the new order.
                groupClockInList?.groupInfo?.run {
                    // topGroups is non-null here because the size check above passed.
                    putOurTeamFirst(this, topGroups!!)
                }
                Logger.d("setOurTeamFirst getData->>>>" + topGroups)
                refreshRankLists(topGroups) //刷新榜单
            }
        }
    }

    //打开战队详情
    private fun launchTeamDetail(isLeft: Boolean, groupId: String?) {
        Router.run {
            path("action/habit/TeamDetail")
                .params("habitId" to habitId)
                .params("groupId" to groupId) //跳转时都传入groupid
                .params("sign_status" to signStatus)
                .params("habitStatus" to habitStatus)
                .params("clock_in_type" to isClockIn)
                .launch()
        }
    }

    private fun putOurTeamFirst(myGroup:GroupInfo, data: List<GroupInfo>): List<GroupInfo> {
        //判断是否是自己所在的组，是的话，把它摆放到队列的第一个位置
        if (findMyGroupInFiveMore(myGroup, data) == 1) {
            // When findMyGroupInFiveMore returns 1 for myGroup, [A, B] becomes [B, A]. Any other
            // result leaves the order as it was.
            Collections.swap(data, 0, 1)
        }
        Logger.d("setOurTeamFirst->>>>${data}")
        return data
    }

    /**
     * Expects at least two groups: index 0 fills the left column and index 1 fills the right.
     */
    private fun refreshRankLists(list: List<GroupInfo>?) {
        if (list.isNullOrEmpty()) return
        // 构建左右两侧榜单列表
        val leftList = mutableListOf<MultiItemEntity>()
        val rightList = mutableListOf<MultiItemEntity>()

        // At most five members are shown. If the first member is not a leader, the leader is moved
        // to the front.
        val leftUserList = list[0].userInfoList.take(5).run {
            if (this.first().isLeader) {
                this
            } else {
                moveLeaderToFront(this)
            }
        }
        val rightUserList = list[1].userInfoList.take(5).run {
            if (this.first().isLeader) {
                this
            } else {
                moveLeaderToFront(this)
            }
        }

        // Each team's percentage is divided by 100 before floorToOneDecimal, and a null result
        // becomes 0f. A pkType other than 0 or 1 leaves the bar unchanged.
        when (pkType) {
            0 -> {
                requireView().findViewById<PKProgressBar>(R.id.two_team_pk_progress).apply {
                    setProgress(
                        floorToOneDecimal((list[0].dayClockInPercentage.toFloat()) / 100f)
                            ?: 0f,
                        floorToOneDecimal((list[1].dayClockInPercentage.toFloat()) / 100f)
                            ?: 0f)
                }
            }
            1 -> {
                requireView().findViewById<PKProgressBar>(R.id.two_team_pk_progress).apply {
                    setProgress(
                        floorToOneDecimal((list[0].accrueClockInPercentage.toFloat()) / 100f)
                            ?: 0f,
                        floorToOneDecimal((list[1].accrueClockInPercentage.toFloat()) / 100f)
                            ?: 0f)
                }
            }
        }
        leftList.add(TitleRankItem(list[0].groupName))
        rightList.add(TitleRankItem(list[1].groupName))
        // 不足5人时用空项补齐
        leftList += leftUserList
        // take(5) keeps this count at zero or above. For example, three members give two empty
        // rows, so each column always has seven items: title, five rows and "more".
        val leftEmptyCount = 5 - leftUserList.size
        repeat(leftEmptyCount) { leftList.add(EmptyRankItem()) }
        rightList += rightUserList
        val rightEmptyCount = 5 - rightUserList.size
        repeat(rightEmptyCount) { rightList.add(EmptyRankItem()) }
        // The groupId stored here is what onMoreClick later passes to launchTeamDetail.
        leftList.add(MoreRankItem(list[0].groupId.toString()))
        rightList.add(MoreRankItem(list[1].groupId.toString()))
        // 更新适配器
        mLeftAdapter.setNewData(leftList)
        mRightAdapter.setNewData(rightList)
    }

    // 将组长移动到最前面
    private fun moveLeaderToFront(userList: List<UserInfo>): List<UserInfo> {
        // Only the first leader found is moved. For example, [a, L, b] becomes [L, a, b]. With no
        // leader, an unchanged copy is returned.
        val leader = userList.find { it.isLeader }
        val mutableList = userList.toMutableList()
        leader?.let { mutableList.remove(it) }
        leader?.let { mutableList.add(0, it) }
        return mutableList.toImmutableList()
    }

    private fun showDataDesc(v: View){
        // The dialog receives dataDescriptionUrl under "url". It is shown through the host context
        // cast to FragmentActivity.
        val arg = Bundle();
        arg.putString("url",dataDescriptionUrl)
        HabitDataDescDialogFragment.newInstance(arg)
            .showInternal(context as FragmentActivity, "HabitDataDescDialogFragment")

    }
}

/*
 * Shows a paged list of the user's habit teams and routes taps on it to navigation. Each page is
 * requested through NetManner with the page counter and fragment arguments. The items are then
 * tagged with a progress type and handed to the adapter, either replacing or extending its data.
 * The shared page counter moves forward before each request and back after a failed load-more. The
 * first load is driven by lazyLoad, which calls reload and so loadData(true), after initView has
 * created the adapter.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import com.android.common.style.fragment.AppStyleFragment
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.widget.view.setupLinearLayout
import com.youth.habit.R
import com.youth.habit.data.model.HabitTeamProgressInfo
import com.youth.habit.utils.HabitNavigator
import com.youth.habit.view.adapter.TodayHabitAdapter
import kotlinx.android.synthetic.main.habit_fragment_mine_tab_habit.*

class HabitMineTabFragment : AppStyleFragment() {

    // getInt returns 0 when the key is missing, and the value is null only when there are no
    // arguments.
    private val type: Int? by lazy { arguments?.getInt("type") }
    // This is only compared with "-1" to decide whether paging stays on. Without arguments it is
    // null, which is not "-1", so load-more stays enabled.
    private val pageSize: String? by lazy { arguments?.getString("pageSize", "-1") }

    // The page being requested. loadData raises it before a load-more request, and the failure
    // path lowers it again.
    private var page = 1

    var adapter: TodayHabitAdapter? = null

    // 外部设置的回调，打卡按钮点击时传给跳转处理
    var actionCallback: ((String, String) -> Unit)? = null

    //通知列表数据是否为空的回调
    var refreshCallback: ((Boolean) -> Unit)? = null

    // 来源类型
    private val sourceType: String? by lazy { arguments?.getString("sourceType", "2") }

    override fun getLayoutId() = R.layout.habit_fragment_mine_tab_habit


    override fun initView() {

        adapter = TodayHabitAdapter().apply {
            btnStatusCallback = { action, groupCheckStatus,
                                   teamId, teamMemberId, joinGroupNumber, groupId, groupHabitJoinRoomNumber ->

                // ===== 神策埋点：点击「今日习惯-打卡」按钮 =====
                com.quarevo.easytrack.core.EasyTrack.trackEvent(
                    "Sensors",
                    "X00006",
                    "今日习惯打卡按钮点击",
                    "习惯"
                )
                // context 判空后再跳转
                this@HabitMineTabFragment.context?.let { ctx ->
                    HabitNavigator.navigateByText(
                        ctx, action, groupCheckStatus,
                        teamId, teamMemberId, joinGroupNumber, groupId, groupHabitJoinRoomNumber,
                        actionCallback
                    )
                }
            }
            groupClickListener = { teamId, teamMemberId, joinGroupNumber, groupId, groupHabitJoinRoomNumber ->
                this@HabitMineTabFragment.context?.let { ctx ->
                    HabitNavigator.openHabit(
                        ctx, teamId, teamMemberId, joinGroupNumber, groupId, groupHabitJoinRoomNumber
                    )
                }
            }
        }
        // Kept equal to the "pageSize" value that loadData sends, which is always "3".
        adapter?.setPageSize(3)

        // Each load-more request goes through loadData(false), which first advances page.
        adapter?.setOnLoadMoreListener(recyHabitTabList) {
            loadData(false)
        }

        recyHabitTabList?.adapter = adapter
        recyHabitTabList?.setupLinearLayout()
    }






    fun loadData(reset: Boolean) {

        // Example: a reset sets page to 1, and two load-mores raise it to 3. If the second one
        // fails, page drops back to 2, so a retry asks for page 3 again.
        if (reset) {
            page = 1
            showLoading()
        } else {
            page++
        }
        launchFragment {

                val map = HashMap<String, String>()
                map["page"] = page.toString()
                map["pageSize"] = "3"
                map["type"] = type.toString()
                map["sourceType"] = sourceType.toString()
                // await suspends until the request finishes. A failure skips the steps below and
                // goes to catchCode.
                val data = with(NetManner) { myHabitList<List<HabitTeamProgressInfo>>(map) }.await()

                showComplete()
                // Changes the items in place before the adapter receives them.
                data.assignProgressTypes()
                updateData(reset, data)
        }.catchCode { _, _, _ ->
            if (reset) {
                // A failed reset is treated like an empty result, so the empty view is shown.
                updateData(reset, null)
            } else {
                page--
                adapter?.loadMoreFail()
            }
        }.finally {
            // Runs after both success and failure, so the refresh indicator is always cleared.
            setRefreshing(false)
        }

    }

    /**
     * 按状态和入群人数重新分配teamProgressType
     * @receiver List<HabitTeamProgressInfo>?
     */
    private fun List<HabitTeamProgressInfo>?.assignProgressTypes() {
        // A null list does nothing. Items with a status other than 0, 1, 2 or 100 keep their
        // current teamProgressType.
        this?.forEach { habitTeamProgressInfo ->
            when (habitTeamProgressInfo.status) {
                0 -> {
                    habitTeamProgressInfo.teamProgressType = 0
                }

                1, 2 -> {
                    when (habitTeamProgressInfo.joinGroupNumber) {
                        1 ->
                            habitTeamProgressInfo.teamProgressType = 0
                        2 ->
                            habitTeamProgressInfo.teamProgressType = 1
                        // 其余人数按自己的排名区分进度类型
                        else -> {
                            // Example: status 1, joinGroupNumber 3 and a rank of 1 give type 2,
                            // while a rank of 2 gives type 3.
                            if (habitTeamProgressInfo.findSelfRank() == 1) {
                                habitTeamProgressInfo.teamProgressType = 2
                            } else {
                                habitTeamProgressInfo.teamProgressType = 3
                            }
                        }
                    }
                }
                100 -> {
                    habitTeamProgressInfo.teamProgressType = 0
                }
            }
        }
    }

    /**
     * 接口访问结果分发
     * @param reset Boolean
     * @param data List<HabitTeamProgressInfo>?
     */
    private fun updateData(reset: Boolean, data: List<HabitTeamProgressInfo>?) {

        if(reset){
            //重置数据情况
            if (data.isNullOrEmpty()){
                // Lets the host know whether the list ended up empty after a reset.
                refreshCallback?.invoke(true)
                showEmpty()
            }else{
                refreshCallback?.invoke(false)
                adapter?.setNewData(data)
                // A pageSize of "-1" means a single page, so load-more is switched off after the
                // first result.
                if(pageSize != "-1"){
                    adapter?.loadMoreComplete()
                }else{
                    adapter?.setEnableLoadMore(false)
                }
            }
        }else{
            //添加数据情况
            if (data.isNullOrEmpty()){
                // An empty page ends paging, and page keeps its advanced value.
                adapter?.loadMoreEnd()
            }else{
                adapter?.addData(data)
                adapter?.loadMoreComplete()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitMineTabFragment {
            val fragment = HabitMineTabFragment()
            // With a null bundle the arguments are left unset, so every lazy argument reads as
            // null.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped with the view, so later callbacks reach it through null-safe
        // calls and do nothing. initView builds a new adapter when the view is created again.
        adapter = null
    }

    // The first load when the tab shows (the hook reload overrode is the base fragment's lazyLoad)
    override fun lazyLoad() = reload()

    fun reload() {
        loadData(true)
    }
}

/*
 * Lists a habit's teams and participants in one multi-type adapter. loadData starts three requests
 * (the first teams, the first 20 users, and whether team creation is offered) before awaiting any
 * of them, then show() builds the item list. updateStats keeps the head counts in groupNumber and
 * personNumber. show() prefers these counts over list sizes, and updateStats also patches them
 * into existing title items. The adapter's join confirmation stores the chosen group in joining,
 * which groupInfo exposes to OperationTeamAction.
 */
package com.youth.habit.view.fragment

import android.os.Bundle
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.fragment.AppStyleFragment
import com.android.net.NetManner
import com.android.net.scope.launchFragment
import com.android.widget.view.setupLinearLayout
import com.youth.habit.R
import com.youth.habit.action.OperationTeamAction
import com.youth.habit.data.model.HabitContestCreateTeam
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitContestGroupTitle
import com.youth.habit.data.model.HabitContestUser
import com.youth.habit.data.model.HabitContestUserTitle
import com.youth.habit.data.model.HabitDetailHeadInfo
import com.youth.habit.data.model.HabitExitsButton
import com.youth.habit.data.model.HabitGroupEmpty
import com.youth.habit.databinding.FragmentHabitDetailJoinBinding
import com.youth.habit.view.adapter.HabitDetailJoinAdapter
import com.youth.routercore.Router

/**
 * The "参与情况" tab of the habit detail: the first teams of the habit (with "more" to the team
 * list), the create-team entry when the server offers it, then the people who joined. [joinTeamAction]
 * is what the detail page's "加入战队" runs: it opens the team list to pick a team.
 */
class HabitDetailJoinFragment : AppStyleFragment(), OperationTeamAction {

    /**
     * Read from the arguments on first use. If it is missing, loadData does nothing and routes
     * receive a null id.
     */
    private val habitId by lazy { arguments?.getString("habitId") }
    private val groupId by lazy { arguments?.getString("groupId") }
    private var adapter: HabitDetailJoinAdapter? = null
    private var groupNumber: Int? = null
    private var personNumber: Int? = null
    /**
     * The group the user confirmed joining. It is set before joinTeam runs so that groupInfo
     * returns it.
     */
    private var joining: HabitContestGroupInfo? = null

    val joinTeamAction: () -> Unit = { openTeamList() }

    override val groupInfo: HabitContestGroupInfo? get() = joining

    override fun getLayoutId(): Int = R.layout.habit_fragment_habit_detail_join

    override fun initView() {
        val binding = FragmentHabitDetailJoinBinding.bind(requireView())
        adapter = HabitDetailJoinAdapter().apply {
            onItemClickListener = { group ->
                Router.launch(Router.path("action/habit/TeamDetail")
                    .params("habitId" to habitId, "groupId" to group.groupId))
            }
            // joining is stored before the call so that groupInfo returns this group during
            // joinTeam. Without a view, only the call is skipped.
            onJoinConfirmListener = { group ->
                joining = group
                view?.joinTeam()
            }
            onCreateTeamClickListener = {
                Router.launch(Router.path("action/habit/TeamCreate").params("habitId" to habitId))
            }
            onMoreClickListener = { openTeamList() }
        }
        binding.habitJoinRecyList.adapter = adapter
        binding.habitJoinRecyList.setupLinearLayout()
    }

    override fun initData() {
        loadData()
    }

    /** The head info of the habit arrived (again): the lists are loaded anew. */
    fun showHeadInfo(info: HabitDetailHeadInfo) {
        // Passing null as habitType keeps the join button shown.
        updateStats(info.joinGroupNumber, info.joinNumber, null)
        // Reloads only once the view exists; before that, initData loads the lists.
        if (isAdded && view != null) loadData()
    }

    /** The team and people counts of the head; habitType 1 (reading alone) has no teams to join. */
    fun updateStats(joinGroupNumber: Int, joinNumber: Int, habitType: Long?) {
        groupNumber = joinGroupNumber
        personNumber = joinNumber
        // Only habitType 1 hides the join button; null or any other type shows it.
        adapter?.hideJoinButton = habitType == 1L
        adapter?.data?.forEach {
            // Example: 5 teams with GROUPS_SHOWN at 3 sets "more"; exactly 3 teams does not.
            if (it is HabitContestGroupTitle) it.more = joinGroupNumber > GROUPS_SHOWN
            if (it is HabitContestUserTitle) it.personNum = joinNumber
        }
        // Redraws every row because the title items were changed in place.
        adapter?.notifyDataSetChanged()
    }

    private fun loadData() {
        val id = habitId ?: return
        launchFragment {
            val groups = with(NetManner) {
                habitContestGroupList<List<HabitContestGroupInfo>?>(hashMapOf("habitId" to id, "page" to "1", "pageSize" to "$GROUPS_SHOWN"))
            }
            val users = with(NetManner) {
                habitContestUserList<List<HabitContestUser>?>(hashMapOf("habitId" to id, "page" to "1", "pageSize" to "20"))
            }
            val create = with(NetManner) { existCreateButton<HabitExitsButton?>(hashMapOf("habitId" to id)) }
            // A null list becomes empty. Creation is offered only when result is exactly true, not
            // when the response or result is null.
            show(groups.await().orEmpty(), users.await().orEmpty(), create.await()?.result == true)
        }
    }

    private fun show(groups: List<HabitContestGroupInfo>, users: List<HabitContestUser>, canCreate: Boolean) {
        val items = mutableListOf<MultiItemEntity>()
        // The team section appears when there are teams or creation is offered. For example, no
        // teams with canCreate gives a title and the create entry.
        if (groups.isNotEmpty() || canCreate) {
            // The head count wins over the list size. For example, groupNumber 7 sets "more" even
            // though at most 3 teams are listed.
            items += HabitContestGroupTitle((groupNumber ?: groups.size) > GROUPS_SHOWN)
            // take caps the listed teams at GROUPS_SHOWN even if the server returns more.
            items += groups.take(GROUPS_SHOWN)
            if (canCreate) items += HabitContestCreateTeam()
        }
        if (users.isNotEmpty()) {
            items += HabitContestUserTitle(personNumber ?: users.size)
            items += users
        }
        // With neither section present, a single empty placeholder fills the list.
        if (items.isEmpty()) items += HabitGroupEmpty()
        adapter?.setNewData(items)
    }

    /**
     * Shared by joinTeamAction and the "more" item. The argument groupId goes along, or null if it
     * was not passed.
     */
    private fun openTeamList() {
        Router.launch(Router.path("action/habit/TeamAll").params("habitId" to habitId, "groupId" to groupId))
    }

    companion object {
        /**
         * Serves as the page size of the team request, the limit on listed teams, and the
         * threshold for the "more" flag.
         */
        private const val GROUPS_SHOWN = 3

        @JvmStatic
        fun newInstance(bundle: Bundle? = null): HabitDetailJoinFragment =
            HabitDetailJoinFragment().apply { bundle?.let { arguments = it } }
    }
}

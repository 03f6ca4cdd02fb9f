/*
 * Shows a contest's teams and members as one mixed list, choosing each row's layout from the
 * item's integer type and filling it with the matching bind method. The hosting screen supplies
 * the data and sets the callback fields, and the adapter only reports clicks back through them.
 * The hideJoinButton flag is read each time a team row is bound.
 */
package com.youth.habit.view.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadImage
import com.android.common.ui.image.loadImage
import com.android.common.utils.date.formatRelativeTimeMillis
import com.android.common.utils.parseLongOrDefault
import com.hjq.shape.layout.ShapeLinearLayout
import com.youth.habit.R
import com.youth.habit.data.model.HabitContestCreateTeam
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.habit.data.model.HabitContestGroupTitle
import com.youth.habit.data.model.HabitContestUser
import com.youth.habit.data.model.HabitContestUserTitle
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl
import kotlinx.android.synthetic.main.habit_item_all_team.view.*
import kotlinx.android.synthetic.main.habit_item_contest_group_title.view.*
import kotlinx.android.synthetic.main.habit_item_team_people.view.*

class HabitDetailJoinAdapter : MultiItemQuickAdapter<MultiItemEntity>(null) {

    // Receives the tapped team when anywhere on a team row is clicked.
    var onItemClickListener: ((HabitContestGroupInfo) -> Unit)? = null
    // Called only after the user confirms the join dialog, never on the first tap of the join
    // button.
    var onJoinConfirmListener: ((HabitContestGroupInfo) -> Unit)? = null
    var onCreateTeamClickListener: (() -> Unit)? = null
    var onMoreClickListener: (() -> Unit)? = null
    // Read only in bindGroup, so a change shows on rows as they are bound again.
    var hideJoinButton: Boolean = false

    // The keys here must equal the itemType values the list entities return. Type 5 has a layout
    // but no branch in convert, so those rows show their layout unchanged.
    init {
        putLayoutId(0, R.layout.habit_item_all_team)
        putLayoutId(1, R.layout.habit_item_team_people)
        putLayoutId(2, R.layout.habit_item_contest_group_title)
        putLayoutId(3, R.layout.habit_item_contest_user_title)
        putLayoutId(4, R.layout.habit_item_contest_group_create_team)
        putLayoutId(5, R.layout.habit_item_group_empty)
    }

    // Each safe cast gives null if an entity reports a type its class does not match, and every
    // bind method accepts a null item. Types without a branch, including 5, are left as inflated.
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        when (item?.itemType) {
            0 -> bindGroup(holder, item as? HabitContestGroupInfo, position)
            1 -> bindUser(holder, item as? HabitContestUser, position)
            2 -> bindGroupTitle(holder, item as? HabitContestGroupTitle, position)
            3 -> bindUserTitle(holder, item as? HabitContestUserTitle, position)
            4 -> bindCreateTeam(holder, item as? HabitContestCreateTeam, position)
        }
    }

    // Clears the text so only the medal drawable shows. The padding value is in pixels.
    fun setRankIcon(resId: Int, view: TextView) {
        val drawable = ResourcesCompat.getDrawable(view.resources, resId, null)
        view.text = ""
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        view.compoundDrawablePadding = 4
    }

    fun bindCreateTeam(holder: BaseViewHolder?, item: HabitContestCreateTeam?, position: Int) {
        holder?.itemView?.findViewById<ShapeLinearLayout>(R.id.btnCreateTeam)?.setOnClickListener {
            onCreateTeamClickListener?.invoke()
        }
    }

    // Ranks are counted from position 1, so one row is taken to sit above the first team.
    fun bindGroup(holder: BaseViewHolder?, info: HabitContestGroupInfo?, position: Int) {
        holder?.itemView?.apply {
            // Example: position 1 gives 0 and the first-place icon. Position 4 falls to else and
            // shows the text "4".
            when (position - 1) {
                0 -> setRankIcon(R.drawable.habit_icon_team_list_no1, tv_item_all_team_logo)
                1 -> setRankIcon(R.drawable.habit_icon_team_list_no2, tv_item_all_team_logo)
                2 -> setRankIcon(R.drawable.habit_icon_team_list_no3, tv_item_all_team_logo)
                else -> {
                    // Removes any medal left on a recycled view before the number is shown.
                    tv_item_all_team_logo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    tv_item_all_team_logo.text = "${position}"
                }
            }
            // Falls back to the default team logo when groupPortrait is null.
            sbt_item_all_team_icon.loadImage(info?.groupPortrait, defaultImg = R.drawable.ic_default_team_logo)
            tv_item_all_team_name.text = info?.groupName
            tv_item_all_team_captain.text = info?.leaderUserName
            tv_item_all_team_count.text = "${info?.joinNumber}人报名"

            // 处理已加入状态
            tv_item_all_team_hasJoin.visibility = if (info?.isGroup == true) View.VISIBLE else View.GONE
            // This text is set even when the label is hidden. It reads as created when the team
            // leader is the current user, and as joined otherwise.
            tv_item_all_team_hasJoin.text = if (info?.leaderUserId == UserDataSourceImpl.getUserId()) "已创建战队" else "已加入"

            // 处理未加入战队
            tv_item_all_team_join.visibility = if (info?.isJoin == false && !hideJoinButton) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Cancelling the dialog does nothing. Confirming hands the bound team to
            // onJoinConfirmListener.
            tv_item_all_team_join.setDebouncedClickListener {
                CommonDialog.Builder(context)
                    .setConfirmText("确定")
                    .setCancelText("我再想想")
                    .setTitleText("是否确定加入${info?.groupName}？")
                    .setConfirmAction {
                        info?.let {
                            onJoinConfirmListener?.invoke(it)
                        }
                    }.show()
            }

            setDebouncedClickListener {
                info?.let {
                    onItemClickListener?.invoke(it)
                }
            }
        }
    }

    // The listener is attached only when more is true. Otherwise the link is hidden, so it cannot
    // be tapped.
    fun bindGroupTitle(holder: BaseViewHolder?, item: HabitContestGroupTitle?, position: Int) {
        holder?.itemView?.apply {
            if (item?.more == true) {
                tvGroupMore.visibility = View.VISIBLE
                tvGroupMore?.setOnClickListener {
                    onMoreClickListener?.invoke()
                }
            } else {
                tvGroupMore.visibility = View.GONE
            }
        }
    }

    // The visibilities are set on every bind, so a recycled row never keeps another layout's
    // state.
    fun bindUser(holder: BaseViewHolder?, item: HabitContestUser?, position: Int) {
        holder?.itemView?.apply {
            ll_item_team_people_time.visibility = View.VISIBLE
            ll_item_team_people_day.visibility = View.GONE

            tv_item_team_people_team_name.visibility = View.VISIBLE
            tv_item_team_people_team_name.text = item?.groupName

            iv_item_team_people_logo.visibility = View.GONE

            // If joinStartTime cannot be parsed, the current time is used, so the row shows the
            // present moment.
            tv_item_team_people_time.text =
                item?.joinStartTime.parseLongOrDefault(System.currentTimeMillis()).formatRelativeTimeMillis()
            sbt_item_team_people_icon.loadImage(item?.userLogo, defaultImg = R.drawable.ic_default_team_logo)
            tv_item_team_people_name.text = item?.userName
            iv_item_team_people_isCaptain.visibility = if (item?.isLeader == true) View.VISIBLE else View.GONE

            tv_item_team_people_signUp.visibility = View.VISIBLE

            // Opens the user info page for this member, passing orgUserId and orgId. These are
            // read when the click happens.
            sbt_item_team_people_icon.setDebouncedClickListener {
                with(Router) {
                    path("page/user/UserInfo")
                        .params("userId" to item?.orgUserId)
                        .params("orgId" to item?.orgId)
                        .launch()
                }
            }
        }
    }

    // The total comes straight from personNum, and no other view in this row is changed.
    fun bindUserTitle(holder: BaseViewHolder?, item: HabitContestUserTitle?, position: Int) {
        holder?.itemView?.apply {
            findViewById<TextView>(R.id.tvEnrollNum).text = "累计${item?.personNum}人"
        }
    }

}

/*
 * Binds each team entry of a contest list into a reused row. The row's position picks a medal icon
 * for the first three rows or a plain 1-based rank number for the rest, and the info fields fill
 * the portrait, name, captain and signup count. A join button and a joined label are shown or
 * hidden from the entry's flags and the adapter's status. Tapping join opens a confirm dialog that
 * reports the position to joinClickListener, while tapping the row passes the group to
 * itemClickListener.
 */
package com.youth.habit.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.dialog.CommonDialog
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadImage
import com.android.common.utils.log.Logger
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R
import com.youth.habit.data.model.HabitContestGroupInfo
import com.youth.user.api.UserDataSourceImpl

/**
 * 所有战队列表
 */
class HabitAllTeamAdapter(val context: Context, val status: Int? = 0) :
    YzBaseAdapter<HabitContestGroupInfo>(R.layout.habit_item_all_team) {

    /**
     * 展示列表排名前三的样式
     */
    fun showRankIcon(@DrawableRes drawableRes: Int, view: TextView) {
        val drawable = ResourcesCompat.getDrawable(view.resources, drawableRes, null)
        // Clears any rank number left from an earlier bind so only the icon shows; the padding is
        // in pixels.
        view.text = ""
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        view.compoundDrawablePadding = 4
    }

    override fun convert(holder: BaseViewHolder?, info: HabitContestGroupInfo?, position: Int) {
        // A null holder or item view skips the whole bind.
        holder ?: return
        val itemView = holder.itemView ?: return
        Logger.log("HabitAllTeamAdapter position $position")
        // Position is zero-based, so position 0 is rank 1.
        when (position) {
            0 -> {
                showRankIcon(
                    R.drawable.habit_icon_team_list_no1,
                    itemView.findViewById(R.id.tv_item_all_team_logo)
                )
            }
            1 -> {
                showRankIcon(
                    R.drawable.habit_icon_team_list_no2,
                    itemView.findViewById(R.id.tv_item_all_team_logo)
                )
            }
            2 -> {
                showRankIcon(
                    R.drawable.habit_icon_team_list_no3,
                    itemView.findViewById(R.id.tv_item_all_team_logo)
                )
            }
            else -> {
                // Removes a medal icon left over when a top-three row is reused lower down, e.g.
                // position 5 shows "6".
                itemView.findViewById<TextView>(R.id.tv_item_all_team_logo)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                itemView.findViewById<TextView>(R.id.tv_item_all_team_logo).text =
                    (position + 1).toString()
            }
        }
        itemView.findViewById<ShapeImageView>(R.id.sbt_item_all_team_icon)
            .loadImage(info?.groupPortrait, defaultImg = R.drawable.ic_default_team_logo)
        itemView.findViewById<TextView>(R.id.tv_item_all_team_name).text = info?.groupName
        itemView.findViewById<TextView>(R.id.tv_item_all_team_captain).text = info?.leaderUserName
        itemView.findViewById<TextView>(R.id.tv_item_all_team_count).text =
            "${info?.joinNumber}人报名"
        itemView.findViewById<ShapeButton>(R.id.tv_item_all_team_join).apply {
            // Shown only when isJoin is exactly false and status is not 100, so a null info or
            // null isJoin hides it.
            visibility = if (info?.isJoin == false) {
                if (status == 100) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemView.findViewById<ShapeTextView>(R.id.tv_item_all_team_hasJoin).apply {
            visibility = if (info?.isGroup == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Says created when the team leader's id matches the current user's id, otherwise
            // joined.
            this.text =
                if (info?.leaderUserId == UserDataSourceImpl.getUserId()) "已创建战队" else "已加入"
        }
        // Set again on every bind, so the click uses this bind's position and info.
        itemView.findViewById<ShapeButton>(R.id.tv_item_all_team_join).setDebouncedClickListener {
            CommonDialog.Builder(itemView.context)
                .setConfirmText("确定")
                .setCancelText("我再想想")
                .setTitleText("是否确定加入${info?.groupName}？")
                .setConfirmAction {
                    // Runs only after the user confirms, and passes the position rather than the
                    // group.
                    joinClickListener?.invoke(position)
                }.show()
        }
        itemView.setDebouncedClickListener {
            // With null info the tap does nothing.
            info?.let { group -> itemClickListener?.invoke(group) }
        }
    }

    var itemClickListener: ((HabitContestGroupInfo) -> Unit)? = null

    var joinClickListener: ((Int) -> Unit)? = null

}

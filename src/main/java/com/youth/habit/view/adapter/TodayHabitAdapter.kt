/*
 * Renders today's habit list from HabitTeamProgressInfo items, using a single-group layout for
 * item type 0 and one shared two-group layout for types 1 to 3. convert dispatches by type, and
 * both paths run bindCommonViews to fill the label, the personal and team progress text, the
 * status button and the row tap. The two-group path then either hides the team section or draws
 * the two-team comparison bar and ranks. Events leave the adapter only through the two callback
 * fields, which are read at different moments.
 */
package com.youth.habit.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.toast.ToastHelper
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.youth.habit.R
import com.youth.habit.data.model.HabitTeamProgressInfo
import com.youth.habit.view.widget.HabitBtnInfo
import com.youth.habit.view.widget.HabitBtnStatusLayout
import com.youth.habit.view.widget.HabitTwoTeamProgress

/**
 * TodayHabitAdapter 是习惯列表的多类型适配器，支持单组和双组两种布局。
 * 通过 itemType 区分展示样式。
 */
class TodayHabitAdapter : MultiItemQuickAdapter<HabitTeamProgressInfo>(null) {
    /**
     * Invoked on a row tap with the item's id, myGroupId, status, habitType and isJoin; it is read
     * when the tap happens, so assigning it after rows are bound still takes effect.
     */
    var groupClickListener: ((habitId: Long, groupId: Long, status: Int, habitType: Int, isJoin: Boolean) -> Unit)? =
        null

    /**
     * Passed to HabitBtnStatusLayout.bind while a row is bound, so each row gets the value current
     * at that moment; set it before data is shown, or rebind rows after changing it.
     */
    var btnStatusCallback: ((habitId: String, status: Int, groupId: Long, myGroupId: Long, habitType: Int, isGroupHabit: Int, isNeedJoinGroup: Boolean) -> Unit)? =
        null

    /**
     * Types 1, 2 and 3 share the two-group layout, so their rows are inflated from one layout and
     * all go through bindTwoGroupItem.
     */
    init {
        putLayoutId(
            0,
            R.layout.habit_item_today_habit_single_group
        )

        val layoutId: Int = R.layout.habit_item_today_habit_two_group
        putLayoutId(1, layoutId)
        putLayoutId(2, layoutId)
        putLayoutId(3, layoutId)
    }

    override fun convert(holder: BaseViewHolder?, item: HabitTeamProgressInfo?, position: Int) {
        item?.let {
            // Types outside 0 to 3 match no branch and are left unbound, and a null item is
            // skipped entirely.
            when (it.itemType) {
                0 -> {
                    // 单组布局
                    bindSingleGroupItem(holder, item)
                }

                1,
                2,
                3 -> {
                    // 双组布局
                    bindTwoGroupItem(holder, item)
                }
            }
        }
    }

    /**
     * 绑定习惯列表项的通用信息
     */
    private fun bindCommonViews(itemView: View, data: HabitTeamProgressInfo) {
        // Each step writes to different views, and the click lambda captures this row's data, so a
        // recycled view reports the item it currently shows.
        bindHabitLabel(itemView, data)
        bindProgress(itemView, data)
        bindClickListener(itemView, data)
    }

    private fun bindHabitLabel(itemView: View, data: HabitTeamProgressInfo) {
        // Only type 0 and type 1 set the label text, color and background; any other type leaves
        // the label as the layout or a previous bind left it.
        when (data.type) {
            0 -> {
                itemView.findViewById<TextView>(R.id.tvHabitLabel).text = "跑步"
                itemView.findViewById<TextView>(R.id.tvHabitLabel)
                    .setTextColor(Color.parseColor("#FFF97722"))
                itemView.findViewById<TextView>(R.id.tvHabitLabel)
                    .setBackgroundResource(com.android.common.ui.R.drawable.shape_1afaa004_radius_2)
            }

            1 -> {
                itemView.findViewById<TextView>(R.id.tvHabitLabel).text = "读书"
                itemView.findViewById<TextView>(R.id.tvHabitLabel)
                    .setTextColor(Color.parseColor("#FF3F9DF2"))
                itemView.findViewById<TextView>(R.id.tvHabitLabel)
                    .setBackgroundResource(com.android.common.ui.R.drawable.shape_1a3f9df2_radius_2)
            }
        }
        itemView.findViewById<TextView>(R.id.tvTodayHabit).text = data.name
    }

    private fun bindProgress(itemView: View, data: HabitTeamProgressInfo) {
        // habitType 1 counts days with a day suffix, and any other type shows done over total;
        // e.g. clockInDay 3 with allClockInDay 10 gives 我的打卡 3/10.
        val progressText = StringBuilder("我的打卡 ${data.clockInDay}").apply {
            if (data.habitType == 1) {
                append(" 天")
            } else {
                append("/${data.allClockInDay}")
            }
        }

        // Team figures are appended only when joinGroupNumber is above 1, in the same format that
        // habitType chose.
        if (data.joinGroupNumber > 1) {
            progressText.append("  战队打卡 ${data.groupClockInDay}").apply {
                if (data.habitType == 1) {
                    append(" 天")
                } else {
                    append("/${data.groupAllClockInDay}")
                }
            }
        }
        itemView.findViewById<TextView>(R.id.tvHabitProgress).text = progressText
        itemView.findViewById<HabitBtnStatusLayout>(R.id.mHabitBtnStatusLayout).apply {
            bind(HabitBtnInfo.fromItem(data), btnStatusCallback)
        }
    }

    private fun bindTeamProgress(itemView: View, data: HabitTeamProgressInfo) {
        // Both the own group and the rival group must be found; if either is missing, the bar and
        // the rank views keep whatever they last showed.
        val selfInfo = data.findSelfGroupInfo()
        val targetInfo = data.findTargetGroupInfo()

        if (null == selfInfo || null == targetInfo) {
            return
        }

        // Completion is read as a percentage and turned into a fraction, with null counted as 0.
        val selfCompletion = (selfInfo.completion ?: 0).toFloat() / 100
        val targetCompletion = (targetInfo.completion ?: 0).toFloat() / 100
        val total = selfCompletion + targetCompletion
        // The weights split 100 in proportion to the two completions, e.g. 60 and 20 give 0.6 and
        // 0.2, a total of 0.8, and weights of 75 and 25; when both are 0 the split is 50 each,
        // which also avoids dividing by zero.
        val selfWeight = if (total != 0f) selfCompletion / total * 100 else 50f
        val targetWeight = if (total != 0f) targetCompletion / total * 100 else 50f

        itemView.findViewById<HabitTwoTeamProgress>(R.id.habitTwoTeamProgress)
            .setProgressValues(selfCompletion, targetCompletion, selfWeight, targetWeight)

        val selfRankView = itemView.findViewById<TextView>(R.id.tvSelfRank)
        val targetRankView = itemView.findViewById<TextView>(R.id.tvTargetRank)

        val selfRank = data.findSelfRank()
        // With two groups, the rival's rank is the other of 1 and 2: a self rank of 1 gives 2, and
        // any other self rank gives 1.
        val targetRank = if (selfRank == 1) 2 else 1

        // A group with zero completion shows a dash in place of a rank; otherwise the rank digits
        // are set to size 14 and bold between the prefix and the suffix.
        if (selfCompletion != 0f) {
            selfRankView.text = "第".toSpannableBuilder().append(
                selfRank.toString().applyAbsoluteSize(14)?.setSpanInPlace(StyleSpan(Typeface.BOLD))
            ).append("名")
        } else {
            selfRankView.text = "-"
        }

        if (targetCompletion != 0f) {
            targetRankView.text = "第".toSpannableBuilder().append(
                targetRank.toString().applyAbsoluteSize(14)?.setSpanInPlace(StyleSpan(Typeface.BOLD))
            ).append("名")
        } else {
            targetRankView.text = "-"
        }
    }

    /**
     * 绑定单组布局数据
     */
    private fun bindSingleGroupItem(holder: BaseViewHolder?, data: HabitTeamProgressInfo) {
        holder?.let {
            bindCommonViews(it.itemView, data)
        }
    }

    /**
     * 绑定双组布局数据
     */
    private fun bindTwoGroupItem(holder: BaseViewHolder?, data: HabitTeamProgressInfo) {
        holder?.itemView?.let { itemView ->
            bindCommonViews(itemView, data)
            // habitType 1 hides the whole two-team section and skips team progress; other types
            // show the section and refill it.
            if (data.habitType == 1) {
                itemView.findViewById<View>(R.id.habitTwoTeamInclude).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.habitTwoTeamInclude).visibility = View.VISIBLE
                bindTeamProgress(itemView, data)
            }
        }
    }

    private fun bindClickListener(itemView: View, data: HabitTeamProgressInfo) {
        itemView.setOnClickListener {
            // A missing myGroupId shows a toast and does not call groupClickListener.
            if (data.myGroupId == null) {
                ToastHelper.showToast("myGroupId is null")
            } else {
                groupClickListener?.invoke(
                    data.id,
                    data.myGroupId,
                    data.status,
                    data.habitType,
                    data.isJoin
                )
            }
        }

    }
}

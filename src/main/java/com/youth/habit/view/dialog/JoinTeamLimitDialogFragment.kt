/*
 * Shows a centred dialog, closed by a tap outside, that lists the conditions a team sets for
 * joining and offers two actions. The host calls create and assigns onFindClick and onDetailClick.
 * Once the view exists, it calls bindGroup, which fills the header and passes the limit to
 * bindLimitItems to rebuild the rows in limitAdapter. Each button runs its callback, if one is
 * set, and then dismisses.
 */
package com.youth.habit.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadImage
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.model.BaseGroup
import com.youth.habit.data.model.BaseHabitLimit
import com.youth.habit.data.model.isZero
import com.youth.habit.view.adapter.LimitationContentAdapter

@SuppressLint("SetTextI18n")
class JoinTeamLimitDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun create(args: Bundle? = null) = JoinTeamLimitDialogFragment().apply {
            args?.let { arguments = it }
        }
    }

    /**
     * Created on first use with an empty list; initView attaches it to the RecyclerView, and
     * bindLimitItems swaps in new contents.
     */
    private val limitAdapter by lazy { LimitationContentAdapter(ArrayList()) }

    var onFindClick: (() -> Unit)? = null
    var onDetailClick: (() -> Unit)? = null

    override fun getLayoutRes() = R.layout.habit_dialog_joinlimit_team

    override fun isCanceledOnTouchOutside() = true

    override fun getBackgroundRes() = com.android.common.ui.R.drawable.bg_transparent

    override fun getGravity() = Gravity.CENTER

    override fun initView(view: View) {
        view.findViewById<ShapeButton?>(R.id.sb_join_dialog_fighter_find)?.setDebouncedClickListener {
            onFindClick?.invoke()
            dismiss()
        }
        view.findViewById<ShapeButton?>(R.id.sb_join_dialog_fighter_detail)?.setDebouncedClickListener {
            onDetailClick?.invoke()
            dismiss()
        }

        view.findViewById<RecyclerView?>(R.id.limit_rv)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = limitAdapter
        }
    }

    /**
     * Builds label/value pairs in a fixed order and skips each condition that is not set. A limit
     * with nothing set yields an empty list, which still replaces any earlier rows.
     */
    private fun bindLimitItems(limit: BaseHabitLimit) {
        val items = mutableListOf<Pair<String, String>>()
        if (!limit.runVolume.isZero()) {
            items.add("单次跑量要求：" to "≥${limit.runVolume}km")
        }
        if (limit.isMorningRun == 1) {
            items.add("跑步要求：" to "晨跑")
        }
        if (!limit.minimumSpeed.isZero() && !limit.maximumSpeed.isZero()) {
            // Pace is written maximumSpeed first, each value truncated to a whole number, so 7.9
            // and 5.2 give "7-5". It appears only when neither value isZero.
            items.add("配速要求：" to "${limit.maximumSpeed?.toFloat()?.toInt()}-${limit.minimumSpeed?.toFloat()?.toInt()}")
        }
        if (limit.isShangjinRun == 1) {
            items.add("要求室外跑，不能上传跑步记录" to "")
        }
        limitAdapter.setNewData(items)
    }

    /**
     * Uses requireView, so it must be called after the dialog's view exists or it throws
     * IllegalStateException. A null limit updates only the portrait and the name.
     */
    fun bindGroup(data: BaseGroup, limit: BaseHabitLimit?) {
        requireView().findViewById<ShapeImageView>(R.id.iv_join_dialog_fighter_head)
            .loadImage(data.groupPortrait, R.drawable.ic_default_team_logo)
        requireView().findViewById<TextView>(R.id.tv_join_dialog_fighter_name).text = data.groupName
        limit?.let {
            if (limit.habitType == 1L) {
                requireView().findViewById<ShapeButton>(R.id.sb_join_dialog_fighter_detail).text = "马上打卡"
            }
            bindLimitItems(it)
        }
    }

}

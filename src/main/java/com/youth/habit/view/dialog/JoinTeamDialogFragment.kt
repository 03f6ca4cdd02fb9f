/*
 * Shows a centered dialog on a transparent background confirming that the user joined a team,
 * inflated from habit_fragment_join_team_dialog through getLayoutRes. initView hooks up both
 * buttons, and bindGroup then fills in the logo, name and message from a BaseGroup. bindGroup uses
 * view!!, so it must run only once the view exists.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadImage
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.youth.habit.R
import com.youth.habit.data.model.BaseGroup

class JoinTeamDialogFragment: BaseDialogFragment() {

    var leftClickListener: (() -> Unit)? = null
    var rightClickListener: (() -> Unit)? = null

    override fun initView(view: View) {
        // The find button drives rightClickListener and the detail button drives
        // leftClickListener; each runs its callback if set and then dismisses.
        this.view?.findViewById<ShapeButton>(R.id.sb_join_dialog_fighter_find)?.setDebouncedClickListener(block = {
            rightClickListener?.invoke()
            dismiss()
        })

        this.view?.findViewById<ShapeButton>(R.id.sb_join_dialog_fighter_detail)?.setDebouncedClickListener(block = {
            leftClickListener?.invoke()
            dismiss()
        })
    }


    /**
     * 绑定战队数据
     */
    fun bindGroup(data: BaseGroup , habitType: Long? = 0) {
            view!!.findViewById<ShapeImageView>(R.id.iv_join_dialog_fighter_head)!!.loadImage(data.groupPortrait, R.drawable.ic_default_team_logo)
        // Only habitType 1 relabels the detail button; the default 0, null or any other value
        // keeps the label from the layout.
        if (habitType == 1L) {
             view!!.findViewById<ShapeButton>(R.id.sb_join_dialog_fighter_detail)!!.text = "马上打卡"

        }
        view!!.findViewById<TextView>(R.id.tv_join_dialog_fighter_name)!!.text = data.groupName
        // The group name appears both as the title and inside the welcome sentence.
        view!!.findViewById<TextView>(R.id.tv_join_dialog_fighter_content)!!.text = "太棒了，${data.groupName}战队有你加入，我们一定能赢！!"

    }



    override fun getLayoutRes(): Int {
        return R.layout.habit_fragment_join_team_dialog
    }

    override fun getBackgroundRes(): Int = com.android.common.ui.R.drawable.bg_transparent

    override fun getGravity(): Int = Gravity.CENTER

    override fun isCanceledOnTouchOutside(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments are set only for a non-null bundle.
         */
        fun newInstance(args: Bundle? = null): JoinTeamDialogFragment {
            return JoinTeamDialogFragment().apply {
                args?.let { arguments = it }
            }
        }
    }

}

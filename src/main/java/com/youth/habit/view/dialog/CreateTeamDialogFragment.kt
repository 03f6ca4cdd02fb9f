/*
 * Shows a centered, full-width team dialog on a transparent background that closes on an outside
 * touch. It displays the team's portrait and name and offers two buttons. Each button first runs
 * its optional callback and then dismisses the dialog. The caller assigns findCallback and
 * detailCallback and calls bindData. Since bindData uses requireView, it only works once the view
 * exists.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.BaseDialogFragment
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.ScreenUtils
import com.hjq.shape.view.ShapeButton
import com.youth.habit.R
import com.youth.habit.data.model.BaseGroup

class CreateTeamDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(bundle: Bundle? = null): CreateTeamDialogFragment {
            return CreateTeamDialogFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Both callbacks are optional hooks. When one is null, its button just dismisses.
     */
    var findCallback: (() -> Unit)? = null
    var detailCallback: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.habit_fragment_create_team_dialog

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getBackgroundRes(): Int {
        return com.android.common.ui.R.drawable.bg_transparent
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initView(view: View) {
        val findButton = requireView().findViewById<ShapeButton>(R.id.sb_create_dialog_fighter_find)
        findButton?.let {
            // The callback runs before dismiss, so it still executes while the fragment is
            // attached.
            it.setDebouncedClickListener {
                findCallback?.let {
                    it()
                }
                dismiss()
            }
        }

        val detailButton = requireView().findViewById<ShapeButton>(R.id.sb_create_dialog_fighter_detail)
        detailButton?.let {
            it.setDebouncedClickListener {
                detailCallback?.let {
                    it()
                }
                dismiss()
            }
        }
    }

    /**
     * requireView throws IllegalStateException if the view has not been created yet. Only a
     * habitType of exactly 1 relabels the detail button. The default of -1, null and any other
     * value keep the label from the layout.
     */
    fun bindData(data: BaseGroup, habitType: Long? = -1L) {
        // Loads the portrait with resize parameter 2 and corners of 6 dip in pixels, using the
        // default team logo as the placeholder.
        requireView().findViewById<ImageView>(R.id.iv_create_dialog_fighter_head).loadRoundedSimple(
            data.groupPortrait?.appendResizeParam(2),
            radius = ScreenUtils.dipToPxGlobal(6f).toFloat(),
            placeholder = R.drawable.ic_default_team_logo
        )

        if (habitType == 1L) {
            requireView().findViewById<ShapeButton>(R.id.sb_create_dialog_fighter_detail)
                .setText("马上打卡")
        }
        requireView().findViewById<TextView>(R.id.tv_create_dialog_fighter_name).text =
            data.groupName
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/*
 * Fills a clock-in result dialog from the info, showText and signType values held by
 * BaseClockInDialogFragment. The tip, avatar, name and day count are set first; then signType
 * decides whether the ranking row appears, and info.clockInStatus picks the background. The two
 * buttons hand off to the base class, one to openTeamDetail and the other to shareAction.
 */
package com.youth.habit.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.ScreenUtils
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R

/**
 * 挑战 - 挑战成功弹窗
 */
class OneTeamChallengeDialogFragment : BaseClockInDialogFragment() {

    companion object {
        fun create(args: Bundle? = null) =
            OneTeamChallengeDialogFragment().apply {
                args?.let { arguments = it }
            }
    }

    override fun getLayoutRes() = R.layout.habit_fragment_multaple_and_one_team_challeng_dialog

    /**
     * Negative 40dp converted to pixels; the base class receives this as the dialog's vertical
     * offset.
     */
    override fun getYOffset(): Int = -ScreenUtils.dipToPxGlobal(40f)

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_one_team_advance_successfully_tip).text =
            showText
        requireView().findViewById<ImageView>(R.id.iv_one_team_advance_Avatar)
            .loadImage(info.userLogo?.appendResizeParam(3))
        requireView().findViewById<ShapeTextView>(R.id.sbt_challenge_advance_name).text =
            "${info.userName}"
        // The count is enlarged to absolute size 20 and the unit character is appended at normal
        // size, so a clockInDay of 12 renders as a large 12 followed by the unit.
        requireView().findViewById<TextView>(R.id.tv_clock_success_day).text =
            "${info.clockInDay}".applyAbsoluteSize(20).toSpannableBuilder().append("天")
        // Only the two known sign types touch the ranking views; any other value leaves their
        // visibility as the layout declares it.
        when (signType) {
            "sign_type_single_group" -> {
                requireView().findViewById<View>(R.id.view_clock_success).visibility =
                    View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_clock_success).visibility =
                    View.GONE
            }

            "sign_type_multiple_group" -> {
                requireView().findViewById<View>(R.id.view_clock_success).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_clock_success).visibility =
                    View.VISIBLE
                // The ranking uses the same size-20 styling as the day count, with a different
                // unit character after info.groupRank.
                requireView().findViewById<TextView>(R.id.tv_clock_success_ranking).text =
                    "${info.groupRank}".applyAbsoluteSize(20).toSpannableBuilder().append("名")

            }

            else -> {}
        }
        requireView().findViewById<ImageView>(R.id.iv_onr_team_challenge_advance_successfully_bg)
            .let {
                // clock-in status 3 shows the failure background
                it.setBackgroundResource(
                    if (info.clockInStatus == 3L) {
                        R.drawable.habit_bg_one_multiple_fail
                    } else R.drawable.habit_bg_one_multiple_success
                )
            }
        requireView().findViewById<ShapeButton>(R.id.sbt_clock_success_look)
            .setOnClickListener(this::onLookClick)
        requireView().findViewById<ShapeButton>(R.id.sbt_clock_success_share).setOnClickListener(
            this::onShareClick
        )
    }

    private fun onLookClick(view: View?) {
        openTeamDetail()
    }

    private fun onShareClick(view: View?) {
        // Sharing needs a Context, so a click after the fragment has detached does nothing.
        context?.let { shareAction(it) }
    }
}

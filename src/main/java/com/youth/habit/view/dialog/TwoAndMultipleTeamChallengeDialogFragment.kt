/*
 * Fills the challenge result dialog for two or more teams from the info and showText held by
 * BaseClockInDialogFragment. It then passes info to HabitProgressInfoLayout to draw the progress
 * comparison. info.clockInStatus selects the background, and the two buttons hand off to the base
 * class's openTeamDetail and shareAction.
 */
package com.youth.habit.view.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ui.image.loadImage
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.ScreenUtils
import com.android.common.utils.setColorInPlace
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R
import com.youth.habit.view.widget.HabitProgressInfoLayout

class TwoAndMultipleTeamChallengeDialogFragment : BaseClockInDialogFragment() {

    companion object {
        fun create(args: Bundle? = null) =
            TwoAndMultipleTeamChallengeDialogFragment().apply {
                args?.let { arguments = it }
            }
    }

    override fun getLayoutRes() = R.layout.habit_fragment_two_team_challeng_dialog

    override fun getYOffset(): Int = -ScreenUtils.dipToPxGlobal(40f)

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_challenge_advance_successfully_tip).text =
            showText
        // The logo URL is loaded as given, with no resize parameter appended.
        requireView().findViewById<ImageView>(R.id.iv_challenge_advance_Avatar)
            .loadImage(info.userLogo)
        requireView().findViewById<ShapeTextView>(R.id.sbt_challenge_advance_name).text =
            "${info.userName}"
        // Only the day count is enlarged to size 16 and coloured #F65c15; the leading label and
        // the trailing unit keep the TextView's own style. A count of 30 shows as the label, a
        // highlighted 30, then the unit.
        requireView().findViewById<TextView>(R.id.tv_challenge_advance_successfully_total_day).text =
            "累计打卡 ".toSpannableBuilder()
                .append("${info.clockInDay}".applyAbsoluteSize(16).setColorInPlace(Color.parseColor("#F65c15")))
                .append(" 天")
        requireView().findViewById<ImageView>(R.id.iv_challenge_advance_successfully_bg).let {
            // clock-in status 3 shows the failure background
            it.setBackgroundResource(
                if (info.clockInStatus == 3L) {
                    R.drawable.habit_bg_two_group_fail
                }else R.drawable.habit_bg_two_group_success
            )
        }
        requireView().findViewById<ShapeButton>(R.id.sbt_clock_success_look)?.setOnClickListener(this::onLookClick)
        requireView().findViewById<ShapeButton>(R.id.sbt_clock_success_share)?.setOnClickListener(this::onShareClick)

        // The progress widget receives the same info object that supplied the text above.
        requireView().findViewById<HabitProgressInfoLayout>(R.id.pk_challenge_advance_success).setPkProgressInfo(info)
    }

    private fun onLookClick(view: View?) {
        openTeamDetail()
    }

    private fun onShareClick(view: View?) {
        // Does nothing when the fragment has no Context, such as after it has detached.
        context?.let { shareAction(it) }
    }
}

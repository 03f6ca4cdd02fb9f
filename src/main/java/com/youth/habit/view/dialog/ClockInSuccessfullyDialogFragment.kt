/*
 * Shows the clock-in success dialog, filling its views from the inherited info record and the
 * signType value. The tip text and the visibility of the target and ranking rows depend on two
 * things: whether info.habitType is 1 and which of the three group sign types is set. The day
 * counts are built as spannables, with the number enlarged and a unit character appended. The two
 * buttons hand off to the inherited openTeamDetail and shareAction.
 */
package com.youth.habit.view.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.ScreenUtils
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R

class ClockInSuccessfullyDialogFragment : BaseClockInDialogFragment() {

    companion object {
        /**
         * A null bundle leaves arguments unset rather than assigning null.
         */
        fun newInstance(bundle: Bundle? = null): ClockInSuccessfullyDialogFragment {
            return ClockInSuccessfullyDialogFragment().apply {
                if (bundle != null) {
                    arguments = bundle
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.habit_fragment_clock_successfully_dialog

    /**
     * Returns 40 dip converted to pixels and negated, so a device where 40 dip is 120 px yields
     * -120.
     */
    override fun getYOffset(): Int {
        return -ScreenUtils.dipToPxGlobal(40f)
    }

    override fun initView(view: View) {
        // For habitType 1, the two-group and multiple-group sign types get different messages. For
        // any other habitType, both group types share the multiple-group message. Any other
        // signType, including single-group, falls back to showText.
        if (info.habitType == 1L) {
            view.findViewById<TextView>(R.id.tv_clock_success_tip).text = when (signType) {
                "sign_type_two_group" -> "坚持就是胜利，明天继续加油"
                "sign_type_multiple_group" -> "感谢有你，今天战队累计天数+1，明天继续加油！"
                else -> showText
            }
        } else {
            view.findViewById<TextView>(R.id.tv_clock_success_tip).text = when (signType) {
                "sign_type_two_group", "sign_type_multiple_group" -> "感谢有你，今天战队累计天数+1，明天继续加油！"
                else -> showText
            }
        }
        view.findViewById<ImageView>(R.id.iv_clock_success_author).loadImage(info.userLogo?.appendResizeParam(3))
        // For example, a clockInDay of 12 becomes "12" at absolute size 20, followed by the
        // normal-size day character.
        view.findViewById<TextView>(R.id.tv_clock_success_day)
            .text = "${info.clockInDay}".applyAbsoluteSize(20).toSpannableBuilder().append("天")

        // With habitType 1, both day chips are hidden, so the target text is never set. Otherwise
        // clockInSuccessDay is shown at size 15, between a prefix and the day character.
        if (info.habitType == 1L) {
            view.findViewById<ShapeTextView>(R.id.tv_clock_success_target_day).visibility = View.GONE
            view.findViewById<ShapeTextView>(R.id.tv_clock_success_ranking_over_day).visibility = View.GONE
        } else {
            view.findViewById<ShapeTextView>(R.id.tv_clock_success_target_day)
                .text = "离目标完成还需".toSpannableBuilder().append("${info.clockInSuccessDay}".applyAbsoluteSize(15)).append(
                "天"
            )
        }


        // The two-group and single-group types hide the ranking divider and block, while
        // multiple-group shows them. Any other signType leaves the visibility from the layout as
        // it is. In the multiple-group case, the remaining-day chip gets its text here even though
        // habitType 1 hid it above.
        when (signType) {
            "sign_type_two_group" -> {
                view.findViewById<View>(R.id.view_clock_success).visibility = View.GONE
                view.findViewById<ConstraintLayout>(R.id.ll_clock_success).visibility = View.GONE
            }

            "sign_type_single_group" -> {
                view.findViewById<View>(R.id.view_clock_success).visibility = View.GONE
                view.findViewById<ConstraintLayout>(R.id.ll_clock_success).visibility = View.GONE
            }

            "sign_type_multiple_group" -> {
                view.findViewById<View>(R.id.view_clock_success).visibility = View.VISIBLE
                view.findViewById<ConstraintLayout>(R.id.ll_clock_success).visibility = View.VISIBLE
                view.findViewById<ShapeTextView>(R.id.tv_clock_success_ranking_over_day).text =
                    "离习惯结束还剩".toSpannableBuilder()
                        .append("${info.clockInEndDay}".applyAbsoluteSize(15)).append("天")
                view.findViewById<TextView>(R.id.tv_clock_success_ranking).text =
                    "${info.groupRank}".applyAbsoluteSize(20).toSpannableBuilder().append("名")
            }
        }
        view.findViewById<ShapeButton>(R.id.sbt_clock_success_look).setOnClickListener {
            openTeamDetail()
        }
        view.findViewById<ShapeButton>(R.id.sbt_clock_success_share).setOnClickListener {
            // The context is null once the fragment is detached, in which case the tap does
            // nothing.
            context?.let { shareAction(it) }
        }
    }
}

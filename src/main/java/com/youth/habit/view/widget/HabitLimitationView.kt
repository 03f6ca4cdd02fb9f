/*
 * Shows the run requirements of a habit or clock-in entry. bindLimit reads a BaseHabitLimit and
 * fills the inflated layout's detail texts, showing "暂无" wherever a requirement is zero. It also
 * toggles the surrounding block, the reminder lines and the title. habitType decides whether the
 * running-volume row with the clock-in day count appears; for a ClockInDetailInfo of type 1, the
 * title turns blue and two reminder lines get a left marker drawable.
 */
package com.youth.habit.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.ui.R
import com.android.common.utils.DisplayUtils
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.toSpannableBuilder
import com.youth.habit.data.model.BaseHabitLimit
import com.youth.habit.data.model.ClockInDetailInfo
import com.youth.habit.data.model.isZero
import com.youth.habit.databinding.LayoutLimitationBinding

/**
 * Compound FrameLayout holding the limitation layout; bindLimit can be called repeatedly to
 * rebind, since each call sets every text and visibility it touches.
 */
class HabitLimitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutLimitationBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutLimitationBinding.inflate(inflater, this, true)

        initViews()
    }

    /**
     * Declared after init, so binding is already inflated when this runs; it keeps the layout's
     * original title colors so the non-type-1 branch can restore them after an earlier bind turned
     * the title blue.
     */
    private val defaultTitleColors = binding.tvLimitationReminderTitle.textColors

    private fun initViews() {
    }

    private fun setDrawableOnLeft(vararg tvs: TextView) {
        // One Drawable instance is shared by all given TextViews; its bounds are set to its
        // minimum size because setCompoundDrawables draws with the drawable's existing bounds, and
        // if the resource can't be loaded nothing changes.
        val drawableLeft: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rectangle_ff2495f5)
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            for (tv in tvs) {
                tv.setCompoundDrawables(drawableLeft, null, null, null)
                tv.compoundDrawablePadding = DisplayUtils.dpToPx(context, 8f)
            }
        }
    }

    /**
     * 生成 ≥Xkm 形式的跑量文本，≥ 与 km 使用 10 号字。
     */
    private fun buildRunSummary(limit: BaseHabitLimit): CharSequence {
        // The volume itself is appended without a span, so it keeps the TextView's own text size
        // while only the symbols are resized.
        return ""
            .toSpannableBuilder()
            .append("≥".applyAbsoluteSize(10))
            .append(limit.runVolume)
            .append("km".applyAbsoluteSize(10))
    }


    @SuppressLint("SetTextI18n")
    fun bindLimit(limit: BaseHabitLimit?) {
        // A null limit leaves every view as it was from the previous bind.
        limit?.let {
            if (it.habitType == 1L) {
                binding.llLimitationRunningVolume.hide()
                // Only clock-in detail entries recolor the title and add markers; other type-1
                // limits keep whatever title color the view last had.
                if (limit is ClockInDetailInfo) {
                    //打卡详情限制区块框
                    binding.tvLimitationReminderTitle.setTextColor(Color.parseColor("#2495F5"))
                    setDrawableOnLeft(binding.tvLimitationReminderRun, binding.tvLimitationReminderPacing)
                }
            } else {
                binding.llLimitationRunningVolume.show()
                binding.tvLimitationReminderTitle.setTextColor(defaultTitleColors)
                binding.tvLimitationRunningVolumeDetail.text = limit.allClockInDay.toString()
            }

            // The block is shown when any one of volume, morning run or either speed bound is set;
            // only when all four are zero is the whole block hidden.
            if (!limit.runVolume.isZero()
                || limit.isMorningRun != 0
                || !limit.minimumSpeed.isZero()
                || !limit.maximumSpeed.isZero()) {
                binding.llLimitationRoot.show()
            } else {
                binding.llLimitationRoot.hide()
                binding.tvLimitationReminderRun.hide()
            }
            // 跑量要求
            binding.tvLimitationDayOrNightDetail.text = if (limit.runVolume.isZero()) "暂无" else buildRunSummary(limit)
            // 晨跑要求
            if (!limit.isMorningRun.equals(0)) {
                // 晨跑
                binding.tvLimitationPacingDetail.text = "晨跑"
                binding.tvLimitationReminderRun.show()
            } else {
                binding.tvLimitationPacingDetail.text = "暂无"
                binding.tvLimitationReminderRun.hide()
            }
            // 配速区间
            binding.tvLimitationTargetDaysDetail.text =
                if (limit.minimumSpeed.isZero()
                    || limit.maximumSpeed.isZero()
                ) "暂无"
                else "${limit.maximumSpeed?.toFloat()?.toInt()}-${limit.minimumSpeed?.toFloat()?.toInt()}"
            // The pacing reminder needs isShangjinRun to be exactly 1, while the title below is
            // shown for any non-zero isMorningRun or isShangjinRun value.
            binding.tvLimitationReminderPacing.visibility = if (limit.isShangjinRun == 1) View.VISIBLE else View.GONE
            if (limit.isMorningRun != 0 || limit.isShangjinRun != 0) {
                binding.tvLimitationReminderTitle.show()
            } else {
                binding.tvLimitationReminderTitle.hide()
            }
        }
    }

    companion object {
        const val PLACEHOLDER_TEXT = "暂无"
    }
}

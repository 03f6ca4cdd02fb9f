/*
 * Renders the header of a habit clock-in screen. Construction inflates a fixed header and wires
 * its calendar and detail buttons to open dialogs. Each bindClockInInfo call then stores the info,
 * restyles the header by habit type and activity type, picks a clock body layout by signStatus,
 * fills it, and swaps it into fl_clock_head_detail_root. The stored info is shared state, read
 * later by both button handlers and by getRunData when a run is launched. Host code drives the
 * current body's target layout through pauseAnimation, resumeAnimation and stopAnimation.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.attachSpan
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.youth.habit.R
import com.youth.habit.data.model.ClockInDetailInfo
import com.youth.habit.view.dialog.CalendarDialogFragment
import com.youth.habit.view.dialog.HabitDetailContentDialogFragment
import com.youth.routercore.Router

class HabitInClockHeadLayout @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ToastAction, DialogAction {
    /**
     * Last info passed to bindClockInInfo; stays null until the first bind, so clicks before then
     * build empty bundles and a run route with a null rule.
     */
    private var clockInInfo: ClockInDetailInfo? = null

    /**
     * Loaded once in initView; when it is null the rank number is drawn with a bold StyleSpan
     * instead of the custom typeface span.
     */
    private var typeface: Typeface? = null

    init {
        // Inflating into this must come before initView, because initView and every later
        // findViewById call on this view look up views from this header layout.
        LayoutInflater.from(context).inflate(R.layout.habit_layout_clock_head, this)
        initView()
    }

    /**
     * Builds the rule from the bound info, turning habitId and the two run flags into strings, and
     * then launches the run route with it.
     */
    private fun getRunData() {
        // When nothing is bound yet, let is skipped and the rule passed to the router is null.
        var eventHabitRule = clockInInfo?.let {
            EventHabitRule(
                it.habitId.toString(),
                it.isMorningRun.toString(),
                it.isShangjinRun.toString(),
                it.maximumSpeed,
                it.minimumSpeed,
                it.runVolume,
                true,
                true
            )
        }
        // The nested params calls wrap outward from the path, adding is_habit_sign, then the rule,
        // then habitId, which falls back to "0" when no info is bound.
        with(Router) {
            params(
                params(
                    params(path("action/RunAction"), "is_habit_sign" to true),
                    "EventHabitRule" to eventHabitRule
                ), "habitId" to (clockInInfo?.habitId ?: 0).toString()
            ).launch()
        }
    }

    /**
     * Uses only null-safe lookups, so nothing happens when the current body has no view with
     * either id.
     */
    fun stopAnimation() {
        findViewById<PunchTargetLayout?>(R.id.mPunchTargetLayout)?.stopCountDown()
        findViewById<BreatheView?>(R.id.scl_habit_clock_detail)?.stopBreathing()
    }

    /**
     * Each call builds a fresh body view and replaces the previous one, so calling it again with
     * new info fully redraws the clock area.
     */
    fun bindClockInInfo(info: ClockInDetailInfo) {
        findViewById<ConstraintLayout>(R.id.clHead).visibility = View.VISIBLE
        clockInInfo = info
        applyHabitStyle(info.habitType, info.type)
        // signStatus picks one of several body layouts; every branch inflates with attachToRoot
        // false, because the view is attached later by addView.
        val clockView: View = when (info.signStatus) {
            "sign_status_sign_up_success",
            "sign_status_sign_up_success_last_day" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_finish_clock, this, false
                ).also {
                    it.findViewById<ImageView>(R.id.iv_clock_finish_bg)
                        .setBackgroundResource(R.drawable.habit_bg_team_finish_success_clock)
                    // The rank is the user's own rank for sign_type_single_group and the group
                    // rank otherwise; for example userRank 3 gives the 3 at absolute size 22
                    // between the two fixed text pieces.
                    it.findViewById<TextView>(R.id.tv_clock_finish_no).text =
                        ("第 ".toSpannableBuilder()
                            .append(
                                (if (info.signType == "sign_type_single_group")
                                    info.userRank else info.groupRank)
                                    .toString().applyAbsoluteSize(22).attachSpan(
                                        if (typeface == null) {
                                            StyleSpan(Typeface.BOLD)
                                        } else {
                                            YzCustomTypefaceSpan("", typeface!!)
                                        }

                                    )
                            )
                            .append(" 名")
                                )
                    // For success only the day count is shown, while the fail branch below shows
                    // clockInDay over allClockInDay, for example 5/7.
                    it.findViewById<TextView>(R.id.tv_clock_finish_total).text =
                        ("累计打卡${
                            info.clockInDay
                        }天")
                    it.findViewById<TextView>(R.id.tv_clock_finish_title).text = ("挑战成功")
                    // This looks up the header's calendar button, not a view inside the new body,
                    // so its visibility carries across binds until another branch changes it.
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = VISIBLE
                }
            }

            "sign_status_sign_up_fail",
            "sign_status_sign_up_fail_last_day" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_finish_clock, this, false
                ).also {
                    it.findViewById<ImageView>(R.id.iv_clock_finish_bg)
                        .setBackgroundResource(R.drawable.habit_bg_team_finish_fail_clock)
                    it.findViewById<TextView>(R.id.tv_clock_finish_no).text =
                        ("第 ".toSpannableBuilder()
                            .append(
                                (if (info.signType == "sign_type_single_group")
                                    info.userRank else info.groupRank)
                                    .toString().applyAbsoluteSize(22).attachSpan(
                                        if (typeface == null) {
                                            StyleSpan(Typeface.BOLD)
                                        } else {
                                            YzCustomTypefaceSpan("", typeface!!)
                                        }
                                    )
                            )
                            .append(" 名")
                                )
                    it.findViewById<TextView>(R.id.tv_clock_finish_total).text =
                        ("累计打卡${info.clockInDay}/${info.allClockInDay}天")
                    it.findViewById<TextView>(R.id.tv_clock_finish_title).text = ("再接再厉")
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = VISIBLE
                }
            }

            "sign_status_no_sign_up" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_in_clock, this, false
                ).also {
                    // habitType 1 passes 0 as the second count and uses the blue palette; every
                    // other value passes allClockInDay and the orange palette.
                    when (info.habitType) {
                        1L -> { //个人
                            it.findViewById<BreatheView>(R.id.scl_habit_clock_detail).apply {
                                updateText(info.clockInDay, 0, "点击打卡")
                                setGradientColors(
                                    Color.parseColor("#FFFFFF"), Color.parseColor("#9BDAFF")
                                )
                                setTextColor(Color.parseColor("#0569BF"))
                            }
                        }

                        else -> { //小组
                            it.findViewById<BreatheView>(R.id.scl_habit_clock_detail).apply {
                                updateText(
                                    info.clockInDay, info.allClockInDay, "点击打卡"
                                )
                                setGradientColors(
                                    Color.parseColor("#FFFFFF"), Color.parseColor("#FFD6A9")
                                )
                                setTextColor(Color.parseColor("#B14500"))
                            }
                        }
                    }
                    it.findViewById<BreatheView>(R.id.scl_habit_clock_detail).apply {
                        // The debounced click routes by info.type: 0 starts a run through
                        // getRunData, 1 opens the circle edit page with type "2", and any other
                        // value does nothing.
                        setDebouncedClickListener { _ ->
                            when (info.type) {
                                0 -> {
                                    getRunData()
                                }

                                1 -> {
                                    //先入圈
                                    with(Router) {
                                        params(
                                            params(path("page/action/CircleEditAction"), "type" to "2"),
                                            "is_habit_sign" to true
                                        ).launch()
                                    }
                                }
                            }
                        }
                        //此时存在更新延迟问题 进行手动处理
                        it.postDelayed({
                            // After 500 ms this calls the helper on the inflated body, which
                            // starts breathing on its scl_habit_clock_detail view.
                            stopBreatheAnimation(it)
                        }, 500)
                    }
                    it.findViewById<TextView>(R.id.tv_teamInfo_count_down).text =
                        ("打卡结束倒计时")
                    // For habitType 1 the target layout is made INVISIBLE, keeping its space; the
                    // end time is still assigned on the next line in every case.
                    hideTargetLayout(it.findViewById(R.id.mPunchTargetLayout), info.habitType)
                    it.findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)
                        .punchTarget = info.clockInEndTime
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = VISIBLE
                }
            }

            "sign_status_sign_up" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_has_clock, this, false
                ).also {
                    // habitType 1 gets a blue solid background with white texts and a bare day
                    // count; other types keep a light background and show a count over the total,
                    // for example 4/10 with the 4 enlarged to size 20.
                    if (info.habitType == 1L) {
                        it.findViewById<ShapeConstraintLayout>(R.id.scl_habit_has_clock).apply {
                            shapeDrawableBuilder.apply {
                                setSolidColor(Color.parseColor("#40B1FF"))
                            }.intoBackground()
                            it.findViewById<TextView>(R.id.tv_habit_has_clock).setTextColor(
                                Color.WHITE
                            )
                            it.findViewById<TextView>(R.id.tv_habit_is_clock).setTextColor(
                                Color.WHITE
                            )
                        }
                        it.findViewById<TextView>(R.id.tv_habit_has_clock).text =
                            (info.clockInDay.toString().applyAbsoluteSize(20)
                            .toSpannableBuilder().append("天"))
                        it.findViewById<ImageView>(R.id.iv_habit_finish_logo)
                            .setBackgroundResource(R.drawable.habit_icon_personal_has_clock)
                    } else {
                        it.findViewById<ShapeConstraintLayout>(R.id.scl_habit_has_clock).apply {
                            shapeDrawableBuilder.apply {
                                setSolidColor(Color.parseColor("#F5F5F5"))
                            }.intoBackground()
                        }
                        it.findViewById<TextView>(R.id.tv_habit_has_clock).text =
                            (info.clockInDay.toString().applyAbsoluteSize(20)
                                .toSpannableBuilder().append("/${info.allClockInDay}天"))
                        it.findViewById<ImageView>(R.id.iv_habit_finish_logo)
                            .setBackgroundResource(R.drawable.habit_icon_has_clock)
                    }
                    it.findViewById<TextView>(R.id.tv_teamInfo_count_down).text =
                        ("打卡结束倒计时")
                    hideTargetLayout(it.findViewById(R.id.mPunchTargetLayout), info.habitType)
                    it.findViewById<PunchTargetLayout>(R.id.mPunchTargetLayout)
                        .punchTarget = info.clockInEndTime
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = VISIBLE
                }
            }

            "sign_status_sign_up_finish_onlooker" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_by_stander, this, false
                ).also {
                    // This onlooker state hides the target layout whatever the habit type and
                    // hides the calendar button.
                    it.findViewById<PunchTargetLayout>(R.id.mStanderTargetLayout).visibility =
                        INVISIBLE
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = GONE
                }
            }

            "sign_status_sign_up_ing_onlooker" -> {
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_by_stander, this, false
                ).also {
                    // This onlooker state uses mStanderTargetLayout, which the pause, resume and
                    // stop methods, looking up mPunchTargetLayout, do not reach.
                    hideTargetLayout(it.findViewById(R.id.mStanderTargetLayout), info.habitType)
                    it.findViewById<PunchTargetLayout>(R.id.mStanderTargetLayout)
                        .punchTarget = info.clockInEndTime
                    it.findViewById<TextView>(R.id.tv_teamInfo_count_down).text =
                        ("打卡结束倒计时")
                    findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).visibility = GONE
                }
            }

            else -> {
                // Unknown statuses get the in-clock layout with no data filled in and leave the
                // calendar button's visibility as it was.
                LayoutInflater.from(context).inflate(
                    R.layout.habit_layout_one_team_in_clock, this, false
                )
            }
        }
        // Clearing first keeps exactly one body view in the container across repeated binds.
        findViewById<FrameLayout>(R.id.fl_clock_head_detail_root).run {
            removeAllViews()
            addView(clockView)
        }
    }

    fun initView() {
        var rect: Rect = Rect()
        findViewById<PunchTargetLayout?>(R.id.mPunchTargetLayout)?.getWindowVisibleDisplayFrame(rect)
        // Loading the typeface here means it is ready before any bind builds rank text.
        typeface = FontCache.loadTypeface(context)
        findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).setDebouncedClickListener {
            val data = Bundle()
            // Without bound info the Bundle stays empty; groupId and signType are stored through
            // toString, so a null value is stored as the text "null".
            if (clockInInfo?.habitId != null) {
                data.putInt("habitId", clockInInfo?.habitId ?: 0)
                data.putString(
                    "groupId", clockInInfo?.groupId.toString()
                )
                data.putString(
                    "sign_type", clockInInfo?.signType.toString()
                )
            }
            val dialog = CalendarDialogFragment.newInstance(data)
            // The cast requires this view's context to be a FragmentActivity; any other context
            // throws ClassCastException when the button is clicked.
            dialog.showInternal(
                context as FragmentActivity, "CalendarDialogFragment"
            )
        }
        findViewById<ShapeTextView>(R.id.stv_clock_head_detail).setDebouncedClickListener {
            val data = Bundle()
            // The detail dialog receives habitId as a String, while the calendar dialog above
            // receives it as an Int.
            if (clockInInfo?.habitId != null) {
                data.putString(
                    "habitId", clockInInfo?.habitId.toString()
                )
            }
            val dialog = HabitDetailContentDialogFragment.newInstance(data)
            dialog.showInternal(
                context as FragmentActivity,
                "HabitDetailContentDialogFragment"
            )
        }
    }

    /**
     * Clears the pause flag before starting, since pauseAnimation only sets that flag.
     */
    fun resumeAnimation() {
        findViewById<PunchTargetLayout?>(R.id.mPunchTargetLayout)?.pause = false
        findViewById<PunchTargetLayout?>(R.id.mPunchTargetLayout)?.startCountDown()
    }

    /**
     * Only habitType 0 and 1 are handled; for any other value the background image and the button
     * colours are left unchanged.
     */
    fun applyHabitStyle(habitType: Long, isType: Int) {
        when (habitType) {
            0L -> { //Team Activity
                // isType 1 selects the book background, and every other value selects the run
                // background.
                when (isType) {
                    1 -> {
                        findViewById<ImageView>(R.id.ivSignUpZoom).setImageResource(R.drawable.habit_bg_team_book)
                    }

                    else -> findViewById<ImageView>(R.id.ivSignUpZoom).setImageResource(R.drawable.habit_bg_team_run)
                }
                applyButtonColors(Color.parseColor("#B23F00"), Color.parseColor("#FFEADA"))
            }

            1L -> { //Individual Activity
                when (isType) {
                    1 -> {
                        findViewById<ImageView>(R.id.ivSignUpZoom).setImageResource(R.drawable.habit_bg_person_book)
                    }

                    else -> {
                        findViewById<ImageView>(R.id.ivSignUpZoom).setImageResource(R.drawable.habit_bg_person_run)
                    }

                }
                applyButtonColors(Color.parseColor("#0569BF"), Color.parseColor("#CAECFF"))
            }
        }
    }

    /**
     * Both header buttons get the same text colour and a solid background, rebuilt through their
     * shape drawable builders so the new colour takes effect.
     */
    fun applyButtonColors(textColor: Int, backgroundColor: Int) {
        findViewById<ShapeTextView>(R.id.stv_clock_head_calendar).apply {
            setTextColor(textColor)
            shapeDrawableBuilder.apply {
                setSolidColor(backgroundColor)
            }.intoBackground()
        }
        findViewById<ShapeTextView>(R.id.stv_clock_head_detail).apply {
            setTextColor(textColor)
            shapeDrawableBuilder.apply {
                setSolidColor(backgroundColor)
            }.intoBackground()
        }
    }

    /**
     * Only sets the flag, without stopping anything; resumeAnimation clears it and starts again.
     */
    fun pauseAnimation() {
        findViewById<PunchTargetLayout?>(R.id.mPunchTargetLayout)?.pause = true
    }

    /**
     * Only habitType 1 changes visibility; for other types and for a null layout the layout is
     * left as inflated.
     */
    fun hideTargetLayout(layout: PunchTargetLayout?, habitType: Long) {
        if (habitType == 1L) {
            layout?.visibility = INVISIBLE
        }
    }

    /**
     * Called from the delayed post in the no-sign-up branch; the null-safe run skips bodies that
     * lack scl_habit_clock_detail.
     */
    private fun stopBreatheAnimation(clockView: View) {
        clockView.findViewById<BreatheView>(R.id.scl_habit_clock_detail)?.run {
            startBreathing()
        }
    }

}

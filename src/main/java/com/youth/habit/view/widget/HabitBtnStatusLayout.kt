/*
 * Shows one action button, or a finish icon, for a habit item, choosing the label, background and
 * text color from the HabitBtnInfo passed to bind. bind cancels any running countdown, stores the
 * callback and wires the click. It then walks habitType, status, isJoin, userHabitStatus and
 * isClockInToday down to one of the show helpers, each of which ends in updateButton. When a
 * joined habit's clock-in start lies ahead, setCountDown either writes a fixed label or starts a
 * CountDownHelper, kept in countDownTimer, that switches to the check-in state when it finishes.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.common.style.toast.ToastHelper
import com.android.common.ui.R
import com.android.common.utils.CountDownHelper
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.log.Logger
import com.youth.habit.databinding.HabitBtnStatusBinding

class HabitBtnStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: HabitBtnStatusBinding =
        HabitBtnStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced on every non-null bind and read at click time; it receives the button's current
     * label, then type, id, myGroupId, status, habitType and isJoin of the bound info.
     */
    private var actionCallback: ((String, Int, Long, Long, Int, Int, Boolean) -> Unit)? = null

    /**
     * Assigned only in setCountDown and cleared on bind and on detach; it stays non-null after the
     * countdown finishes until one of those runs.
     */
    var countDownTimer: CountDownHelper? = null

    fun bind(
        info: HabitBtnInfo?,
        callback: ((String, Int, Long, Long, Int, Int, Boolean) -> Unit)? = null
    ) {
        // A null info returns before anything is reset, so the previous label, click listener and
        // timer stay as they were.
        if (info == null) {
            return
        }
        // Cancelled before any state is shown, so a tick from an earlier countdown cannot
        // overwrite the new label.
        countDownTimer?.cancelTimer()
        countDownTimer = null
        actionCallback = callback
        // The listener captures this info; the label it passes is whatever the button shows at
        // click time, which may be a countdown text.
        binding.btnTabHabitGo.setOnClickListener {
            // Clicks with a null myGroupId only show a toast and never reach the callback.
            if (info.myGroupId == null) {
                ToastHelper.showToast("myGroupId is null")
                return@setOnClickListener
            }
            actionCallback?.invoke(
                binding.btnTabHabitGo.text.toString(),
                info.type,
                info.id,
                info.myGroupId,
                info.status,
                info.habitType,
                info.isJoin
            )
        }

        // habitType 1 never counts down: statuses 0, 1 and 100 share the same joined or sign-up
        // logic. A status not listed in either branch matches nothing, leaving the view as the
        // previous bind left it.
        when (info.habitType) {
            1 -> {
                when (info.status) {
                    0, 1 -> {
                        if (info.isJoin) {
                            // userHabitStatus 0 picks between the two check-in labels by
                            // isClockInToday, 1 or 2 shows the result label, and any other value
                            // hides both the button and the finish icon.
                            when (info.userHabitStatus) {
                                0 -> {
                                    if (info.isClockInToday) {
                                        showCheckedIn()
                                    } else {
                                        showCheckInNow()
                                    }
                                }

                                1, 2 -> showViewResult()
                                else -> updateButton(showButton = false)
                            }
                        } else {
                            showSignUp()
                        }
                    }

                    // Status 2 hides the button and shows only the finish icon.
                    2 -> updateButton(showButton = false, showFinishIcon = true)
                    100 -> {
                        if (info.isJoin) {
                            when (info.userHabitStatus) {
                                0 -> {
                                    if (info.isClockInToday) {
                                        showCheckedIn()
                                    } else {
                                        showCheckInNow()
                                    }
                                }

                                1, 2 -> showViewResult()
                                else -> updateButton(showButton = false)
                            }
                        } else {
                            showSignUp()
                        }
                    }
                }
            }

            else -> {
                // For other habit types, a user who has not joined gets sign-up for status 0 but
                // the go-look label for 1 and 100, and a joined user counts down to
                // clockInStartTime for status 0 and 100.
                when (info.status) {
                    0 -> {
                        if (info.isJoin) {
                            showCountDown(info)
                        } else {
                            showSignUp()
                        }
                    }

                    1 -> {
                        if (info.isJoin) {
                            when (info.userHabitStatus) {
                                0 -> {
                                    if (info.isClockInToday) {
                                        showCheckedIn()
                                    } else {
                                        showCheckInNow()
                                    }
                                }

                                1, 2 -> showViewResult()
                                else -> updateButton(showButton = false)
                            }
                        } else {
                            showGoLook()
                        }
                    }

                    2 -> updateButton(showButton = false, showFinishIcon = true)
                    100 -> {
                        if (info.isJoin) {
                            showCountDown(info)
                        } else {
                            showGoLook()
                        }
                    }
                }
            }
        }
    }

    /**
     * backgroundRes -1 keeps the current background, but textColor -1 goes straight to
     * setTextColor, where as an ARGB int it is opaque white, so showCheckInNow and showCheckedIn
     * get white text.
     */
    private fun updateButton(
        enabled: Boolean = true,
        text: String = "",
        backgroundRes: Int = -1,
        textColor: Int = -1,
        showButton: Boolean = true,
        showFinishIcon: Boolean = false
    ) {
        if (showButton) {
            binding.btnTabHabitGo.visibility = VISIBLE
            binding.ivHabitFinish.visibility = GONE
            binding.btnTabHabitGo.apply {
                isEnabled = enabled
                setTextColor(textColor)
                setText(text)
                if (backgroundRes != -1) {
                    setBackgroundResource(backgroundRes)
                }
            }
        } else {
            binding.btnTabHabitGo.visibility = GONE
            // When showFinishIcon is false, the finish icon is hidden.
            binding.ivHabitFinish.visibility = if (showFinishIcon) VISIBLE else GONE
        }
    }

    private fun showCheckInNow() {
        updateButton(enabled = true, text = "马上打卡", backgroundRes = R.drawable.shape_f65c15_radius_13)
    }

    private fun showCheckedIn() {
        updateButton(enabled = true, text = "今日已打卡", backgroundRes = R.drawable.shape_cccccc_radius_16)
    }

    private fun showGoLook() {
        updateButton(enabled = true, text = "去看看", backgroundRes = R.drawable.shape_1af65c15_radius_13, textColor = Color.parseColor("#F65C15"))
    }

    private fun showViewResult() {
        updateButton(enabled = true, text = "查看结果", backgroundRes = R.drawable.shape_1af65c15_radius_13, textColor = Color.parseColor("#F65C15"))
    }

    private fun showSignUp() {
        updateButton(enabled = true, text = "去报名", backgroundRes = R.drawable.shape_f65c15_stroke_radius_13, textColor = Color.parseColor("#F65C15"))
    }

    /**
     * Detaching stops the countdown; reattaching does not restart it, so a new bind is needed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancelTimer()
        countDownTimer = null
    }

    private fun showCountDown(info: HabitBtnInfo) {
        // No text is passed, so the label is cleared until setCountDown writes one.
        updateButton(enabled = true, backgroundRes = R.drawable.shape_1af65c15_radius_13, textColor = Color.parseColor("#F65C15"))
        setCountDown(info.clockInStartTime)
    }

    private fun setCountDown(startTime: Long) {
        // Example: a start time 90000 ms ahead gives diff 90000 and a countdown path; a start time
        // now or in the past gives diff <= 0 and the check-in label at once.
        val diff = startTime - System.currentTimeMillis()
        Logger.log("setCountDown diff $diff")
        if (diff > 0) {
            val hours = DateTransformUtil.getHoursPerDay(diff)
            // Above 1 the label is static and no timer starts, so it does not change until the
            // next bind.
            if (hours > 1) {
                binding.btnTabHabitGo.text = "$hours 天后开始打卡"
            } else {
                // The helper is stored before startTimer so bind and onDetachedFromWindow can
                // cancel it; each value given to onStart is formatted into the label, and onFinish
                // switches to the check-in state.
                CountDownHelper().also { countDownTimer = it }.startTimer(diff, onStart = {
                    val time = DateTransformUtil.formatDuration(it)
                    binding.btnTabHabitGo.text = "$time 后开始打卡"
                }, onFinish = {
                    showCheckInNow()
                })
            }
        } else {
            showCheckInNow()
        }
    }

}

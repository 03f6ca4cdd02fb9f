package com.youth.habit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The earlier two-team bar, kept under its own name for the layouts that still name it: setData
 * takes the same four values as [HabitTwoTeamProgress.setProgressValues] (each side's finish
 * value, then each side's share of the bar) and draws through it.
 */
class HabitTwoTeamProgress_bak @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val progress = HabitTwoTeamProgress(context, attrs)

    init {
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(leftFinish: Float, rightFinish: Float, leftValue: Float, rightValue: Float) {
        progress.setProgressValues(leftFinish, rightFinish, leftValue, rightValue)
    }
}

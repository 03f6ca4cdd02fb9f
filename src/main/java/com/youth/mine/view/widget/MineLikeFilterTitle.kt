/*
 * A title bar with two filter entries, time and like, and a year-month label. Clicking either
 * entry records which one is selected, runs that entry's callback and sets its arrow to 0 degrees.
 * refreshArrows later sets only the last-clicked entry's arrow to 180 degrees and leaves the other
 * arrow as it is.
 */
package com.youth.mine.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.youth.mine.R

class MineLikeFilterTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {


    var onTimeFilterAction: (() -> Unit)? = null
    var onLikeFilterAction: (() -> Unit)? = null
    /**
     * False until the time entry is clicked, so refreshArrows turns the like arrow by default.
     */
    private var isTimeFilterSelected = false

    init {
        LayoutInflater.from(context).inflate(R.layout.mine_item_title_like_filter, this)

        bindFilterClicks()
    }

    @SensorsDataInstrumented
    private fun onTimeFilterClick(view: View) {
        isTimeFilterSelected = true
        onTimeFilterAction?.invoke()
        setArrowRotation(findViewById<ImageView>(R.id.ivTimeFilterArrow), false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLikeFilterClick(view: View) {
        isTimeFilterSelected = false
        onLikeFilterAction?.invoke()
        setArrowRotation(findViewById<ImageView>(R.id.ivLikeFilterArrow), false)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindFilterClicks() {
        // Bound from init right after inflation, because both entries only exist once the layout
        // is inflated.
        findViewById<LinearLayout>(R.id.llTimeFilter).setOnClickListener { onTimeFilterClick(it) }
        findViewById<LinearLayout>(R.id.llLikeFilter).setOnClickListener { onLikeFilterClick(it) }
    }

    fun refreshArrows() {
        if (isTimeFilterSelected) {
            setArrowRotation(findViewById<ImageView>(R.id.ivTimeFilterArrow), true)
        } else {
            setArrowRotation(findViewById<ImageView>(R.id.ivLikeFilterArrow), true)
        }
    }

    private fun setArrowRotation(view: ImageView, isUpArrow: Boolean) {
        // The rotation is absolute, not added to the current one, so calling this again with the
        // same flag changes nothing.
        view.rotation = if (isUpArrow) 180f else 0f
    }

    fun setCurrentYearMonth(year: Int,month: Int) {
        // Month 3 shows as 3月, not 03月, because the numbers are not padded.
        val yearMonth = "$year" + "年" + "$month" + "月"
        // The safe call leaves the text unchanged when the layout has no such view.
        findViewById<TextView>(R.id.tvCurScrollMouth)?.text = yearMonth
    }
}

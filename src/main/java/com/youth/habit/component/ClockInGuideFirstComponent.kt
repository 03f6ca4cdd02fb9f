/*
 * Builds the first step of a guide overlay: an inflated layout whose next button fires a
 * caller-set callback, placed with the library's FIT_END and ANCHOR_TOP constants and a 15 dp
 * vertical offset.
 */
package com.youth.habit.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.android.common.utils.ScreenUtils
import com.binioter.guideview.Component
import com.youth.habit.R

class ClockInGuideFirstComponent : Component {

    /**
     * Assign this before the guide is shown; while it is null, tapping next does nothing.
     */
    var onNextClick: (() -> Unit)? = null

    override fun getView(inflater: LayoutInflater?): View? {
        // A null inflater gives a null view, which is returned unchanged.
        val view = inflater?.inflate(R.layout.habit_layout_clock_in_guide_first, null)
        view?.let {
            it.findViewById<TextView>(R.id.tvNextGuide).setOnClickListener {
                onNextClick?.invoke()
            }
        }
        return view
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_TOP
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        // Converted from dp so the gap scales with screen density.
        return ScreenUtils.dpToPxGlobal(15f)
    }
}

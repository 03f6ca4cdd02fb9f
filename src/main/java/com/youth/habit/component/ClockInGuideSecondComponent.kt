/*
 * Builds the second step of a guide overlay. It inflates a layout whose know button fires a
 * caller-set callback and positions it with the library's FIT_END and ANCHOR_BOTTOM constants.
 */
package com.youth.habit.component

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.binioter.guideview.Component
import com.youth.habit.R

class ClockInGuideSecondComponent : Component {

    private var fingerImage: ImageView? = null
    private var removeText: TextView? = null
    /**
     * Assign this before the guide is shown; while it is null, tapping the know button does
     * nothing.
     */
    var onKnowClick: (() -> Unit)? = null

    /**
     * Views are looked up only when the inflater is non-null, and a null view is returned as-is.
     */
    override fun getView(inflater: LayoutInflater?): View? {
        val view = inflater?.inflate(R.layout.habit_layout_clock_in_guide_two, null)
        view?.let {
            removeText = it.findViewById(R.id.tvRemove)
            fingerImage = it.findViewById(R.id.ivFingerClick)
            it.findViewById<TextView>(R.id.tvKnowGuide).setOnClickListener {
                onKnowClick?.invoke()
            }
        }
        return view
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        // Passed to the library as-is, with no dp conversion, unlike the 15 dp offset of the first
        // step.
        return -85
    }
}

/*
 * Describes one guide-overlay step built from a layout whose next button fires a caller-set
 * callback, anchored to the bottom of its target.
 */
package com.youth.habit.component

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.youth.circle.R

class MainGuideSecondComponent : Component {

    /**
     * Assign this before the guide is shown; while it is null, tapping next does nothing.
     */
    var onNextClick: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    override fun getView(inflater: LayoutInflater?): View? {
        // Both the layout and the button id come from the com.youth.circle resource class, not
        // this module's own R.
        val view = inflater?.inflate(R.layout.main_content_guide_second, null)
        view?.let {
            it.findViewById<TextView>(R.id.stv_main_guide_next).setOnClickListener {
                onNextClick?.invoke()
            }
        }
        return view
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getXOffset(): Int {
        return -47
    }

    override fun getYOffset(): Int {
        return 0
    }
}

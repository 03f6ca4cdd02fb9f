// Stand-in for GuideView (com.binioter:guideview), not served by Maven Central: a view shown
// beside the guide's target, placed by its anchor, fit position and offsets.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater?): View?
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int

    companion object {
        const val FIT_START = 32
        const val FIT_END = 48
        const val FIT_CENTER = 16
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
    }
}

/*
 * Reports AppBarLayout scroll offsets to listener as a state name and a progress value, using the
 * layout's tag to remember the last edge state. Expanded and collapsed fire once per arrival,
 * while offsets in between fire on every change.
 */
package com.android.common.ui.behavior

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AppBarStateListener(
    private val offsetLimit: Boolean? = true,
    val listener: (String, Float) -> Unit,
) : AppBarLayout.OnOffsetChangedListener {

    private val expandedState = "EXPANDED"
    private val collapsedState = "COLLAPSED"
    private val idleState = "IDLE"
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        appBarLayout ?: return
        val offsetAbs = abs(offset)

        if (offset == 0) {
            // Comparing against the tag suppresses repeat reports, so other code writing this
            // layout's tag changes when the edge states fire.
            if (expandedState != appBarLayout.tag) {
                listener(expandedState, 0f)
                appBarLayout.tag = expandedState
            }
            return
        }

        if (offsetAbs >= appBarLayout.totalScrollRange) {
            if (collapsedState != appBarLayout.tag) {
                listener(collapsedState, 1f)
                appBarLayout.tag = collapsedState
            }
            return
        }

        appBarLayout.tag = idleState
        // Progress starts at the midpoint of the range: range 200 and offset -150 give
        // (150-100)/100 = 0.5, while offset -50 gives -0.5, which is reported as 0 when
        // offsetLimit is true.
        val alpha = (offsetAbs - (appBarLayout.totalScrollRange / 2)) * 1f / (appBarLayout.totalScrollRange / 2)
        listener(idleState, if (offsetLimit == true && alpha < 0f) 0f else alpha)
    }
}

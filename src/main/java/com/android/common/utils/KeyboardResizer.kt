package com.android.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Attach after setContentView: the content frame must already have a child. The keyboard is
 * detected from the shrink in the visible window frame.
 */
class KeyboardResizer private constructor(activity: Activity) {

    companion object {
        /**
         * The instance is not stored. The layout listener captures it, which keeps it alive while
         * registered.
         */
        fun attach(activity: Activity) {
            KeyboardResizer(activity)
        }
    }

    private val contentView: View

    /**
     * Starts at 0, so the first layout pass always resizes, unless the visible height is 0.
     */
    private var previousHeight: Int = 0

    fun getVisibleHeight(): Int {
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    private val contentLayoutParams: FrameLayout.LayoutParams

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        contentView = content.getChildAt(0)

        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustForKeyboard()
        }

        // The cast holds because the child's parent is the content FrameLayout.
        contentLayoutParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    fun adjustForKeyboard() {
        // Calculate the available height of the window
        val currentHeight = getVisibleHeight()

        // If the available height hasn't changed, return
        if (currentHeight == previousHeight) {
            return
        }

        // Get the height of the activity layout
        val rootViewHeight = contentView.rootView.height

        // Calculate the height difference between the activity layout and the keyboard
        val heightDifference = rootViewHeight - currentHeight

        // If the height difference is greater than a certain threshold (e.g. 1/4 of the screen), the keyboard is shown
        if (heightDifference > rootViewHeight / 4) {
            // Keyboard is visible
            contentLayoutParams.height = rootViewHeight - heightDifference
        } else {
            // Keyboard is hidden
            contentLayoutParams.height = rootViewHeight
        }

        // Request the new layout
        contentView.requestLayout()

        // Update the previous height to the current height
        previousHeight = currentHeight

    }

}

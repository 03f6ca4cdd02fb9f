package com.android.base.action

import com.android.base.R

/**
 * Window animations of the dialogs, as style resources.
 */
object AnimAction {
    /** Slides in from the bottom. */
    val ANIM_BOTTOM = R.style.BottomAnimStyle

    /** Scales in at the centre. */
    val ANIM_CENTER = R.style.ScaleAnimStyle

    /** The menus that open from the bottom of the screen. */
    val MENU_ANIM = R.style.BottomAnimStyle
}

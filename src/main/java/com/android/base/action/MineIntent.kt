package com.android.base.action

/**
 * Defaults of the dialogs built with [com.android.base.BaseDialog.Builder].
 */
object MineIntent {

    fun defaultAnimStyle(): Int = AnimAction.ANIM_CENTER

    /** Dim behind a dialog that needs the user's full attention. */
    fun dark(): Float = 0.5f

    /** Lighter dim behind a dialog. */
    fun light(): Float = 0.3f
}

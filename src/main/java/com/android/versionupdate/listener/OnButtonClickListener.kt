package com.android.versionupdate.listener

/** Told when a button of the update dialog is tapped (0: update). */
fun interface OnButtonClickListener {
    fun onButtonClick(id: Int)
}

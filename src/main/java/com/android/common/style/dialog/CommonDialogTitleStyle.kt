package com.android.common.style.dialog

import android.graphics.Typeface
import android.widget.TextView
import com.android.common.style.R

/**
 * For a dialog whose title carries the whole message (no content line): the title in the plain,
 * not bold, weight of a message.
 */
fun CommonDialog.Builder.setTitleTextStyle(): CommonDialog.Builder {
    findViewById<TextView>(R.id.tv_ui_title)?.typeface = Typeface.DEFAULT
    return this
}

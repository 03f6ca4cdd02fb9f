package com.android.common.ui.widget

/** With [noScroll] the scroll view takes every touch and doesn't scroll; false lets it scroll again. */
fun YzScrollView.setNoScroll(noScroll: Boolean) {
    setOnTouchListener(if (noScroll) android.view.View.OnTouchListener { _, _ -> true } else null)
}

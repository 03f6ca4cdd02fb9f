package com.android.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Showing and hiding the soft keyboard.
 */
object KeyboardUtils {

    private fun manager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses [view] and opens the keyboard for it.
     */
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        manager(context ?: view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the keyboard of [view], or of whatever has the focus in [context]'s window.
     */
    fun hideKeyboard(context: Context?, view: View? = null) {
        val target = view ?: (context as? Activity)?.let { it.currentFocus ?: it.window?.decorView } ?: return
        manager(context ?: target.context)?.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /**
     * Whether [event] falls outside [view] (true when there is no view or no event).
     */
    fun isOutsideTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) return true
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
}

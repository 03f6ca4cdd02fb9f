package com.android.base.action

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * Shows and hides the soft keyboard.
 */
interface KeyboardAction {

    /** Focuses [view] and opens the keyboard for it. */
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        inputManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        inputManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity [context] belongs to, whichever view has the focus. */
    fun closeKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    private fun inputManager(context: Context): InputMethodManager? =
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
}

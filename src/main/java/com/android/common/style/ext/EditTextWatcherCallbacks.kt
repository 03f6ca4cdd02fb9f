/*
 * Stores optional handlers for the three text-change events of a text watcher: after, before and
 * during a change. Each starts as null and is read back through its getter, so a caller can skip
 * any event that has no handler.
 */
package com.android.common.style.ext

import android.text.Editable

class EditTextWatcherCallbacks {

    private var afterTextChanged: ((Editable) -> Unit)? = null
    private var beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null

    fun setAfterTextChanged(action: (Editable) -> Unit) {
        afterTextChanged = action
    }

    fun setBeforeTextChanged(action: (CharSequence, Int, Int, Int) -> Unit) {
        beforeTextChanged = action
    }

    fun getAfterTextChanged(): ((Editable) -> Unit)? {
        return afterTextChanged
    }

    fun getBeforeTextChanged(): ((CharSequence, Int, Int, Int) -> Unit)? {
        return beforeTextChanged
    }

    fun getOnTextChanged(): ((CharSequence, Int, Int, Int) -> Unit)? {
        return onTextChanged
    }

    fun setOnTextChanged(action: (CharSequence, Int, Int, Int) -> Unit) {
        onTextChanged = action
    }

    /**
     * Unlike the set methods, the update methods accept null, so passing null removes the stored
     * handler.
     */
    fun updateAfterTextChanged(action: ((Editable) -> Unit)?) {
        afterTextChanged = action
    }

    fun updateBeforeTextChanged(action: ((CharSequence, Int, Int, Int) -> Unit)?) {
        beforeTextChanged = action
    }

    fun updateOnTextChanged(action: ((CharSequence, Int, Int, Int) -> Unit)?) {
        onTextChanged = action
    }
}

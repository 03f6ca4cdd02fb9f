/*
 * Checkbox made clickable and focusable at construction, with a per-instance map that keeps each
 * view found by id until it is cleared.
 */
package com.android.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

@SuppressLint("CheckResult")
class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }

    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // When no view has this id, the return leaves findCachedView with null and stores
            // nothing, so a later call searches again.
            findViewById<View>(id) ?: return null
        }
    }
}

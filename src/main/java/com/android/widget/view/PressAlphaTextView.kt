/*
 * A text view that dims itself while pressed and memoizes views found by id in a map owned by each
 * instance.
 */
package com.android.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedHashMap

class PressAlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun dispatchSetPressed(pressed: Boolean) {
        // Pressed state is shown only through opacity: half transparent while held, fully opaque
        // on release.
        alpha = if (pressed) 0.5f else 1f
    }

    /**
     * 释放内部缓存View
     */
    fun clearCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var result = viewCache[id]
        // Only hits are stored, so an id that is not found is searched again on every call.
        if (result == null) {
            result = findViewById(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }
}

/*
 * A RelativeLayout that keeps a checked flag and exposes it as the state_checked drawable state,
 * so selector drawables can react to selection. It also remembers child views it has looked up by
 * id.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout

class CheckableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), Checkable {
    private val viewCache = mutableMapOf<Int, View>()

    private var checked = false

    private val checkedState = intArrayOf(android.R.attr.state_checked)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that state_checked can be merged into the returned array
        // without overflowing it.
        val states = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(states, checkedState)
        }
        return states
    }

    override fun setChecked(ischecked: Boolean) {
        // Only a real change calls refreshDrawableState, so setting the same value again does no
        // redraw work.
        if (ischecked != checked) {
            checked = ischecked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) { findViewById(id) } as? T
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}

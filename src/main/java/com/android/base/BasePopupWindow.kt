/*
 * Builder gathers the outside-touch and focus flags and a layout id. create() then makes a popup
 * that wraps its content in both directions and, when a layout id was given, inflates that layout
 * as the content view, which findViewById searches.
 */
package com.android.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Popup sized to its layout, built with [Builder].
 */
class BasePopupWindow(context: Context) : PopupWindow(context) {

    fun <V : View> findViewById(@IdRes id: Int): V? = contentView?.findViewById(id)

    class Builder(private val context: Context) {
        private var outsideTouchable = false
        private var focusable = false
        private var layoutId = 0

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setFocusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun setContentView(@LayoutRes id: Int) = apply { layoutId = id }

        fun create(): BasePopupWindow = BasePopupWindow(context).also {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.isOutsideTouchable = outsideTouchable
            it.isFocusable = focusable
            // Id 0 means no layout was set, so the popup is left without content. Inflating with
            // no parent drops the layout_ attributes of the layout's root.
            if (layoutId != 0) it.contentView = LayoutInflater.from(context).inflate(layoutId, null)
        }
    }
}

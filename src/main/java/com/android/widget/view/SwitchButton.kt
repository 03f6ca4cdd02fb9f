/*
 * Wraps the AppCompat switch so that check changes reach a listener that receives this
 * SwitchButton instead of the platform's CompoundButton.
 */
package com.android.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * An on/off switch that reports its changes to a [OnCheckedChangeListener] of its own.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(button: SwitchButton, isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // A null listener clears the platform listener. Otherwise the adapter lambda drops the
        // platform's button argument and passes this view instead.
        super.setOnCheckedChangeListener(if (listener == null) null else { _, checked -> listener.onCheckedChanged(this, checked) })
    }
}

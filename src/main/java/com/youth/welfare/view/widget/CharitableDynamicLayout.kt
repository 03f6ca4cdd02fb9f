/*
 * Inflates its bound layout into this FrameLayout during construction. The init block then calls
 * init, which runs after binding is assigned and so can reach the inflated views.
 */
package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.youth.welfare.databinding.CharitableDynamicBinding

class CharitableDynamicLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CharitableDynamicBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {


    }
}

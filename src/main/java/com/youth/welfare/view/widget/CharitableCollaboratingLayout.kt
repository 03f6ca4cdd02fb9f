/*
 * Inflates its bound layout and attaches it as the child of this FrameLayout. init runs during
 * construction right after inflation, so any setup there can use the bound views.
 */
package com.youth.welfare.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.youth.welfare.databinding.CharitableCollaboratingLayoutBinding

class CharitableCollaboratingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CharitableCollaboratingLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init()
    }

    private fun init() {

    }
}

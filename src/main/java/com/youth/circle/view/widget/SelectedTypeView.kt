/*
 * A two-option toggle between tvWeek (index 0) and tvYear (index 1). A tap reports its index
 * through selectAction and then restyles both labels through selectType. selectType changes only
 * text color and selected state and never calls selectAction, so selecting from code does not
 * notify the listener.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.youth.circle.databinding.ViewSelectTypeBinding

class SelectedTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ViewSelectTypeBinding = ViewSelectTypeBinding.inflate(LayoutInflater.from(context), this, true)
    var selectAction: ((Int) -> Unit)? = null

    init {
        // Starts on index 0 before any caller can set selectAction.
        selectType(0)
        binding.tvWeek.setOnClickListener {
            // The callback runs before the restyle, and tapping the option that is already
            // selected still reports it.
            selectAction?.invoke(0)
            selectType(0)
        }
        binding.tvYear.setOnClickListener {
            selectAction?.invoke(1)
            selectType(1)
        }
    }

    fun selectType(type: Int) {
        // Values other than 0 and 1 match no branch and leave both labels unchanged.
        when (type) {
            0 -> {
                binding.tvWeek.setTextColor(Color.parseColor("#FF2495F5"))
                binding.tvWeek.isSelected = true
                binding.tvYear.setTextColor(Color.parseColor("#FF17191D"))
                binding.tvYear.isSelected = false
            }
            1 -> {
                binding.tvYear.setTextColor(Color.parseColor("#FF2495F5"))
                binding.tvYear.isSelected = true
                binding.tvWeek.setTextColor(Color.parseColor("#FF17191D"))
                binding.tvWeek.isSelected = false
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Only views that were found are cached. Missing ids are looked up again every time.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            cachedView?.let {
                viewCache[id] = it
            }
        }
        return cachedView
    }
}

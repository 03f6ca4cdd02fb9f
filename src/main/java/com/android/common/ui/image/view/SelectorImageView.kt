/*
 * Tints the image with a color filter while it is pressed or selected. Both colors come from
 * styled attributes, with colorPrimaryDark as the fallback. Press and selection changes invalidate
 * the view, and onDraw then picks the tint. Pressed wins over selected, and a selected color of 0
 * means selection adds no tint.
 */
package com.android.common.ui.image.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.android.common.ui.R

class SelectorImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var pressedColor: Int = 0
    private var selectedColor: Int = 0

    init { initAttributes(context, attrs) }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidate()
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        // A selection change redraws only when a selected tint exists, because with 0 onDraw adds
        // no selection tint.
        if (selectedColor != 0) invalidate()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SelectorImageView)
        val default = ContextCompat.getColor(context, com.android.base.R.color.colorPrimaryDark)
        pressedColor = ta.getColor(R.styleable.SelectorImageView_bgpressed_color, default)
        selectedColor = ta.getColor(R.styleable.SelectorImageView_bgselected_color, default)
        ta.recycle()
    }

    /**
     * The filter is changed after super.onDraw has already drawn, so a new tint shows from the
     * following draw pass.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val color = when {
            isPressed -> pressedColor
            isSelected -> if (selectedColor != 0) selectedColor else {
                clearColorFilter(); return
            }
            else -> {
                clearColorFilter(); return
            }
        }
        setColorFilter(color)
    }
}

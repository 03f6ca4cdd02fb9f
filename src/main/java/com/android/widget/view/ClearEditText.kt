/*
 * Shows a grey 16dp circle as the end compound drawable while the field is focused and not empty,
 * and empties the field when a touch lifts inside that drawable's strip. The view registers itself
 * as its own touch and focus listener. setOnTouchListener and setOnFocusChangeListener are
 * overridden to only store outside listeners, which are called after the view's own handling. Text
 * changes and focus changes both rerun updateClearButton. Subclasses can hook the open text
 * callbacks, or turn the button off through isMentionCheckEnabled.
 */
package com.android.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit field with a clear button at its end: shown while it has focus and text, a tap on it
 * empties the field.
 */
open class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * The circle is drawn in code, with no resource; at a density of 3 its 16dp size is 48px.
     */
    private val clearDrawable: Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#FFBDBDBD"))
        val size = (16 * resources.displayMetrics.density).toInt()
        setBounds(0, 0, size, size)
    }
    private var touchListener: OnTouchListener? = null
    private var focusListener: OnFocusChangeListener? = null

    init {
        // These must be the super calls, because the overrides below only store the listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this@ClearEditText.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@ClearEditText.afterTextChanged(s)
            }
        })
        // Sets the starting state before any focus or text event arrives.
        updateClearButton()
    }

    /**
     * Whether the clear button follows the text; fields that take mentions and topics switch it
     * off.
     */
    open fun isMentionCheckEnabled(): Boolean = true

    private fun updateClearButton() {
        val show = isMentionCheckEnabled() && isFocused && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Keeps the other three compound drawables and replaces only the end one.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        touchListener = listener
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        focusListener = listener
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        updateClearButton()
        focusListener?.onFocusChange(view, hasFocus)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The hit strip is the end padding plus the drawable's width, measured from the left edge
        // in RTL and from the right edge in LTR. For example, with width 600, paddingEnd 20 and a
        // 48px drawable, touches at x ≥ 532 hit it.
        val clear = compoundDrawablesRelative[2]
        val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (clear != null && (if (rtl) event.x <= paddingEnd + clear.bounds.width()
                else event.x >= width - paddingEnd - clear.bounds.width())) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            // Every event inside the strip is consumed, so the outside listener never sees it;
            // only ACTION_UP clears the text.
            return true
        }
        return touchListener?.onTouch(view, event) ?: false
    }

    open fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    open fun afterTextChanged(editable: Editable?) {
        // Subclasses that override this must call super to keep the button in step with the text.
        updateClearButton()
    }
}

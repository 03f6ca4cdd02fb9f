/*
 * Text view that picks one of three text appearances from a styleable attribute and can colour
 * every occurrence of a substring. It wraps the attach, detach, draw and focus callbacks so that
 * any Exception from the superclass is printed and swallowed. The edits and canInput setters
 * change the look as a side effect of assignment. highlightTexts uses the start field as its scan
 * cursor, so start reads -1 after each call.
 */
package com.android.common.style.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.style.R

@SuppressLint("Override")
class TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    var start = 0

    var drawacle: Drawable? = null

    var edits = false
        set(value) {
            setTextColor(context.resources.getColor(com.android.base.R.color.black80))
            field = value
        }

    var dictpsValue: CharSequence? = null

    var canInput = true
        set(value) {
            // Only a false value acts here: it shows shape_white as the end drawable on API levels
            // above Lollipop and disables the view, while assigning true just stores the flag.
            if (!value) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(
                        R.drawable.shape_white), null)
                }

                isEnabled = false
            }

            field = value
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextView, defStyleAttr, R.style.Text_TextContent)
        val typedValue = ta.getInt(R.styleable.TextView_tv_style, -1)
        ta.recycle()
        setStyle(typedValue)
        start = -1

    }

    @SuppressLint("NewApi")
    private fun setStyle(type: Int) {
        val style =
                when (type) {
                    0 -> R.style.Text_TextContent
                    1 -> R.style.Text_TextTitle
                    2 -> R.style.Text_ModuleTitle
                    else -> {0}
                }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) setTextAppearance(style)
        else setTextAppearance(context, style)
    }

    //设置字符串中多个重复字符的颜色
    fun highlightTexts(text: String, specifiedTexts: String, color: Int) {
        val starts: MutableList<Int> = java.util.ArrayList()

        var sToLowerCase: String = text
        val mStrLowerCase: String = specifiedTexts

        var fromIndex = 0
        var addCount = 0
        // Case-sensitive scan: each pass searches the remainder left after the previous match, and
        // addCount maps the hit back to a position in text. With "abcab" and "ab", the first pass
        // finds 0 and sets addCount to 2. The second finds 1 in "cab", giving 3. The third finds
        // nothing, so spans cover 0..2 and 3..5, and matches never overlap.
        do {
            // An empty pattern ends the loop at once, so the text is set with no spans.
            val startLoc = if (mStrLowerCase.isEmpty()) -1 else sToLowerCase.indexOf(mStrLowerCase, fromIndex, false)
            start = startLoc
            if (startLoc != -1) {
                start = startLoc + addCount
                starts.add(start)
                addCount = start + mStrLowerCase.length
                sToLowerCase = text.substring(addCount)
            }
        } while (start != -1)

        try {
            val ssb = SpannableStringBuilder(text)
            for (startIndex in starts) {
                val what = ForegroundColorSpan(color) //颜色
                ssb.setSpan(what, if (startIndex < 0) 0 else startIndex, startIndex + mStrLowerCase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(ssb)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        try {
            super.onAttachedToWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        try {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun clearCache() {
        this.viewCache.clear()
    }

    public fun findCachedView(id: Int): View? {
        // Ids that are not found are not cached, so a miss searches again on every call; found
        // views stay cached until clearCache.
        val view = this.viewCache.get(id) ?: findViewById<View>(id) ?: return null
        this.viewCache.put(id, view)
        return view
    }
}

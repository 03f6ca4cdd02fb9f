/*
 * Builds on AppCompatTextView with an optional custom font and a cache of views found by id. When
 * the TopicStyleTypeFace attribute is true, the constructor loads a typeface through FontCache and
 * applies it to the whole view. setTextWithTypeface then wraps text in a YzCustomTypefaceSpan that
 * uses the stored typeface, and falls back to plain text when there is none.
 */
package com.android.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.ui.R
import com.android.common.ui.font.FontCache
import com.android.common.ui.font.YzCustomTypefaceSpan

class YzCustomTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    private var topicStyle: Boolean? = false
    var mTypeface: Typeface? = null

    init {
        attrs?.let {
            typeface
            val ta = context.obtainStyledAttributes(it, R.styleable.YzCustomTextView)
            // This is read only when attrs is non-null. Without attributes the flag stays false
            // and no font is loaded.
            topicStyle = ta.getBoolean(R.styleable.YzCustomTextView_TopicStyleTypeFace, false)
            ta.recycle()
        }

        try {
            if (topicStyle == true) {
                // If loading throws, the exception is logged and mTypeface stays null. The view
                // then keeps its default typeface, and setTextWithTypeface sets plain text.
                mTypeface = FontCache.loadTypeface(context)
                mTypeface?.let { setTypeface(it) }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 设置带有自定义字体的文本
     *
     * @param txt 要设置的文本内容
     * @param  typeface  要使用的自定义字体，如果为 null，则使用之前加载的字体
     */
    fun setTextWithTypeface(txt: String?, typeface: Typeface? = null) {
        // Null or empty text returns early, so the text already shown is kept rather than cleared.
        val finalTxt = txt?.takeIf { it.isNotEmpty() } ?: return // 避免空字符串操作
        //  optional 参数，默认为 null
        typeface?.let { mTypeface = it } //  注入 Typeface
        mTypeface?.let {
            val span = SpannableString(finalTxt)
            // The span covers the whole string from 0 to its length; for "abc" that is 0 to 3.
            span.setSpan(
                YzCustomTypefaceSpan("", it),
                0,
                finalTxt.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setText(span)

        } ?: run { setText(finalTxt) } // 如果 mTypeface 为 null，直接设置文本

    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // As in getCachedView of the pager, only found views are cached, and they stay cached
        // until clearViewCache is called.
        var view = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}

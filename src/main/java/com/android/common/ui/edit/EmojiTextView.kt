/*
 * Shows text after passing it through EmojiRegistry.parseEmoji at the paint's text size. It can
 * color every occurrence of a phrase, and highlightText hands its spanned result to emojiText. The
 * draw, focus, attach and touch overrides log an IndexOutOfBoundsException or print other
 * exceptions instead of throwing. A map caches findViewById results by id until it is cleared.
 */
package com.android.common.ui.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.utils.log.Logger

/**
 *@className: EmojiTextView
 *@packageName: com.android.common.ui.edit
 *Description: 解决显示的emoji表情问题
 */

open class EmojiTextView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Setting this parses non-null input, stores the result, then pushes the stored value into
     * text. If parsing throws, the error is logged and both the field and text keep their previous
     * values.
     */
    var emojiText: CharSequence? = null
        set(value) {
            try {
                val v: CharSequence?
                if (value == null) {
                    v = null
                } else {
                    v = EmojiRegistry.parseEmoji(value, paint.textSize.toInt(), context)
                }
                field = v
                text = emojiText
            } catch (e: Exception) {
                Logger.error("----emojiText 异常 -----$e")
            }
        }

    /**
     * This is shared with highlightText's search loop, so a search with a non-empty phrase leaves
     * it at -1.
     */
    var start=-1//高亮起始索引

    //将文本中所有目标文字设置为指定颜色
    fun highlightText(text:String,specifiedTexts:String,color:Int) {
        val indexs = ArrayList<Int>()
        //设置高亮
       var   mSentence = text
        //如果mSentence里面包含多处目标文字，需要逐一高亮显示
        var length = specifiedTexts.length
        var sum = 0
        // 目标文字为空时不查找，否则会一直匹配到同一位置
        if (length > 0) {
            // For example, with text "abcab" and phrase "ab", the first find is 0 and sum becomes
            // 2. Searching "cab" finds 1, which maps to 3, and sum becomes 5. The empty rest ends
            // the loop, giving 0 and 3. Matching is case-sensitive and non-overlapping.
            do {
                start = mSentence.indexOf(specifiedTexts, 0, false)
                if (start != -1) {
                    start+=sum
                    indexs.add(start)
                    sum=start+length
                    mSentence=text.substring(sum)
                }
            }while (start!=-1)
        }
        try {
            // 高亮文字内容
            val ss = SpannableStringBuilder(text)
            for (index in indexs) {
                val mSpan = ForegroundColorSpan(color)
                // Each match gets its own span object, because setting one span instance again
                // would move it rather than add a range.
                ss.setSpan(mSpan,if (index<0)0 else index, index+length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            emojiText = ss
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This and the lifecycle overrides below swallow the exception after logging it, so a span or
     * layout index error cuts that step short instead of propagating.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        try {
            super.dispatchDraw(canvas)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--dispatchDraw------$e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        try {
            super.onAttachedToWindow()
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--onAttachedToWindow------$e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--onDetachedFromWindow------$e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--onDraw------$e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--onFocusChanged------$e")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            // With no valid selection, the cursor moves to the end of Spannable text.
            // Non-Spannable or empty text reports the touch as unhandled and skips super.
            val start = selectionStart
            val selectEnd = selectionEnd
            if (start < 0 || selectEnd < 0) {
                val textTemp = text
                val spannable = if (textTemp is Spannable) textTemp else null
                if (spannable != null && spannable.isNotEmpty()) {
                    val count = spannable.length
                    if (count > 0) {
                        Selection.setSelection(spannable, count)
                    }
                } else {
                    return false
                }
            } else if (start != selectEnd) {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val temp = text
                    text = null
                    emojiText = temp
                }
            }
            return super.dispatchTouchEvent(event)
        } catch (e: IndexOutOfBoundsException) {
            Logger.error("--dispatchTouchEvent------$e")
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Only views that are found get stored, so a missing id is searched again on each call. Stale
     * entries stay until clearViewCache runs.
     */
    val viewCache = mutableMapOf<Int, View>()
    open fun clearViewCache(){
        viewCache.clear()
    }
    open fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}

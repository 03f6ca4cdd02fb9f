/*
 * Keeps the full text and, once it is laid out, shows it cut to maxLine lines, ending with an
 * ellipsis and a clickable more word in the more colour. setText records the text and posts
 * applyLimit. applyLimit puts the full text back, reports its line count to the listener and, if
 * there are too many lines, shows the cut version. The updating flag marks these inner setText
 * calls, so they neither overwrite fullText nor post another applyLimit.
 */
package com.android.common.ui.textview.qqface

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.ui.R

/**
 * Text with a line limit: when it holds more lines than [maxLine], it is cut and ends with the
 * "more" word, which tells the [QQFaceViewListener].
 */
class QMUIQQFaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface QQFaceViewListener {
        fun onMoreTextClick()

        fun onCalculateLinesChange(lines: Int)
    }

    private var listener: QQFaceViewListener? = null
    private val moreText: String
    private val moreColor: Int
    private var fullText: CharSequence? = text
    private var updating = false

    /** The most lines shown before the text is cut. */
    var maxLine: Int = Int.MAX_VALUE
        set(value) {
            field = value
            applyLimit()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.QMUIQQFaceView)
        moreText = a.getString(R.styleable.QMUIQQFaceView_qmui_more_action_text) ?: "更多"
        moreColor = a.getColor(R.styleable.QMUIQQFaceView_qmui_more_action_color, Color.parseColor("#F65C15"))
        maxLine = a.getInt(R.styleable.QMUIQQFaceView_android_maxLines, Int.MAX_VALUE)
        a.recycle()
        // Lets the more word's clickable span receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setListener(listener: QQFaceViewListener?) {
        this.listener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!updating) fullText = text
        super.setText(text, type)
        // Posted so the limit is applied after the new text has a layout; applyLimit returns early
        // while layout is null.
        if (!updating) post { applyLimit() }
    }

    private fun applyLimit() {
        val text = fullText ?: return
        val layout = layout ?: return
        updating = true
        super.setText(text, BufferType.NORMAL)
        updating = false
        val lines = layout.lineCount
        listener?.onCalculateLinesChange(lines)
        if (lines <= maxLine) return
        // Ends the cut where line maxLine ends, less room for the more word and the ellipsis. For
        // example, a last line ending at 40 with a two-character more word gives 37, then clamped
        // to the text's length.
        val end = (layout.getLineEnd(maxLine - 1) - moreText.length - 1).coerceIn(0, text.length)
        val cut = SpannableStringBuilder(text.subSequence(0, end)).append("…")
        val start = cut.length
        cut.append(moreText)
        // The text colour is the same whether pressed or not, and a background of 0 draws none.
        cut.setSpan(object : ColorSpan(moreColor, moreColor, 0, 0) {
            override fun onClick(widget: View) {
                listener?.onMoreTextClick()
            }
        }, start, cut.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        updating = true
        super.setText(cut, BufferType.SPANNABLE)
        updating = false
    }
}

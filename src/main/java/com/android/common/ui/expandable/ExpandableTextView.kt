/*
 * Draws a text's marked pieces as coloured, clickable spans and, when the text runs past its line
 * limit, cuts it and adds a clickable expand word. Every change of content, limit or status goes
 * through render, which styles the source, measures it with a StaticLayout at the view's inner
 * width, and shows the whole text, the whole text plus a collapse word, or the cut text. The
 * expanded or contracted status is read from a StatusHolder set as the view's tag and written back
 * to it. Before the view has a width, the text is shown whole and rendered again later.
 */
package com.android.common.ui.expandable

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.ui.R
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.expandable.span.ExpandableSpanText
import com.android.common.ui.expandable.type.LinkType
import com.android.common.ui.expandable.type.StatusType

/**
 * Post and comment text: links, #topics# and @mentions coloured and clickable, emoji drawn, and a
 * long text cut to its line limit with an "expand" word (and a "collapse" one once expanded).
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var needExpend: Boolean
    var needContract: Boolean
    private var limitLines: Int
    private val expandText: String
    private val contractText: String
    private val linkColor: Int
    private val selfColor: Int
    private val mentionColor: Int
    private val expandColor: Int
    /**
     * This status only matters when the text is longer than limitLines; new content starts
     * contracted unless the tag's StatusHolder holds a status.
     */
    private var status = StatusType.STATUS_CONTRACT
    private var spanText: ExpandableSpanText? = null
    private var source: CharSequence = ""
    /**
     * Called with the tapped piece's type, url, shown text and mention order.
     */
    private var linkClickListener: ((LinkType?, String?, String?, Int) -> Unit)? = null
    private var statusClickListener: ((StatusType) -> Unit)? = null
    /**
     * When false, taps on the expand and collapse words do nothing.
     */
    private var statusClickable = true

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyExpandableTextView, defStyleAttr, 0)
        limitLines = a.getInt(R.styleable.MyExpandableTextView_ep_max_line, 4)
        needExpend = a.getBoolean(R.styleable.MyExpandableTextView_ep_need_expand, true)
        needContract = a.getBoolean(R.styleable.MyExpandableTextView_ep_need_contract, false)
        expandText = a.getString(R.styleable.MyExpandableTextView_ep_expand_text) ?: "展开"
        contractText = a.getString(R.styleable.MyExpandableTextView_ep_contract_text) ?: "收起"
        linkColor = a.getColor(R.styleable.MyExpandableTextView_ep_link_color, Color.parseColor("#FF6E9CDA"))
        selfColor = a.getColor(R.styleable.MyExpandableTextView_ep_self_color, Color.parseColor("#FFF65C15"))
        mentionColor = a.getColor(R.styleable.MyExpandableTextView_ep_mention_color, Color.parseColor("#FF6E9CDA"))
        expandColor = a.getColor(R.styleable.MyExpandableTextView_ep_expand_color, Color.parseColor("#FF999999"))
        a.recycle()
        // A ClickableSpan's onClick is only reached through LinkMovementMethod, and the
        // transparent highlight keeps a tapped piece from being tinted.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    /** The plain text shown; its links, topics and mentions are marked with the default rules. */
    var content: CharSequence?
        get() = source
        set(value) {
            // A null value is shown as empty text.
            setContent(ExpandableTextHelper.buildExpandableText(value, true, true, true), value ?: "")
        }

    /**
     * Shows [text], whose marked pieces are those of [expandableText] (null: none).
     */
    fun setContent(expandableText: ExpandableSpanText?, text: CharSequence) {
        spanText = expandableText
        source = text
        // The tag's saved status wins, so a recycled view that is bound again to the same item
        // shows it expanded or cut as before.
        status = (tag as? com.android.common.ui.expandable.span.StatusHolder)?.status ?: StatusType.STATUS_CONTRACT
        render()
    }

    /** Shows [prefix] (e.g. "A 回复 B: ") before [content]. */
    fun setContentWithPrefix(prefix: CharSequence?, content: String?) {
        // Clearing spanText means styled adds no marked pieces to this text.
        spanText = null
        source = SpannableStringBuilder(prefix ?: "").append(content ?: "")
        status = (tag as? com.android.common.ui.expandable.span.StatusHolder)?.status ?: StatusType.STATUS_CONTRACT
        render()
    }

    /** Whether the text is cut to its line limit (true) or always shown whole (false). */
    fun setLimitLine(limit: Boolean) {
        needExpend = limit
        render()
    }

    fun setLinkClickListener(listener: ((LinkType?, String?, String?, Int) -> Unit)?) {
        linkClickListener = listener
    }

    fun setStatusClickListener(listener: ((StatusType) -> Unit)?, clickable: Boolean) {
        statusClickListener = listener
        statusClickable = clickable
    }

    /**
     * The limit is kept here and the TextView itself gets no limit, so the cut and the expand word
     * come from render rather than from TextView truncation; render runs only once the view has
     * been laid out, since it needs a width.
     */
    override fun setMaxLines(maxLines: Int) {
        limitLines = maxLines
        super.setMaxLines(Int.MAX_VALUE)
        if (isLaidOut) render()
    }

    private fun colorOf(type: LinkType) = when (type) {
        LinkType.LINK_TYPE -> linkColor
        LinkType.MENTION_TYPE -> mentionColor
        LinkType.SELF -> selfColor
    }

    private fun styled(): SpannableStringBuilder {
        val text = SpannableStringBuilder(EmojiRegistry.parseEmoji(source, textSize.toInt(), context))
        // Span positions index into the text after emoji parsing; a span that is empty or runs
        // past its end is skipped rather than passed to setSpan.
        spanText?.spans?.forEach { span ->
            if (span.start < 0 || span.end > text.length || span.start >= span.end) return@forEach
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    linkClickListener?.invoke(span.type, span.url, span.selfContent, span.position)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = colorOf(span.type)
                    ds.isUnderlineText = false
                }
            }, span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /**
     * A tap sets status to next, saves it in the tag's StatusHolder, tells the status listener and
     * renders again, switching between cut and whole.
     */
    private fun statusWord(word: String, next: StatusType) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!statusClickable) return
            status = next
            (tag as? com.android.common.ui.expandable.span.StatusHolder)?.status = next
            statusClickListener?.invoke(next)
            render()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = expandColor
            ds.isUnderlineText = false
        }
    }

    private fun render() {
        val full = styled()
        val width = width - paddingLeft - paddingRight
        // Without the limit the text is shown whole; with no width yet, it is shown whole for now
        // and rendered again after layout if a width has appeared.
        if (!needExpend || width <= 0) {
            super.setText(full, BufferType.SPANNABLE)
            if (needExpend && width <= 0) post { if (this.width > 0) render() }
            return
        }
        val layout = StaticLayout.Builder.obtain(full, 0, full.length, paint, width).build()
        // A text that fits in limitLines is shown whole with neither word, whatever the status.
        if (layout.lineCount <= limitLines) {
            super.setText(full, BufferType.SPANNABLE)
            return
        }
        if (status == StatusType.STATUS_EXPAND) {
            // When expanded, the collapse word follows after a space only if needContract is set;
            // otherwise the whole text is shown with no way back to the cut.
            if (needContract) {
                val start = full.length
                full.append(" ").append(contractText)
                full.setSpan(statusWord(contractText, StatusType.STATUS_CONTRACT), start, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            super.setText(full, BufferType.SPANNABLE)
            return
        }
        // The cut ends where the last allowed line ends, minus the expand word and two more
        // characters. Example: a limit of 4, a fourth line ending at 120 and a word of 2 give end
        // 116, so "…" and the word bring the text to 119 characters.
        val end = (layout.getLineEnd(limitLines - 1) - expandText.length - 2).coerceAtLeast(0)
        val cut = SpannableStringBuilder(full.subSequence(0, end)).append("…")
        val start = cut.length
        cut.append(expandText)
        cut.setSpan(statusWord(expandText, StatusType.STATUS_EXPAND), start, cut.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(cut, BufferType.SPANNABLE)
    }

    /**
     * A new width moves the line breaks, so the cut is redone; posting it lets the current layout
     * pass finish first.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw && needExpend) post { render() }
    }
}

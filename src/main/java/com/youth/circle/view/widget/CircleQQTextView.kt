/*
 * Renders a post's text content with clickable highlighted ranges inside an inflated item layout.
 * The constructor arguments adjust the inflated text view once, in init. bindInfo is the entry
 * point: it builds the styled text and assigns it. Each range reported by ExpandableTextHelper
 * gets its own click span, and a click is routed to handlerAction together with the bound
 * CircleInfo.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.android.base.R.color.colorPrimaryDark
import com.android.common.ui.expandable.ExpandableTextHelper
import com.android.common.ui.textview.qqface.ClickActionSpan
import com.example.lib_circle_post.R
import com.youth.circle.model.data.CircleInfo
import kotlinx.android.synthetic.main.item_circles_qq_text.view.contentTextView

class CircleQQTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    val mNeedExpend: Boolean? = null,
    val mContract: Boolean? = null,
    // Color.WHITE (-1) keeps the text color from the layout
    val textColor: Int = Color.WHITE,
) : CircleBaseContentTextView(
    context, attrs, defStyleAttr
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_circles_qq_text, this, true)
        // Any non-null mContract, true or false, raises the line limit to 1000. Null leaves the
        // limit set by the layout.
        if (mContract != null) {
            contentTextView.maxLines = 1000
        }
        if (textColor != Color.WHITE) {
            contentTextView?.setTextColor(textColor)
        }
    }

    override fun bindInfo(circleInfo: CircleInfo) {
        val spannable = buildContentSpannable(circleInfo)
        contentTextView?.text = spannable
    }

    fun buildContentSpannable(circleInfo: CircleInfo): CharSequence {
        val result =
            ExpandableTextHelper.buildExpandableText(
                circleInfo.content,
                true,
                true,
                true,
                circleInfo.topInfoList,
                null
            )
        // If the helper returns null, the view shows an empty string and no spans are attached.
        val spannable = SpannableStringBuilder(result?.formatedContent ?: "")
        result?.spans?.forEach { namedSpan ->
            val clickSpan = ClickActionSpan(ContextCompat.getColor(context, colorPrimaryDark)) {
                handlerAction(
                    namedSpan.type,
                    namedSpan.selfContent,
                    namedSpan.url,
                    circleInfo
                )
            }
            // The start and end values must fall within formatedContent, or setSpan throws. With
            // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a range joins the span, but
            // text inserted at its end does not.
            spannable.setSpan(
                clickSpan,
                namedSpan.start,
                namedSpan.end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

}

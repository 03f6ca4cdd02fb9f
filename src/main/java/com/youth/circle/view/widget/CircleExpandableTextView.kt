/*
 * Inflates a layout holding an ExpandableTextView and fills it with a post's text. The constructor
 * arguments are applied once, in init, so changing mContract later has no effect. bindInfo builds
 * styled text with ExpandableTextHelper, with the top line, a see-more label, linkified URLs and
 * the post's topics. Each link tap is passed on to handlerAction from CircleBaseContentTextView,
 * tagged as expandable text.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import com.android.common.style.action.ToastAction
import com.android.common.ui.expandable.ExpandableTextHelper
import com.android.common.ui.expandable.ExpandableTextView
import com.example.lib_circle_post.R
import com.youth.circle.model.data.CircleInfo

/*
 * 带有值可扩展的文本框
 * @param context
 * @param attrs
 */
class CircleExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val mNeedExpend: Boolean = true,
    var mContract: Boolean? = null,
    val textColor: Int = -1
) :
    CircleBaseContentTextView(context, attrs, defStyleAttr), ToastAction {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_circles_expandable_text, this, true)
        // Any non-null mContract, true or false, raises the line cap to 1000.
        if (mContract != null) findViewById<ExpandableTextView>(R.id.expandTextView).maxLines =
            1000
        // -1 means the caller gave no colour, so the layout's own text colour is kept.
        if (textColor != -1) {
            findViewById<ExpandableTextView?>(R.id.expandTextView)?.setTextColor(textColor)
        }
        // The flag is the inverse of mNeedExpend: a text that may expand gets setLimitLine(false).
        findViewById<ExpandableTextView?>(R.id.expandTextView)?.setLimitLine(!mNeedExpend)
    }

    override fun bindInfo(circleInfo: CircleInfo) {
        findViewById<ExpandableTextView?>(R.id.expandTextView)?.apply {
            val expandableText = ExpandableTextHelper.buildExpandableText(
                sequence = circleInfo.content,
                showTopLine = true,
                showSeeMoreText = true,
                linkifyUrl = true,
                topicList = circleInfo.topInfoList,
                mentionList = null
            )
            // If the helper returns null, the null result is still passed on, with an empty string
            // as the plain content.
            val content = expandableText?.formatedContent ?: ""
            setContent(expandableText, SpannableStringBuilder(content))

            // Only the link type and text are used; extra and index are dropped, and no qqContent
            // is sent.
            setLinkClickListener { linkType, text, extra ,index->
                handlerAction(
                    type = linkType,
                    content = text,
                    qqContent = null,
                    circleInfo = circleInfo,
                    textType = TextType.ExpandableText
                )
            }
        }
    }
}

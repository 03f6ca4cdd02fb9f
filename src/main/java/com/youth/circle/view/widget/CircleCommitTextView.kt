/*
 * Shows a circle post's text in an ExpandableTextView that is inflated from a layout. When the
 * optional constructor flags are given, init copies them onto the text view's needContract and
 * needExpend. bindCircleInfo fetches the text view through a per-id view cache and passes it to
 * bindContent. bindContent sets visibility and content, then installs a status listener and a link
 * listener that logs each tap.
 */
package com.youth.circle.view.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.android.common.ui.expandable.ExpandableTextView
import com.android.common.ui.expandable.type.LinkType
import com.android.common.utils.log.Logger
import com.youth.circle.R
import com.youth.circle.model.data.CircleInfo

/**
 * When mNeedExpend or mContract is null, the matching text view setting keeps its default.
 */
class CircleCommitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val mNeedExpend: Boolean? = null,
    var mContract: Boolean? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val tag = "CircleTextView"

    // 需在 init 之前初始化，init 中会用到
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Must run before the lookups below so findCachedView can find contentTextView. The !!
        // throws if the layout lacks that id.
        LayoutInflater.from(context).inflate(R.layout.item_circles_commit_text, this, true)
        if(mContract!=null) findCachedView<ExpandableTextView>(R.id.contentTextView)!!.needContract = mContract!!
        if(mNeedExpend!=null) findCachedView<ExpandableTextView>(R.id.contentTextView)!!.needExpend = mNeedExpend!!
    }

    /**
     * 更新文本内容
     */
    fun bindContent(
        contentTextView: ExpandableTextView?,
        circleInfo: CircleInfo?,
        topic: String?
    ) {
        // Accepts a nullable view and returns with no effect when it is null.
        if (contentTextView == null) return
        val context = contentTextView.context

        val content = circleInfo?.content
        // Null and empty content both hide the text view. Otherwise the text view is shown and
        // given the content.
        if (content.isNullOrEmpty()) {
            contentTextView.isVisible = false
        } else {
            contentTextView.isVisible = true
            contentTextView.setContent(null, content)
        }

        contentTextView.setStatusClickListener(
            {},
            false
        )

        // The callback receives the link type, the tapped content, the self content and a
        // position. Each tap is logged along with the topic.
        contentTextView.setLinkClickListener { type, content, selfContent, p ->
            Logger.log("expandAction------type=$type p=$p  content=$content  selfContent=$selfContent  mCurrentTopic=$topic")
            when (type) {
                LinkType.LINK_TYPE -> {
                    // 链接点击暂不处理
                    if (context is Activity) {
                    }
                }
                LinkType.SELF -> {
                    // 话题点击暂不处理
                    val hashTopic: String? =
                        if (topic.isNullOrEmpty()) null else "#$topic#"
                    if (!content.isNullOrEmpty() && context is Activity && content == hashTopic) {
                    }
                }
                else -> {}
            }

        }


    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        // The first call per id queries the hierarchy, and later calls return the cached view.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Only found views are cached, so an id that is not found is searched again on every
            // call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast is unchecked, so requesting the wrong type fails only where the result is used
        // as T.
        return view as T?
    }

    fun clearViewCache() {
        // After clearing, the next findCachedView for each id queries the hierarchy again.
        viewCache.clear()
    }

    fun bindCircleInfo(circleInfo: CircleInfo) {
        val contentTextView:ExpandableTextView? = findCachedView<ExpandableTextView>(R.id.contentTextView)
        // topic is passed as null, so the topic match inside the link listener uses a null
        // hashTopic.
        bindContent(contentTextView, circleInfo,null)
    }
}

/*
 * Base for post text views that turns taps on links inside post text into navigation. Subclasses
 * fill the text through bindInfo and pass each tapped link to handlerAction, which sorts it by
 * link type. Topic links are matched against the post's topic list and open a topic page. URL
 * links go to routeUrl, which opens an in-app circle or habit page when the URL holds one of those
 * route paths, and otherwise opens the URL in the web page route.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.android.common.style.action.ToastAction
import com.android.common.ui.expandable.type.LinkType
import com.android.common.ui.expandable.ExpandableTextHelper.wrapTopic
import com.android.common.utils.log.Logger
import com.youth.circle.model.data.CircleInfo
import com.youth.routercore.Router

abstract class CircleBaseContentTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr),
    ToastAction {

    abstract fun bindInfo(circleInfo: CircleInfo)

    /**
     * textType chooses the link source: with the default QQText, a URL link reads qqContent, and
     * any other type reads content. Types other than SELF and LINK_TYPE, including null, do
     * nothing.
     */
    fun handlerAction(type: LinkType?, content: String?, qqContent: String?, circleInfo: CircleInfo, textType: TextType = TextType.QQText) {
        Logger.log("handlerAction------type=$type  content=$content ")
        when (type) {
            LinkType.SELF -> {
                // The first topic whose name, wrapped either with the default marker or with "＃",
                // equals content is opened. A null list or no match does nothing.
                circleInfo.topInfoList?.let { topicList ->
                    topicList.firstOrNull { topic ->
                        val topicName = topic.topName
                        (topicName.wrapTopic() == content || topicName
                            .wrapTopic("＃") == content)
                    }?.let { topic ->
                        Router.run {
                            params(path("page/topic/TopicDetail"), "TopicInfo" to topic).launch()
                        }
                    }
                }
            }

            LinkType.LINK_TYPE -> {
                routeUrl(if (textType == TextType.QQText) qqContent else content)
            }
            else -> {}
        }
    }

    private fun routeUrl(url: String?) {
        Logger.log("checkIsRouter url=${url}")
        // Null or empty URLs are dropped, so the web route never gets an empty url.
        if (url.isNullOrEmpty()) return
        if (url.contains("page/circle/CircleDetail")) {
            val circleUrl = url.substring(url.indexOf("page/circle/CircleDetail"))
            if (circleUrl.contains("http")) {
                val tempUrl = circleUrl.substring(0, circleUrl.indexOf("http"))
                Router.run { path(tempUrl).launch() }
            } else {
                Router.run { path(circleUrl).launch() }
            }
        } else if (url.contains("page/habit/HabitDetail")) {
            val habitUrl = url.substring(url.indexOf("page/habit/HabitDetail"))
            if (habitUrl.contains("http")) {
                val tempUrl = habitUrl.substring(0, habitUrl.indexOf("http"))
                Router.run { path(tempUrl).launch() }
            } else {
                Router.run { path(habitUrl).launch() }
            }
        } else {
            Router.run {
                params(path("action/YouthWebAction"), "url" to url).launch()
            }
        }
    }
}

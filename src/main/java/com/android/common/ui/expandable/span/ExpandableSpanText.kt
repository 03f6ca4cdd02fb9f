package com.android.common.ui.expandable.span

import com.android.common.ui.expandable.type.LinkType

/**
 * A text with its marked pieces (links, topics, mentions) as positions in it.
 */
class ExpandableSpanText {
    var formatedContent: String? = null
    var spans: List<SpanPosition> = emptyList()

    /**
     * The piece [start] until [end] of the text: [url] is what it stands for (the link, the topic,
     * the user's name), [selfContent] what is shown, [type] what kind it is.
     */
    class SpanPosition(
        val start: Int,
        val end: Int,
        val url: String?,
        val selfContent: String?,
        val type: LinkType
    ) {
        constructor(start: Int, end: Int, url: String?, type: LinkType) : this(start, end, url, null, type)

        private var order = 0

        /** The order of a mention among the mentions of the text. */
        val position: Int
            get() = order

        fun setPosition(position: Int): SpanPosition {
            order = position
            return this
        }
    }
}

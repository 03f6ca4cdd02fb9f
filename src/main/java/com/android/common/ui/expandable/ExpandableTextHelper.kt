/*
 * Turns raw text into a plain string plus a list of span ranges for an expandable text view,
 * marking URLs, topics, @mentions and a caller-supplied regex. buildExpandableText runs the passes
 * in a fixed order. markLinks goes first because it rewrites the text by replacing each URL with
 * placeholder text, and every later pass reads offsets from that rewritten text. All passes share
 * one mutable span list: link and topic spans are appended, while mention and pattern spans are
 * inserted at the front. Small helpers normalize topic and mention keys, and a TextView extension
 * sets emoji-parsed text.
 */
package com.android.common.ui.expandable

import android.text.TextUtils
import android.widget.TextView
import com.android.common.ui.edit.EmojiRegistry
import com.android.common.ui.expandable.span.ExpandableSpanText
import com.android.common.ui.expandable.type.ExpandableItem
import com.android.common.ui.expandable.type.LinkType
import com.android.common.ui.expandable.type.TopicKeyed
import com.android.common.utils.log.Logger
import java.util.regex.Matcher
import java.util.regex.Pattern

object ExpandableTextHelper {

    /**
     * toMentionKey strips this single control character from the end of a title before the title
     * is used as a key.
     */
    const val endMarker = "\u0008"


    /**
     * 标签识别
     * 支持#...#和＃...＃
     */
    public const val topicPattern = "[#＃][^#＃]{1,40}[#＃]"

    /**
     * url 识别
     */
    const val urlPattern =
        "(youthapp|https|http|ftp|file):\\/\\/(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])?([.][A-Za-z0-9-~]+\\=?|\\&?|/?)([A-Za-z0-9-~_]\\S[^《》#＃;,。；，\\n\\[\\]\\u4E00-\\u9FA5]+)"

    @JvmStatic
    fun buildExpandableText(
        sequence: CharSequence?,
        linkifyUrl: Boolean,
        showTopLine: Boolean,
        showSeeMoreText: Boolean,
        topicList: List<TopicKeyed>? = null,
        mentionList: List<ExpandableItem>? = null,
        addMarkPattern: String? = null,
        transform: ((CharSequence?) -> CharSequence?)? = null
    ): ExpandableSpanText? {
        // Null or empty input yields null, not an empty result.
        if (sequence.isNullOrEmpty()) return null
        val spanPositions = arrayListOf<ExpandableSpanText.SpanPosition>()
        var processText: CharSequence? = sequence
        if (linkifyUrl) {
            //标记URL
            processText = markLinks(spanPositions, processText)
        }

        // Topic spans are computed on the URL-replaced text, so their offsets refer to
        // processText, not to the caller's sequence.
        if (showTopLine) {
            //标记话题
            addTopicSpans(spanPositions, processText, topicList)
        }

        // The mention pass is gated on showSeeMoreText.
        if (showSeeMoreText) {
            //标记@用户
            addMentionSpans(spanPositions, processText, mentionList)
        }

        //标记自定义样式
        if (!addMarkPattern.isNullOrEmpty()) {
            addPatternSpans(spanPositions, processText, addMarkPattern)
        }

        // Spans are not shifted here, so a transform that changes the text's length leaves them on
        // the pre-transform offsets.
        val transformed = if (transform != null) transform(processText) else processText
        return ExpandableSpanText().also {
            // toString stores plain characters only; any styling spans in the input are dropped.
            it.formatedContent = transformed.toString()
            it.spans = spanPositions
        }
    }

    /**
     * 将 URL 替换为占位文本，span 覆盖占位文本并保存原 URL
     */
    fun markLinks(
        spanPositions: MutableList<ExpandableSpanText.SpanPosition>?,
        processText: CharSequence?
    ): CharSequence? {
        try {
            if (processText.isNullOrEmpty()) return processText
            val sbSource = StringBuilder()
            //定义正则表达式
            val pattern = Pattern.compile(urlPattern, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(processText)
            var index = 0
            var textSpanUrl: String
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val url = matcher.group()
                val value = processText.subSequence(index, start).toString()
                textSpanUrl = if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("youthapp")) {
                        "[链接]打开地址"
                    } else {
                        "[链接]链接"
                    }
                } else {
                    "[链接]链接"
                }
                sbSource.append(value)
                // Example: with "see " already in sbSource (length 4) and a placeholder of 6
                // characters, the span is (5, 12); the text appended next puts a space at 4, the
                // placeholder at 5–10 and a space at 11, so the end also covers the trailing
                // space.
                val spanPosition = ExpandableSpanText.SpanPosition(
                    sbSource.length + 1,
                    sbSource.length + 2 + textSpanUrl.length,
                    url,
                    LinkType.LINK_TYPE
                )
                Logger.log("margeLink url=$url")
                spanPositions?.add(spanPosition)
                sbSource.append(" ")
                sbSource.append(textSpanUrl)
                sbSource.append(" ")
                // The next copy of untouched text resumes right after the URL.
                index = end
            }
            // Text after the last URL, or the whole input when nothing matched, is copied
            // unchanged.
            sbSource.append(processText.subSequence(index, processText.length).toString())
            return sbSource
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the input text is returned as it was.
            return processText
        }
    }


    /**
     * Scans @ tokens of 1–40 Chinese characters, letters, digits, underscores or hyphens, and
     * records a span for each token that some mentionList title matches.
     */
    fun addMentionSpans(
        spanPositions: MutableList<ExpandableSpanText.SpanPosition>?,
        processText: CharSequence?,
        mentionList: List<ExpandableItem>? = null
    ) {
        try {
            if (!mentionList.isNullOrEmpty() && !processText.isNullOrEmpty()) {
                val mentionSpans = ArrayList<ExpandableSpanText.SpanPosition>()
                val pattern = Pattern.compile(
                    "@[\\u4e00-\\u9fa5a-zA-Z0-9_-]{1,40}",
                    Pattern.CASE_INSENSITIVE
                )
                val matcher: Matcher = pattern.matcher(processText)
                var over = 0
                while (matcher.find()) {
                    val start = matcher.start()
                    val groupUser = matcher.group()
                    Logger.log("margeMention groupUser=$groupUser")
                    if (!TextUtils.isEmpty(groupUser)) {
                        val findMatchingType = findMatchingType(mentionList, groupUser)
                        findMatchingType?.let {
                            it.title?.let {
                                    spanStr -> val key = spanStr.toMentionKey()
                                // The span is narrowed to the key inside the token, e.g. token
                                // "@bobby" with title "bob" gives key "@bob" at offset 0 and
                                // covers start to start+4; when the key is absent, the whole token
                                // is covered.
                                val offset = groupUser.indexOf(key)
                                val mentionSpan = ExpandableSpanText.SpanPosition(
                                if (offset >= 0) start + offset else start,
                                if (offset >= 0) start + offset + key.length else matcher.end(),
                                spanStr,
                                spanStr,
                                LinkType.MENTION_TYPE
                            ).setPosition(over)
                                mentionSpans.add(mentionSpan)
                                over += 1
                            }
                        }
                    }
                }
                if (mentionSpans.isNotEmpty()) {
                    // Inserted at the front, keeping match order among themselves.
                    spanPositions?.addAll(0, mentionSpans)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 查找与文本匹配的条目
     *
     * @param links 条目列表
     * @return 匹配结果
     */
    @JvmStatic
    fun findMatchingType(links: List<ExpandableItem>?, base: String): ExpandableItem? {
        // Picks the first item whose title equals base or occurs inside it, so list order decides
        // between overlapping titles such as "bo" and "bob" for "@bobby".
        return links?.find {
            base == it.title || base?.contains(it.title) == true
        }
    }

    /**
     * Appends a SELF span for each topic token that exactly equals a topicList key wrapped in # or
     * ＃.
     */
    fun addTopicSpans(
        spanPositions: MutableList<ExpandableSpanText.SpanPosition>?,
        processText: CharSequence?,
        topicList: List<TopicKeyed>? = null
    ) {
        try {
            if (processText.isNullOrEmpty() || topicList.isNullOrEmpty()) return
            val subSpans: MutableList<ExpandableSpanText.SpanPosition> = ArrayList()
            val pattern = Pattern.compile(
                topicPattern,
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(processText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val group = matcher.group()
                if (TextUtils.isEmpty(group)) continue
                if (containsTopic(topicList, group)) {
                    val span = ExpandableSpanText.SpanPosition(start, end, group, group, LinkType.SELF)
                    subSpans.add(span)
                }
            }
            if (subSpans.isNotEmpty()) {
                spanPositions?.addAll(subSpans)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a SELF span for every match of a caller-given regex; an invalid regex throws inside the
     * try, so no spans are added.
     */
    fun addPatternSpans(
        spanPositions: MutableList<ExpandableSpanText.SpanPosition>?,
        processText: CharSequence?,
        addMarkPattern: String?
    ) {
        if (spanPositions == null) return
        try {
            if (addMarkPattern.isNullOrEmpty()|| processText.isNullOrEmpty()) return
            val pattern = Pattern.compile(
                addMarkPattern,
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(processText)
            val pattenSpans: MutableList<ExpandableSpanText.SpanPosition> = ArrayList()
            while (matcher.find()) {
                pattenSpans.add(
                    ExpandableSpanText.SpanPosition(
                        matcher.start(), matcher.end(),
                        matcher.group(), LinkType.SELF
                    )
                )
            }
            // Because this pass runs last and inserts at index 0, the final list order is pattern,
            // mention, link, then topic spans.
            spanPositions.addAll(0, pattenSpans)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun containsTopic(topicList: List<TopicKeyed>?, topic: String): Boolean {
        // Key "abc" matches "#abc#" or "＃abc＃"; a key that is already wrapped is compared as is.
        // wrapTopic always returns a string that starts and ends with the same mark, so mixed-mark
        // tokens never match.
        return topicList?.find { topic == it.topicKey().wrapTopic() || topic==it.topicKey().wrapTopic("＃")  } != null
    }

    @JvmStatic
    fun containsMention(mentionList: List<ExpandableItem>?, mention: String): Boolean {
        // Compares against the normalized key, so a title "bob" with a trailing endMarker matches
        // "@bob".
        return mentionList?.find { mention == it.title.toMentionKey() } != null
    }

    @JvmStatic
    fun String.wrapTopic(tips: String? = null): String {
        // Because && binds tighter than ||, this reads as fully #-wrapped or fully ＃-wrapped.
        if ((startsWith("#") && endsWith("#")) || startsWith("＃") && endsWith(
                "＃"
            )
        ) {
            return this
        }
        // A null or blank tips falls back to ASCII #.
        return if (tips != null && tips.isNotBlank()) {
            "$tips${this}$tips"
        } else {
            "#${this}#"
        }
    }

    @JvmStatic
    fun String.toMentionKey():String{
        // Only one trailing endMarker is removed; "bob" becomes "@bob".
        return  (if(startsWith("@")) this else "@$this").let {
            if (it.endsWith(endMarker))  it.substring(0,it.length -1) else  it
        }
    }

    fun TextView.setEmojiText(text: CharSequence?) {
        try {
            var emojiText: CharSequence?
            if (text == null) {
                emojiText = ""
            } else {
                // The paint's pixel text size, truncated to Int, is passed to the emoji parser
                // along with the context.
                val textSize = paint.textSize.toInt()
                emojiText = EmojiRegistry.parseEmoji(text, textSize, context)
            }
            this.text = emojiText
        } catch (e: Exception) {
            // On failure the exception is only logged and the view keeps its previous text.
            Logger.log("----emojiText 异常 -----$e")
        }
    }

}

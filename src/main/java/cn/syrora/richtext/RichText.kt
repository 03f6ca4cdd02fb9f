/*
 * Renders an HTML string into a TextView. Images get placeholders filled by a DefaultImageGetter,
 * plus a click span giving their place among all image sources, and links are rewrapped so
 * urlClick sees them first. The two listeners are read at click time, while the getter and radius
 * are read once per into call. Each getter used goes into a shared weak list that recycle walks to
 * cancel pending loads.
 */
package cn.syrora.richtext

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import cn.syrora.richtext.ig.DefaultImageGetter
import java.lang.ref.WeakReference

/**
 * 富文本：把 html 显示到 TextView，图片异步加载，点击图片给出全部图片与下标，点击链接交给 urlClick
 * （返回 false 时按普通链接打开）
 */
class RichText private constructor(private val text: String) {
    private var imageClick: ((List<String>, Int) -> Unit)? = null
    private var urlClick: ((String) -> Boolean)? = null
    private var imageGetter: DefaultImageGetter? = null
    private var radius = 0f

    /** 图片点击 */
    fun imageClick(listener: (List<String>, Int) -> Unit): RichText = apply { imageClick = listener }

    /** 链接点击 */
    fun urlClick(listener: (String) -> Boolean): RichText = apply { urlClick = listener }

    /** 图片加载 */
    fun imageGetter(getter: DefaultImageGetter): RichText = apply { imageGetter = getter }

    /** 图片圆角 */
    fun borderRadius(radius: Float): RichText = apply { this.radius = radius }

    /** 显示到 textView */
    fun into(textView: TextView?) {
        textView ?: return
        // Html.fromHtml calls getDrawable while it parses, so the getter must be bound first or
        // its placeholders stay empty.
        val getter = imageGetter ?: DefaultImageGetter()
        getter.bind(textView, radius)
        val spanned = fromHtml(text, getter)
        val builder = SpannableStringBuilder(spanned)
        // Sorted by span start so the click indexes follow reading order.
        val images = builder.getSpans(0, builder.length, ImageSpan::class.java)
            .sortedBy { builder.getSpanStart(it) }
        val sources = images.mapNotNull { it.source }
        var next = 0
        images.forEach { span ->
            val index = if (span.source != null) next++ else -1
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    imageClick?.invoke(sources, index)
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            // Removed so only the wrapper takes the tap; the wrapper calls the span's own onClick
            // when urlClick is unset or returns false.
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (urlClick?.invoke(span.url) != true) span.onClick(widget)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Needed for ClickableSpans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
        // Weak, so recycle can reach the getter without keeping it or its TextView alive.
        shown.add(WeakReference(getter))
    }

    companion object {
        private val shown = mutableListOf<WeakReference<DefaultImageGetter>>()

        /** 由 html 文本开始 */
        @JvmStatic
        fun fromHtml(text: String?): RichText = RichText(text.orEmpty())

        /** 回收：取消还在加载的富文本图片 */
        @JvmStatic
        fun recycle() {
            shown.forEach { it.get()?.cancel() }
            shown.clear()
        }

        /**
         * On API 24 and up, FROM_HTML_MODE_LEGACY keeps the block spacing of the older call below.
         */
        private fun fromHtml(text: String, getter: Html.ImageGetter): Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, getter, null)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(text, getter, null)
            }
    }
}

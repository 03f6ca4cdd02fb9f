/*
 * Hands Html.fromHtml an empty placeholder for each image and fills it from a Coil request. When
 * the image arrives it is scaled to the TextView's content width, and the text is reassigned so
 * the layout picks up the new size. bind must run before parsing, and cancel disposes every
 * request queued since the last cancel.
 */
package cn.syrora.richtext.ig

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import cn.syrora.richtext.RichTextHelper
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/**
 * 富文本图片加载（Coil）：先放一个占位，图片到达后铺满 TextView 宽度并重绘文本
 */
open class DefaultImageGetter : Html.ImageGetter {
    private var textView: TextView? = null
    private var radius = 0f
    private val requests = mutableListOf<Disposable>()

    internal fun bind(textView: TextView, radius: Float) {
        this.textView = textView
        this.radius = radius
    }

    override fun getDrawable(source: String?): Drawable {
        val holder = UrlDrawable()
        // With no bound view, or before RichTextHelper.initialize, the placeholder stays empty
        // with zero bounds.
        val view = textView ?: return holder
        val loader = RichTextHelper.imageLoader ?: return holder
        val request = ImageRequest.Builder(view.context)
            .data(source)
            .apply { if (radius > 0) transformations(RoundedCornersTransformation(radius)) }
            .target { drawable ->
                val width = view.width - view.paddingLeft - view.paddingRight
                // Content width 600 and a 300x200 image give scale 2 and bounds 600x400; wider
                // images shrink the same way, and an unknown width keeps the natural size.
                val scale = if (width > 0 && drawable.intrinsicWidth > 0) width.toFloat() / drawable.intrinsicWidth else 1f
                val w = (drawable.intrinsicWidth * scale).toInt()
                val h = (drawable.intrinsicHeight * scale).toInt()
                drawable.setBounds(0, 0, w, h)
                holder.drawable = drawable
                holder.setBounds(0, 0, w, h)
                // Reassigning the text makes the TextView lay out again with the placeholder's new
                // bounds.
                view.text = view.text
            }
            .build()
        requests.add(loader.enqueue(request))
        return holder
    }

    internal fun cancel() {
        requests.forEach { it.dispose() }
        requests.clear()
    }

    /** 占位：图片到达前为空，到达后画图片 */
    class UrlDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}

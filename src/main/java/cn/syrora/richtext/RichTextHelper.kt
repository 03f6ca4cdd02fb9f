package cn.syrora.richtext

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/**
 * 富文本全局配置：应用启动时初始化，富文本里的图片经它的 ImageLoader 加载
 */
object RichTextHelper {
    private var appContext: Context? = null

    val isInitialized: Boolean
        get() = appContext != null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** Null until [initialize] ran: images of rich text then stay placeholders. */
    val imageLoader: ImageLoader?
        get() = appContext?.imageLoader
}

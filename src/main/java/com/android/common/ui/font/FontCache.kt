/*
 * Loads typefaces from app assets once per path and keeps them in a process-wide concurrent map,
 * so later calls for that path skip asset IO. A miss needs a non-null context, but a cached
 * typeface is returned even without one.
 */
package com.android.common.ui.font

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/**
 * 字体缓存管理器
 * 作用：全局缓存已加载的字体，避免重复IO
 */
object FontCache {
    private val typefaceCache = ConcurrentHashMap<String, Typeface>()

    /**
     * 从 assets 加载字体，已加载过的直接返回缓存
     */
    @JvmStatic
    fun loadTypeface(
        context: Context?,
        fontStr: String? =
            "fonts/topicstyle.ttf"): Typeface? {
        // Any load failure returns null and caches nothing, so the next call for that path tries
        // again.
        return try {
            if (typefaceCache[fontStr] == null) {
                if (context == null) {
                    return null
                }
                val tf = Typeface.createFromAsset(context.assets, fontStr)
                val tfa = Typeface.create(tf, Typeface.NORMAL)
                typefaceCache[fontStr!!] = tfa
                tfa
            } else {
                typefaceCache[fontStr]
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}

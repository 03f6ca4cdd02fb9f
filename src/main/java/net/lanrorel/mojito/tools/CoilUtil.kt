/*
 * Installs the app-wide Coil image loader, with a memory cache of 0.25 by Coil's percent setting,
 * a disk cache under cacheDir/image_cache, and crossfades. clear empties both caches of the
 * current loader.
 */
package net.lanrorel.mojito.tools

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.annotation.ExperimentalCoilApi
import coil.disk.DiskCache
import coil.imageLoader
import coil.memory.MemoryCache

/**
 * 全局图片加载（Coil）：初始化内存与磁盘缓存，清除缓存
 */
object CoilUtil {

    fun initialize(context: Context) {
        // The application context is used so that the loader holds no activity.
        val app = context.applicationContext
        Coil.setImageLoader(
            ImageLoader.Builder(app)
                .memoryCache { MemoryCache.Builder(app).maxSizePercent(0.25).build() }
                .diskCache { DiskCache.Builder().directory(app.cacheDir.resolve("image_cache")).build() }
                .crossfade(true)
                .build()
        )
    }

    @OptIn(ExperimentalCoilApi::class)
    fun clear(context: Context) {
        val loader = context.imageLoader
        loader.memoryCache?.clear()
        loader.diskCache?.clear()
    }
}

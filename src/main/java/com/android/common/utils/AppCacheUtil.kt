/*
 * Measures and clears the app's cache storage in three places: the internal cache dir, the
 * external cache dir and an "image_cache" folder under filesDir. getCacheSize adds the three
 * sizeOf results. clearDiskCache deletes WebStorage data and empties those folders on the IO
 * dispatcher, then reports a single Boolean through its callback.
 */
package com.android.common.utils

import android.content.Context
import android.webkit.WebStorage
import com.android.common.utils.scope.baseScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

object AppCacheUtil {
    fun getCacheSize(context: Context):Long{
        val innerCacheSize = sizeOf(context.cacheDir)
        val externalCacheSize = sizeOf(context.externalCacheDir)
        val coilDiskCacheSize = sizeOf(File(context.filesDir,"image_cache"))
        // Plain sum of the three locations; e.g. sizes 400, 100 and 1000 return 1500.
        return innerCacheSize + externalCacheSize + coilDiskCacheSize
    }
    fun clearDiskCache(context: Context, successAction: (cleanCache:Boolean) -> Unit) {
        baseScope {
            // 在 IO 线程中清理，结果回到调用方协程中处理
            flow {
                // WebStorage data is deleted before the folders are checked, so it is cleared even
                // when cleanCache ends up false.
                WebStorage.getInstance().deleteAllData()
                println("路径：" + File(context.filesDir,"image_cache"))
                var cleanCache=false
                // isValidDir empties each existing directory; true only when all three exist
                // (checked in order, so a missing one leaves the ones after it as they were).
                if (isValidDir(context.cacheDir) && isValidDir(context.externalCacheDir)
                    && isValidDir(File(context.filesDir,"image_cache"))){
                    cleanCache=true
                }else{
                    cleanCache=false
                }
                // Exactly one value is emitted, so successAction runs once per call unless
                // something before this line throws.
                emit(cleanCache)
            }
                .flowOn(Dispatchers.IO)
                .collect { cleanCache ->
                    println("接收时的线程：" + Thread.currentThread().name)

                    successAction.invoke(cleanCache)
                }
        }
    }

    fun prepare(context: Context) {
    }
}

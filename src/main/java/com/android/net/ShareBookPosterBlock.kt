/*
 * Configures a UrlRequest by adding each entry of the given map as a request parameter.
 */
package com.android.net

import com.drake.net.request.UrlRequest

/**
 * Get请求配置: map不为空时逐个添加其中的参数
 */
class ShareBookPosterBlock(private val map : HashMap<String, String>?) : (UrlRequest) -> Unit {

    override fun invoke(it: UrlRequest) {
        it.apply {
            // A null or empty map adds nothing.
            if (!map.isNullOrEmpty()){
                for ((key, value) in map) {
                    param(key, value)
                }
            }
        }
    }
}

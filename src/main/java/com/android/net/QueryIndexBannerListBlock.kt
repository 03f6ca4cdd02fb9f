/*
 * Adds each entry of the map as a parameter on a UrlRequest; a null or empty map adds nothing.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import java.util.HashMap

class QueryIndexBannerListBlock(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        map?.let {
            if (map.isNotEmpty()) {
                // Entries follow HashMap iteration order, which is unspecified.
                map.forEach { request.param(it.key, it.value) }
            }
        }
    }
}

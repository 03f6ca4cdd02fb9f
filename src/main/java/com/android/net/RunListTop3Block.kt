/*
 * Copies each map entry onto a UrlRequest as a parameter, skipping a null or empty map.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import java.util.HashMap

class RunListTop3Block(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        map?.let {
            if (map.isNotEmpty()) {
                // Parameters are added in HashMap iteration order, which is not defined.
                map.forEach { request.param(it.key, it.value) }
            }
        }
    }
}

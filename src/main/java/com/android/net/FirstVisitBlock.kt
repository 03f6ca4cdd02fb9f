/*
 * Copies every map entry onto a UrlRequest as a parameter; a null or empty map adds nothing.
 */
package com.android.net

import com.drake.net.request.UrlRequest

class FirstVisitBlock(private val map: HashMap<String, String>?) :
    (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (!map.isNullOrEmpty())
            for ((k, v) in map) {
                request.param(k, v)
            }
    }
}

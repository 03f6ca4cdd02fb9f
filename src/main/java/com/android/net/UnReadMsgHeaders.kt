/*
 * Adds each key and value of the map to a UrlRequest through param; an empty map adds nothing.
 */
package com.android.net

import com.drake.net.request.UrlRequest

class UnReadMsgHeaders(private val map: HashMap<String, String>) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        if (map.isNullOrEmpty().not()) {
            for ((key, value) in map) {
                request.param(key, value)
            }
        }
    }
}

/*
 * Adds each map entry to the URL request as a parameter; a null or empty map adds nothing.
 */
package com.android.net

import com.drake.net.request.UrlRequest
import kotlin.jvm.internal.Lambda

class BookListTop3Block(val map: HashMap<String, String>?): Lambda<Unit>(1), (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (!map.isNullOrEmpty()) {
            for (m in map) {
                request.param(m.key, m.value)
            }
        }
    }
}

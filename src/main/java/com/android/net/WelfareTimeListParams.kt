package com.android.net

import com.drake.net.request.UrlRequest

/**
 * A null or empty map adds nothing. Entries reach param in HashMap order, which is unspecified.
 */
class WelfareTimeListParams(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (this.map != null && this.map.isNotEmpty()) {
            this.map.forEach {
                request.param(it.key, it.value)
            }
        }
    }
}

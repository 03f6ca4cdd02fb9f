package com.android.net

import com.drake.net.request.UrlRequest

/**
 * A null or empty map adds nothing. Entries reach param in HashMap order, which is unspecified.
 */
class WelfareInfoTabParams(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    override fun invoke(map: UrlRequest) {
        if (this.map != null && this.map.isNotEmpty()) {
            this.map.forEach {
                map.param(it.key, it.value)
            }
        }
    }
}

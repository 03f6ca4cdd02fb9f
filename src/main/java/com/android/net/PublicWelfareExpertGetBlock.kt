package com.android.net

import com.drake.net.request.UrlRequest

class PublicWelfareExpertGetBlock(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {

    override fun invoke(get: UrlRequest) {
        // A null or empty map adds nothing; otherwise each entry goes to param in HashMap's
        // unspecified order.
        if (!map.isNullOrEmpty()) {
            for ((key, value) in map) {
                get.param(key, value)
            }
        }
    }

}

package com.android.net

import com.drake.net.request.UrlRequest

/**
 * Implements (UrlRequest) -> Unit so an instance can be passed as a UrlRequest.() -> Unit block.
 */
class GetFromNetBaseLambda(private val map: HashMap<String, Any?>, private val cacheMode: Int?) :
    (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}

/*
 * Hands a UrlRequest, with the stored map and cacheMode (either possibly null), to
 * NetManner.applyRequestParams.
 */
package com.android.net

import com.drake.net.request.UrlRequest

class BodyRequest(private val map: HashMap<String, Any>?,private val cacheMode: Int?) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}

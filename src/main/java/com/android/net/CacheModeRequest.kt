/*
 * Sets READ_THEN_REQUEST caching on a UrlRequest for any non-null cacheMode; the Int value itself
 * is ignored.
 */
package com.android.net

import com.drake.net.cache.CacheMode
import com.drake.net.request.UrlRequest

class CacheModeRequest(private val cacheMode: Int?) : Function1<UrlRequest, Unit> {
    override fun invoke(request: UrlRequest) {
        if (cacheMode != null) request.setCacheMode(CacheMode.READ_THEN_REQUEST)
    }
}

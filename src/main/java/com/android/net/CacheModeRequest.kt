package com.android.net

import com.drake.net.cache.CacheMode
import com.drake.net.request.f

class CacheModeRequest(private val cacheMode: Int?) : Function1<f, Unit> {
    override fun invoke(request: f) {
        // Any non-null cacheMode selects READ_THEN_REQUEST, whatever its value; null changes
        // nothing.
        if (cacheMode != null) request.r(CacheMode.READ_THEN_REQUEST)
    }
}

package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.UrlRequest

import java.util.HashMap

internal class RefreshDateGetFromNetBaseBlock3(
    private val map: HashMap<String, Any?>,
    private val cacheMode: Int?,
) : (UrlRequest) -> Unit {
    /**
     * Applies map as parameters with cacheMode, the same as RefreshDateGetFromNetBaseBlock1.
     */
    override fun invoke(request: UrlRequest) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}

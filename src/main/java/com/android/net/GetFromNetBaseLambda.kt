package com.android.net

import com.drake.net.request.f

/**
 * Implements (f) -> Unit so an instance can be passed as an f.() -> Unit block.
 */
class GetFromNetBaseLambda(private val map: HashMap<String, Any?>, private val cacheMode: Int?) :
    (f) -> Unit {
    override fun invoke(request: f) {
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}

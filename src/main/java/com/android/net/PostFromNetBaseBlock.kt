/*
 * Configures a POST BodyRequest by applying a cache mode, when NetManner.getCacheMode returns one,
 * and a JSON body from the map.
 */
package com.android.net

import java.util.HashMap

class PostFromNetBaseBlock(private val cacheMode: Int?, private val map: HashMap<String, Any>?) : (com.drake.net.request.BodyRequest) -> Unit {
    override fun invoke(request: com.drake.net.request.BodyRequest) {
        NetManner.getCacheMode(cacheMode)?.let { request.setCacheMode(it) }
        // A null or empty map leaves the body unset.
        map?.let { if (map.isNotEmpty()) request.json(it) }
    }
}

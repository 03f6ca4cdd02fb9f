/*
 * Configures a POST BodyRequest: applies the cache mode NetManner resolves, if there is one, and
 * sends the map as JSON.
 */
package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.BodyRequest

import java.util.HashMap

internal class OperationListBodyBlock(
    private val cacheMode: Int?,
    private val map: HashMap<String, Any?>?,
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        val mode = NetManner.getCacheMode(cacheMode)
        if (mode != null) {
            post.setCacheMode(mode)
        }
        // A null or empty map leaves the body unset.
        if (map != null && map.isNotEmpty()) {
            post.json(map)
        }
    }

}

package com.android.net

import java.util.HashMap

/**
 * A null cacheMode, or one NetManner maps to null, skips the cache setting.
 */
class PostFromNetBaseBlock(private val cacheMode: Int?, private val map: HashMap<String, Any>?) : (com.drake.net.request.b) -> Unit {
    override fun invoke(error: com.drake.net.request.b) {
        NetManner.getCacheMode(cacheMode)?.let { error.r(it) }
        // A null or empty map adds nothing.
        map?.let { if (map.isNotEmpty()) error.j0(it) }
    }
}

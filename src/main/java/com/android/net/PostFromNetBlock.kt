package com.android.net

import java.util.HashMap

/**
 * A null or empty map leaves the request unchanged.
 */
class PostFromNetBlock(private val map: HashMap<String, Any>?) : (com.drake.net.request.b) -> Unit {
    override fun invoke(error: com.drake.net.request.b) {
        map?.let { if (map.isNotEmpty()) error.j0(it) }
    }
}

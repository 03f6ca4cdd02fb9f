/*
 * Sets a BodyRequest's JSON body from the map, doing nothing for a null or empty map.
 */
package com.android.net

import java.util.HashMap

class PostFromNetBlock(private val map: HashMap<String, Any>?) : (com.drake.net.request.BodyRequest) -> Unit {
    override fun invoke(request: com.drake.net.request.BodyRequest) {
        map?.let { if (map.isNotEmpty()) request.json(it) }
    }
}

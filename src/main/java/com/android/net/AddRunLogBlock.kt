/*
 * Returns a configurer that sends a non-empty map as a JSON body.
 */
package com.android.net

import com.drake.net.request.BodyRequest

fun addRunLogBlock(map: HashMap<String, String>?) = { req: BodyRequest ->
    if (!map.isNullOrEmpty()) {
        req.json(map)
    }
}

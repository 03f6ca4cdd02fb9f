package com.android.net

import com.drake.net.request.BodyRequest

/**
 * A null or empty map skips json and leaves the request unchanged.
 */
fun addBannerUvAndPvBlock(map: HashMap<String, String>?) = { req: BodyRequest ->
    if (!map.isNullOrEmpty()) {
        req.json(map)
    }
}

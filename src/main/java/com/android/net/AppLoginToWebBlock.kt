package com.android.net

import com.drake.net.request.b

/**
 * A null or empty map skips j0 and leaves the request unchanged.
 */
fun appLoginToWebBlock(map: HashMap<String, String>?) = { req: b ->
    if (!map.isNullOrEmpty()) {
        req.j0(map)
    }
}

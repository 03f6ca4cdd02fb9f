package com.android.net

import com.drake.net.request.b

fun addRunLogBlock(map: HashMap<String, String>?) = { req: b ->
    if (!map.isNullOrEmpty()) {
        req.j0(map)
    }
}

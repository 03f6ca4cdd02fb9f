package com.android.net

import com.drake.net.request.BodyRequest

/**
 * A null or empty map skips the json call entirely.
 */
fun userLogoutBlock(map: HashMap<String, String>?): BodyRequest.() -> Unit = {
    if (!map.isNullOrEmpty()) this.json(map)
}

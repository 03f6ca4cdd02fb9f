package com.android.net

import com.drake.net.request.b

/**
 * A null or empty map skips the j0 call entirely.
 */
fun userLogoutBlock(map: HashMap<String, String>?): b.() -> Unit = {
    if (!map.isNullOrEmpty()) this.j0(map)
}

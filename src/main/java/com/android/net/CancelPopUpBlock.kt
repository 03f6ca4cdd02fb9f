package com.android.net

import com.drake.net.request.b
import kotlin.jvm.internal.Lambda

/**
 * Passes the whole map in one call; a null or empty map leaves the request unchanged.
 */
class CancelPopUpBlock(val map: HashMap<String, String>?): Lambda<Unit>(1), (b) -> Unit {
    override fun invoke(request: b) {
        if (!map.isNullOrEmpty()) {
            request.j0(map)
        }
    }
}

/*
 * Passes the whole map to request.json to form the body; a null or empty map skips that call.
 */
package com.android.net

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Lambda

class CheckValidContextBlock(val map: HashMap<String, String>?): Lambda<Unit>(1), (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!map.isNullOrEmpty()) {
            request.json(map)
        }
    }
}

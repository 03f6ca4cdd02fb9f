/*
 * Sends the map as the request's JSON body; a null or empty map leaves the body unset.
 */
package com.android.net

import com.drake.net.request.BodyRequest

class CommonOptBlock(private val map: HashMap<String, String>?) :
    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!map.isNullOrEmpty())
            request.json(map)
    }
}

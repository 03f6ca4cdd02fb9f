/*
 * Sends the whole map as a JSON body through json, and a null or empty map adds nothing.
 */
package com.android.net

import com.drake.net.request.BodyRequest

/**
 * 删除圈子用户
 */
class GroupUserDelParams(private val map: HashMap<String, String>?) : (BodyRequest) -> Unit {
    override fun invoke(requestBuilder: BodyRequest) {
        if (map.isNullOrEmpty()) return
        requestBuilder.json(map)
    }
}

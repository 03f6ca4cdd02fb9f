/*
 * Sends the whole map as a JSON request body, unless the map is null or empty.
 */
package com.android.net

import com.drake.net.request.BodyRequest
import kotlin.jvm.internal.Lambda

class LikeCountParams(private val map: HashMap<String,String>?): (BodyRequest) -> Unit, Lambda<Unit>(1) {
    override fun invoke(p1: BodyRequest) {
        //params增加参数
        if (!map.isNullOrEmpty()){
            p1.json(map)
        }
    }
}

/*
 * Turns a nullable string map into a request block that adds each entry as a request parameter,
 * and adds nothing for a null or empty map.
 */
package com.youth.circle.model

import com.drake.net.request.UrlRequest

class CircleDetailViewModelClockInMsgBlock(private val map: HashMap<String, String>?) :
        (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (!this.map.isNullOrEmpty()) for ((
                                                key,
                                                value)
            in this.map) request.param(key, value) // 参数
    }
}

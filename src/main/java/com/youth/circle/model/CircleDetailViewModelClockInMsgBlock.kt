package com.youth.circle.model

import com.drake.net.request.f

/**
 * Adds each map entry to the request as a parameter; a null or empty map adds nothing.
 */
class CircleDetailViewModelClockInMsgBlock(private val map: HashMap<String, String>?) :
        (f) -> Unit {
    override fun invoke(request: f) {
        if (!this.map.isNullOrEmpty()) for ((
                                                key,
                                                value)
            in this.map) request.m(key, value) // 参数
    }
}

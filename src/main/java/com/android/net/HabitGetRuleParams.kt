/*
 * Works as a request-configuring function: invoking it adds each entry of the stored map to the
 * UrlRequest as a parameter.
 */
package com.android.net

import com.drake.net.request.UrlRequest

/**
 * 为 GET 请求动态注入查询参数（方法级别）
 */
class HabitGetRuleParams : (UrlRequest) -> Unit {
    private val map: HashMap<String, String>?

    /**
     * 传入 HashMap
     */
    constructor(map: HashMap<String, String>) {
        this.map = map
    }

    override fun invoke(request: UrlRequest) {
        // An empty map adds nothing to the request.
        if (!map.isNullOrEmpty()) {
            for ((key, value) in map.entries) {
                request.param(key, value)
            }
        }
    }

}

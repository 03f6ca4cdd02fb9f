/*
 * Adds each map entry as a request parameter through param, and a null or empty map leaves the
 * request untouched.
 */
package com.android.net

import com.drake.net.request.UrlRequest

/**
 * 圈子打卡列表
 */
class GroupClockInListParams(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    override fun invoke(requestBuilder: UrlRequest) {
        if (map.isNullOrEmpty()) return
        for (i in map) {
            requestBuilder.param(i.key, i.value)
        }
    }
}

/*
 * Adds every key and value of an optional map as a request parameter, in HashMap iteration order.
 */
package com.android.net

import com.drake.net.request.UrlRequest

import java.util.HashMap

class HabitContestGroupListQuery(private val map: HashMap<String, String>?): (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (map.isNullOrEmpty().not()) {
            map!!.forEach { request.param(it.key,it.value) }
        }
    }
}

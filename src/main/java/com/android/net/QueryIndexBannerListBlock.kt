package com.android.net

import com.drake.net.request.f
import java.util.HashMap

/**
 * Each entry is passed on its own. HashMap gives no fixed order, so entries arrive in arbitrary
 * order.
 */
class QueryIndexBannerListBlock(private val map: HashMap<String, String>?) : (f) -> Unit {
    override fun invoke(request: f) {
        map?.let {
            if (map.isNotEmpty()) {
                map.forEach { request.m(it.key, it.value) }
            }
        }
    }
}

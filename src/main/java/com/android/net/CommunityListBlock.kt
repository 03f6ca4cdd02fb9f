package com.android.net

import com.drake.net.request.f

class CommunityListBlock(private val map: HashMap<String, String>?) :
    (f) -> Unit {
    override fun invoke(request: f) {
        // A null or empty map adds nothing; HashMap entry order is unspecified.
        if (!map.isNullOrEmpty())
            for ((k, v) in map) {
                request.m(k, v)
            }
    }
}

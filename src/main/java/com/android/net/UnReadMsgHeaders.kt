package com.android.net

import com.drake.net.request.f

class UnReadMsgHeaders(private val map: HashMap<String, String>) : Function1<f, Unit> {
    override fun invoke(request: f) {
        // An empty map leaves the request untouched; each entry is passed once.
        if (map.isNullOrEmpty().not()) {
            for ((key, value) in map) {
                request.m(key, value)
            }
        }
    }
}

package com.android.net

import com.drake.net.request.UrlRequest

class HabitUserGroupInfoLambda(private val map: HashMap<String, String>) : (UrlRequest) -> Unit {
    override fun invoke(request: UrlRequest) {
        if (!(map.isNullOrEmpty())) {
            // Entries reach param in HashMap order, which is unspecified.
            for ((key, value) in map) {
                request.param(key, value)
            }
        }
    }
}

package com.android.net

import com.drake.net.request.f

class HabitUserGroupInfoLambda(private val map: HashMap<String, String>) : (f) -> Unit {
    override fun invoke(request: f) {
        if (!(map.isNullOrEmpty())) {
            // Entries reach m in HashMap order, which is unspecified.
            for ((key, value) in map) {
                request.m(key, value)
            }
        }
    }
}

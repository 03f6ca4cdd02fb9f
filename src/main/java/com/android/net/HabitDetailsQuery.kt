package com.android.net

import com.drake.net.request.f

import java.util.HashMap

class HabitDetailsQuery(private val map: HashMap<String, String>?): (f) -> Unit {
    override fun invoke(request: f) {
        // A null or empty map leaves the request untouched; entries follow HashMap's unspecified
        // iteration order.
        if (map.isNullOrEmpty().not()) {
            map!!.forEach { request.m(it.key,it.value) }
        }
    }
}

package com.android.net

import com.drake.net.request.f
import java.util.HashMap

/**
 * Each entry is passed separately, in HashMap order. A null or empty map adds nothing.
 */
class RunListTop3Block(private val map: HashMap<String, String>?) : (f) -> Unit {
    override fun invoke(request: f) {
        map?.let {
            if (map.isNotEmpty()) {
                map.forEach { request.m(it.key, it.value) }
            }
        }
    }
}

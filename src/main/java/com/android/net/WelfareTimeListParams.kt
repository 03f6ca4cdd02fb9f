package com.android.net

import com.drake.net.request.f

/**
 * A null or empty map adds nothing. Entries reach m in HashMap order, which is unspecified.
 */
class WelfareTimeListParams(private val map: HashMap<String, String>?) : (f) -> Unit {
    override fun invoke(map: f) {
        if (this.map != null && this.map.isNotEmpty()) {
            this.map.forEach {
                map.m(it.key, it.value)
            }
        }
    }
}

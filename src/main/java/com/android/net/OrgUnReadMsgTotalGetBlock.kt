package com.android.net

import com.drake.net.request.f

class OrgUnReadMsgTotalGetBlock(private val map: HashMap<String, String>?) : (f) -> Unit {

    override fun invoke(get: f) {
        // A null or empty map adds nothing; otherwise each entry goes to m in HashMap's
        // unspecified order.
        if (!map.isNullOrEmpty()) {
            for ((key, value) in map) {
                get.m(key, value)
            }
        }
    }

}

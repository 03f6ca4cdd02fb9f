package com.android.net

import com.drake.net.request.b

class MyRunListPostBlock(private val map: HashMap<String, String>?) : (b) -> Unit {

    override fun invoke(post: b) {
        // A null or empty map leaves the request untouched and j0 is never called.
        if (!map.isNullOrEmpty()) {
            post.j0(map)
        }
    }

}

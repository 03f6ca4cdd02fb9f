package com.android.net

import com.drake.net.request.BodyRequest

class MyBookListPostBlock(private val map: HashMap<String, String>?) : (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        // A null or empty map leaves the request untouched and json is never called.
        if (!map.isNullOrEmpty()) {
            post.json(map)
        }
    }

}

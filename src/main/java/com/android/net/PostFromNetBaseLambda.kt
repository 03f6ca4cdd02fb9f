package com.android.net

import com.drake.net.request.BodyRequest

class PostFromNetBaseLambda(private val map: HashMap<String,
        Any?>) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // With an empty map json is never called by this lambda.
        if (!(map.isNullOrEmpty())) {
            request.json(map)
        }
    }
}

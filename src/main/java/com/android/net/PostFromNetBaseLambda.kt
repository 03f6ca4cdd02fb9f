package com.android.net

import com.drake.net.request.b

class PostFromNetBaseLambda(private val map: HashMap<String,
        Any?>) : (b) -> Unit {
    override fun invoke(request: b) {
        // With an empty map j0 is never called by this lambda.
        if (!(map.isNullOrEmpty())) {
            request.j0(map)
        }
    }
}

package com.android.net

import com.drake.net.request.f

class BodyRequest(private val map: HashMap<String, Any>?,private val cacheMode: Int?) : Function1<f, Unit> {
    override fun invoke(request: f) {
        // Either argument may be null; applyRequestParams decides how to handle that.
        NetManner.applyRequestParams(request, map, cacheMode)
    }
}

package com.android.net

import com.drake.net.request.b

class CommonOptBlock(private val map: HashMap<String, String>?) :
    (b) -> Unit {
    override fun invoke(request: b) {
        // A null or empty map adds nothing; otherwise the whole map goes in one call.
        if (!map.isNullOrEmpty())
            request.j0(map)
    }
}

package com.android.net

import com.drake.net.request.b

/**
 * Post请求配置: map不为空时交给请求
 */
class UserCancelLogoutBlock(private val map : HashMap<String, String>?) : (b) -> Unit {

    override fun invoke(it: b) {
        it.apply {
            // A null or empty map is skipped; otherwise the whole map goes in one call.
            if (!map.isNullOrEmpty()){
                j0(map)
            }
        }
    }
}

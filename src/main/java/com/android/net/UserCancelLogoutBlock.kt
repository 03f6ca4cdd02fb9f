/*
 * Passes a non-null, non-empty map to the request's json() call; otherwise the request is left
 * unchanged.
 */
package com.android.net

import com.drake.net.request.BodyRequest

/**
 * Post请求配置: map不为空时交给请求
 */
class UserCancelLogoutBlock(private val map : HashMap<String, String>?) : (BodyRequest) -> Unit {

    override fun invoke(it: BodyRequest) {
        it.apply {
            if (!map.isNullOrEmpty()){
                json(map)
            }
        }
    }
}

/*
 * When applied to a UrlRequest, turns each map entry into a parameter; a null or empty map adds
 * none.
 */
package com.android.net

import com.drake.net.request.UrlRequest

/**
 * 准备好所有参数
 */
class WelfareDevelopmentListQuery(private val map: HashMap<String, String>?) : (UrlRequest) -> Unit {
    /**
     * 将map中的参数添加到请求
     * @param request 请求
     */
    override fun invoke(request: UrlRequest) {
        map?.let {
            if (it.isNotEmpty()) {
                // Parameters are added in HashMap iteration order.
                it.forEach { (key, value) -> request.param(key, value) }
            }
        }
    }
}

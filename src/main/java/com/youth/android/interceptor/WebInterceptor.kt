/*
 * Sends schemes that start with "http" to "action/YouthWebAction" and rebuilds the URL from the
 * request's bundle as encoded query parameters. shouldIntercept throttles matches through the
 * lastInterceptTime field, which is kept across calls. interceptJump returns true for every
 * request.
 */
package com.youth.android.interceptor

import android.net.Uri
import android.os.Bundle
import com.android.common.utils.log.Logger
import com.youth.routercore.Router
import com.youth.routercore.RouterInterceptor
import com.youth.routercore.RouterPathRequest

class WebInterceptor : RouterInterceptor {

    @JvmField
    var lastInterceptTime: Long? = null

    fun Bundle.bundleToPairs(): List<Pair<String, Any?>> {
        return this.keySet().map { key ->
            key to this.getString(key)
        }
    }

    override suspend fun intercept(routerPathRequest: RouterPathRequest) {
        Logger.d("WebInterceptor intercept $routerPathRequest")
        val url = routerPathRequest.bundle.bundleToPairs().joinToString("&") { "${Uri.encode(it.first)}=${Uri.encode(it.second?.toString())}" }
        val finalUrl = if (url.isNotEmpty()) "${routerPathRequest.scheme}${if (routerPathRequest.scheme?.contains('?') == true) "&" else "?"}${url}" else routerPathRequest.scheme
        Logger.log("WebInterceptor ->>>$finalUrl")
        with(Router) {
            path("action/YouthWebAction").params("url" to finalUrl).launch()
        }
    }

    override fun shouldIntercept(routerPathRequest: RouterPathRequest): Boolean {
        if (isHttpScheme(routerPathRequest.scheme)) {
            // 距上次拦截不足 THROTTLE_INTERVAL 毫秒时不再拦截
            if (lastInterceptTime != null) {
                // Rejected calls do not refresh the timestamp: matches at 1000 ms and 1150 ms give
                // true then false, and a match at 1250 ms gives true again.
                if (System.currentTimeMillis() - lastInterceptTime!! < THROTTLE_INTERVAL) {
                    return false
                }
            }
            lastInterceptTime = System.currentTimeMillis()
            return true
        }
        return false
    }

    fun isHttpScheme(scheme: String?): Boolean {
        return scheme?.startsWith("http") == true
    }

    override fun interceptJump(routerPathRequest: RouterPathRequest): Boolean {
        //拦截跳转
        return true
    }

    companion object {
        const val THROTTLE_INTERVAL = 200
    }
}

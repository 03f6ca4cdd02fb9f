// Stand-in for the Drake Net library's interceptors: RequestInterceptor (shortened `b`, its
// method `a`), run on every request before it is built, and the log interceptor (shortened `a`).
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.request.BaseRequest
import okhttp3.Interceptor
import okhttp3.Response

interface RequestInterceptor {
    fun a(request: BaseRequest)

    fun interceptor(request: BaseRequest) = a(request)
}

typealias b = RequestInterceptor

/** Logs each call's method, URL and answer code when enabled. */
class a(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (enabled) Log.d("Net", "${chain.request().method} ${chain.request().url} -> ${response.code}")
        return response
    }
}

// Stand-in for the Drake Net library's OkHttpClient.Builder settings, under the shortened names
// its callers use: a = setConverter, c = setDebug, e = setErrorHandler, g = setRequestInterceptor.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object a {
    @JvmStatic
    fun a(builder: OkHttpClient.Builder, converter: NetConverter) = builder.apply { NetConfig.converter = converter }

    @JvmStatic
    fun c(builder: OkHttpClient.Builder, debug: Boolean) = builder.apply { NetConfig.debug = debug }

    @JvmStatic
    fun e(builder: OkHttpClient.Builder, handler: NetErrorHandler) = builder.apply { NetConfig.errorHandler = handler }

    @JvmStatic
    fun g(builder: OkHttpClient.Builder, interceptor: RequestInterceptor) =
        builder.apply { NetConfig.requestInterceptor = interceptor }
}

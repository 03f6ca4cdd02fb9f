/*
 * Configures the OkHttpClient.Builder it is invoked with, setting up the Net library's client. It
 * sets fixed timeouts and a 128 MB disk cache in the app's cache directory. It also adds logging
 * when debug is on, and installs the shared header interceptor, response converter and error
 * handler. All of these parts come in through the constructor, so each call applies the same
 * settings to whichever builder it receives.
 */
package com.android.net

import android.content.Context
import android.util.Log
import com.android.common.constant.agreementAccepted
import com.android.net.converter.YzResponseConverter
import com.android.net.handler.MessageErrorHandler
import com.android.net.interceptor.CommonHeaderInterceptor
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setRequestInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * @Description: OkHttp 初始化器
 * - 通过依赖注入接收所需的组件
 */
class OkHttpInitializer(
    private val app: Context,
    private val headerInterceptor: CommonHeaderInterceptor,
    private val loginAction: (String) -> Unit,
    private val messageAction: (String?) -> Unit
) : (OkHttpClient.Builder) -> Unit {
    
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.apply {
            // Connect, read and write operations each time out after 10 seconds.
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)

            //设置缓存配置 128MB（Byte 为单位）
            cache(Cache(app.cacheDir, 128L * 1024 * 1024))

            //调试模式下输出请求日志
            val debug = agreementAccepted.not()
            // Debug is on only while agreementAccepted is false, and both logging interceptors
            // below are added only in that case.
            setDebug(debug)
            if (debug) {
                val loggingInterceptor = HttpLoggingInterceptor {
                    Log.i("HttpLog", it)
                }
                // At BODY level, the headers and full body of every request and response are
                // logged.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(loggingInterceptor)
                addInterceptor(LogRecordInterceptor(debug))
            }
            // 添加接口通用 Header 拦截器
            setRequestInterceptor(headerInterceptor)
            // loginAction goes to the converter and messageAction to the error handler. This class
            // never calls either one itself.
            setConverter(YzResponseConverter(loginAction))
            setErrorHandler(MessageErrorHandler(messageAction))
        }
    }
}

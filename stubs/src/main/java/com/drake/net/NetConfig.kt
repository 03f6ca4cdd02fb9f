// Stand-in for the Drake Net library's global settings (NetConfig), over OkHttp.
package com.drake.net

import android.content.Context
import android.util.Log
import com.drake.net.convert.NetConverter
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetConfig {
    lateinit var app: Context
    var host: String = ""
    var debug = false
    var okHttpClient: OkHttpClient = OkHttpClient()
    var requestInterceptor: RequestInterceptor? = null
    var converter: NetConverter = NetConverter.DEFAULT
    /**
     * Failed requests only go to the log in this stub; Net's own default error handler also shows
     * the error's message as a toast.
     */
    var errorHandler: NetErrorHandler = NetErrorHandler { Log.e("Net", "request failed", it) }

    /** Sets the host and context, and builds the client; failed calls raise Net's exceptions. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context
        val builder = OkHttpClient.Builder()
        builder.addInterceptor { chain ->
            try {
                chain.proceed(chain.request())
            } catch (e: NetException) {
                throw e
            } catch (e: UnknownHostException) {
                throw e
            } catch (e: SocketTimeoutException) {
                throw NetSocketTimeoutException(chain.request(), e.message, e)
            } catch (e: ConnectException) {
                throw NetConnectException(chain.request(), cause = e)
            } catch (e: java.io.IOException) {
                if (chain.call().isCanceled()) throw e
                throw HttpFailureException(chain.request(), cause = e)
            }
        }
        okHttpClient = builder.apply(config).build()
    }
}

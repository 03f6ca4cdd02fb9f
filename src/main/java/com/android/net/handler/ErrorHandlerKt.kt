/*
 * Maps network and parsing throwables to localized error text, either as a bare message or as an
 * ErrorAction with a numeric code. Both functions test types in the same order, and a when takes
 * only the first matching branch, so placing a broader type earlier would hide the narrower ones
 * after it. Failures that carry a response report its HTTP code. Local failures get fixed codes
 * from -2 to -10, and any unmatched throwable keeps -1.
 */
package com.android.net.handler

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.R
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import java.net.UnknownHostException

/**
 * Response-based branches append the HTTP code with no separator, so a server error with status
 * 500 gives the server-error text followed directly by 500. Only the ResponseException branch can
 * return null, when that exception has no message.
 */
fun getErrorMessage(e: Throwable): String? {
    return when (e) {
        is UnknownHostException -> NetConfig.app.getString(R.string.net_host_error)
        is URLParseException -> NetConfig.app.getString(R.string.net_url_error)
        is NetConnectException -> NetConfig.app.getString(R.string.net_connect_error)
        is NetworkingException -> NetConfig.app.getString(R.string.net_networking_error)
        is NetSocketTimeoutException -> "连接服务器超时"
        is DownloadFileException -> NetConfig.app
            .getString(R.string.net_download_error) + e.response.code
        is ConvertException -> NetConfig.app.getString(R.string.net_parse_error) + e.response.code
        is RequestParamsException -> NetConfig.app
            .getString(R.string.request_failure) + e.response.code

        is ServerResponseException -> NetConfig.app
            .getString(R.string.net_server_error) + e.response.code

        is NullPointerException -> NetConfig.app.getString(R.string.net_null_error)
        is NoCacheException -> NetConfig.app.getString(R.string.net_no_cache_error)
        is ResponseException -> e.message
        is HttpFailureException -> NetConfig.app.getString(R.string.request_failure)
        is NetException -> NetConfig.app.getString(R.string.net_error)
        else -> NetConfig.app.getString(R.string.net_other_error)
    }
}

/**
 * Unlike getErrorMessage, this puts ":" before the code and replaces a null ResponseException
 * message with the generic text.
 */
fun toErrorAction(e: Throwable): ErrorAction {
    Log.e("MyErrorHandler", "errorCodeAction e=$e")
    var message: String = ""
    var code = -1
    when (e) {
        is UnknownHostException -> {
            code = -2
            message = NetConfig.app.getString(R.string.net_host_error)
        }

        is URLParseException -> {
            code = -3
            message = NetConfig.app.getString(R.string.net_url_error)
        }

        is NetConnectException -> {
            code = -4
            message = NetConfig.app.getString(R.string.net_connect_error)
        }

        is NetworkingException -> {
            code = -5
            message = NetConfig.app.getString(R.string.net_networking_error)
        }

        is NetSocketTimeoutException -> {
            code = -6
            // This message is a literal, not a string resource, so it is the same in every locale.
            message = "连接服务器超时"
        }

        is DownloadFileException -> {
            // For example, a download failure with status 404 gives code 404 and the download text
            // followed by ":404".
            code = e.response.code
            message = NetConfig.app.getString(R.string.net_download_error) + ":" + code
        }

        is ConvertException -> {
            code = e.response.code
            message = NetConfig.app.getString(R.string.net_parse_error) + ":" + code
        }

        is RequestParamsException -> {
            code = e.response.code
            message = NetConfig.app.getString(R.string.request_failure) + ":" + code
        }

        is ServerResponseException -> {
            code = e.response.code
            message = NetConfig.app.getString(R.string.net_server_error) + ":" + code
        }

        is NullPointerException -> {
            code = -7
            message = NetConfig.app.getString(R.string.net_null_error)
        }

        is NoCacheException -> {
            code = -8
            message = NetConfig.app.getString(R.string.net_no_cache_error)
        }

        is ResponseException -> {
            code = e.response.code
            // With a null message and status 502, the result is the generic error text followed by
            // ":502".
            message = (if (e.message == null
                ) NetConfig.app
                .getString(R.string.net_other_error) else e.message) + ":" + code
        }

        is HttpFailureException -> {
            code = -9
            message = NetConfig.app.getString(R.string.request_failure)
        }

        is NetException -> {
            code = -10
            message = NetConfig.app.getString(R.string.net_error)
        }

        else -> {
            // code keeps its initial value of -1, which is also ErrorAction's default.
            message = NetConfig.app.getString(R.string.net_other_error)
        }
    }
    return ErrorAction(message, code)
}

/*
 * Rewrites invite page URLs by fetching web login info and appending it as query parameters, then
 * ends the chain with the changed request data. Every other request passes on unchanged.
 */
package com.android.web.web_interceptor_chain

import com.android.common.constant.baseUrl
import com.android.common.utils.flowbus.event.LoginWebInfo
import com.android.common.utils.scope.withMain
import com.android.net.NetManner
import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.ChainResponse

class WebWillInviteInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ChainResponse {
        val request = chain.request()
        val requestData = request.data
        val url = requestData.getString("url")
        // A missing or null url also fails this check, so such requests go on to the next
        // interceptor.
        if (url?.startsWith("$baseUrl/page/invite") != true)
            return chain.proceed(request)

        val newUrl = getH5Url(url)
        requestData.putString("url", newUrl)
        // Returns without calling proceed, so later interceptors never see invite requests.
        return ChainResponse(requestData)
    }

    // Appends the web login token and organisation info to the invite page URL.
    private suspend fun getH5Url(url: String) = withMain {
        val loginWebInfo: LoginWebInfo =
            with(NetManner) { appLoginToWeb<LoginWebInfo>() }.await()
        buildString {
            // Picks the separator so existing parameters survive: "$baseUrl/page/invite?a=1"
            // becomes "...?a=1&token=...", while a bare invite URL gets "?token=...".
            if (url.contains("?"))
                append("$url&")
            else
                append("$url?")
            append("token=${loginWebInfo.webToken}")
            append("&orgId=${loginWebInfo.orgId}")
            append("&orgUserId=${loginWebInfo.orgUserId}")
            append("&appOpen=1")
        }
    }
}

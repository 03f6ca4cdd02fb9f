/*
 * Swaps a cultural festival activity URL for a festival page URL that carries web login
 * credentials, and passes other requests on. intercept suspends until the login exchange in
 * getH5Url finishes, so the chain waits on that network call.
 */
package com.android.web.web_interceptor_chain

import com.android.common.constant.culturalFestivalUrl
import com.android.common.utils.flowbus.event.LoginWebInfo
import com.android.common.utils.scope.withMain
import com.android.net.NetManner
import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.ChainResponse

class WillActInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ChainResponse {
        val request = chain.request()
        val data = request.data
        val url = data.getString("url")
        // This is a substring test, so a url holding this path with any host or query is replaced.
        return if (url != null && url.contains("activity/culturalFestival23")) {
            data.putString("url", getH5Url())
            ChainResponse(data)
        } else {
            chain.proceed(request)
        }
    }

    // Exchanges the app login for a web token and builds the festival page URL from it.
    suspend fun getH5Url(): String {
        return withMain {
            // The webToken, orgId and orgUserId from this result go into the query, with appOpen
            // fixed at 1. Template insertion applies no URL encoding.
            val loginWebToWebInfo = with(NetManner) { appLoginToWeb<LoginWebInfo>() }.await()
            "${culturalFestivalUrl}?token=${loginWebToWebInfo.webToken}&orgId=${loginWebToWebInfo.orgId}&orgUserId=${loginWebToWebInfo.orgUserId}&appOpen=1"
        }
    }
}

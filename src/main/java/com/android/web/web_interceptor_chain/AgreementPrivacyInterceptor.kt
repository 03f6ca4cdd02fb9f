package com.android.web.web_interceptor_chain

import com.android.common.constant.agreementUrl
import com.android.common.constant.privacyUrl
import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.ChainResponse

class AgreementPrivacyInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ChainResponse {
        val request = chain.request()
        val data = request.data
        val url = data.getString("url")
        val urlType = data.getString("url_type")

        return if (url != null && url.startsWith("youthapp://")) {
            // An app link is routed: YouthWebAction follows routePath only on a flagged response.
            ChainResponse(data, true, url)
        } else {
            when (urlType) {
                "agreement" -> {
                    data.putString("url", agreementUrl)
                    ChainResponse(data)
                }

                "privacy" -> {
                    data.putString("url", privacyUrl)
                    ChainResponse(data)
                }

                else -> {
                    // Unmatched types leave data untouched and take the next interceptor's
                    // response.
                    chain.proceed(request)
                }
            }
        }
    }
}

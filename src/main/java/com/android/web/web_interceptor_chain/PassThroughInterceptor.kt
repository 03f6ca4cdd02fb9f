/*
 * Ends the chain by answering with the request's data unchanged. It never calls proceed, so
 * interceptors after it do not run.
 */
package com.android.web.web_interceptor_chain

import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.ChainResponse

class PassThroughInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ChainResponse {
        return ChainResponse(chain.request().data)
    }
}

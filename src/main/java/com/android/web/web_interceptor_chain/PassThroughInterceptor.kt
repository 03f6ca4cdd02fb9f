package com.android.web.web_interceptor_chain

import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.Response2

class PassThroughInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): Response2 {
        // Ends the chain: returns the request data unchanged without calling proceed.
        return Response2(chain.request().data)
    }
}

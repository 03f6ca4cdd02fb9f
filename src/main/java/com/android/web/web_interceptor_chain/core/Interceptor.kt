package com.android.web.web_interceptor_chain.core

/**
 * One step of the web-page chain (YouthWebAction): it either answers with a [Response2] or hands
 * the request on with [Chain.proceed].
 */
interface Interceptor {

    suspend fun intercept(chain: Chain): Response2

    interface Chain {
        fun request(): Request2

        /** Runs the next interceptor of the chain on [request]. */
        suspend fun proceed(request: Request2): Response2
    }
}

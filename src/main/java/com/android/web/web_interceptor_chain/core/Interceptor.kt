package com.android.web.web_interceptor_chain.core

/**
 * One step of the web-page chain (YouthWebAction): it either answers with a [ChainResponse] or hands
 * the request on with [Chain.proceed].
 */
interface Interceptor {

    suspend fun intercept(chain: Chain): ChainResponse

    interface Chain {
        fun request(): ChainRequest

        /** Runs the next interceptor of the chain on [request]. */
        suspend fun proceed(request: ChainRequest): ChainResponse
    }
}

package com.android.web.web_interceptor_chain.core

/**
 * The chain over [interceptors]; [proceed] runs the interceptor at [index] with the chain of the
 * ones after it.
 */
class RealChain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: ChainRequest,
) : Interceptor.Chain {

    override fun request(): ChainRequest = request

    override suspend fun proceed(request: ChainRequest): ChainResponse {
        check(index < interceptors.size) { "no interceptor answered the request" }
        return interceptors[index].intercept(RealChain(interceptors, index + 1, request))
    }
}

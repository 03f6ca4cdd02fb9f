/*
 * Holds interceptors in insertion order and returns the first one that claims a route request.
 */
package com.youth.routercore

class InterceptorController {

    private val interceptorList = mutableListOf<RouterInterceptor>()

    /**
     * This checks a copy, so an interceptor may add or remove interceptors during the check
     * without a ConcurrentModificationException. It returns null when none match.
     */
    fun shouldIntercept(routerPathRequest: RouterPathRequest): RouterInterceptor? {
        val list = ArrayList<RouterInterceptor>()
        list.addAll(interceptorList)
        return list.find { it.shouldIntercept(routerPathRequest) }
    }

    fun addInterceptor(interceptor: RouterInterceptor) {
        interceptorList.add(interceptor)
    }

    fun removeInterceptor(interceptor: RouterInterceptor) {
        interceptorList.remove(interceptor)
    }

}

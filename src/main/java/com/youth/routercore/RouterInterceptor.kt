/*
 * Interceptor contract: interceptJump true makes intercept replace navigation instead of preceding
 * it.
 */
package com.youth.routercore

/**
 * Desc : 路由拦截器
 */
interface RouterInterceptor {

    fun shouldIntercept(routerPathRequest: RouterPathRequest): Boolean

    fun interceptJump(routerPathRequest: RouterPathRequest): Boolean {
        return false
    }

    suspend fun intercept(routerPathRequest: RouterPathRequest)

}

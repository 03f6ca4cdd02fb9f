/*
 * One step run by InterceptChain, which passes itself to intercept.
 */
package com.youth.circle.dialog_interceptor.core

interface Interceptor {

    fun intercept(chain: InterceptChain)
}

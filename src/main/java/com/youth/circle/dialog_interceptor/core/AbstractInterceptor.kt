/*
 * Stores the received chain so subclasses, which must call super, can proceed later.
 */
package com.youth.circle.dialog_interceptor.core

import androidx.annotation.CallSuper

abstract class AbstractInterceptor : Interceptor {

    var chain: InterceptChain? = null

    @CallSuper
    override fun intercept(chain: InterceptChain) {
        this.chain = chain
    }
}

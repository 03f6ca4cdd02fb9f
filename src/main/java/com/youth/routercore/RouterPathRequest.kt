package com.youth.routercore

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * 路由请求Path对象
 * @param scheme 原始的scheme
 * @param className 要跳转的类名全路径
 * @param bundle 传递的参数数据
 * @param needIntercept 是否需要拦截
 * */
data class RouterPathRequest(
    val scheme: String,
    val className: String,
    val bundle: Bundle = Bundle(),
    val needIntercept: Boolean = true
) {
    /**
     * Adds the pairs to [bundle] and returns this request, so calls can be chained.
     */
    fun params(vararg pair: Pair<String, Any?>): RouterPathRequest {
        bundle.putAll(bundleOf(*pair))
        return this
    }

    /**
     * Adds every entry of [data] to [bundle]; a null bundle adds nothing.
     */
    fun params(data: Bundle?): RouterPathRequest {
        data?.let { bundle.putAll(it) }
        return this
    }
}

package com.android.web.bridge

import android.content.Context
import android.webkit.WebView

/**
 * JS Bridge 注册器接口
 *
 * 业务模块通过实现此接口注册自己的 JS Bridge 方法。
 */
interface JsBridgeHandler {

    /**
     * 注册 JS Bridge 方法
     *
     * @param methods bridge 方法映射表，key 为方法名，value 为处理函数
     */
    fun registerMethods(methods: HashMap<String, (Context, WebView?, String?) -> Any?>)
}

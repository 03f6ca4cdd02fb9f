package com.youth.routercore

import android.os.Bundle

/**
 * 路由请求Path对象
 * @param scheme 原始的scheme
 * @param className 要跳转的类名全路径
 * @param bundle 传递的参数数据
 * @param needIntercept 是否需要拦截
 * */
internal data class RouterPathRequest(
    val scheme: String,
    val className: String,
    val bundle: Bundle = Bundle(),
    val needIntercept: Boolean = true
)

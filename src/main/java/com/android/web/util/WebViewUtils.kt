package com.android.web.util

import android.webkit.WebView
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger

/**
 * 向 WebView 调用 JS 方法
 *
 * @param func JS 方法名
 * @param o 参数（会被 JSON 序列化）
 */
fun WebView.callJs(func: String, o: Any?) {
    val param: String? = GsonUtils.toJsonOrNull(o)
    val jsStatement = "javascript:$func(${param.orEmpty()})"
    Logger.logTagged("callJsCompat", jsStatement)
    evaluateJavascript(jsStatement) { s -> logResult(s) }
}

fun logResult(s: String?) {
    Logger.log("----evaluateJavascript-------" + s)
}

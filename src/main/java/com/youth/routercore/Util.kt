/*
 * Helpers for the router: two logging extensions that hand back their receiver so they can sit
 * inside an expression, and functions that split a route link into its path and its query
 * arguments. parseScheme yields the bare path that isPageScheme checks, and parseSchemeParams
 * turns the query into key/value pairs.
 */
package com.youth.routercore

import android.net.Uri
import android.util.Log

private const val routerTag = "Router_Youth"
/**
 * Its 20 characters are the fixed offset that parseScheme cuts at when a link starts with it.
 */
const val youthHttpPath = "youthapp://youth.cn/"

/**
 * 调试日志，当前不输出任何内容
 */
fun <T> T.logd(tag: String = ""): T {
    return this
}

fun <T> T.logw(tag: String? = null): T {
    // An empty tag is replaced by routerTag, while a null tag is passed on as null.
    val logTag = tag?.ifEmpty { routerTag }
    if (this is Throwable) {
        Log.w(logTag, message.orEmpty(), this)
    } else {
        Log.w(logTag, toString())
    }
    return this
}

fun parseScheme(scheme: String): String {
    var lastIndex = -1
    val chars = scheme.toCharArray()
    for (i in chars.indices) {
        if ('?' == chars[i]) {
            lastIndex = i
            break
        }
    }
    return if (scheme.startsWith(youthHttpPath)) {
        // A '?' at or before index 20 is not used as a cut, so everything after the prefix is
        // kept.
        if (lastIndex > 20) scheme.substring(20, lastIndex) else scheme.substring(20)
    } else {
        if (lastIndex > 0) scheme.substring(0, lastIndex) else scheme
    }
}

/**
 * Whether [scheme] names one of the app's page routes ("page/..."): the only routes that a link
 * from outside the app (a WeChat message, another app's launch intent) may open.
 */
fun isPageScheme(scheme: String): Boolean = parseScheme(scheme).startsWith("page/")

fun parseSchemeParams(scheme: String): Array<Pair<String, Any?>>{
        val uri = Uri.parse(scheme)
        // A link without a query gives an empty array.
        return uri.query?.let {
            val pair = mutableListOf<Pair<String, Any?>>()
            uri.queryParameterNames.forEach { key ->
                when(val value = uri.getQueryParameter(key)) {
                    "true" -> {
                        pair.add(key to true)
                    }
                    "false" -> {
                        pair.add(key to false)
                    }
                    else -> {
                        pair.add(key to value)
                    }
                }
            }
            pair.toTypedArray()
        } ?: arrayOf()
}

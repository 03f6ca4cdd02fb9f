/*
 * Strips resize parameters from a URL by cutting it before its first "?w=", otherwise before
 * "?x-oss-process", and otherwise returning it unchanged.
 */
@file:JvmName("UrlTrimmer")

package net.lanrorel.mojito.action

/**
 * 处理裁剪动态参数
 */
fun trimUrl(url: String): String {
    return if (url.contains("?w=")) {
        url.substring(0, url.indexOf("?w="))
    } else if (url.contains("?x-oss-process")) {
        url.substring(0, url.indexOf("?x-oss-process"))
    } else {
        url
    }
}

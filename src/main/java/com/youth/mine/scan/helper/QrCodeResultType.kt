/*
 * Kinds of result a QR scan can be sorted into, from app routes and login codes to empty output.
 */
package com.youth.mine.scan.helper

enum class QrCodeResultType {
    /**
     * 上进青年的跳转路由
     */
    YZ_ROUTER,

    /**
     * 扫码登录结果
     */
    YZ_LOGIN,
    /**
     * 上进青年的普通webUrl
     */
    YZ_URL,

    /**
     * 非上进青年的普通webUrl
     */
    COMMON_URL,

    /**
     * 其他的文本
     */
    OTHER,

    /**
     * 扫码结果为空
     */
    EMPTY
}

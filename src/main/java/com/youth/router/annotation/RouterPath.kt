package com.youth.router.annotation

/**
 * 跳转路径
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RouterPath(val scheme: String)

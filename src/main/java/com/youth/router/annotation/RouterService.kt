package com.youth.router.annotation

/**
 * 注册跨组件服务
 *
 * @param identity 标识跨组件时使用，在同一个 Module中时可不设置
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RouterService(val identity: String = "")

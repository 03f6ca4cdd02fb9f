package com.youth.router.annotation

/**
 * 注册跨组件服务
 *
 * @param identity 标识跨组件时使用，在同一个 Module中时可不设置
 * @param singleton 是否单例，默认为true
 *
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class RouterServiceImpl(val identity: String = "", val singleton: Boolean = true)

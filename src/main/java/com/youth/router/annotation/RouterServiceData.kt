package com.youth.router.annotation

/**
 * 数据注册 组件
 *
 */
data class RouterServiceData(val cls: Class<*>, val singleton: Boolean)

package com.quarevo.easytrack.core

/**
 * 打点 provider 的基类：a 是否启用，e 设置启用，b 名称，f 设置名称，d 初始化，c 上报事件
 */
abstract class c {
    abstract fun a(): Boolean
    abstract fun e(value: Boolean)
    abstract fun b(): String
    abstract fun f(value: String)
    abstract fun d()
    abstract fun c(eventName: String, params: TrackParams)
}

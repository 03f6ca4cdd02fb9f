package com.quarevo.easytrack.core

/**
 * 打点 provider 的基类：isEnabled 是否启用，setEnabled 设置启用，getName 名称，setName 设置名称，onInit 初始化，onEvent 上报事件
 */
abstract class EasyTrackProvider {
    abstract fun isEnabled(): Boolean
    abstract fun setEnabled(value: Boolean)
    abstract fun getName(): String
    abstract fun setName(value: String)
    abstract fun onInit()
    abstract fun onEvent(eventName: String, params: TrackParams)
}

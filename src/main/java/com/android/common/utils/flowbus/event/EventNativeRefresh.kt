/*
 * Carries an Int type code for a native page refresh event.
 */
package com.android.common.utils.flowbus.event

/**
 * 原生页面刷新事件
 */
data class EventNativeRefresh(val type: Int) {
    fun getValue() = type
}

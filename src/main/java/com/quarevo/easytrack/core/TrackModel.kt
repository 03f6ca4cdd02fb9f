/*
 * String parameters of a page or view node. Setting a key to null removes it, and getAll returns
 * the live map rather than a copy.
 */
package com.quarevo.easytrack.core

import java.io.Serializable

/**
 * 页面（或 View）上的打点节点：它的参数随节点发出的每个事件一起上报
 */
class TrackModel : Serializable {
    private val params = HashMap<String, String>()

    operator fun get(key: String): String? = params[key]

    operator fun set(key: String, value: String?) {
        if (value == null) params.remove(key) else params[key] = value
    }

    fun getAll(): Map<String, String> = params
}

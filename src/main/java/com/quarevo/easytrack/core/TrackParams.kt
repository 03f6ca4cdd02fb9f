/*
 * Mutable string map for one event. Values are stored in their toString form and a null value
 * removes its key, so putAll of {"a" to 1, "b" to null} leaves only a=1.
 */
package com.quarevo.easytrack.core

/**
 * 一次打点的参数：type 选择接收的 provider（"Sensors"、"Youth"），eventId 为事件编号
 */
class TrackParams {
    val data = HashMap<String, String>()

    operator fun get(key: String): String? = data[key]

    operator fun set(key: String, value: String?) {
        if (value == null) data.remove(key) else data[key] = value
    }

    fun putAll(map: Map<String, Any?>) {
        map.forEach { (key, value) -> set(key, value?.toString()) }
    }

    override fun toString(): String = "TrackParams$data"
}

package com.android.base.lifecycle

/**
 * String-keyed value store for the process; absent and null entries both read null.
 */
object ValueStore {
    private val values = HashMap<String, Any?>()

    fun getValue(type: String): Any? {
        return values[type]
    }

    fun putValue(type: String, value: Any?) {
        values[type] = value
    }

}

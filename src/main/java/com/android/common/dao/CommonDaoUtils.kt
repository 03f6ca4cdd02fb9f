package com.android.common.dao

/**
 * Simple flags kept across runs, in the app's key-value store.
 */
object CommonDaoUtils {
    fun putBoolean(key: String, value: Boolean) = MmkvHelper.putBool(key, value)

    fun getBoolean(key: String): Boolean = MmkvHelper.getBool(key)
}

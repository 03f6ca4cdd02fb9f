/*
 * Key-value storage contract whose defaults read as null, -1, -1L or false and ignore writes.
 * MmkvRunStorage overrides all eleven members with the same fallbacks.
 */
package cn.syrora.running.runproxy

interface RunStorage {
    fun getString(key: String?): String? = null
    fun setString(key: String?, value: String?): Boolean  = false
    fun getString(key: String?, default: String?): String?  = null
    fun putInt(key: String?,value: Int) {
    }
    fun getInt(key: String?): Int  = -1
    fun getJson(key: String?): String? = null
    fun putBoolean(key: String?, value: Boolean) {
    }
    fun getBoolean(key: String?): Boolean  = false
    fun clear() {
    }
    fun getLong(key: String?): Long  = -1L
    fun setLong(key: String?, value: Long) {
    }
}

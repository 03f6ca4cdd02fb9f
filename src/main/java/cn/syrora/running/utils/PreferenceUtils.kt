/*
 * Wraps the RunStorage taken from RunConfig's manner as one process-wide key-value store. Reads
 * fall back to false, null or the caller's default, and writes do nothing, while no storage
 * exists. Only putString reports whether it stored anything.
 */
package cn.syrora.running.utils

import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunStorage

object PreferenceUtils {

    /**
     * The getter keeps the first non-null storage it finds. Until then it repeats the lookup on
     * every access, so calls made before RunConfig can supply a storage just fail softly.
     */
    private var proxy: RunStorage ?= RunConfig.getManner()?.getRunStorage()
    get() {
        if (field == null){
            field = RunConfig.getManner()?.getRunStorage()
        }
        return field
    }

    fun putString(key: String?, value: String): Boolean {
        return when {
            key == null -> {
                false
            }
            proxy == null -> {
                false
            }
            else -> proxy!!.setString(key, value)
        }
    }

    fun getBoolean(key: String?): Boolean {
        // A missing storage and a null answer both read as false.
        return proxy?.getBoolean(key) == true
    }

    fun getInt(key: String?,defaultValue: Int): Int{
        // A null from the storage, or no storage at all, gives defaultValue.
        return proxy?.getInt(key)?:defaultValue

    }

    fun getLong(key: String?,defaultValue: Long ): Long{
        // The storage answers -1 for a key never written, which takes the default too.
        return proxy?.getLong(key)?.takeIf { it != -1L }?:defaultValue
    }

    fun getString(key: String?): String?{
        return proxy?.getString(key)
    }

    fun putBoolean(key: String?, value: Boolean) {
        proxy?.putBoolean(key,value)
    }

    fun putInt(key: String?, value: Int){
        proxy?.putInt(key,value)
    }

    fun putLong(key: String?,value: Long){
        proxy?.setLong(key,value)
    }
}

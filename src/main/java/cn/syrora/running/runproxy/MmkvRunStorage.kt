/*
 * Implements RunStorage on an MMKV store that is opened once, when the object is built. Every
 * accessor reads the field into a local, then returns a fixed fallback if the key or store is
 * null. If the store fails to open, or after clear, reads return null, -1, -1L or false and writes
 * do nothing.
 */
package cn.syrora.running.runproxy

import cn.syrora.running.option.RunPotion
import cn.syrora.running.utils.LogUtils.error
import com.tencent.mmkv.MMKV
import java.util.Locale

class MmkvRunStorage : RunStorage {

    @JvmField
    var mmkv: MMKV? = null

    init {
        val application = RunPotion.getApplication()
        val tag = application?.let {
            // The tag comes from the package name, e.g. "com.example.app" becomes
            // "COM_EXAMPLE_APP"; MMKV.initialize runs only when an application exists, otherwise
            // the tag is "Run_MKV".
            val name = it.packageName.replace(".","_").uppercase(Locale.ROOT)
            MMKV.initialize(it)
            name
        } ?: "Run_MKV"
        "SpHelper".error( "init=$application ${"name=$tag "}")
        try {
            if (mmkv == null) {
                mmkv = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, tag)
            }
        } catch (e: Exception) {
            "SpHelper".error( "defaultMMKV Exception e=$e")
        }
    }

    override fun getString(key: String?): String? {
        val mmkv = mmkv
        if (key == null) return null
        if (mmkv == null) return null
        // A missing key yields "" rather than null.
        return mmkv.decodeString(key, "")
    }

    override fun setString(key: String?, value: String?): Boolean {
        val mmkv = mmkv
        if (key == null) return false
        if (mmkv == null) return false
        return mmkv.encode(key, value)
    }

    override fun getString(key: String?, default: String?): String? {
        val mmkv = mmkv
        if (key == null) return null
        if (mmkv == null) return null
        return mmkv.decodeString(key, default)
    }


    override fun putInt(key: String?, value: Int) {
        val mmkv = mmkv
        if (key == null) return
        if (mmkv == null) return
        mmkv.encode(key, value)
    }

    override fun getInt(key: String?): Int {
        val mmkv = mmkv
        if (key == null) return -1
        if (mmkv == null) return -1
        // A stored -1 cannot be told apart from a missing key.
        return mmkv.decodeInt(key, -1)
    }

    override fun getJson(key: String?): String? {
        val mmkv = mmkv
        if (key == null) return null
        if (mmkv == null) return null
        // A missing key yields "{}", so callers can always parse an object.
        return mmkv.decodeString(key, "{}")
    }


    override fun putBoolean(key: String?, value: Boolean) {
        val mmkv = mmkv
        if (key == null) return
        if (mmkv == null) return
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String?): Boolean {
        val mmkv = mmkv
        if (key == null) return false
        return mmkv != null && mmkv.decodeBool(key, false)
    }

    override fun clear() {
        // This drops the reference without erasing stored values; it is never reopened afterwards.
        mmkv = null
    }

    override fun getLong(key: String?): Long {
        val mmkv = mmkv
        if (key == null) return -1L
        if (mmkv == null) return -1L
        return mmkv.decodeLong(key, -1L)
    }

    override fun setLong(key: String?, value: Long) {
        val mmkv = mmkv
        if (key == null) return
        if (mmkv == null) return
        mmkv.encode(key, value)
    }
}

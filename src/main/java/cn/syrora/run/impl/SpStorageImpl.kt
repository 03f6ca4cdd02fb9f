/*
 * Backs the run storage interface with MmkvHelper, using one key per value. Each method except
 * setString returns a fixed value or skips the write when the key is null, so those paths never
 * hand MmkvHelper a null key.
 */
package cn.syrora.run.impl

import cn.syrora.running.runproxy.RunStorage
import com.android.common.dao.MmkvHelper

class SpStorageImpl : RunStorage {
    override fun putBoolean(key: String?, value: Boolean) {
        key ?: return
        MmkvHelper.putBool(key, value)
    }

    override fun getBoolean(key: String?): Boolean {
        key ?: return false
        return MmkvHelper.getBool(key)
    }

    override fun getInt(key: String?): Int {
        // A null key yields -1 here and -1L in getLong.
        key ?: return -1
        return MmkvHelper.getIntOrMinusOne(key)
    }

    override fun putInt(key: String?, value: Int) {
        key ?: return
        MmkvHelper.putInt(key, value)
    }

    override fun getLong(key: String?): Long {
        key ?: return -1L
        return MmkvHelper.getLong(key)
    }

    override fun setLong(key: String?, value: Long) {
        key ?: return
        MmkvHelper.putLong(key, value)
    }

    override fun getString(key: String?): String? {
        key ?: return null
        return MmkvHelper.getStringOrDefault(key, "")
    }

    override fun setString(key: String?, value: String?): Boolean {
        // This method has no null-key guard; the key and value go to MmkvHelper unchanged and its
        // result is returned.
        return MmkvHelper.putString(key,value)
    }

    override fun getString(key: String?, default: String?): String? {
        key ?: return null
        return MmkvHelper.getStringOrDefault(key, default)
    }

    override fun clear() {

    }
}

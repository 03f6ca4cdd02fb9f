/*
 * Wraps one named MMKV store in a process-wide singleton. It offers SharedPreferences-style reads
 * and writes of booleans, numbers, strings, JSON text and Parcelables, plus removal and clearing.
 * initialize must run first: until it has stored the instance, every getter returns its fixed
 * fallback and every put does nothing. In the getters, a null key or a missing store gives that
 * same fallback, while a key merely absent from the store yields the default passed to MMKV, and
 * the two can differ. The device id and the privacy-consent flag are kept under fixed keys through
 * the generic string and boolean helpers.
 */
package com.android.common.dao

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Log
import com.tencent.mmkv.MMKV

/**
 * 功能描述：MMKV数据保存(使用MMKV替换SharedPreferences)
 */
object MmkvHelper {
    /**
     * Set only by initialize and never reset, so it stays null if that call failed or never ran.
     */
    private var mmkv: MMKV? = null
    val mmkvInstance: MMKV?
        get() {
            return mmkv
        }

    /**
     * 初始化MMKV
     */
    fun initialize(context: Context) {
        // Global MMKV setup must happen before a store can be opened; it runs on every call, even
        // when the store already exists.
        MMKV.initialize(context)
        try {
            if (mmkv == null) {
                mmkv = MMKV.defaultMMKV(
                    1,
                    "YOUTH_MKV"
                )
            }
        } catch (ex: Exception) {
            // On failure the instance stays null, so later reads return their fallbacks instead of
            // throwing.
            Log.e("SpHelper", "defaultMMKV Exception e=$ex")
        }
    }

    const val DEVICE_ID_KEY = "youth_device_id"

    fun getDeviceId(): String? {
        // Null when no id has been saved yet, or when the store is not initialized.
        return getStringOrDefault(DEVICE_ID_KEY, null)
    }

    fun setDeviceId(newId: String) {
        putString(DEVICE_ID_KEY, newId)
    }


    /**
     * 删除数据
     */
    fun remove(key: String?): Boolean {
        // 判断是否需要删除
        mmkvInstance?.run {
            // Only an existing key is removed and committed; an absent key or a missing store
            // returns false without writing.
            if (contains(key)) {
                this.edit()?.remove(key)?.let {
                    return it.commit()
                }
            }
        }
        return false
    }

    fun isEitherNull(key: String?, value: String?): Boolean {
        return key == null || value == null
    }

    /**
     * 是否含有字段
     */
    fun contains(key: String?): Boolean {
        // Returns false both when the key is absent and when the store is not initialized, so
        // callers cannot tell the two apart.
        mmkvInstance?.run {
            this.contains(key)?.let {
                return it
            }
                ?: return false
        }
            ?: return false
    }

    /**
     * 保存消息分享协议
     */
    fun setAgreeUserPrivacy(isStatus: Boolean) {
        putBool("agreeUserPrivacy", isStatus)
    }

    /**
     * 是否同意消息分享协议
     */
    fun getAgreeUserPrivacy(): Boolean {
        return getBool("agreeUserPrivacy")
    }

    /**
     * @param key          键
     * @return 返回bool
     */
    fun getBool(key: String?): Boolean {
        if (key == null) return false
        return mmkvInstance?.run { this.decodeBool(key, false) }
            ?: return false
    }

    /**
     * @param key          键
     * @param defaultValue 默认
     * @return 返回bool
     */
    fun getBoolOrDefault(key: String?, defaultValue: Boolean): Boolean {
        // A null key or missing store returns false whatever defaultValue is; only an absent key
        // yields defaultValue.
        if (key == null) return false
        return mmkvInstance?.run { this.decodeBool(key, defaultValue) }
            ?: return false

    }

    /**
     * @param key          键
     * @return 返回bool
     */
    fun getBoolDefaultTrue(key: String?): Boolean {
        if (key == null) return false
        // An absent key reads as true, but a null key or missing store still gives false.
        return mmkvInstance?.run { this.decodeBool(key, true) }
            ?: return false
    }

    /**
     * @param key 键
     */
    fun getIntOrMinusOne(key: String?): Int {
        if (key == null) return -1
        return mmkvInstance?.run { this.decodeInt(key, -1) }
            ?: return -1
    }

    /**
     * @param key 键
     * @return 返回int
     */
    fun getInt(key: String?): Int {
        if (key == null) return 0
        return mmkvInstance?.run { this.decodeInt(key, 0) }
            ?: return 0
    }

    fun getLong(key: String?): Long {
        if (key == null) return -1
        return mmkvInstance?.run { this.decodeLong(key, -1L) }
            ?: return -1L
    }

    /**
     * 读取 Parcelable
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkvInstance?.run {
            this.decodeParcelable(key, clazz)
        }
    }

    /**
     * @param key 键
     * @return 返回string
     */
    fun getString(key: String?): String? {
        if (key == null) return null
        // An absent key falls back to the empty default, so null here means a null key or no
        // store.
        return mmkvInstance?.run { this.decodeString(key, "") }
            ?: return null
    }

    fun getStringOrDefault(key: String?, defaultValue: String?): String? {
        if (key == null) return null
        // defaultValue is returned only when the key is absent.
        return mmkvInstance?.run { this.decodeString(key, defaultValue) }
            ?: return null
    }

    /**
     * @param key    键
     */
    fun getJson(key: String?): String? {
        if (key == null) return null
        // An absent key gives an empty JSON object, so the result parses without a null check
        // unless the key is null or the store is missing.
        return mmkvInstance?.run { this.decodeString(key, "{}") }
            ?: return null
    }


    /**
     * 保存 Parcelable
     */
    fun putParcelable(key: String?, value: Parcelable?): Boolean? {
        // Returns null, not false, when the store is missing; otherwise it returns the result of
        // the MMKV write.
        return mmkvInstance?.run {
            this.encode(key, value)
        }
    }

    /**
     * @param key   键
     * @param value bool值
     */
    fun putBool(key: String?, value: Boolean) {
        if (key == null) return
        // The write result is discarded here, as in putInt and putLong; putFloat and putString
        // return it.
        mmkvInstance?.run { this.encode(key, value) }
    }

    /**
     * @param key   键
     * @param value 浮点型值
     */
    fun putFloat(key: String?, value: Float): Boolean {
        if (key == null) return false
        mmkvInstance?.run { return this.encode(key, value) }
            ?: return false
    }

    /**
     * @param key   键
     * @param value int值
     */
    fun putInt(key: String?, value: Int) {
        if (key == null) return
        mmkvInstance?.run { this.encode(key, value) }
    }

    fun putLong(key: String?, value: Long) {
        if (key == null) return
        mmkvInstance?.run { this.encode(key, value) }
    }

    /**
     * @param key   键
     * @param value String值
     */
    fun putString(key: String?, value: String?): Boolean {
        if (key == null) return false
        return mmkvInstance?.run { this.encode(key, value) }
            ?: return false
    }

    /**
     * 清空所有SP
     */
    fun clear() {
        (mmkvInstance ?: MMKV.defaultMMKV())?.run {
            // When initialize never set the named store, this clears MMKV's default store instead.
            this.clearAll()
        }
    }

}

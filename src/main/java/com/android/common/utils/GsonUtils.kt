/*
 * Converts between JSON and objects through two lazily built Gson instances, mostly returning null
 * or an empty string instead of throwing. The default instance serializes nulls and leaves HTML
 * characters unescaped. The web instance, which parseJsonToMap uses, also skips HTML escaping and
 * has its own map adapter.
 */
package com.android.common.utils

import com.android.common.utils.jsonType.MapTypeAdapter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.lang.reflect.Type

object GsonUtils {


    /**
     * Kotlin's lazy is synchronized by default, so the instance is built once on first use and
     * shared by all later calls on any thread.
     */
    private val gsonLazy = lazy {
        val builder = GsonBuilder()
        builder.serializeNulls()
        builder.disableHtmlEscaping()
        builder.create()
    }

    /**
     * This one registers MapTypeAdapter for HashMap<String, Any> and does not call serializeNulls().
     */
    private val webSupportedGsonLazy = lazy {
        val builder = GsonBuilder()
        builder.disableHtmlEscaping()
        builder.registerTypeAdapter(object : TypeToken<HashMap<String, Any>>() {}.type, MapTypeAdapter())
        builder.create()
    }

    /**根据json转换为对象。
     * @param typeOfT 请使用[TypeToken]
     */
    @JvmStatic
    fun <T> fromJsonReader(reader: Reader, typeOfT: Type): T? {
        // Any exception is printed and turned into null, so callers cannot tell malformed JSON
        // from a JSON null.
        try {
            return getGson().fromJson(reader, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun <T> fromJsonClass(json: String?, clazz: Class<T>): T? {
        try {
            return getGson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**根据json转换为对象。
     * @param typeOfT 请使用[TypeToken]
     */
    @JvmStatic
    fun <T> fromJsonType(json: String?, typeOfT: Type): T? {
        try {
            return getGson().fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun toJson(obj: Any?): String {
        try {
            // A failure becomes an empty string, whereas toJsonOrNull reports it as null.
            return getGson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    @JvmStatic
    fun toJsonOrNull(obj: Any?): String? {
        try {
            return getGson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun parseJsonToMap(json: String?): HashMap<String, Any>? {
        // Unlike the other readers, this method does not catch exceptions, so malformed JSON
        // propagates to the caller.
        return if (json == null) {
            null
        } else {
            getWebSupportedGson().fromJson<HashMap<String, Any>>(json, object : TypeToken<HashMap<String, Any>>() {}.type)
        }
    }

    /**
     * 返回默认的gson
     */
    fun getGson() = gsonLazy.value

    /**
     * 返回与h5交互时用到的gson。
     */
    fun getWebSupportedGson() = webSupportedGsonLazy.value

}

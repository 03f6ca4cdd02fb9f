/*
 * Adds device and app headers to the requests it intercepts. The constructor fills a lazily
 * created map once, including the equipment id taken from the optional provider. interceptor
 * copies each non-blank entry onto the request, and putHeader or removeHeader change what later
 * requests get.
 */
package com.android.net.interceptor

import android.os.Build
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest

class CommonHeaderInterceptor(
    private val imeiProvider: (() -> String?)? = null
) : RequestInterceptor {

    var headers: HashMap<String, String?>? = null
        private set
    /**
     * Declared before init, which reads it through getEquipmentId. A missing or blank id leaves
     * the equipmentId header blank, so interceptor skips it.
     */
    private var cachedEquipmentId: String = ""

    init {
        putHeader("equipmentId", getEquipmentId())
        putHeader("phoneModel", Build.MODEL)
        putHeader("androidSystem", Build.VERSION.RELEASE)
        putHeader("channel", Build.BRAND)
        putHeader("versionCode", "30600")
        putHeader("platform", "app_android")
    }

    override fun interceptor(request: BaseRequest) {
        headers?.forEach { (key, value) ->
            if (!value.isNullOrBlank()) {
                request.setHeader(key, value)
            }
        }
    }

    fun putHeader(key: String, value: String?) {
        if (headers == null) {
            headers = HashMap()
        }
        headers?.put(key, value)
    }

    // Returns the cached id; while it is blank the provider is asked again and its result cached.
    fun getEquipmentId(): String {
        return cachedEquipmentId.takeIf { it.isNotBlank() } ?: imeiProvider?.invoke().orEmpty()
            .also { cachedEquipmentId = it }
    }

    fun removeHeader(key: String) {
        headers?.remove(key)
    }

}

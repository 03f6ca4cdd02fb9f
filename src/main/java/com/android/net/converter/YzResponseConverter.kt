/*
 * Turns response body strings into the requested type with Gson, and calls the optional action
 * with the server message whenever the body's code is "1008". A parameterized YzResponse target is
 * parsed from the whole body. Any other target is parsed from the body's "data" field alone. If
 * either path throws, the whole body is parsed again as the target type.
 */
package com.android.net.converter

import android.util.Log
import com.android.net.data.YzResponse
import com.drake.net.convert.JSONConvert
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.json.JSONObject

class YzResponseConverter(val action: ((String) -> Unit)? = null) :
    JSONConvert(code = "-1", message = "errorMsg") {

    companion object {
        val gson = GsonBuilder().serializeNulls().create()
    }

    override fun <R> String.parseBody(type: Type): R? {
        var data: Any? = null
        try {
            data = if (isYzResponseType(type)) {
                val dataObj: Any? = gson.fromJson(this, type)
                // Code "1008" hands the server message to the callback
                if (dataObj is YzResponse<*> && "1008" == dataObj.code) {
                    action?.invoke(dataObj.message)
                }
                dataObj
            } else {
                val dataJson = JSONObject(this)
                if ("1008" == dataJson.getString("code")) {
                    action?.invoke(dataJson.getString("message"))
                }
                // A missing "code", "message" or "data" key throws JSONException, which sends
                // control to the fallback below.
                val dataString = dataJson.getString("data")
                gson.fromJson<Any?>(dataString, type)
            }
        } catch (e: Exception) {
            Log.e("解析异常 parseBody", "e=$e")
            // An exception thrown here is not caught and leaves parseBody.
            data = gson.fromJson<Any?>(this, type)
        }
        @Suppress("UNCHECKED_CAST")
        return data as R?
    }

    fun isYzResponseType(type: Type): Boolean {
        // A raw YzResponse without type arguments is not a ParameterizedType, so it takes the
        // "data" extraction path.
        return type is ParameterizedType && YzResponse::class.java == type.rawType
    }
}

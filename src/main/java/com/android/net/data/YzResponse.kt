/*
 * Serializable envelope for server replies that holds a payload, a status code, a message and
 * metadata; success means code "200".
 */
package com.android.net.data

import java.io.Serializable
import java.util.HashMap

class YzResponse<T>(
    val data: T? = null,
    val code: String = "",
    var message: String = "",
    val sysTime: String = "",
    val total: String = "",
    val traceId: String = "",
    var ext: HashMap<String, String>? = null
) : Serializable {
    fun isSuccess(): Boolean {
        return "200" == code
    }
}

/*
 * Router-registered service contract that supplies a request host and an optional header map.
 */
package com.android.net.api

import com.youth.router.annotation.RouterService
import java.util.HashMap

@RouterService
interface NetInfo {
    fun getHost(): String

    fun getHeaderInfo(): HashMap<String, String>?
}

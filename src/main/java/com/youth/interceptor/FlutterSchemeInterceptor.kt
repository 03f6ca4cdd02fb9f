/*
 * Sends router requests whose scheme carries the "@Flutter" marker to FlutterBoost.
 * shouldIntercept picks them out, and intercept strips the marker, copies every bundle entry into
 * an argument map and opens the page. interceptJump returns true for every request.
 */
package com.youth.interceptor

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.youth.routercore.RouterInterceptor
import com.youth.routercore.RouterPathRequest

class FlutterSchemeInterceptor : RouterInterceptor {

    override fun shouldIntercept(routerPathRequest: RouterPathRequest): Boolean {
        return isFlutterScheme(routerPathRequest.scheme)
    }

    fun isFlutterScheme(scheme: String?): Boolean {
        // A null scheme gives false rather than failing, and the marker may appear anywhere in the
        // string.
        return scheme?.contains("@Flutter") == true
    }

    override suspend fun intercept(routerPathRequest: RouterPathRequest) {
        // Page route without the "@Flutter" marker
        val url = routerPathRequest.scheme.replace("@Flutter", "")
        val map = HashMap<String, Any?>()
        val bundle = routerPathRequest.bundle
        val keys = ArrayList<String>().apply {
            for (key in bundle.keySet()) {
                add(key)
            }
        }

        for (key in keys) {
            map[key] = bundle.get(key)
        }

        // Bundle.getInt returns 0 when the key is absent, so such pages open with request code 0.
        val requestCode = bundle.getInt("flutter_request_code")
        val flutterPageBuilder: FlutterBoostRouteOptions.Builder = FlutterBoostRouteOptions.Builder()
            .pageName(url)
            .arguments(map)
            .requestCode(requestCode)
        FlutterBoost.instance().open(flutterPageBuilder.build())
    }

    override fun interceptJump(routerPathRequest: RouterPathRequest): Boolean {
        return true
    }
}

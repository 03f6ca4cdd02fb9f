/*
 * Passes a request, its parameter map and its cache mode to NetManner for setup.
 */
package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.UrlRequest
import java.util.HashMap

fun UrlRequest.setRecommendLimitThreeParams(map: HashMap<String, Any?>, cacheMode: Int?) {
    NetManner.applyRequestParams(this, map, cacheMode)
}

/*
 * Hands all parameter and cache-mode setup for a request to NetManner.
 */
package com.youth.circle.model

import com.android.net.NetManner
import com.drake.net.request.UrlRequest
import java.util.HashMap

fun UrlRequest.setRecommendWillPushMsgParams(map: HashMap<String, Any?>, cacheMode: Int?) {
    // A null cacheMode is passed on unchanged.
    NetManner.applyRequestParams(this, map, cacheMode)
}

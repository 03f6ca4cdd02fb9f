/*
 * Starts a GET request to path in the calling scope, typed as YzResponse<Boolean>.
 */
package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

fun CoroutineScope.fetchRecommendWillPushMsg(path: String, map: HashMap<String, Any?>, cacheMode: Int?) =
    Get<YzResponse<Boolean>>(path) {
        // Parameters and cache mode go through the request builder.
        setRecommendWillPushMsgParams(map, cacheMode)
    }

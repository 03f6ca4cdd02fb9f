/*
 * Starts a GET request to path whose response is typed as YzResponse<Boolean>.
 */
package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

fun CoroutineScope.fetchRecommendLimitThree(path: String, map: HashMap<String, Any?>, cacheMode: Int?) =
    Get<YzResponse<Boolean>>(path) {
        // The map and cache mode are applied while the request is being built.
        setRecommendLimitThreeParams(map, cacheMode)
    }

package com.android.net

import com.drake.net.request.UrlRequest

/**
 * Each entry goes to param separately, in HashMap's unspecified order; null or empty maps skip
 * this.
 */
fun allHabitListBlock(map: HashMap<String, String>?) = { req: UrlRequest ->
    if (!map.isNullOrEmpty()) {
        map.forEach { entry ->
            req.param(entry.key, entry.value)
        }
    }
}

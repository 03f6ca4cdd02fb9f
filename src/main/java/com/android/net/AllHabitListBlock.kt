package com.android.net

import com.drake.net.request.f

/**
 * Each entry goes to m separately, in HashMap's unspecified order; null or empty maps skip this.
 */
fun allHabitListBlock(map: HashMap<String, String>?) = { req: f ->
    if (!map.isNullOrEmpty()) {
        map.forEach { entry ->
            req.m(entry.key, entry.value)
        }
    }
}

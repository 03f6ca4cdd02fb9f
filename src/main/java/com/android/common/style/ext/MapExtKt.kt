package com.android.common.style.ext

import android.os.Bundle

// Copies only Int, String and Boolean values; other entries are skipped.
val Map<String, Any?>.android: Bundle get() {
    // Each read builds a new Bundle, and null values fall through to be dropped.
    return Bundle().apply {
        forEach { (s, any) ->
            when (any) {
                is Int -> putInt(s, any)
                is String -> putString(s, any)
                is Boolean -> putBoolean(s, any)
                else -> {}
            }
        }
    }
}

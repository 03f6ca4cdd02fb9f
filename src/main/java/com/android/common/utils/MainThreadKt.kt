/*
 * Runs block immediately on the main thread, otherwise queues it on the main looper.
 */
package com.android.common.utils

import android.os.Handler
import android.os.Looper

fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
    } else {
        Handler(Looper.getMainLooper()).post { block.invoke() }
    }
}

package com.android.base.action

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs work on the main thread. Each task is posted with its implementer as the token, so
 * [removeCallbacks] drops every task the implementer still has waiting.
 */
interface HandlerAction {

    fun postDelayed(action: () -> Unit, delayMillis: Long): Boolean {
        return HANDLER.postAtTime(action, this, SystemClock.uptimeMillis() + delayMillis.coerceAtLeast(0))
    }

    fun removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this)
    }

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}

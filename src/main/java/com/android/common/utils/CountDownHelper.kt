/*
 * Keeps at most one Android CountDownTimer alive and forwards its events to caller lambdas.
 * startTimer cancels any running timer, then builds and starts a new one; cancelTimer stops it and
 * drops the reference. onStart receives the remaining milliseconds on every tick, not just the
 * first.
 */
package com.android.common.utils

import android.os.CountDownTimer

class CountDownHelper {
 private var timer: CountDownTimer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long = 1000,
        onStart: (Long) -> Unit,
        onFinish: () -> Unit
    ) {
        // Cancelling first keeps an older timer from firing callbacks alongside the new one.
        timer?.cancel()
        timer = CallbackCountDownTimer(
            millisInFuture = millisInFuture,
            countDownInterval = countDownInterval,
            tickCallback = onStart,
            finishCallback = onFinish
        ).start()
    }

    private class CallbackCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val tickCallback: (Long) -> Unit,
        private val finishCallback: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            finishCallback()
        }

        override fun onTick(millisUntilFinished: Long) {
            tickCallback(millisUntilFinished)
        }
    }
}

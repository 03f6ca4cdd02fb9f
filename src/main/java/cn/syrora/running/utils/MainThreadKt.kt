/*
 * Runs a block on the Android main thread, inline when the caller is already there, otherwise
 * posted to the main looper.
 */
package cn.syrora.running.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程工具方法。
 *
 * 提供在主线程上执行代码块的方法。
 */
fun runOnMainThread(block: () -> Unit)
{
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        Handler(Looper.getMainLooper()).post {
            block()
        }
    }
}

fun runOnMainThreadDelayed(delayMillis: Long = 0L, block: () -> Unit)
{
    // A zero or negative delay falls back to runOnMainThread, so the block may run inline.
    if(delayMillis > 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            block()
        }, delayMillis)
    }else{
        runOnMainThread(block)
    }

}

package cn.syrora.running.service.run

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.syrora.running.record.RunRecorder

/**
 * The run's clock: one tick a second while running. Each tick counts a second of elapsed time
 * (seconds) and calls onTick then onTickEnd; every fifth tick calls
 * onIntervalElapsed with the count of 5 s intervals. As with the other handlers, onStop resumes
 * and onResume pauses.
 */
class RunTimerHandler(context: Context?, private val recorder: RunRecorder?, var listener: Listener?) {

    interface Listener {
        fun onTick(totalTime: Long)
        fun onTickEnd(time: Long)
        fun onIntervalElapsed(curTimes: Long)
    }

    /** Elapsed run time in seconds. */
    var elapsedTime: Long = 0

    private var intervals: Long = 0
    private var ticks: Long = 0
    private var running = false
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            elapsedTime++
            ticks++
            listener?.onTick(elapsedTime)
            listener?.onTickEnd(elapsedTime)
            if (ticks % 5 == 0L) {
                intervals++
                listener?.onIntervalElapsed(intervals)
            }
            handler.postDelayed(this, 1000)
        }
    }

    fun addElapsed(time: Long) {
        elapsedTime += time
    }

    fun onStart() {
        if (running) return
        running = true
        handler.postDelayed(tick, 1000)
    }

    fun onStop() {
        onStart()
    }

    fun onResume() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun stop() {
        onResume()
        elapsedTime = 0
        intervals = 0
        ticks = 0
    }
}

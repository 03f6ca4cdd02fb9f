package com.youth.habit.view.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.youth.habit.R

/**
 * Countdown to the clock-in (or join) end time [punchTarget], in days, hours, minutes and seconds,
 * ticking once a second while not [pause]d; at zero it stops and calls [countDownFinish].
 */
class PunchTargetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var activity: Activity? = null
    var countDownFinish: (() -> Unit)? = null
    var pause = false
    var punchTarget: Long? = null
        set(value) {
            field = value
            startCountDown()
        }

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (pause) return
            if (update()) handler.postDelayed(this, 1000L) else countDownFinish?.invoke()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_punch_target, this, true)
    }

    fun startCountDown() {
        handler.removeCallbacks(tick)
        if (punchTarget != null && activity?.isFinishing != true) tick.run()
    }

    fun stopCountDown() {
        handler.removeCallbacks(tick)
    }

    /** Shows the time left; false once it has run out. */
    private fun update(): Boolean {
        val left = ((punchTarget ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L) / 1000
        findViewById<TextView>(R.id.dayText)?.text = (left / 86400).toString()
        findViewById<TextView>(R.id.hourText)?.text = "%02d".format(left / 3600 % 24)
        findViewById<TextView>(R.id.minText)?.text = "%02d".format(left / 60 % 60)
        findViewById<TextView>(R.id.secondText)?.text = "%02d".format(left % 60)
        return left > 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }
}

/*
 * Text view that shows a seconds countdown and, at zero, an enabled idle state. startCountdown
 * launches a flow on the context's lifecycleScope that lowers remainingSeconds once a second and
 * writes each value into secondsFlow. A separate collector renders each value through doTextAction
 * while the owner is at least STARTED. init starts that collector, and onAttachedToWindow starts
 * it again after a detach has cancelled it. Both jobs need the context to be a LifecycleOwner;
 * otherwise values are written but never shown.
 */
package com.android.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        /** 计时单位 */
        const val unit = "s"
    }

    /**
     * Job of the collector. Null means none is running, which onAttachedToWindow checks before
     * starting another.
     */
    private var startJob: Job? = null

    /**
     * Detaching ends both the countdown and the collector and drops the text builder, so a
     * reattached view starts a fresh collector and a new builder.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownText?.clear()
        stopCountdown()
        startJob?.cancel()
        startJob = null
        countdownText = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (startJob == null) {
            startCollecting()
        }
    }


    /** 倒计时任务 */
    private var countdownJob: Job? = null

    /** 当前文案 */
    private var countdownText: SpannableStringBuilder? = null

    /** 默认文案 */
    private var idleText: CharSequence? = null

    /** 倒计时的秒数 */
    private var totalTime = 60

    /**
     * Shared by startCountdown, the countdown loop and stopCountdown. The loop decrements it, so
     * resetting it while a loop runs makes that loop continue from the new value.
     */
    private var remainingSeconds: Int = 0

    /**
     * As a StateFlow it keeps only the latest value and skips writes equal to the current one, so
     * the collector may miss intermediate seconds.
     */
    private val secondsFlow = MutableStateFlow(0)
    private val readonlySecondsFlow: StateFlow<Int> = secondsFlow

    private val viewCache = mutableMapOf<Int, View>()

    /** 警告颜色 */
    private val warningColor = Color.parseColor("#FFCC2725")

    init {
        startCollecting()
    }

    private fun startCollecting() {
        // 设置生命周期感知
        (context as? LifecycleOwner)?.let { lifecycleOwner ->
            startJob = lifecycleOwner.lifecycleScope.launch {
                // Collection pauses below STARTED and restarts on return. StateFlow hands over its
                // current value, so the text catches up at once.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    readonlySecondsFlow.collect { second ->
                        doTextAction(second)
                    }
                }
            }
        }
    }

    /**
     * Returns null for null text. Otherwise one color span covers the whole string, e.g. "59s"
     * gets three colored characters.
     */
    private fun createColoredText(text: String?, color: Int): SpannableString? {
        if (text == null) return null
        val spannableString = SpannableString(text)
        val foregroundColorSpan = ForegroundColorSpan(color)
        spannableString.setSpan(
            foregroundColorSpan,
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * A value of 0 restores idleText, when one is set, and enables the view. Any other value, e.g.
     * 59, shows "59s" in the warning color followed by the fixed suffix and disables the view.
     */
    private fun doTextAction(currentSecond: Int) {
        Log.e("currentSecond", "doTextAction =$remainingSeconds")
        if (currentSecond == 0) {
            // 设置按钮为点击状态
            if (idleText != null) setText(idleText)
            isEnabled = true // 启用按钮
        } else {
            // 设置倒计时文本
            val coloredUnit = createColoredText("$currentSecond$unit", warningColor)
            // The builder is nulled on detach, so it is recreated here and then reused on every
            // tick.
            if (countdownText == null) {
                countdownText = SpannableStringBuilder()
            }
            countdownText?.clear()
            // 将带颜色的部分添加到文本中
            countdownText?.append(coloredUnit)
                ?.append(" 后重新获取验证码")
            setText(countdownText)
            isEnabled = false // 禁用按钮
        }
    }

    // 启动倒计时
    fun startCountdown() {
        idleText = "重新获取验证码"
        remainingSeconds = totalTime
        secondsFlow.value = remainingSeconds
        // Only one countdown job is kept. A second call while it runs just resets
        // remainingSeconds, which the running loop then counts down from.
        if (countdownJob == null) {
            (context as? LifecycleOwner)?.let {
                countdownJob = flow {
                    // With totalTime 60 the loop emits 59 down to 1, one second apart. On reaching
                    // 0 it calls stopCountdown instead of emitting, which posts 0 and cancels this
                    // job.
                    while (remainingSeconds > 0) {
                        remainingSeconds--
                        Log.e("currentSecond", remainingSeconds.toString())
                        if (remainingSeconds == 0) {
                            stopCountdown()
                        } else {
                            emit(remainingSeconds)
                            delay(1000L)
                        }
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        secondsFlow.value = it
                    }
                    .launchIn(it.lifecycleScope)
            }
        }
        countdownJob?.start()
    }

    // 停止倒计时
    fun stopCountdown() {
        // Setting 0 ends the loop condition. Nulling countdownJob after the cancel lets the next
        // startCountdown build a new flow.
        remainingSeconds = 0
        secondsFlow.value = remainingSeconds
        countdownJob?.cancel()
        countdownJob = null
        // startJob keeps collecting while attached and the owner lives: it shows this 0 as the idle text, enabled.
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Found views stay in the map until clearViewCache; a missing id returns null without
        // being stored.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * Read only by startCountdown, so it applies from the next call of that method.
     */
    fun setTotalTime(totalTime: Int) {
        this.totalTime = totalTime
    }

}

/*
 * Runs the running screen as a view. It shows live stats, GPS signal and pause, resume, stop, lock
 * and location controls, and passes each user action to a RunningClickListener. Pausing starts a
 * one-hour pause countdown driven by a coroutine flow into a StateFlow. That StateFlow is
 * collected only while the hosting lifecycle is STARTED. The remaining seconds and the time of the
 * last save are written to PreferenceUtils on every tick, so a later pause can subtract the time
 * spent away, and reaching zero ends the pause through onCountDownFinish.
 */
package cn.syrora.running.view.weiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunMetrics
import cn.syrora.running.utils.DateTransformUtil
import cn.syrora.running.utils.formatCountDownSeconds
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.setVisibilityIfChanged
import cn.syrora.running.utils.slideInHorizontal
import cn.syrora.running.utils.slideOutHorizontal

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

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

/**
 * 跑步中界面。
 */
class RunRunningLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * View references are nullable and filled by initViews after inflation; every later use goes
     * through a safe call.
     */
    private var countDownLayout: RunCountDownLayout? = null
    private var countDownCircle: View? = null
    private var pauseButton: RunStartButtonLayout? = null
    private var resumeButton: RunStartButtonLayout? = null
    private var stopButton: RunStartButtonLayout? = null
    private var lockIcon: ImageView? = null
    private var locationIcon: ImageView? = null
    private var countText: TextView? = null
    private var paceText: TextView? = null
    private var timeText: TextView? = null
    private var stateText: TextView? = null
    private var countDownEndText: TextView? = null
    private var stepText: TextView? = null
    private var typeText: TextView? = null
    private var signalLayout: SignalLevelLayout? = null
    private var topSpace: View? = null
    private var bottomSpace: View? = null
    /**
     * countKey stores the remaining pause seconds and lastTimeKey the wall-clock milliseconds of
     * that save; -1 in either means nothing is stored.
     */
    private val countKey = "running_count_time"
    private val lastTimeKey = "running_last_time"
    /**
     * The pause budget in seconds; the countdown ticks once per 1000 ms delay, so 3600 lasts about
     * an hour.
     */
    private val maxCount = 60 * 60
    /**
     * -1 means not loaded yet; getHistoryTime replaces any non-positive value with maxCount before
     * a countdown starts.
     */
    private var remainingCount = -1
    /**
     * Starts equal to maxCount, so assigning 3600 when a pause begins emits nothing new; the first
     * visible value comes from the countdown job's immediate 3599.
     */
    private val countState = MutableStateFlow(60 * 60)
    private val countFlow = countState as StateFlow<Int>
    private var countDownJob: Job? = null
    /**
     * True while running and false while paused; updateCountDown and saveCountDown do nothing
     * while it is true.
     */
    private var isActive = true
    var pauseEnabled: Boolean = true
        set(value) {
            // Pause button state 2 lets a tap pause, while state 5 makes its progress listener
            // stop the run instead.
            field = value
            if (value) {
                pauseButton?.btnState = 2
            } else {
                pauseButton?.btnState = 5
            }
        }
    var curLevel = 0
    private var runningClickListener: RunningClickListener? = null

    /**
     * Inflation must come before initViews, because findViewById only finds children once the
     * layout is attached to this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.run_running_layout, this, true)
        visibility = View.INVISIBLE
        initViews()
        initListeners()
        afterInit()
        (context as? LifecycleOwner)?.let { owner ->
            owner.lifecycleScope.launch {
                // The collector is cancelled when the owner drops below STARTED and restarts
                // later; the StateFlow then delivers its latest value first. A context that is not
                // a LifecycleOwner gets no countdown display.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    countFlow.collect { update ->
                        updateCountDown(update)
                    }
                }
            }
        }
        // Set to -1 so that the first setSignalLevel call, whatever level from 0 to 3 it passes,
        // differs and reaches signalLayout.
        curLevel = -1
    }

    fun setRunningClickListener(listener: RunningClickListener) {
        runningClickListener = listener
    }

    private fun initViews() {
        countDownLayout = findViewById(R.id.mRunCountDownLayout)
        countDownCircle = findViewById(R.id.count_down_circle)
        pauseButton = findViewById(R.id.btn_running_pause)
        resumeButton = findViewById(R.id.btn_running_resume)
        stopButton = findViewById(R.id.btn_running_stop)
        lockIcon = findViewById(R.id.iv_running_lock)
        locationIcon = findViewById(R.id.iv_running_location)
        countText = findViewById(R.id.tv_running_count)
        paceText = findViewById(R.id.tv_running_pace)
        timeText = findViewById(R.id.tv_running_time)
        stateText = findViewById(R.id.tv_running_icon)
        countDownEndText = findViewById(R.id.tv_running_count_down_end)
        stepText = findViewById(R.id.tv_running_step)
        signalLayout = findViewById(R.id.run_running_signal)
        typeText = findViewById(R.id.tv_run_type)
        bottomSpace = findViewById(R.id.sp_pb)
        topSpace = findViewById(R.id.sp_top)

        // Indoor mode hides the location button and the GPS signal, and labels the run type.
        if (isIndoorMode()) {
            setVisibilityIfChanged(locationIcon, View.GONE)
            typeText?.text = "室内跑"
            setVisibilityIfChanged(signalLayout, View.GONE)
        }

        // Each resource comes from the run view provider; null or 0 falls back to the bundled
        // drawable below.
        val startBg = getRunResource()?.startBackgroundRes
        val lockRes = getRunResource()?.lockIconRes
        val lockBgRes = getRunResource()?.lockBackgroundRes
        val locationRes = getRunResource()?.locationBackgroundRes
        val stateIcon = getRunResource()?.stateIconRes

        countDownCircle?.setBackgroundResource(
            if (startBg != null && startBg != 0) startBg else R.drawable.run_start_btn_start
        )
        lockIcon?.setImageResource(
            if (lockRes != null && lockRes != 0) lockRes else R.drawable.run_ic_running_lock
        )
        lockIcon?.setBackgroundResource(
            if (lockBgRes != null && lockBgRes != 0) lockBgRes else R.drawable.run_selector_180
        )
        locationIcon?.setBackgroundResource(
            if (locationRes != null && locationRes != 0) locationRes else R.drawable.run_ic_running_location
        )

        if (stateIcon != null && stateIcon != 0) {
            val drawable = ContextCompat.getDrawable(context, stateIcon)
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            stateText?.setCompoundDrawables(null, null, drawable, null)
        }
    }

    @SensorsDataInstrumented
    private fun onPauseClick(view: View) {
        // A tap pauses only in state 2; in state 3 or 5 the tap is tracked but does nothing.
        if (pauseButton?.btnState == 2) {
            pauseRunning()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onResumeClick(view: View) {
        // Once the countdown has reached zero, updateCountDown tags the resume button, and
        // resuming is refused with a message.
        if ("onCountDownFinish" == resumeButton?.getTag()) {
            RunConfig.postEvent("暂停时间已经到了，请长按结束完成跑步")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        resumeRunning()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLockClick(view: View) {
        lockScreen()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLocationClick(view: View) {
        requestLocation()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun lockScreen() {
        // State 3 makes the pause button's progress listener call triggerResetButtons, which is
        // how the lock is undone.
        pauseButton?.btnState = 3
        pauseButton?.visibility = View.VISIBLE
        resumeButton?.visibility = View.INVISIBLE
        stopButton?.visibility = View.INVISIBLE
        lockIcon?.visibility = View.INVISIBLE
        setVisibilityIfChanged(locationIcon, View.GONE)
        runningClickListener?.onLock()
    }

    private fun pauseRunning() {
        // Marks the pause before the countdown starts, so updateCountDown and saveCountDown act on
        // the values it produces.
        isActive = false
        pauseButton?.visibility = View.GONE
        startCountDown()
        animateStopButtons()
        runningClickListener?.onPauseClick()
        RunConfig.getManner()?.getRunAction()?.runEvent("run_pause")
    }

    /**
     * Same view changes as pauseRunning, but without notifying the listener or sending the
     * run_pause event.
     */
    fun pauseSilently() {
        isActive = false
        pauseButton?.visibility = View.GONE
        startCountDown()
        animateStopButtons()
    }

    fun resumeRunning(openVoice: Boolean? = true) {
        isActive = true
        pauseButton?.visibility = View.VISIBLE
        if (pauseEnabled) {
            pauseButton?.btnState = 2
        } else {
            pauseButton?.btnState = 5
        }
        setVisibilityIfChanged(countDownEndText, View.INVISIBLE)

        // Saves the seconds left with no timestamp, so getHistoryTime treats the elapsed time as
        // zero on the next pause. For example, resuming at 3000 makes the next pause continue from
        // 3000, so the budget is shared across pauses.
        val pref = PreferenceUtils
        val countTime = remainingCount
        pref.putInt(countKey, countTime)
        pref.putLong(lastTimeKey, -1L)
        // Cancelling and clearing the job lets the next startCountDown build a fresh one.
        countDownJob?.cancel()
        countDownJob = null

        animateResumeButtons()
        runningClickListener?.onResumeClick(openVoice)
        RunConfig.getManner()?.getRunAction()?.runEvent("run_resume")
    }

    fun updateStats(count: String, pace: String, time: String) {
        countText?.text = count
        paceText?.text = pace
        timeText?.text = time
    }

    fun setSignalLevel(@IntRange(from = 0, to = 3) level: Int) {
        // Only pushes the level to signalLayout when it changed, but always records it.
        if (curLevel != level) {
            signalLayout?.setRunGPSLevel(level)
        }
        curLevel = level
    }

    private fun updateCountDown(count: Int) {
        // Values arriving while running, such as the initial 3600 from the StateFlow, are ignored.
        if (isActive) {
            return
        }
        // Zero and negative values both end the pause. For example, a stored 100 saved 250 seconds
        // ago gives -150 in getHistoryTime, and that value finishes at once.
        if (count > 0) {
            countDownEndText?.text =
                "${DateTransformUtil.formatCountDownSeconds(count)} 后将自动结束本次跑步"
            setVisibilityIfChanged(countDownEndText, View.VISIBLE)
            saveCountDown(count)
        } else {
            setVisibilityIfChanged(countDownEndText, View.INVISIBLE)
            saveCountDown(-1)
            // Refills the budget to maxCount, clears the stored values and cancels the job before
            // the listener is told.
            resetCount()
            resumeButton?.tag = "onCountDownFinish"
            runningClickListener?.onCountDownFinish(true)
        }
    }

    fun setCountDownEnd(text: String) {
        countDownEndText?.text = "$text 后将自动结束本次跑步"
    }

    fun setCurStep(step: String) {
        stepText?.text = step
    }

    fun setRealTimeData(time: String?) {
        timeText?.text = time ?: "00:00"
    }

    fun setRunningState(text: String) {
        stateText?.text = text
    }

    fun setCountDownVisibility(visibility: Int) {
        // While the start countdown overlay is visible, pause, lock and location stop taking
        // clicks.
        if (visibility == View.VISIBLE) {
            setControlsClickable(false)
            countDownLayout?.animateIn(countDownCircle)
        } else {
            setControlsClickable(true)
            countDownLayout?.stopAnimation()
        }
        countDownLayout?.visibility = visibility
    }

    fun setCountDownMessage(message: String) {
        countDownLayout?.showCountDownNumber(message)
    }

    private fun stopRunning() {
        runningClickListener?.onStopClick()
        RunConfig.getManner()?.getRunAction()?.runEvent("run_stop")
    }

    /**
     * Undoes lockScreen: the lock button returns, the location button returns except indoors, and
     * the button set shown depends on isActive.
     */
    private fun triggerResetButtons() {
        lockIcon?.visibility = View.VISIBLE
        if (!isIndoorMode()) {
            setVisibilityIfChanged(locationIcon, View.VISIBLE)
        }
        if (isActive) {
            // Recomputes the pause state from pauseEnabled, because lockScreen left it at 3.
            pauseButton?.btnState = if (pauseEnabled) 2 else 5
            pauseButton?.visibility = View.VISIBLE
            resumeButton?.visibility = View.INVISIBLE
            stopButton?.visibility = View.INVISIBLE
        } else {
            pauseButton?.visibility = View.INVISIBLE
            resumeButton?.visibility = View.VISIBLE
            stopButton?.visibility = View.VISIBLE
        }
        runningClickListener?.onButtonsRestored()
    }

    private fun afterInit() {
    }

    private fun initListeners() {
        pauseButton?.setOnClickListener(::onPauseClick)
        resumeButton?.setOnClickListener(::onResumeClick)
        lockIcon?.setOnClickListener(::onLockClick)
        locationIcon?.setOnClickListener(::onLocationClick)
        isActive = true
        if (pauseEnabled) {
            pauseButton?.btnState = 2
        } else {
            pauseButton?.btnState = 5
        }
        // Resume and stop get fixed states 4 and 5 for the life of the view.
        resumeButton?.btnState = 4
        stopButton?.btnState = 5
        // The stop button's progress listener always stops the run; the pause button's acts only
        // in states 3 and 5.
        stopButton?.setProgressListener {
            stopRunning()
        }
        pauseButton?.setProgressListener {
            if (pauseButton?.btnState == 3) {
                triggerResetButtons()
            } else if (pauseButton?.btnState == 5) {
                stopRunning()
            }
        }
        adjustSpacing()
    }

    private fun adjustSpacing() {
        // Deferred by 150 ms from the constructor, so the window positions read in adjustTopSpace
        // come from views that have had time to be placed.
        postDelayed({ adjustTopSpace() }, 150L)
    }

    /**
     * Shrinks the top spacer by the amount bottomSpace sits below the pause button. For example,
     * bottom y 1900 and pause y 1800 give a diff of 100, so a 300 px spacer becomes 200. A spacer
     * no taller than the diff is left unchanged.
     */
    private fun adjustTopSpace() {
        val bottomLoc = intArrayOf(0, 0)
        val pauseLoc = intArrayOf(0, 0)
        bottomSpace?.getLocationInWindow(bottomLoc)
        pauseButton?.getLocationInWindow(pauseLoc)
        val bottom = bottomLoc[1]
        val top = pauseLoc[1]
        if (bottom > top) {
            val diff = bottom - top
            topSpace?.let {
                val currentHeight = it.height
                if (currentHeight > diff) {
                    val newHeight = currentHeight - diff
                    it.layoutParams.height = newHeight
                    it.requestLayout()
                }
            }
        }
    }

    private fun animateStopButtons() {
        // Both sliding buttons use half the pause button's width, with indices 0 and 1; without a
        // pause button nothing animates.
        val center = (pauseButton ?: return).width / 2f
        resumeButton?.let {
            slideInHorizontal(it, 500L, 0, center)
        }
        stopButton?.let {
            slideInHorizontal(it, 500L, 1, center)
        }
    }

    private fun animateResumeButtons() {
        // Reverses animateStopButtons with the indices swapped, measured from the resume button's
        // width.
        val center = (resumeButton ?: return).width / 2f
        resumeButton?.let {
            slideOutHorizontal(it, 500L, 1, center)
        }
        stopButton?.let {
            slideOutHorizontal(it, 500L, 0, center)
        }
    }

    // Remaining pause countdown, minus the seconds elapsed since it was last saved.
    private fun getHistoryTime(): Int {
        val pref = PreferenceUtils
        val count = pref.getInt(countKey, -1)
        // A positive stored count wins over the in-memory value; with no timestamp the elapsed
        // time counts as zero.
        if (count > 0) {
            val last = pref.getLong(lastTimeKey, -1L)
            // For example, 1200 stored 30 seconds ago gives 1170; the result can go negative after
            // a long absence.
            val duration = if (last > 0) ((System.currentTimeMillis() - last) / 1000).toInt() else 0
            val finalCount = count - duration
            RunLogger.error("getHistoryTime  count=$count lastTime=$last durTime=$duration")
            remainingCount = finalCount
            return finalCount
        }
        // With nothing stored, a positive in-memory count carries over, otherwise the full budget
        // is used.
        if (remainingCount <= 0) {
            remainingCount = maxCount
        }
        return remainingCount
    }

    private fun setControlsClickable(enabled: Boolean) {
        pauseButton?.isClickable = enabled
        lockIcon?.isClickable = enabled
        locationIcon?.isClickable = enabled
    }

    private fun saveCountDown(count: Int) {
        // Only writes while paused. Each tick stores the count with the current time, so a later
        // getHistoryTime can subtract the time since the last tick.
        if (isActive) {
            return
        }
        val pref = PreferenceUtils
        pref.putInt(countKey, count)
        pref.putLong(lastTimeKey, System.currentTimeMillis())
    }

    /**
     * Restores the full budget and clears both stored values, so the next pause starts from
     * maxCount.
     */
    fun resetCount() {
        remainingCount = maxCount
        val pref = PreferenceUtils
        pref.putInt(countKey, -1)
        pref.putLong(lastTimeKey, -1L)
        countDownJob?.cancel()
        countDownJob = null
    }

    private fun startCountDown() {
        getHistoryTime()
        RunLogger.error("getHistoryTime  curCount=$remainingCount")
        // Publishing the loaded value first lets a non-positive result end the pause through
        // updateCountDown without any job.
        countState.value = remainingCount
        // A job is built only when none exists, the count is positive and the context is a
        // LifecycleOwner; otherwise countDownJob stays null.
        if (countDownJob == null && remainingCount > 0) {
            (context as? LifecycleOwner)?.let { owner ->
                countDownJob = flow {
                    // Decrements before emitting, so the first value comes at once. For example, 3
                    // emits 2, waits 1 s, emits 1, waits 1 s, then emits 0.
                    while (remainingCount > 0) {
                        remainingCount--
                        emit(remainingCount)
                        // Zero is the last value this flow produces; updateCountDown then resets
                        // the count and ends the pause.
                        if (remainingCount == 0) {
                            break
                        } else {
                            delay(1000)
                        }
                    }
                }.flowOn(Dispatchers.Main)
                    .onEach { countState.value = it }
                    .launchIn(owner.lifecycleScope)
            }
        }
        // launchIn has already started the job, so this call does not start a second run.
        countDownJob?.start()
    }

    fun playCircleAnimation() {
        val view = countDownCircle
        // Scales the circle from 50 times its size down to normal over 500 ms, then hides it.
        ValueAnimator.ofFloat(50f, 1f).run {
            duration = 500
            startDelay = 10
            addUpdateListener { applyScaleAnimation(view, it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view?.visibility = View.GONE
                    view?.clearAnimation()
                }
            })
            start()
        }
    }

    private fun applyScaleAnimation(view: View?, valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as? Float ?: 0f
        // The scale is applied only while the view is shown and the value is positive, since
        // Float.MIN_VALUE is the smallest positive float, so zero never collapses the view.
        if (view?.isShown == true && value in Float.MIN_VALUE..Float.MAX_VALUE) {
            view.scaleX = value
            view.scaleY = value
        }
    }

    fun requestLocation() {
        runningClickListener?.onLocationRequest()
    }

    /**
     * Read on each call, so the location button in triggerResetButtons follows the current mode.
     */
    fun isIndoorMode(): Boolean = IRunMannerImpl.isInDoor()

    /**
     * Returns null when there is no manner or view provider, which sends every resource in
     * initViews to its default.
     */
    private fun getRunResource(): RunMetrics? =
        RunConfig.getManner()?.getRunViewProvider()?.getRunStatus()

    /**
     * Receives every user action from this view; the stop, resume, pause and countdown-finish
     * callbacks run before their run events are sent.
     */
    interface RunningClickListener {
        fun onStopClick()

        fun onResumeClick(openVoice: Boolean?)

        fun onLock()

        fun onLocationRequest()

        fun onPauseClick()

        fun onButtonsRestored()

        fun onCountDownFinish(showToast: Boolean? = null)
    }
}

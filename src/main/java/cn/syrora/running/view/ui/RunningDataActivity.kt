/*
 * Hosts the in-progress run screen: it adds a RunRunningLayout to the container and either
 * restores a stored run or plays a three-second countdown before starting the background run
 * service. Button callbacks from the layout go to RunningServiceManager for pause, resume and
 * stop, and persist the paused/running flags through IRunMannerImpl. Record updates from the
 * service manager's data listener pass through a 500 ms debounce into totalTimeState. A
 * lifecycle-bound collector of that flow pulls the latest RecordInfo to refresh the stats. Saving
 * the finished run is reported back through the "runData" action registered in initView and again
 * in onNewIntent.
 */
package cn.syrora.running.view.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.option.ActivityTracker
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.service.RunBackgroundService
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.service.run.RunVoiceHandler
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.utils.ServiceUtils
import cn.syrora.running.utils.SystemUtils
import cn.syrora.running.utils.slideInVertical
import cn.syrora.running.view.weiget.RunRunningLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RunningDataActivity : RunBaseActivity(), RunRunningLayout.RunningClickListener {

    private var runningLayout: RunRunningLayout? = null
    private var frameContainer: FrameLayout? = null
    private var backgroundServiceConnection: ServiceConnection? = null
    /**
     * Starts at construction time, so no weak-GPS warning can fire during the first 15 seconds of
     * the screen.
     */
    private var lastGpsWarnTime: Long = System.currentTimeMillis()
    /**
     * Written in initView, onPause, onResume and onNewIntent, but read only through isPaused.
     */
    private var paused: Boolean = false
    /**
     * Nullable because it comes from intent?.getBooleanExtra, which yields null when there is no
     * intent; only a true value locks the layout.
     */
    private var needLock: Boolean? = false
    /**
     * Makes the lock-screen window setup in showOverLockScreen run at most once per activity
     * instance.
     */
    private var screenLockSet: Boolean = false
    private var lastRecordUpdateTime: Long = 0
    private var lastNewIntentTime: Long = 0

    /**
     * Holds the last accepted totalTime; as a StateFlow it emits only when the value changes, so a
     * repeated total does not trigger another redraw in observeViewModel.
     */
    private val totalTimeState = MutableStateFlow(0L)
    private val totalTimeFlow: StateFlow<Long> = totalTimeState

    private val logTag = "RunningDataActivity"

    private var runType: String = "outDoor"


    override fun getLayoutId(): Int {
        return R.layout.activity_run_data
    }

    override fun initTheme() {
        RunConfig.getManner()?.getRunViewProvider()?.setStatusBarStyle(this, null)
    }


    /**
     * Restores a run that was paused: it shows the layout in its paused state without a prompt and
     * persists both the paused and running flags as true.
     */
    private fun reStartRun() {
        runningLayout?.let {
            CommonUtils.setVisibilityIfChanged(it, View.VISIBLE)
        }
        runningLayout?.pauseSilently()
        IRunMannerImpl.saveRunPaused(true)
        IRunMannerImpl.saveCurIsRunning(true)
        logRun(logTag + " reStartRun visibility=" + runningLayout?.visibility)

    }

    /**
     * Restores a run that was still active: it hides the countdown, resumes the layout without its
     * resume side effects (false argument) and pushes the stored record into the time flow.
     */
    private fun reStartRunFormSys(recordInfo: RecordInfo) {
        runningLayout?.setCountDownVisibility(View.GONE)
        runningLayout?.let {
            CommonUtils.setVisibilityIfChanged(it, View.VISIBLE)
        }
        runningLayout?.resumeRunning(false)
        IRunMannerImpl.saveCurIsRunning(true)
        logRun(logTag + " reStartRunFormSys  resume runId=" + recordInfo.id)
        onRecordUpdate(recordInfo)
    }

    /**
     * Looks up records by temporary id on the IO dispatcher, converts the first one, and feeds it
     * to onRecordUpdate on the lifecycle scope; an empty list emits null and updates nothing.
     */
    private fun selFormRunId(runId: Long) {
        kotlinx.coroutines.flow.flow<RecordInfo?> {
            val list = RunRecordStore.getInstance()?.getRecordsByTempId(runId)
            val recordInfo = list?.getOrNull(0)?.let {
                IRunMannerImpl.getInstance()?.recordInfoFrom(it)
            }
            RunLogger.error(" findById recordInfo.totalDistance=${recordInfo?.totalDistance} ")
            emit(recordInfo)
        }.flowOn(Dispatchers.IO)
            .onEach { info ->
                info?.let { onRecordUpdate(it) }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The timestamp is refreshed even when an update is dropped, so a steady stream arriving every
     * 400 ms keeps being dropped after the first one. Non-RecordInfo values only move the
     * timestamp.
     */
    private fun onRecordUpdate(record: Any?) {
        // 500ms 内重复的更新不处理
        val runningData: Boolean =
            Math.abs(System.currentTimeMillis() - lastRecordUpdateTime) < 500
        lastRecordUpdateTime = System.currentTimeMillis()
        if (record is RecordInfo) {
            if (runningData) {
                return
            }
            totalTimeState.value = (record.totalTime)
        }
    }

    /**
     * Shows "3" at once, then the delayed runnables fire at 1 s, 2 s and 3 s with repeat = 2, 1,
     * 0; at 0 the layout animation plays and resetToBackground starts the service.
     */
    private fun showCountDown() {
        runningLayout ?: return
        runningLayout?.resetCount()
        logRun(logTag + " showCountDown ")
        SystemUtils.adjustStreamVolume(true)
        IRunMannerImpl.saveCurIsRunning(true)
        // The non-null assertion holds because of the early return two lines above.
        slideInVertical(runningLayout!!, 200L)
        runningLayout?.setCountDownVisibility(View.VISIBLE)
        showRepeatCount(3)
        (1..3).forEach { i ->
            runningLayout?.postDelayed({
                val repeat = 3 - i
                if (repeat == 0) {
                    resetRunningLayout()
                    resetToBackground()
                } else {
                    showRepeatCount(repeat)
                }
            }, i * 1000L)
        }
    }

    /**
     * Both branches post the pause-over-60-minutes message, play the prompt, reset the counter and
     * stop the record 2 s later; with showToast true the prompt and reset are first delayed by 1
     * s, so the stop lands about 3 s after the call.
     */
    override fun onCountDownFinish(showToast: Boolean?) {
        RunLogger.error("---onCountDownFinish---")
        runningLayout ?: return
        logRun("onCountDownFinish showToast=" + showToast)
        if (showToast == true) {
            RunConfig.postStickyEvent("暂停时间已超过60分钟")
            runningLayout?.postDelayed({
                getRunService()?.playTimePrompt()
                runningLayout?.resetCount()
                runningLayout?.postDelayed({
                    getServiceManager()?.stopRecord(1, 1)
                }, 2000)
            }, 1000)
        } else {
            RunConfig.postStickyEvent("暂停时间已超过60分钟")
            getRunService()?.playTimePrompt()
            runningLayout?.resetCount()
            runningLayout?.postDelayed({
                getServiceManager()?.stopRecord(1, 1)
            }, 2000)
        }
    }

    /**
     * Does not call super, so the back key never closes this screen; leaving goes through the stop
     * flow.
     */
    override fun onBackPressed() {
    }

    /**
     * A null record counts as distance 0.0 and takes the short-run path.
     */
    override fun onStopClick() {
        val runningData = getServiceManager()?.getRecordInfo()
        val totalDistance = runningData?.cutTotalDistance ?: 0.0
        logRun("$logTag onStopClick totalDistance=$totalDistance")
        // Below 0.1 the run cannot be saved: the dialog either resumes the layout or stops the
        // record and finishes this activity immediately.
        if (totalDistance < 0.1) {
            RunConfig.showDialog(this, "确认结束", "继续跑步", "运动距离太短无法保存记录，继续跑步吗？",
                negativeAction = {
                    runningLayout?.resumeRunning()
                },
                positiveAction = {
                    getRunService()?.playTimePrompt()
                    runningLayout?.resetCount()
                    getServiceManager()?.stopRecord(1, 3)
                    finish()
                })
        } else {
            // Stops through the singleton directly; finishing the screen happens later, when the
            // save result arrives through the "runData" action.
            val action: () -> Unit = {
                getRunService()?.playTimePrompt()
                runningLayout?.resetCount()
                RunningServiceManager.getInstance()?.stopRecord(1, 2)
            }
            // A run view provider may take over the stop (for example, with its own confirmation)
            // and gets a resume callback; a missing provider or a false result runs the stop
            // action right away.
            val intercepted =
                RunConfig.getManner()?.getRunAction()?.interceptStopAction(this, runningData, action) {
                    runningLayout?.resumeRunning()
                } ?: false
            if (!intercepted) {
                action()
            }
        }
    }

    /**
     * From API 27 the activity's own show-when-locked and turn-screen-on setters are used and
     * keyguard dismissal is requested; older devices get the equivalent window flags plus
     * keep-screen-on. Failures are only logged.
     */
    private fun showOverLockScreen() {
        if (!screenLockSet) {
            screenLockSet = true
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    setShowWhenLocked(true) // 显示在锁屏层上面
                    setTurnScreenOn(true) // 显示时点亮屏幕
                    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                    keyguardManager?.requestDismissKeyguard(this, null) // 请求关闭锁屏
                } else {
                    window.addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    )
                }
            } catch (th: Throwable) {
                RunLogger.error("showLock th=$th ")
            }
        }
        // Evaluated on every call, so each new intent with needLock=true locks the layout again,
        // even though the window setup runs only once.
        if (needLock == true) {
            runningLayout?.lockScreen()
        }
    }

    override fun onLock() {

    }

    override fun onButtonsRestored() {

    }

    /**
     * A null service manager also leaves theServiceRunning not true, so the service is restarted
     * before the resume call.
     */
    override fun onResumeClick(openVoice: Boolean?) {
        IRunMannerImpl.saveRunPaused(false)
        val theServiceRunning = getServiceManager()?.isServiceRunning()
        logRun(logTag + " onResumeClick theServiceRunning=$theServiceRunning openVoice=$openVoice   \n")
        if (theServiceRunning != true) {
            restartService()
        }
        getServiceManager()?.resumeRunning()
        runningLayout?.setRunningState("跑步进行中")
        if (openVoice == true) {
            getRunService()?.playResumePrompt()
        }
    }

    override fun onPauseClick() {
        logRun(logTag + " onPauseClick" + "\n")
        IRunMannerImpl.saveRunPaused(true)
        getServiceManager()?.pause(false, false)
        runningLayout?.setRunningState("跑步暂停中")
        getRunService()?.playPausePrompt()
    }

    override fun onLocationRequest() {
        val intent = Intent(this, RunningMapActivity::class.java)
        startActivity(intent)
    }


    /**
     * Order matters: the save-result action and the layout exist before any restore, because the
     * restore paths call into runningLayout.
     */
    override fun initView() {
        super.initView()
        frameContainer = findViewById(R.id.frag_run_data)
        paused = false
        needLock = intent?.getBooleanExtra("needLock", false)
        val curIsRunning = IRunMannerImpl.isRunning()
        val curIsPause = IRunMannerImpl.getRunPaused()
        runType = IRunMannerImpl.getRunType()
        logRun(logTag + "  runType=" + runType + " needLock=" + needLock + "  curIsRunning=" + curIsRunning + " curIsPause=" + curIsPause)
        //1.注册跑步插件
        registerRunAction()
        //3.显示运动界面
        showRunDataView()
        //4.初始化运动数据，如果数据有效则直接继续运动
        if (curIsRunning) {
            // Restores only if the last run comes back as a RecordInfo; the stored paused flag
            // picks a paused or active restore, and anything else falls back to a fresh countdown
            // as if nothing were running.
            IRunMannerImpl.getInstance()?.findLastRunData(this, "1") { lastRun ->
                if (lastRun is RecordInfo) {
                    if (curIsPause == true) {
                        reStartRun()
                        onRecordUpdate(lastRun)
                    } else {
                        reStartRunFormSys(lastRun)
                    }
                } else {
                    syncSystemTime()
                    showCountDown()
                }
            }
        } else {
            syncSystemTime()
            showCountDown()
        }
        RunConfig.getManner()?.getRunAction()?.runEvent("run_running_page_show")

    }

    /**
     * The layout is created and added to the container only once, but the click listener and
     * observers are attached on every call.
     */
    private fun showRunDataView() {
        if (runningLayout == null) {
            runningLayout = RunRunningLayout(this)
            // Defaults to enabling pause when no provider is configured.
            runningLayout?.pauseEnabled = RunConfig.getManner()?.isRunParseVisible() ?: true
            runningLayout?.let {
                frameContainer?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                logRun(logTag + " showRunDataView visibility=" + it.visibility)
            }
        }
        runningLayout?.setRunningClickListener(this)
        observeViewModel()
    }

    private fun restartService() {
        startBackgroundService()
    }

    private fun startBackgroundService() {
        logRun(logTag + " startBackgroundService" + "\n")
        ServiceUtils.startBackgroundService(this)
        bindBackgroundService(this)
    }

    /**
     * 绑定后台服务
     */
    private fun bindBackgroundService(activity: Activity?) {
        // Skips binding for a dying activity, since bindService there would register a connection
        // that onDestroy may never unbind.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            // The connection is stored only after bindService returns, so a throwing bind leaves
            // it null and the next restart retries; a non-null connection prevents binding twice.
            if (backgroundServiceConnection == null) {
                val conn = BackgroundServiceConnection(this)
                bindService(Intent(activity, RunBackgroundService::class.java), conn, BIND_AUTO_CREATE)
                RunLogger.errorTagged("BackgroundService", " bindService")
                backgroundServiceConnection = conn
            }
        } catch (e: Exception) {
            RunLogger.errorTagged("BackgroundService", " bindService e：$e")
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, when the StateFlow replays
            // its current value so the stats are redrawn at once.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                totalTimeFlow.collect { time ->
                    val runningData = getServiceManager()?.getRecordInfo()
                    // A zero total time (the initial value) skips drawing; the displayed data
                    // comes from the service manager, not from the flow value.
                    if (runningData != null && time > 0) {
                        RunSessionState.lastLocation = runningData.curMapLocation
                        showLocation(runningData)
                    }
                }
            }
        }
        // Registered on each observeViewModel call; every record from the service passes through
        // the 500 ms debounce in onRecordUpdate.
        getServiceManager()?.addDataListener(0) {
            onRecordUpdate(it)
        }
    }


    private fun syncSystemTime() {
        RunConfig.getManner()?.setSysTimeAction { systemTime ->
            IRunMannerImpl.getInstance()?.setStartSystemTime(systemTime)
        }
    }

    /**
     * Callbacks are cleared before super.onDestroy; unbinding and releasing the manager share one
     * try, so a failed unbind also skips the release.
     */
    override fun onDestroy() {
        IRunMannerImpl.clearCallbacks()
        super.onDestroy()
        try {
            backgroundServiceConnection?.let { unbindService(it) }
            logRun("$logTag.onDestroy and unbindService")
            RunningServiceManager.release(application)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A second intent within 500 ms of the previous one is ignored, and its time still becomes
        // the new reference point.
        val newIntent: Boolean = Math.abs(System.currentTimeMillis() - lastNewIntentTime) < 500
        lastNewIntentTime = System.currentTimeMillis()
        if (newIntent) {
            return
        }
        IRunMannerImpl.saveCurIsRunning(true)
        needLock = intent?.getBooleanExtra("needLock", false)
        logRun(logTag + " runType=" + runType + " onNewIntent needLock=" + needLock + " setScreenLock=" + screenLockSet + "  ")
        if (!isFinishing) {
            showOverLockScreen()
        }
        paused = false
        // Re-registers the save-result handler and the click listener, because the existing
        // instance is reused for the new intent.
        registerRunAction()
        runningLayout?.setRunningClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Ends the countdown: it hides it, plays the finish prompt, clears the paused flag and starts
     * and binds the background service.
     */
    private fun resetToBackground() {
        runningLayout?.setCountDownVisibility(View.GONE)
        getRunService()?.playFinishPrompt()
        IRunMannerImpl.saveRunPaused(false)
        restartService()
    }

    /**
     * Holds the activity as its context; on connect it issues the start-service call again, and
     * after a dead binding it restarts the service only while the stored running flag is true.
     */
    private class BackgroundServiceConnection internal constructor(private val context: Context) : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            ServiceUtils.startBackgroundService(context)
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            RunLogger.error("BackgroundService onServiceDisconnected ")
        }

        override fun onBindingDied(componentName: ComponentName) {
            val curIsRunning = PreferenceUtils.getBoolean("curIsRunning")
            RunLogger.error("BackgroundService onBindingDied ComponentName=$componentName")
            if (curIsRunning == true) {
                ServiceUtils.startBackgroundService(context)
            }
        }
    }

    private fun registerRunAction() {
        // Only the "saveRunningData" tag is acted on. A result of Int 1 closes the start and map
        // screens; any other result posts a save-failure message and keeps this screen open.
        IRunMannerImpl.putRunAction("runData") { tag, options, result ->
            val totalDistance = (options?.get("totalDistance") as? Double) ?: 0.0
            val runId = options?.get("curRunRecordId") as? Long
            RunLogger.error("RunningDataActivity tag=$tag totalDistance=$totalDistance data=$result localRunId=$runId")
            if ("saveRunningData" == tag) {
                if (result is Int && (result?.equals(1) == true)) {
                    ActivityTracker.finishActivity("cn.syrora.running.view.ui.StartRunningActivity")
                    ActivityTracker.finishActivity("cn.syrora.running.view.ui.RunningMapActivity")
                    // With 0.1 or more the finish hook gets the local run id when one is present,
                    // and the screen closes after 1 s; shorter runs close at once without the
                    // hook.
                    if (totalDistance >= 0.1) {
                        if (runId != null) {
                            logRun("$logTag runFinishAction localRunId=$runId,totalDistance=$totalDistance")
                            RunConfig.getManner()?.getRunAction()?.onRunFinish(runId)
                        }
                        runningLayout?.postDelayed({ finish() }, 1000)
                    } else {
                        finish()
                    }
                } else {
                    RunConfig.postEvent("数据保存失败，请稍后")
                }
            }
        }
    }

    private fun resetRunningLayout() {
        runningLayout?.playCircleAnimation()
    }

    private fun showRepeatCount(repeat: Int) {
        logRun("$logTag repeat=$repeat ")
        getRunService()?.playKilometerPrompt(repeat)
        runningLayout?.setCountDownMessage("$repeat")
    }

    private fun showLocation(info: RecordInfo) {
        val totalTimeStr = info.totalTimeStr
        RunLogger.error(" showLocation totalTimeStr=$totalTimeStr")
        val totalDistance = info.cutTotalDistance
        val speedStr = info.speedByTimeStr

        // Distance is shown with two decimals, e.g. 5.236 becomes "5.24".
        runningLayout?.updateStats(String.format("%.2f", totalDistance), speedStr, totalTimeStr)
        // Indoor runs update only the stats and skip the GPS signal handling.
        if (isIndoor()) {
            return
        }
        val gpsState = info.gpsState
        runningLayout?.setSignalLevel(gpsState)
        val curLevel = runningLayout?.curLevel ?: 0
        // Setting the reference 15 s into the future means the absolute difference first exceeds
        // 15 s about 30 s after a warning, so warnings repeat at most every 30 s while the signal
        // stays at level 0.
        if (curLevel <= 0 && Math.abs(System.currentTimeMillis() - lastGpsWarnTime) > 15 * 1000) {
            lastGpsWarnTime = System.currentTimeMillis() + 15 * 1000
            RunConfig.postEvent("当前gps信号弱，请至空旷地区定位")
            getRunService()?.playStartPrompt()
        }
    }

    private fun getServiceManager(): RunningServiceManager? {
        return RunningServiceManager.getInstance()
    }

    private fun getRunService(): RunVoiceHandler? {
        return getServiceManager()?.getVoiceRemindHandler()
    }

    /**
     * Indoor if either the runType read at startup or the current IRunMannerImpl flag says so.
     */
    private fun isIndoor(): Boolean {
        return "inDoor" == runType || IRunMannerImpl.isInDoor()
    }

    private fun logRun(message: String) {
        IRunMannerImpl.logMessage(message)
    }


    fun isPaused() = paused
    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

}

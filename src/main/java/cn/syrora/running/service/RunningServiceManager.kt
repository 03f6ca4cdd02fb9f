/*
 * Runs one running session by driving a shared recorder, a pedometer handler, a timer handler, a
 * voice reminder handler and an indoor or outdoor location handler together. A lazily created
 * singleton builds the recorder, pedometer, voice and timer handlers in its constructor. It passes
 * itself to them as listener for timer ticks and run state. The location handler is created on
 * first use. Calls such as startRecord, pause, resumeRunning and stopRecord forward to the
 * handlers and then save the record through IRunMannerImpl. Timer callbacks fill in the shared
 * RecordInfo, throttle themselves with timestamps and notify callbacks kept in IRunMannerImpl's
 * registries.
 */
package cn.syrora.running.service

import android.app.Application
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.option.ActivityTracker
import cn.syrora.running.option.RunPotion
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.record.RecordManager
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.runproxy.IRunAction
import cn.syrora.running.runproxy.RunController
import cn.syrora.running.service.run.PedometerRunService
import cn.syrora.running.service.run.RunServiceBase
import cn.syrora.running.service.run.RunStateListener
import cn.syrora.running.service.run.RunStepHandler
import cn.syrora.running.service.run.RunTimerHandler
import cn.syrora.running.service.run.RunVoiceHandler
import cn.syrora.running.service.run.RunningLocationHandlerNew
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunGsonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.ServiceUtils
import cn.syrora.running.utils.SystemUtils
import cn.syrora.running.utils.launchRunScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlin.math.abs

/**
 * 跑步服务管理类
 *
 */
class RunningServiceManager private constructor() : RunStateListener, RunTimerHandler.Listener {

    /**
     * Shared by every handler; its recordInfo is the RecordInfo that the timer callbacks fill in
     * and saveRunningData persists.
     */
    private var recorder: RunRecorder? = null
    private var infoHandler: RunTimerHandler? = null
    private var pedometerHandler: PedometerRunService? = null
    /**
     * Created by getLocationHandler on first call; the indoor or outdoor type chosen then is kept
     * for the life of this instance.
     */
    private var locationHandler: RunServiceBase? = null
    private var voiceRemindHandler: RunVoiceHandler? = null
    /**
     * Changed only through setServiceRunning; read here only for the interval log.
     */
    private var serviceRunning: Boolean = false
    /**
     * Throttle timestamps, one per throttled method; each is overwritten on every call, including
     * calls that are then rejected.
     */
    private var lastStartRecordTime: Long = 0
    private var lastCurTimesTime: Long = 0
    private var lastTotalTimeTime: Long = 0
    private var lastUploadTime: Long = 0
    private val logPrefix = "runManager:"

    /**
     * The pedometer and timer handlers get this manager as listener, so ticks arrive in onTick,
     * onTickEnd and onIntervalElapsed.
     */
    init {
        val context = RunPotion.getApplication()
        recorder = RecordManager.getInstance()
        pedometerHandler = PedometerRunService(context, recorder, this)
        voiceRemindHandler = RunVoiceHandler(context, recorder)
        infoHandler = RunTimerHandler(context, recorder, this)

        RunLogger.error("RunningService  跑步服务被创建")
    }

    companion object {
        private var instance: RunningServiceManager? = null

        /**
         * Returns the same instance until release clears it; the next call then builds a fresh
         * manager with new handlers.
         */
        @JvmStatic
        fun getInstance(): RunningServiceManager? {
            if (instance == null) {
                synchronized(RunningServiceManager::class.java) {
                    if (instance == null) {
                        instance = RunningServiceManager()
                    }
                }
            }
            return instance
        }

        /**
         * Destroys and drops the current instance, then stops the background service even when no
         * instance existed.
         */
        fun release(context: Application?) {
            instance?.let {
                it.destroy()
                instance = null
            }
            ServiceUtils.stopBackgroundService(context)
        }
    }

    /**
     * Saves the recorder and disables step counting before forwarding to the handlers, then forces
     * a full save with anyWay = true.
     */
    fun resumeRunning() {
        val isRunIndoor = isRunIndoor()
        log("$logPrefix resume cutTime=${infoHandler?.elapsedTime} infoListener.isNull=${infoHandler?.listener == null} isRunIndoor=$isRunIndoor")
        recorder?.save()
        setStepCounterEnabled(false)
        pedometerHandler?.onStart()
        infoHandler?.onStop()
        getLocationHandler().onStop()
        voiceRemindHandler?.onStop()
        saveRunningData(true)
    }

    fun enableVoiceRemind(start: Boolean) {
        if (start) voiceRemindHandler?.onResume()
        else {
            voiceRemindHandler?.onStop()
        }
    }

    /**
     * Returns early when there is no manner or record, or when maxTime is under 1000 ms. Otherwise
     * it reports at most once per maxTime: with maxTime 60000 and a report at t, calls before t +
     * 60000 are dropped. lastUploadTime starts at 0, so the first eligible call reports.
     */
    fun uploadPeriodically(curTime: Long) {
        val manner: RunController = RunConfig.getManner() ?: return
        val action: IRunAction = manner.getRunAction()
        val maxTime = action.getMaxRunDuration()
        val recordInfo = getRecordInfo()
        if (recordInfo == null || maxTime < 1000) return
        val curTimeMillis = System.currentTimeMillis()
        if (abs(curTimeMillis - lastUploadTime) < maxTime) return
        lastUploadTime = curTimeMillis
        val isRunning = IRunMannerImpl.isRunning()
        val isRunPaused = IRunMannerImpl.getRunPaused()
        // 0 means not running, 1 running and paused, 2 running and not paused; a null paused flag
        // counts as not paused.
        val type = if (isRunning) if (true == isRunPaused) 1 else 2 else 0
        action.onRunInfo(recordInfo, type, getRunMannerName())
    }

    /**
     * @param anyWay 是否强制刷新 路径和数据
     */
    fun saveRunningData(anyWay: Boolean? = null, insert: Boolean? = null, finishDb: Boolean? = null) {
        // The trace buffer and kilometre path are turned into strings only when the record is
        // marked different or anyWay is true. A null anyWay counts as false. When the buffer or
        // list is empty, the stored string keeps its previous value.
        val recordInfo = getRecordInfo()
        log("$logPrefix saveRunningData=[userId=${recordInfo?.userId},dis=${recordInfo?.totalDistance},sc=${recordInfo?.stepCount},tm=${recordInfo?.totalTime}]")
        log("$logPrefix saveRunningData=[anyWay=${anyWay},insert=${insert},finishDb=${finishDb}]")
        if (recordInfo == null) return
        val sb = recordInfo.mStringBuffer
        val isEmpty = sb == null || sb.length == 0
        if (!isEmpty && (recordInfo.isDifferent || true == anyWay)) {
            recordInfo.allTraceListStr = sb.toString()
        }
        val kmList = recordInfo.allPathByKmList
        val isKEmpty = kmList == null || kmList.isEmpty()
        if (!isKEmpty && (recordInfo.isDifferent || true == anyWay)) {
            recordInfo.pathByKm = RunGsonUtils.toJson(kmList)
        }
        IRunMannerImpl.getInstance()?.saveRunningData(recordInfo, anyWay, insert, finishDb)
    }

    /**
     * Debounce: a call within 400 ms of the previous call is dropped. Because the timestamp moves
     * on every call, calls 300 ms apart keep being dropped after the first.
     */
    fun startRecord() {
        val curTimeMillis = System.currentTimeMillis()
        val tooSoon = abs(curTimeMillis - lastStartRecordTime) < 400
        lastStartRecordTime = curTimeMillis
        if (tooSoon) return

        val isRunIndoor = isRunIndoor()
        log("$logPrefix startRecord isRunIndoor=$isRunIndoor")
        val recordInfo = getRecordInfo()
        recordInfo?.clearAiVoice()
        recorder?.start()
        setStepCounterEnabled(true)
        pedometerHandler?.start()
        getLocationHandler().start()
        voiceRemindHandler?.start()
        infoHandler?.onStart()
        // insert = true is passed so the first save of a new run is flagged for insertion.
        saveRunningData(true, true)
    }

    fun stopRecord(type: Int, status: Int) {
        RunLogger.errorTagged("RunningService", "跑步服务  结束跑步 type = $type , status = $status")
        log("$logPrefix stop type=$type,status=$status")

        // Location fixes are ignored before the final counters and duration are written, so no fix
        // lands after stop.
        recorder?.setIgnoreLocation(true)
        recorder?.updateCounter(type, status)
        recorder?.setDuration(System.currentTimeMillis())
        recorder?.stop()

        /**
         * 重置用户是否正在跑步状态
         */
        saveRunningData(true, null, true)
        // The finishing save (finishDb = true) runs before the running and paused flags are
        // cleared.
        IRunMannerImpl.saveCurIsRunning(false)
        IRunMannerImpl.saveRunPaused(false)

        pedometerHandler?.stop()
        IRunMannerImpl.stopMusicControl()
        log("$logPrefix stop voice")

        // Status 2 or 3 defers the voice stop and the singleton release by 4 s on the IO
        // dispatcher; status 3 first deletes the log file. Any other status stops the voice at
        // once and keeps the singleton.
        if (2 == status || 3 == status) {
            //退出界面 停止播放 状态 开启4s延迟
            launchRunScope(Dispatchers.IO) {
                if (3 == status) {
                    IRunMannerImpl.deleteLogFile()
                }
                flow {
                    delay(4000)
                    emit(0)
                }.onCompletion {
                    RunLogger.errorTagged("RunningService", "runningVoiceRemindHandler.stop   ")
                    voiceRemindHandler?.stop()
                    IRunMannerImpl.stopMusicControl()
                    val application = RunPotion.getApplication()
                    RunningServiceManager.release(application)
                }.launchIn(this).start()
            }
        } else {
            voiceRemindHandler?.stop()
        }
        // Runs at once, before the delayed release, so location tracking stops without waiting 4
        // s.
        getLocationHandler().stop()
        ActivityTracker.unregisterCallbacks()
    }

    /**
     * Throttled to one call per 500 ms; ticks with totalTime 0 or with no record are skipped.
     */
    override fun onTick(totalTime: Long) {
        //限制执行频率为 500ms 一次
        val recordInfo = getRecordInfo()
        val curTimeMillis = System.currentTimeMillis()
        val tooSoon = abs(curTimeMillis - lastTotalTimeTime) < 500
        lastTotalTimeTime = curTimeMillis
        if (tooSoon || totalTime == 0L || recordInfo == null) {
            log("$logPrefix return b=$tooSoon totalTime=$totalTime recordInfo.isNull=${recordInfo == null}")
            return
        }
        // If the record already holds more time, for example 120000 restored against a timer value
        // of 5000, that time is pushed back into the timer and this tick is skipped.
        if (recordInfo.totalTime > totalTime) {
            log("$logPrefix return totalTime=$totalTime recordInfo.totalTime=${recordInfo.totalTime}")
            setTotalTimeMillis(recordInfo.totalTime)
            return
        }
        recordInfo.runTotalTime = totalTime
        val totalTimeStr = CommonUtils.formatDurationHms(totalTime)

        val gpsState = getLocationHandler().getStepCount()
        recordInfo.gpsState = gpsState
        recordInfo.totalTimeStr = totalTimeStr
        // Fits in Int for durations up to about 24.8 days in milliseconds.
        val disTime = totalTime.toInt()
        val stepCount = pedometerHandler?.displayStepCount ?: 0
        recordInfo.stepCount = stepCount
        // Clearing the flag means later saves refresh the trace strings only when anyWay is true.
        recordInfo.isDifferent = false

        getLocationHandler().onDestroy()

        val kmStatFrom = checkVoiceRemind(recordInfo.cutTotalDistance.toInt(), disTime, stepCount)
        // A true result from the split check, or totalTime exactly 1, forces a full save; a null
        // result (no voice handler) counts as false.
        if (true == kmStatFrom || totalTime == 1L) {   //todo 是否需要这个时间判断
            saveRunningData(true)
        }
        // Only the data callbacks at keys 0 and 1 get the record each tick; an absent key is
        // skipped.
        IRunMannerImpl.getLifecycleCallbacks()[0]?.invoke(recordInfo)
        IRunMannerImpl.getLifecycleCallbacks()[1]?.invoke(recordInfo)
    }

    override fun onTickEnd(time: Long) {
        // Runs on every tick end; uploadPeriodically applies its own time throttle.
        uploadPeriodically(time)
    }

    private fun checkVoiceRemind(distance: Int, totalTime: Int, totalStep: Int): Boolean? {
        return voiceRemindHandler?.recordKilometerSplit(distance, totalTime, totalStep)
    }

    /**
     * Throttled to one call per 500 ms. It reasserts step counting with finish(true) and hands the
     * recorder back to the pedometer when its record info is null.
     */
    override fun onIntervalElapsed(curTimes: Long) {
        RunLogger.errorTagged("RunningService", "跑步log服务 curTimes: $curTimes")
        //限制执行频率为 500ms 一次
        val curTimeMillis = System.currentTimeMillis()
        val tooSoon = abs(curTimeMillis - lastCurTimesTime) < 500
        lastCurTimesTime = curTimeMillis
        if (tooSoon) return
        val recordInfo = getRecordInfo()

        pedometerHandler?.finish(true)
        val stepCounterName = getStepCounterName(pedometerHandler?.lastStepCount)
        val systemStepCount = pedometerHandler?.systemStepCount
        val systemCount = recordInfo?.statisticsPedometerSystemCount
        val elmetraCount = recordInfo?.statisticsPedometerElmetraCount
        val joyrunCount = recordInfo?.statisticsPedometerJoyrunCount
        val totalStep = pedometerHandler?.displayStepCount
        val sensorHandlerInfo = pedometerHandler?.recordInfo
        if (sensorHandlerInfo == null) {
            pedometerHandler?.setRecordManager(recorder)
        }
        // Odd counts (1, 3, 5, …) log diagnostics and adjust the volume; multiples of 12 (12, 24,
        // …) force a full save.
        val needLog = curTimes % 2 == 1L
        if (RunLogger.isEnabled() && needLog) {
            RunLogger.errorTagged("RunningService", "服务是否正常运行:${isServiceRunning()}")
            RunLogger.errorTagged("RunningService", "剩余电量:${SystemUtils.getBatteryCapacity()}")
            RunLogger.errorTagged("RunningService", "5秒打点器:$curTimes")
            RunLogger.errorTagged("RunningService", "距离:${recordInfo?.cutTotalDistance}")
            RunLogger.errorTagged("RunningService", "耗时:${recordInfo?.totalTimeStr}")
            RunLogger.errorTagged("RunningService", "总步数:${totalStep}")
            RunLogger.errorTagged("RunningService", "选择计步器:${stepCounterName}")
            RunLogger.errorTagged("RunningService", "系统步数：${systemStepCount}")
            RunLogger.errorTagged("RunningService", "系统计步器：${systemCount}")
            RunLogger.errorTagged("RunningService", "咕咚计步器：${elmetraCount}")
            RunLogger.errorTagged("RunningService", "悦跑计步器：${joyrunCount}")
            RunLogger.errorTagged("RunningService", "getDataListeners.size："+IRunMannerImpl.getLifecycleCallbacks().size())
            RunLogger.errorTagged("RunningService", "getNoticeListeners.size："+IRunMannerImpl.getRunCallbacks().size()
            )
        }
        if (needLog) {
            SystemUtils.adjustStreamVolume(true)
            log("$logPrefix curTimes=$curTimes stepCounter=[sensorHandlerInfo.stepCount=${sensorHandlerInfo?.stepCount},totalStep=${totalStep},stepCounterType=${stepCounterName},systemStepCount=${systemStepCount},systemCount=${systemCount},elmetraCount=$elmetraCount,joyrunCount=$joyrunCount]")
        }
        if (curTimes % 12 == 0L) {
            saveRunningData(true)
        }

        // The notice callback at key 0 runs on every accepted interval and may receive a null
        // record.
        IRunMannerImpl.getRunCallbacks()[0]?.invoke(recordInfo)
    }

    /**
     * The indoor flag matters only while no handler exists; once one is created it is returned
     * even if the flag later changes.
     */
    fun getLocationHandler(): RunServiceBase {
        val context = RunPotion.getApplication()
        return if (isRunIndoor()) {
            if (locationHandler == null) {
                locationHandler = RunStepHandler(context, recorder)
            }
            locationHandler!!
        } else {
            if (locationHandler == null) {
                locationHandler = RunningLocationHandlerNew(context, recorder)
            }
            locationHandler!!
        }
    }

    /**
     * Codes other than 0, 1 and 2, including null, map to "-1".
     */
    private fun getStepCounterName(sC: Int?): String {
        return when (sC) {
            0 -> "System"
            1 -> "Joyrun"
            2 -> "Elmetra"
            else -> "-1"
        }
    }

    /**
     * Called only from release, just before the instance is dropped.
     */
    private fun destroy() {
        infoHandler?.stop()
        getLocationHandler().onPause()
        pedometerHandler?.reset()
        RunLogger.errorTagged("RunningService", "跑步服务 跑步服务被销毁")
    }

    /**
     * Disables step counting and ignores location fixes before the forced save, so nothing is
     * recorded while paused.
     */
    fun pause(manual: Boolean, auto: Boolean) {
        log("$logPrefix pause")
        RunLogger.errorTagged("RunningService", "跑步服务 暂停跑步 auto = $auto")
        setStepCounterEnabled(false)
        getLocationHandler().onResume()
        pedometerHandler?.onResume()
        infoHandler?.onResume()
        voiceRemindHandler?.onResume()
        recorder?.setIgnoreLocation(true)
        saveRunningData(true)
    }

    /**
     * Listeners live in IRunMannerImpl's registries, keyed by position, not in this instance;
     * release does not clear them.
     */
    fun removeDataListener(position: Int) {
        IRunMannerImpl.getLifecycleCallbacks().remove(position)
    }

    fun setServiceRunning(running: Boolean) {
        serviceRunning = running
    }


    fun setStepCounterType(steps: Int) {
        pedometerHandler?.totalSteps = steps
    }

    /**
     * Replaces the timer's elapsed time, while setRunTimeMillis adds to it.
     */
    fun setTotalTimeMillis(cutDbTime: Long) {
        infoHandler?.elapsedTime = cutDbTime
    }

    fun setVoiceRemindStatus(curKM: Int, subs: Int) {
        voiceRemindHandler?.restoreSplit(curKM, subs)
    }

    fun isServiceRunning(): Boolean {
        return serviceRunning
    }

    /**
     * A listener put at an existing position replaces the old one; onTick calls only positions 0
     * and 1.
     */
    fun addDataListener(position: Int, listener: ((recordInfo: Any?) -> Unit)?) {
        IRunMannerImpl.getLifecycleCallbacks().put(position, listener)
    }

    fun addNoticeListener(position: Int, listener: (recordInfo: Any?) -> Unit) {
        // onIntervalElapsed calls only position 0.
        IRunMannerImpl.getRunCallbacks()[position] = listener
    }

    fun setRunTimeMillis(recordTotalTime: Long) {
        infoHandler?.addElapsed(recordTotalTime)
    }

    fun clearDataListeners() {
        IRunMannerImpl.getLifecycleCallbacks().clear()
    }

    fun clearNoticeListeners() {
        IRunMannerImpl.getRunCallbacks().clear()
    }

    fun getRunMannerName(): String = IRunMannerImpl.getRunType()

    /**
     * Returns 0 when there is no pedometer handler.
     */
    fun getStepCount(): Int = (pedometerHandler?.displayStepCount ?: 0)

    fun getCutTime(): Long = infoHandler?.elapsedTime ?: 0

    fun getRecordInfo(): RecordInfo? {
        return getRecorder()?.recordInfo
    }

    fun getRecorder(): RunRecorder? {
        return recorder
    }

    fun setStepCounterEnabled(enable: Boolean) {
        pedometerHandler?.finish(enable)
    }

    fun getVoiceRemindHandler(): RunVoiceHandler? {
        return voiceRemindHandler
    }

    /**
     * Read afresh on every call, so it can differ from the type of the handler that was already
     * created.
     */
    fun isRunIndoor(): Boolean = IRunMannerImpl.isInDoor()


    private fun log(message: String) {
        IRunMannerImpl.logMessage(message)
    }

    /**
     * Run state pause and resume notifications are received but do nothing here.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }


}

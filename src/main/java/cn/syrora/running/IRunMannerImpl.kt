/*
 * Runs one running session from a single shared instance, while a companion object holds user
 * settings, the running flag, callback registries and logging. The companion keeps the run type,
 * paused flag and per-user running flag in preferences, and works out step length from the user's
 * height and gender. The instance resumes the latest unfinished record into the recorder and
 * service, starts recording, and turns the recorder's RecordInfo into a RunRecord. saveRunningData
 * then inserts that record, updates it at most every five seconds, or writes it as finished and
 * resets. The shared coroutineJob means a new save or start cancels the pending database job.
 */
package cn.syrora.running

import android.content.Context
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.record.log.RunLogger as RecordLog
import cn.syrora.running.service.MusicControl
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.utils.launchOnLifecycleOwner
import cn.syrora.running.utils.launchRunScope
import cn.syrora.running.utils.launchScope
import cn.syrora.running.utils.parseDoubleOr
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

/**
 * 运动管理类
 *
 */
class IRunMannerImpl {
     companion object {

        /**
         * Set together with the preference flag by saveCurIsRunning; volatile so that threads
         * other than the writer see the in-memory flag.
         */
        @Volatile
        private var curIsRunning = false
        private var recordLog: RecordLog? = null
        private var instance: IRunMannerImpl? = null
          private var daemonMusicControl: MusicControl? = null

        /**
         * Handed out unchanged by the getters below, so whoever fills them shares these same
         * arrays.
         */
        private val lifecycleCallbacks = SparseArray<((Any?) -> Unit)?>()
        private val runCallbacks = SparseArray<((Any?) -> Unit)?>()
        /**
         * Keyed by tag; saveRunningData looks up the "runData" entry to report a finished save.
         * Putting the same tag again replaces the earlier block.
         */
        private val runActions = HashMap<String, ((cmd:String, options:HashMap<String, Any>?, callback:Any?) -> Unit)?>()

         // 默认测试用户id
        var defaultUserId: String = "test123"

         /**
          * Drops every registered callback and action and also resets session state and stored
          * trace locations, so it belongs at the very end of a session.
          */
         fun clearCallbacks() {
             runActions.clear()
             runCallbacks.clear()
             lifecycleCallbacks.clear()
             RunSessionState.reset()
             RunTraceUtils.resetLocations()
         }

         fun saveRunPaused(isPaused: Boolean) {
            PreferenceUtils.putBoolean("runCurIsPause", isPaused)
        }

         fun getRunPaused(): Boolean? {
            return PreferenceUtils.getBoolean("runCurIsPause")
        }

         @JvmStatic
         fun setRunType(type: String) {
            PreferenceUtils.putString("yzRunType", type)
        }

         @JvmStatic
         fun isInDoor(): Boolean {
            return PreferenceUtils.getString("yzRunType") == "inDoor"
        }

         /**
          * True if either the in-memory flag or the flag saved for the current user id is set, so
          * a running state saved before a process restart still counts.
          */
         @JvmStatic
         fun isRunning(): Boolean {
            val savedIsRunning = PreferenceUtils.getBoolean("yzCurIsRunning_${getUserId()}")
            return curIsRunning || savedIsRunning
        }

         /**
          * The preference key includes the user id, so switching users reads a different saved
          * flag.
          */
         @JvmStatic
         fun saveCurIsRunning(isRunning: Boolean) {
            curIsRunning = isRunning
            PreferenceUtils.putBoolean("yzCurIsRunning_${getUserId()}", isRunning)
            RunLogger.info("setCurIsRunning-----yzCurIsRunning_${getUserId()}=$isRunning")
        }

         fun getLifecycleCallbacks(): SparseArray<((Any?) -> Unit)?> {
            return lifecycleCallbacks
        }

         fun getRunCallbacks(): SparseArray<((Any?) -> Unit)?> {
            return runCallbacks
        }

         /**
          * Keeps only the application context and creates the control once; later calls do nothing
          * until stopMusicControl releases it and sets it to null.
          */
         fun initMusicControl(context: Context) {
             if (daemonMusicControl == null) {
                 daemonMusicControl = MusicControl(context.applicationContext)
             }

        }

         fun stopMusicControl() {
             RunLogger.info("stopMusicControl mRunningDaemonMusicControl=$daemonMusicControl")
             daemonMusicControl?.release()
             daemonMusicControl = null
        }

         /**
          * Falls back to defaultUserId when the manner or its userInfo has no "userId", so the
          * saved running flag and record queries then use the test id.
          */
         fun getUserId(): String {
             val userId = RunConfig.getManner()?.userInfo?.get("userId")?.toString()
            return userId ?: defaultUserId
        }

         fun getUserGender(): String {
            val gender = RunConfig.getManner()?.userInfo?.get("gender")?.toString()
            return gender ?: "1"
        }

         /**
          * Height is in metres; it starts at 1.7 and is replaced by the parsed "height" entry when
          * one exists.
          */
         fun getUserHeight(): Double {
            // 米
            var userHeight = 1.7
            RunConfig.getManner()?.userInfo?.get("height")?.let {
                userHeight = it.toString().parseDoubleOr()
            }

            // Any parsed value below 0.6, including a failed or negative parse, goes back to 1.7.
            if (userHeight < 0.6) {
                userHeight = 1.7
            }
            return userHeight
        }

         /**
          * Height times a gender ratio: 1.7 m gives 1.7 × 0.45 = 0.765 m by default, or 1.7 × 0.4
          * = 0.68 m when gender is "2".
          */
         @JvmStatic
         fun getStepLength(): Double {
            var ratio = 0.45

            if (getUserGender() == "2") {
                ratio = 0.4
            }
            return getUserHeight() * ratio


        }


         @JvmStatic
         fun getRunType(): String {
            return PreferenceUtils.getString("yzRunType") ?: "outDoor"
        }

        /**
         * Double-checked creation under the class lock; a failure while constructing is printed
         * and the method returns null.
         */
        @JvmStatic
        fun getInstance(): IRunMannerImpl? {
            if (instance == null) {
                synchronized(IRunMannerImpl::class.java) {
                    try {
                        if (instance == null) {
                            instance = IRunMannerImpl()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return instance
        }

         /**
          * Creates the log once but calls init() on each access, so every logMessage and
          * deleteLogFile passes through init first.
          */
         private fun getOrCreateRecordLog(): RecordLog? {
             if (recordLog == null) {
                 recordLog = RecordLog(true)
            }
             recordLog?.init()
            return recordLog
        }

         fun logMessage(message: String) {
            val recordLog = getOrCreateRecordLog() ?: return
            RunLogger.info(message)
            recordLog.logMessage(message)
        }

         fun deleteLogFile() {
             launchRunScope(Dispatchers.IO){
                 getOrCreateRecordLog()?.deleteLogFile()
             }

        }

         fun putRunAction(tag: String, funBlock: ((cmd:String, options:HashMap<String, Any>?, callback:Any?) -> Unit)?) {
             runActions[tag] = funBlock
            RunLogger.info("putRunAction tag: $tag")
        }

    }

      /**
       * The record being filled and saved; set by recordInfoFrom and fillRunRecord and cleared by
       * reset.
       */
      private var curRunRecord: RunRecord? = null
      /**
       * Shared by deleteExpiredRecords and the throttled update in saveRunningData, so launching
       * either one cancels the other's pending work.
       */
      private var coroutineJob: CoroutineScope? = null
      /**
       * True while an insert is running on IO; saveRunningData returns at once in that time, so
       * the same record is not inserted twice.
       */
      @Volatile
      private var insertPending: Boolean = false

      // 缓存的开始系统时间（毫秒），recordInfo 中没有时使用
      private var startSystemTime: Long = 0
      // 防抖：上一次点击开始的系统时间
      private var lastStartClickTime: Long = 0

      private  var logTag = "IRunMannerImpl:"

    /** 删除当前用户已上传且超过5天的跑步记录 */
    fun deleteExpiredRecords() {
        // Keeps records of this user that are uploaded and whose start system time is at least 5 ×
        // 86,400,000 = 432,000,000 ms old; a missing start time counts as 0, so it always passes
        // the age test.
        val userId = getUserId()
        RunLogger.info("deleteSplData userId=$userId")
        // Cancels any save job still running before this job takes over the shared coroutineJob.
        coroutineJob?.cancel()
        coroutineJob = launchRunScope(Dispatchers.IO) {
            getDatabase()?.getAllRecords()?.filter {
                userId == it?.getUserId() &&
                    it.getHasUpload() &&
                    System.currentTimeMillis() - (it.getMStartSystemTime() ?: 0) >= (5 * 86_400_000).toLong()
            }?.forEach {
                val result = getDatabase()?.saveRecord(it)
                RunLogger.info("deleteRunRecord   result=${result.toString()} ")
            }
        }
    }

    /**
     * Emits the latest record of the user to findCallback on the main path, or null when there is
     * none or it has no id.
     */
    fun findLastRunData(context: Context, type: String?, findCallback: ((Any?) -> Unit)?) {
        val userId = getUserId()
        logMessage("findLastData userId: $userId  ")
        // 查询上一次未完成的运动数据
        val flow = flow<Any?> {
            val data = RunRecordStore.getInstance()
                ?.getRecordsByUser(userId)?.getOrNull(0)
            logMessage("findLastData doOnSuccess: data={id=${data?.getId()},mStartSystemTime=${data?.getMStartSystemTime()},mStartTime=${data?.getMStartTime()},duration=${data?.getDuration()},distance=${data?.getDistance()},isComplete=${data?.isComplete()},hasUpload=${data?.getHasUpload()}}")
            emit(
                if (data?.getId() == null) null else {
                    // 返回符合条件的运动数据（未完成&&未超过localId时长）
                    if ("0" == type) {
                        // 由记录构建运动数据
                        RecordInfo().also {
                            RunTraceUtils.fillRecordInfo(it, data)
                            RunTraceUtils.loadTraceList(it)
                        }
                    } else {
                        // The resume window defaults to 60 × 60 × 8 × 1000 = 28,800,000 ms, eight
                        // hours, when the manner gives no localId.
                        val localId = RunConfig.getManner()?.getRunAction()?.localId ?: (60 * 60 * 8 * 1000).toLong()
                        val mStartTime = data.getMStartTime() ?: System.currentTimeMillis()
                        // Resumes only an incomplete record started less than the window ago; a
                        // record with no start time uses now, so its elapsed time is 0 and it
                        // passes.
                        if (!data.isComplete() && System.currentTimeMillis() - mStartTime < localId)
                            recordInfoFrom(data) else null
                    }
                }
            )
        }

        // An activity collects on its lifecycle scope so collection follows the activity; any
        // other context uses launchScope. In both cases the query runs on IO.
        if (context is AppCompatActivity) {
            context.launchOnLifecycleOwner {
                flow.flowOn(Dispatchers.IO)
                    .onEach {
                        findCallback?.invoke(it)
                    }
                    .launchIn(this)
            }
        } else {
            launchScope {
                flow.flowOn(Dispatchers.IO)
                    .onEach {
                        findCallback?.invoke(it)
                    }.launchIn(this)
            }
        }
    }

      private fun getDatabase(): RunRecordStore? {
        return RunRecordStore.getInstance()
    }

    private fun getRecorder(): RunRecorder? {
        return RunningServiceManager.getInstance()?.getRecorder()
    }

      /** 恢复运动数据 */
      fun recordInfoFrom(data: RunRecord): RecordInfo? {
        // Becomes the record that later saves update, so a resumed run keeps writing to the same
        // database id.
        this.curRunRecord = data
        getRecorder()?.onEvent(data)

        val serviceManager = RunningServiceManager.getInstance()
        logMessage("IRunManner: curRunRecord=[distance=${data.getDistance()},duration=${data.getDuration()},totalStep=${data.getTotalStep()}] curTime=${serviceManager?.getCutTime()},curStep=${serviceManager?.getStepCount()}")
        // Duration and step total are pushed into the service only when positive, so an empty
        // record leaves the service counters as they are.
        data.getDuration()?.takeIf { it > 0}?.run { serviceManager?.setTotalTimeMillis(this) }
        data.getTotalStep().takeIf { it > 0}?.run { serviceManager?.setStepCounterType(this) }

        // 里程数据
        getRecorder()?.getRecordInfo()?.allPathByKmList?.forEach {
            // Each per-km entry holds its metre and time values as strings; anything that is not a
            // String is handed to parseDoubleOr as null.
            val meter = (it["curMeter"] as? String).parseDoubleOr().toInt()
            val curTime = (it["curTime"] as? String).parseDoubleOr().toInt()
            RunLogger.info("addMeter meter=$meter curTime=$curTime ")
            // Restores the voice reminders already reached, so kilometres announced before the
            // restart are not announced again.
            if (meter > 0) {
                serviceManager?.setVoiceRemindStatus(meter, curTime)
            }
        }

         // Returns the recorder's own RecordInfo, not a copy built from data, so it is null when
         // no recorder is available.
         return getRecorder()?.getRecordInfo()

    }

      /** 开始跑步 */
    fun startRunning() {
        RunLogger.info("BackgroundService 开始跑步 startRunning  ")
        // Cancels any pending throttled update or expiry job before recording starts.
        cancelSaveJob()

        // 防重复点击：限制100ms内不重复触发
        val debounce = Math.abs(System.currentTimeMillis() - lastStartClickTime) < 100
        lastStartClickTime = System.currentTimeMillis()
        if (debounce) return

        val serviceManager = RunningServiceManager.getInstance()

        serviceManager?.startRecord()

        saveCurIsRunning(true)
    }

    private fun cancelSaveJob() {
        coroutineJob?.cancel()
        coroutineJob = null
    }

    /** 将运动数据写入跑步记录 */
    fun fillRunRecord(recordInfo: RecordInfo, curRunRecords: RunRecord? = null, finishDb: Boolean? = null): RunRecord {
        // 没有数据库id的记录重新创建
        val record = if (curRunRecords?.getId() == null) RunRecord() else curRunRecords
        // A record with no database id is replaced by a fresh RunRecord, so fields such as the
        // start point are rebuilt from recordInfo.
        curRunRecord = record
        val userId = getUserId()
        recordInfo.userId = userId
        record.setUserId(userId)
        record.setDuration(recordInfo.totalTime)
        record.setDistance(recordInfo.cutTotalDistance)
        record.setTotalStep(recordInfo.stepCount)
        record.setPathLine(recordInfo.allTraceListStr)
        record.setPathByKm(recordInfo.pathByKm)
        // The start point is written once and then kept on later fills.
        if (record.getStartPoint().isNullOrEmpty()) {
            record.setStartPoint(recordInfo.startPoint)
        }
        // The end point is written only when both coordinates are non-zero, so a missing fix does
        // not overwrite the last known end.
        if (recordInfo.curLatitude != 0.0 && recordInfo.curLongitude != 0.0) {
            record.setEndPoint("${recordInfo.curLatitude},${recordInfo.curLongitude}")
        }
        if (!recordInfo.curAddress.isNullOrEmpty()) {
            record.setCurAddress(recordInfo.curAddress)
        }
        if (!recordInfo.addressName.isNullOrEmpty()) {
            record.setAddressName(recordInfo.addressName)
        }
        if (!recordInfo.curCity.isNullOrEmpty()) {
            record.setCurCity(recordInfo.curCity)
        }
        record.setMStartTime(recordInfo.mStartTime)
        record.setMEndTime(recordInfo.mEndTime)
        record.setSpeed(recordInfo.speedByTime)
        // Completion is sticky on the finishing save: finishDb true marks the record complete even
        // if recordInfo does not.
        record.setComplete(recordInfo.isComplete || finishDb == true)
        record.setDistribution(RunTraceUtils.calcPaceValue(recordInfo.totalDistanceSm.toFloat(), recordInfo.totalTime))
        // 开始系统时间：优先 recordInfo，其次缓存值，最后使用开始时间
        val recordStartSystemTime = record.getMStartSystemTime()
        // Start system time is filled only when the record has none. It comes from recordInfo
        // first, then the cached startSystemTime (also copied back into recordInfo), and finally
        // mStartTime.
        if (recordStartSystemTime == null || recordStartSystemTime <= 0L) {
            val infoStartSystemTime = recordInfo.mStartSystemTime
            if (infoStartSystemTime > 0L) {
                record.setMStartSystemTime(infoStartSystemTime)
            } else if (startSystemTime > 0L) {
                record.setMStartSystemTime(startSystemTime)
                recordInfo.mStartSystemTime = startSystemTime
            } else {
                record.setMStartSystemTime(recordInfo.mStartTime)
            }
        }
        return record
    }

     /**
      * 保存跑步数据
      * @param [finishDb] true 时将记录标记为完成，下次跑步不恢复该数据
      * */
    fun saveRunningData(runningData: Any?, anyWay: Boolean?, insert: Boolean?, finishDb: Boolean?) {
        // Input that is not a RecordInfo is ignored, and any exception is printed, not thrown.
        try {
            if (runningData is RecordInfo) {

                val isComplete = runningData.isComplete
                logMessage("saveRunningData=[onCreateId=$insertPending isComplete=$isComplete anyWay=$anyWay insert=$insert finishDb=$finishDb]")

                // 如果处于创建中直接return
                if (insertPending) {
                    // Skips the save completely, including filling the record, while an insert is
                    // still pending.
                    return
                }

                val fillRunRecord = fillRunRecord(runningData, curRunRecord, finishDb)

                val curRunRecordId = fillRunRecord.getId()
                logMessage("saveRunningData=[curRunRecordId=$curRunRecordId]")
                // First save with insert true: the id is set on the record asynchronously, and
                // insertPending blocks further saves until it arrives.
                if (curRunRecordId == null && insert == true) {
                    insertPending = true
                    launchRunScope(Dispatchers.IO) {
                        val newId = getDatabase()?.getRecordId(fillRunRecord)
                        fillRunRecord.setId(newId)
                        insertPending = false
                        logMessage("saveRunningData:  insertRunRecord id=$newId")
                    }
                } else {
                    // 保存完成时的数据
                    if (finishDb == true) {
                        // A finishing save needs an existing id and a user id; otherwise nothing
                        // is written and no "runData" callback fires.
                        if (curRunRecordId != null && !fillRunRecord.getUserId().isNullOrEmpty()) {
                            launchRunScope(Dispatchers.IO){
                                val result = getDatabase()?.updateRecord(curRunRecordId, fillRunRecord)
                                logMessage("$logTag updateSuccess,result=$result")
                                // Any result other than 1 row is reported to the "runData" action
                                // with null options and -1.
                                if (1 != result) {
                                    logMessage("$logTag updateErr,result=$result")
                                    runActions["runData"]?.invoke("saveRunningData", null, -1)
                                } else {
                                    // On success the action gets the end location, address,
                                    // distance and record id with status 1, and then both recorder
                                    // and manager are reset for the next run.
                                    runActions["runData"]?.invoke("saveRunningData", hashMapOf(
                                        "endPoint" to (fillRunRecord.getEndPoint()?:""),
                                        "curAddress" to (fillRunRecord.getCurAddress()?:"") ,
                                        "addressName" to (fillRunRecord.getAddressName()?:""),
                                        "curCity" to (fillRunRecord.getCurCity()?:""),
                                        "totalDistance" to (fillRunRecord.getDistance()?:0.0),
                                        "curRunRecordId" to curRunRecordId,
                                    ), 1)
                                    getRecorder()?.reset()
                                    reset()
                                }
                            }
                        }
                    } else {
                        // 避免频繁保存：5秒内只保存一次（anyWay 除外）
                        val needUploadWithSave = anyWay == true || Math.abs(System.currentTimeMillis() - lastSaveTime) >= 5000

                        // Saves are limited to one every 5000 ms unless anyWay is true; for
                        // example, a call 3000 ms after the last save is skipped.
                        if (needUploadWithSave) lastSaveTime = System.currentTimeMillis()
                        // Cancels the previous update even when this call is skipped, so only the
                        // newest launched update can finish.
                        cancelSaveJob()
                        if (curRunRecordId != null && needUploadWithSave && !fillRunRecord.getUserId().isNullOrEmpty()) {
                            logMessage("$logTag updateRunRecord curRunRecordId=$curRunRecordId, result=0")
                            coroutineJob = launchRunScope(Dispatchers.IO) {
                                val result = getDatabase()?.updateRecord(curRunRecordId, fillRunRecord)
                                if (1 != result) {
                                    logMessage("$logTag saveRunRecord Error, result=$result")
                                    RunLogger.info("saveRunningData: 更新 doOnError=$result  ")
                                } else {
                                    logMessage("$logTag saveRunRecord Success, result=$result")
                                    RunLogger.info("saveRunningData: 更新 doOnSuccess=$result  ")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes and drops the shared record log, so the next logMessage creates a new one.
     */
    fun destroyAll() {
        recordLog?.close()
        recordLog = null
        RunConfig.getManner()?.reset()
        RunLogger.infoTagged(logTag, "onDestroyAll")
    }

    // 上次保存数据库的时间
    private var lastSaveTime = System.currentTimeMillis()

     /**
      * The cached value is used by fillRunRecord as a fallback; it is copied into the recorder's
      * RecordInfo only when positive.
      */
     fun setStartSystemTime(value: Long) {
        this.startSystemTime = value
        if (value > 0) {
            getRecorder()?.getRecordInfo()?.apply {
                mStartSystemTime = value
            }
        }
    }

     /**
      * Restores per-run state so the next startRunning and first save begin fresh, including the
      * debounce and the insert guard.
      */
     private fun reset() {
        cancelSaveJob()
        // Clears the id on the old record object too, so if it is passed to fillRunRecord again, a
        // new record is built instead of updating the finished one.
        curRunRecord?.setId(null)
        curRunRecord = null
        insertPending = false
        startSystemTime = 0
        lastStartClickTime = 0
    }
}

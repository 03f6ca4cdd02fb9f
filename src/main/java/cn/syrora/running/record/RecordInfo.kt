/*
 * Holds the whole state of one running session as a Serializable bean. It keeps accumulated time
 * and distance, step tallies from three pedometer sources, trace and per-kilometre pace lists,
 * user and upload metadata, and voice and training-plan settings. The location setters copy
 * coordinates, and for AMapLocation values with an address also copy address, city and POI name,
 * into plain fields. The Location objects are @Transient, so only those copies survive
 * serialization. reset() returns session fields to their start values so the same instance can be
 * reused, while clearAiVoice() clears only the training-plan fields.
 */
package cn.syrora.running.record

import android.location.Location
import android.text.TextUtils
import com.amap.api.location.AMapLocation
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class RecordInfo : Serializable {
    var totalTime: Long = 0
    var totalDistance: Double = 0.0
    var totalDistanceSm: Double = 0.0

    /**使用摇一摇加速模仿的模式*/
    var isDebugAutoRun: Boolean = false

    /**游戏模式 */
    var type: Int = 0
    var mEndTime: Long = 0// 运动结束时间 毫秒
    var mStartTime: Long = 0// 运动开始时间 毫秒
    var mStartSystemTime: Long = 0

    /** 当前海里跑的步数 */
    var stepCount: Int = 0

    /**用于存放KM的配速 */
    var pathByKm: String? = null

    /**用于保存运动轨迹到文件*/
    var allTraceListStr: String? = null
    /**
     * Each entry is one trace point as a key/value map. reset() clears this list in place, so any
     * holder of the same reference sees it emptied. If it was set to null, the safe call skips it
     * and it stays null.
     */
    var allTraceList: MutableList<HashMap<String, Any>>? = ArrayList()
    var runKmList: List<HashMap<String, Any>>? = null
    /**文件路径 */
    var fileUrl: String? = null
    /**运动图片 */
    var runImg: String? = null
    /**创建时间 */
    var createTime: String? = null
    /**运动状态 ING：进行中、END：结束*/
    var runStatus: String? = null
        private set
    var loctime: Long = 0
    var gpsState: Int = 0

    /**
     * These three tallies grow through the add methods and are overwritten through the set
     * methods. reset() zeroes all of them.
     */
    var statisticsPedometerElmetraCount: Int = 0
    var statisticsPedometerJoyrunCount: Int = 0
    var statisticsPedometerSystemCount: Int = 0

    /**标记没有上传完成的记录*/
    var hasUpload: Boolean = false
    var isDifferent: Boolean = false
    var groupId: Int = 0
    var speedByTime: Double = 0.0
    /**用于页面展示的配速"08'00''" */
    var speedByTimeStr = "0'00''"
    var userId: String? = null
    var id: String? = null

    var totalSteps: String? = null
    var totalRunNum: String? = null// 总里
        private set
    var unUploadNum: String? = null//未上传里程
        private set
    var mappingId: String? = null//内测学校
        private set
    var orgUserId: String? = null//内测组织
        private set
    var headImg: String? = null// 头像地址
        private set
    var userName: String? = null
        private set
    var auditStatus: String? = null// 状态 0 未提交,1审核通过 -1 撤回
        private set
    var startPoint: String? = null// 起点
    var endPoint: String? = null// 终点
    var curIsPause: Boolean = false// 是否暂停
    var curIsRunning: Boolean = false// 是否运动中
    var isComplete: Boolean = false
    var fastSpendDesc: String? = null// 最快完成
    var slowSpendDesc: String? = null// 最慢完成
    var addressName: String? = null// 地址名称
    var callback: String? = null
    var stepFrequency: String? = null
    /**用于赛事*/
    var marathonId: Long = 0
    var isGoalFinishHalf: Boolean = false
    var isGoalFinish: Boolean = false
    var isTrain: Boolean = false
    var trainingId: Int = 0

    var spendDesc: String? = null
    var curAddress: String? = null
    var curCity: String? = null
    var curLatitude: Double = 0.0
    var curLongitude: Double = 0.0
    /**扩充点 */
    var currentPoint: Int = 0
    var totalTimeStr = "00:00:00"
    /**
     * 虚拟海里
     */
    var distance: String? = null

    var runSecond: String? = null
    var runTime: String? = null
    var runStartTime: String? = null
        private set
    var trackFileUrl: String? = null
        private set

    /** 启动时的系统步数*/
    var startSystemPedometerCount: Int = 0
    /** 上次运动中的系统步数*/
    var lastSystemPedometerCount: Int = 0
    /** 上次运动中最后一次活跃时间*/
    var lastActiveTimeMillis: Long = 0
    /** 上次使用计步传感器的时间*/
    var lastUseStepCounter = -1
    /** 统计GPS首次成功信号时间 ，-1，未收到GPS信号*/
    var statisticsGpsFirstSucceedTime = -1L

    /** 杀进程的时长 */
    var killSecond: Long = 0
    /** 系统杀进程的时长 */
    var killBySystemSecond: Int = 0

    /**
     * Excluded from serialization, so after deserialization this is null while curLatitude,
     * curLongitude and curAddress keep their stored values.
     */
    @Transient
    private var curLocation: Location? = null
    @Transient
    private var oldLocation: Location? = null
    /** 是否使用了高德地图定位*/
    var useAMapLocation: Int = 0

    var isVoiceEnable: Boolean = true
    /** 语音文件名称*/
    var voiceFilePath = "man"
    /** 频率*/
    var voiceFrequencyMeter = 1000
    /**语音voiceFileName*/
    var voiceName = "man"
    var usUploadId: Long = 0

    /**训练计划-》比赛：某一段路程累加的 消耗秒*/
    var lastTrainTermAllSecond: Int = 0
    /**训练计划-》比赛：某一段路程累加的 米 （每段的距离相同）*/
    var lastTrainTermAllMeter: Int = 0
    /**训练计划-》比赛：本段是否需要语音播报*/
    var isShowVoice: Boolean = true

    var mStringBuffer: StringBuffer? = StringBuffer()
    
    /**
     * A null location stores 0.0 for both coordinates. The address fields change only for an
     * AMapLocation with a non-empty address. A plain system Location therefore leaves the last
     * geocoded address, city and POI name in place.
     */
    var curMapLocation: Location?
        get() = curLocation
        set(newLocation) {
        curLatitude = (newLocation?.latitude ?: 0).toDouble()
        curLongitude = (newLocation?.longitude ?: 0).toDouble()
        this.curLocation = newLocation
        if (newLocation is AMapLocation && !TextUtils.isEmpty(newLocation.address)) {
            curAddress = newLocation.address
            curCity = newLocation.city
            addressName = newLocation.poiName
        }
    }

    /**
     * This setter writes curLatitude, curLongitude and the address fields exactly as
     * curMapLocation's setter does. Whichever of the two setters runs last decides those values.
     */
    var oldMapLocation: Location?
        get() = oldLocation
        set(oldLocation) {
        curLatitude = (oldLocation?.latitude ?: 0).toDouble()
        curLongitude = (oldLocation?.longitude ?: 0).toDouble()
        this.oldLocation = oldLocation
        if (oldLocation is AMapLocation && !TextUtils.isEmpty(oldLocation.address)) {
            curAddress = oldLocation.address
            curCity = oldLocation.city
            addressName = oldLocation.poiName
        }
    }

    /**
     * Only the first non-zero value is kept until reset() sets the field back to 0. For example,
     * calls with 30 and then 50 leave 30. A call with 0 keeps the field at 0, so the next call
     * still records its value.
     */
    fun setKillBySystemSeconds( second: Int) {
        if (this.killBySystemSecond == 0) this.killBySystemSecond = second
    }

    /**
     * Touches only training-plan state. Voice file, frequency and enable settings stay as they
     * are. isShowVoice returns to true so announcements resume.
     */
    fun clearAiVoice() {
        isTrain = false
        trainingId = 0
        groupId = 0
        currentPoint = 0
        lastTrainTermAllMeter = 0
        lastTrainTermAllSecond = 0
        isShowVoice = true
    }


    /**
     * Time and distance are cleared through their alias properties. Not reset here are id,
     * hasUpload, curIsRunning, runStatus, lastUseStepCounter, the voice settings and the
     * training-plan fields. The last of these need clearAiVoice().
     */
    fun reset() {
        runTotalTime = 0
        cutTotalDistance = 0.0
        totalDistanceSm = 0.0

        statisticsPedometerJoyrunCount = 0
        statisticsPedometerElmetraCount = 0
        statisticsPedometerSystemCount = 0
        // -1 marks that no GPS fix has been received yet, matching the field's initial value.
        statisticsGpsFirstSucceedTime = -1L

        isGoalFinishHalf = false
        isGoalFinish = false
        startSystemPedometerCount = 0
        lastSystemPedometerCount = 0
        lastActiveTimeMillis = 0
        marathonId = 0

        killBySystemSecond = 0
        killSecond = 0
        useAMapLocation = 0
        usUploadId = 0
        type = 0
        stepCount = 0
        gpsState = 0
        fileUrl = null
        runImg = null
        loctime = 0
        userId = null
        speedByTime = 0.0
        curIsPause = false
        isComplete = false
        curLatitude = 0.0
        curLongitude = 0.0

        isDifferent = false
        mEndTime = 0
        mStartTime = 0
        startPoint = ""
        totalTimeStr = "00:00:00"
        speedByTimeStr = "0'00''"
        allTraceList?.clear()
        allPathByKmList?.clear()
        // Replaced with a new object rather than cleared, so earlier references keep the old
        // contents.
        mStringBuffer = StringBuffer()
        allTraceListStr = null
        pathByKm = null
        // Assigns the backing fields directly and skips the setters. The coordinates are zeroed
        // explicitly above instead, and the address fields are nulled just below.
        curLocation = null
        oldLocation = null
        curAddress = null
        curCity = null
        // This null overrides the earlier empty-string assignment, so startPoint ends up null
        // after reset().
        startPoint = null
        endPoint = null
    }

    /**
     * 增加计步器: Elmetra 的步数
     */
    fun addStatisticsPedometerElmetraCount( count: Int) {
        // Adds to the running tally, unlike setPedometerElmetraCount, which replaces it. For
        // example, adding 12 to 100 gives 112.
        statisticsPedometerElmetraCount += count
    }

    /**增加计步器: Joyrun 的步数 */
    fun addStatisticsPedometerJoyrunCount( count: Int) {
        statisticsPedometerJoyrunCount += count
    }

    /**增加计步器: 手机自带计步传感器的步数 */
    fun addStatisticsPedometerSystemCount( count: Int) {
        this.statisticsPedometerSystemCount += count
    }

    /**
     * An alias over totalTime. Reading or writing either name affects the same value.
     */
    var runTotalTime: Long
        get() = totalTime
        set(runTotalTime) {
        this.totalTime = runTotalTime
    }

    /**
     * An alias over totalDistance. reset() clears the distance through this name.
     */
    var cutTotalDistance: Double
        get() = totalDistance
        set(distance) {
        this.totalDistance = distance
    }

    /**
     * Overwrites the tally outright. This suits a source that reports a running total rather than
     * per-event increments.
     */
    fun setPedometerElmetraCount(count: Int) {
        statisticsPedometerElmetraCount = count
    }

    fun setPedometerJoyrunCount(count: Int) {
        statisticsPedometerJoyrunCount = count
    }

    fun setPedometerSystemCount(count: Int) {
        statisticsPedometerSystemCount = count
    }

    /**分段配速*/
    var allPathByKmList: MutableList<HashMap<String, Any>>? = ArrayList()
}

/*
 * Keeps one run's live state in a single RecordInfo held by the companion object, so every
 * RecordManager instance reads and writes the same data. Location fixes enter through
 * updateLocation, which adds the distance between consecutive fixes into totalDistanceSm and,
 * through setCalories, into the rounded cutTotalDistance. The RunRecorder setters and getters map
 * onto RecordInfo fields under different names. onEvent reloads the shared info from a RunRecord
 * and then calls clearData, which marks the last trace point as paused. stop appends a closing
 * segment to the per-kilometre list.
 */
package cn.syrora.running.record

import android.location.Location
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.utils.RunTraceUtils
import com.amap.api.maps.model.LatLng
import java.math.BigDecimal

class RecordManager : RunRecorder {
    override fun getRecordInfo(): RecordInfo? = Companion.recordInfo

    /**
     * Null when there is no RecordInfo or no totalTime; otherwise totalTime formatted by
     * CommonUtils.formatDurationHms.
     */
    override fun getSessionKey(): String? = getRecordInfo()?.totalTime?.let { CommonUtils.formatDurationHms(it) }

    init {
        // Creates the shared RecordInfo only when none exists, so a second instance keeps the
        // current data.
        if (getRecordInfo() == null) {
            Companion.recordInfo = RecordInfo()
        }
    }

    /**
     * 计算出轨迹的距离
     * @param oldLocation 　地址
     * @param newLocation　　地址
     */
    private fun accumulateDistance(oldLocation: Location, newLocation: Location) {
        // A fix whose coordinates match the previous one adds no distance and leaves isDifferent
        // unchanged.
        if (oldLocation.latitude == newLocation.latitude && oldLocation.longitude == newLocation.longitude) {
            return
        }

        // 以米为单位
        getRecordInfo()?.isDifferent = true
        val newPoint = LatLng(newLocation.latitude, newLocation.longitude)
        val oldPoint = LatLng(oldLocation.latitude, oldLocation.longitude)

        val calcDistance: Float = RunTraceUtils.calcDistance(oldPoint, newPoint)
        val total: Double = (getRecordInfo()?.totalDistanceSm ?: 0.0) + calcDistance
        // Routed through setCalories so that totalDistanceSm and the derived cutTotalDistance are
        // updated together.
        setCalories(total)
    }

    /**
     * 累加与上一次定位之间的距离，并记录当前定位
     * @param location 定位信息
     */
    override fun updateLocation(location: Location?) {
        if (location == null) {
            return
        }
        // Must run before curMapLocation is overwritten on the next line. The first fix has no
        // previous point, so it is only stored.
        getRecordInfo()?.curMapLocation?.let { accumulateDistance(it, location) }
        getRecordInfo()?.curMapLocation = location
        getRecordInfo()?.lastActiveTimeMillis = System.currentTimeMillis()
    }

    override fun stop() {
        val totalTime: Long = getRecordInfo()?.totalTime ?: 0L
        val totalMeter: Double = getRecordInfo()?.cutTotalDistance ?: 0.0
        val stepCount: Int = getRecordInfo()?.stepCount ?: 0
        val lastArray = getRecordInfo()?.allPathByKmList
        // With an empty list, lastIndex is -1, getOrNull returns null and the last values fall
        // back to 0, so each difference equals its total.
        val lastIndex = (lastArray?.size ?: 0) - 1
        val lastObj = lastArray?.getOrNull(lastIndex)
        val lastSecond: Int = CommonUtils.parseDoubleOr(lastObj?.get("curTime") as? String, 0.0).toInt()
        val lastMeter: Int = CommonUtils.parseDoubleOr(lastObj?.get("curMeter") as? String, 0.0).toInt()
        val lastStep: Int = CommonUtils.parseDoubleOr(lastObj?.get("curStep") as? String, 0.0).toInt()
        val diffMeter = totalMeter - lastMeter
        val diffStep = stepCount - lastStep
        val diffTime = totalTime - lastSecond
        // Adds a segment only if time or distance grew since the last entry, and only once,
        // because the appended map carries isLast. If allPathByKmList is null, nothing is added.
        if ((diffTime > 0 || diffMeter > 0.0) && (lastObj == null || lastObj["isLast"] == null)) {
            lastArray?.add(HashMap<String, Any>().apply {
                put("curStep", diffStep.toString())
                put("curTime", totalTime.toString())
                put("isLast", true)
                put("oneKmSeconds", diffTime.toString())
                var cutMeter = diffMeter.toString()
                // Keeps only the first three characters, so a diffMeter of 0.456 is stored as
                // "0.4".
                if (cutMeter.length > 3) {
                    cutMeter = cutMeter.substring(0, 3)
                }
                put("lastMeter", cutMeter)
            })
        }
    }

    override fun clearData() {
        val traceList = getRecordInfo()?.allTraceList
        val traceSize = traceList?.size ?: 0
        if (traceList != null && traceSize > 0) {
            val sb = getRecordInfo()?.mStringBuffer
            val yet = traceList[traceSize - 1]
            // Skips the rewrite when the last point is already paused and the buffer has content.
            // Values that cannot be parsed fall back to 0, and absent map values print as "null".
            if (!(true == yet["curIsPause"] && sb != null && sb.isNotEmpty())) {
                yet["curIsPause"] = true
                val duration = CommonUtils.parseLongOr(yet["duration"].toString(), 0L)
                val locationType = CommonUtils.parseIntOr(yet["locationType"].toString(), 0)
                val locTime = CommonUtils.parseLongOr(yet["loctime"].toString(), 0L)
                // A single trace point replaces the whole buffer with one pause record.
                if (traceSize == 1) {
                    val newSb = StringBuffer()
                    newSb.append("{")
                            .append("\"latitude\":" + yet["latitude"] + ",")
                            .append("\"longitude\":" + yet["longitude"] + ",")
                            .append("\"loctime\":" + locTime + ",")
                            .append("\"duration\":" + duration + ",")
                            .append("\"speed\":" + yet["speed"] + ",")
                            .append("\"bearing\":" + yet["bearing"] + ",")
                            .append("\"accuracy\":" + yet["accuracy"] + ",")
                            .append("\"locationType\":" + locationType + ",")
                            .append("\"gpsState\":" + yet["gpsState"] + ",")
                            .append("\"totalStep\":" + yet["totalStep"] + ",")
                            .append("\"totalDistance\":" + yet["totalDistance"] + ",")
                            .append("\"curIsPause\":" + true)
                            .append("}")
                            .append("\n")
                    getRecordInfo()?.mStringBuffer = null
                    getRecordInfo()?.mStringBuffer = newSb
                } else if (sb != null && sb.isNotEmpty()) {
                    val end = sb.length
                    val start = sb.lastIndexOf("{")
                    // Requires a "{" after index 0, so a buffer whose only record starts at index
                    // 0 is left unchanged.
                    if (start > 0) {
                        // 去掉最后一条记录，再以暂停状态重新写入
                        val everyPosition = sb.removeRange(start, end)
                        val newSb = StringBuffer()
                        newSb.append(everyPosition).append("{")
                                .append("\"latitude\":" + yet["latitude"] + ",")
                                .append("\"longitude\":" + yet["longitude"] + ",")
                                .append("\"loctime\":" + locTime + ",")
                                .append("\"duration\":" + duration + ",")
                                .append("\"speed\":" + yet["speed"] + ",")
                                .append("\"bearing\":" + yet["bearing"] + ",")
                                .append("\"accuracy\":" + yet["accuracy"] + ",")
                                .append("\"locationType\":" + locationType + ",")
                                .append("\"gpsState\":" + yet["gpsState"] + ",")
                                .append("\"totalStep\":" + yet["totalStep"] + ",")
                                .append("\"totalDistance\":" + yet["totalDistance"] + ",")
                                .append("\"curIsPause\":" + true)
                                .append("}")
                                .append("\n")
                        getRecordInfo()?.mStringBuffer = null
                        getRecordInfo()?.mStringBuffer = newSb
                    }
                }
            }
        }
    }

    override fun save() {
        getRecordInfo()?.curIsRunning = true
        // Also persists the running flag so it can be read back through PreferenceUtils.
        PreferenceUtils.putBoolean("curIsRunning", true)
    }

    override fun onEvent(event: Any?) {
        if (event is RunRecord) {
            // Keeps the existing RecordInfo object but resets it; creates a new one only when none
            // exists.
            Companion.recordInfo = if (getRecordInfo() == null) {
                RecordInfo()
            } else {
                getRecordInfo()?.reset()
                recordInfo
            }
            getRecordInfo()?.run {
                RunTraceUtils.fillRecordInfo(this, event)
                RunTraceUtils.loadTraceList(this)
                // Runs after the record and trace list are loaded, so the last restored point is
                // marked as paused.
                clearData()
            }
        }
    }

    override fun start() {
        PreferenceUtils.putBoolean("curIsRunning", true)
        getRecordInfo()?.curIsRunning = true
        // Passes the current time, which setEndTime uses only as a fallback start time.
        setEndTime(System.currentTimeMillis())
    }

    override fun setEndTime(endTime: Long) {
        val start = getRecordInfo()?.mStartTime ?: 0L
        val startSystemTime: Long = getRecordInfo()?.mStartSystemTime ?: 0L
        // Sets mStartTime only when it is not positive: mStartSystemTime is used if positive,
        // otherwise endTime. For example, with mStartTime 0 and mStartSystemTime 5000, mStartTime
        // becomes 5000.
        if (start <= 0) {
            if (startSystemTime > 0) {
                getRecordInfo()?.mStartTime = startSystemTime
            } else {
                getRecordInfo()?.mStartTime = endTime
            }
        }
    }

    companion object {
        @Volatile
        private var instance: RecordManager? = null
        @Synchronized
        fun getInstance(): RecordManager? {
            // Double-checked creation under a class lock; the method is also @Synchronized on the
            // companion.
            if (instance == null) {
                synchronized(RecordManager::class.java) {
                    if (instance == null) {
                        instance = RecordManager()
                    }
                }
            }
            return instance
        }
        /**
         * Shared by all instances. It is null only until the first constructor call or onEvent.
         */
        var recordInfo: RecordInfo? = null
    }

    override fun setPaused(paused: Boolean) {
        // Writes the argument directly into curIsRunning.
        getRecordInfo()?.curIsRunning = paused
    }

    override fun setIgnoreLocation(ignoreLocation: Boolean) {
        // Ignores the argument and always clears the running flag, both in memory and in
        // preferences.
        getRecordInfo()?.curIsRunning = false
        PreferenceUtils.putBoolean("curIsRunning", false)
    }

    override fun setRecording(recording: Boolean) {
        getRecordInfo()?.isComplete = recording
    }

    override fun setStartTime(startTime: Long) {

    }

    override fun setDuration(duration: Long) {
        getRecordInfo()?.mEndTime = duration
    }

    override fun setDistance(distance: Double) {
        getRecordInfo()?.speedByTime = distance
    }

    override fun setCalories(calories: Double) {
        getRecordInfo()?.totalDistanceSm = calories
        // Divides by 1000 and rounds half-up to two decimals: 1234.5 becomes 1.2345, which is
        // stored as 1.23.
        val value = BigDecimal.valueOf(calories / 10 / 10 / 10)
        getRecordInfo()?.cutTotalDistance = value.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    override fun setRecordId(recordId: String?) {
        // A null id stores the fallback text "0'00''".
        getRecordInfo()?.speedByTimeStr = recordId ?: "0'00''"
    }

    override fun setStatus(status: Int) {
        getRecordInfo()?.stepCount = status
    }

    override fun setMetadata(metadata: HashMap<String, Any>?) {
        if (metadata != null && metadata.isNotEmpty()) {
            // Empty or null maps are dropped. allTraceList is the list that clearData reads its
            // last point from.
            getRecordInfo()?.allTraceList?.add(metadata)
        }
    }

    override fun setExtras(extras: HashMap<String, Any>?) {
        if (extras != null) {
            // allPathByKmList is the list that stop reads its last segment from and appends to.
            getRecordInfo()?.allPathByKmList?.add(extras)
        }
    }

    override fun updateCounter(size: Int, delta: Int) {
        // Ignores both arguments and only marks the record complete.
        getRecordInfo()?.isComplete = true
    }

    override fun getDuration(): Long = getRecordInfo()?.totalTime ?: 0L
    override fun getSpeed(): Double = getRecordInfo()?.speedByTime ?: 0.0
    /**
     * Returns the rounded value from setCalories, not the raw totalDistanceSm.
     */
    override fun getDistance(): Double = getRecordInfo()?.cutTotalDistance ?: 0.0
    override fun getRecordId(): String? = getRecordInfo()?.speedByTimeStr
    override fun getState(): Int = getRecordInfo()?.stepCount ?: 0
    /**
     * Returns true regardless of state.
     */
    override fun isPaused(): Boolean = true

    override fun isRunning(): Boolean = getRecordInfo()?.curIsRunning ?: false

    override fun reset() {
        getRecordInfo()?.reset()
    }
}

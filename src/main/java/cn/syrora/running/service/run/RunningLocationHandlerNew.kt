/*
 * Turns location fixes into run-record updates. Fused AMap fixes arrive through the listener
 * registered with LocationHelper and are reconciled with the best system fix in selectBestLocation
 * before reaching processLocation. A SystemLocationManager started by refreshLocation feeds
 * converted system fixes straight into processLocation. processLocation sets the start point and
 * hands later good fixes to handleMapLocation, which filters drift and computes a per-kilometre
 * pace for the RunRecorder; on poor fixes it falls back to the step-based estimate in
 * updateSimulatedRun. isRunning gates all of this: start and onStop set it, stop and onResume
 * clear it, and stop also resets the drift and comparison state.
 */
package cn.syrora.running.service.run

import android.content.Context
import android.location.Location
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.map.location.LocationHelper
import cn.syrora.running.map.location.SystemLocationManager
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.utils.CommonUtils
import cn.syrora.running.utils.RunLogger
import cn.syrora.running.utils.RunSessionState
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.utils.SystemUtils
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

class RunningLocationHandlerNew(
    context: Context?,
    recordManager: RunRecorder?
) : RunServiceBase(context, recordManager) {

    private val context: Context? = context

    @Volatile
    private var currentLocation: Location? = null
    /**
     * processLocation drops every fix while this is false.
     */
    @Volatile
    private var isRunning: Boolean = false

    /**
     * Previous AMap fix and previous best system fix for selectBestLocation, which compares
     * against them to tell whether each source has moved. While both are null, the call goes to
     * chooseAmapOrSys.
     */
    private var lastAmapLocation: Location? = null
    private var lastSysLocation: Location? = null
    /**
     * Wall-clock millis of the last processLocation call, used for the 500 ms window. Its value is
     * 0 after stop, so the next call always passes that window.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Reset by every accepted fix and by stop. It is not reset after clearing, so each further
     * drift fix clears the data again.
     */
    private var driftCount: Int = 0

    /**
     * Counts consecutive updateSimulatedRun calls in which the record's current coordinates did
     * not change. Three in a row trigger a step-based estimate, then the count restarts.
     */
    private var stillCount = 0
    /**
     * info.stepCount at the last good fix seen by processLocation. Steps taken since then drive
     * the estimate in updateSimulatedRun.
     */
    private var lastStepCount: Int = 0
    /**
     * getState() value at the previous handleMapLocation comparison. When it differs, a move as
     * short as 0.1 m is accepted.
     */
    private var lastStepValue: Int = 0
    /**
     * Time of that good fix. It stays 0 until the first one, which blocks the estimate.
     */
    private var lastStepTime: Long = 0L
    /**
     * Record coordinates seen on the previous updateSimulatedRun call. The doubles are compared
     * for exact equality to detect standing still.
     */
    private var lastLatitude = 0.0
    private var lastLongitude = 0.0
    /**
     * Metres per step, loaded once from IRunMannerImpl and cached. When that gives nothing
     * positive, 0.68 is used instead.
     */
    private var stepLength: Double = 0.0

    /**
     * Built once by openSportMode, so repeated start calls register the same lambda.
     */
    private var sportModeCallback: ((Any?) -> Unit)? = null
    /**
     * Created lazily by refreshLocation. release does not null it, so later startLocation calls
     * reuse the same instance.
     */
    private var locationClient: SystemLocationManager? = null
    private var pendingLocation: Location? = null
    /**
     * Counts selectBestLocation calls in which the system fix did not move. A moving fix does not
     * reset it; only the refresh in selectBestLocation does.
     */
    private var syncFailCount: Int = 0

    /**
     * The metadata map and the text line in saveLocation both use these names, so the two forms
     * carry the same fields.
     */
    private val latitudeKey = "latitude"
    private val longitudeKey = "longitude"
    private val timeKey = "loctime"
    private val durationKey = "duration"
    private val speedKey = "speed"
    private val totalDistanceKey = "totalDistance"
    private val bearingKey = "bearing"
    private val totalStepKey = "totalStep"
    private val accuracyKey = "accuracy"
    private val gpsStateKey = "gpsState"
    private val locationTypeKey = "locationType"

    private var logTag: String = "runLocaHandler:"

    /**
     * Creates the system source and its callback on the first call only. Each fix is logged and
     * passed to processLocation with the current record; a null fix logs only the message. Unlike
     * onLocationChanged, this path skips selectBestLocation and never updates oldMapLocation.
     */
    fun refreshLocation() {
        if (locationClient == null) {
            locationClient = SystemLocationManager(context).apply {
                setCallback { location, msg ->
                    var gpsLocation = location
                    if (location != null && context != null) {
                        // Without a context, the raw coordinates are used unconverted.
                        gpsLocation = RunTraceUtils.convertToAmapCoord(context, location)
                    }

                    if (location != null) {
                        logInfo("$logTag gpsLocation=" + RunTraceUtils.locationToString(gpsLocation))
                    } else {
                        logInfo("$logTag $msg")
                    }

                    // Nothing is processed until the recorder has a RecordInfo.
                    val info = recordManager?.getRecordInfo()
                    if (gpsLocation != null && info != null) {
                        processLocation(gpsLocation, info)
                        pendingLocation = gpsLocation
                    }
                }
            }
        }
        // Runs on every call, including on an instance released by onPause or onResume.
        locationClient?.startLocation()
    }

    /**
     * Estimates pace from the step counter while GPS fixes are poor. It only runs once a start
     * point exists.
     */
    private fun updateSimulatedRun(info: RecordInfo, manager: RunRecorder) {
        val startPoint = info.startPoint
        if (!startPoint.isNullOrEmpty()) {
            // Holds info.stepCount, the running step total.
            val totalDistanceSmLong = info.stepCount
            if (lastLatitude == info.curLatitude && lastLongitude == info.curLongitude) {
                stillCount++
            } else {
                stillCount = 0
            }
            lastLatitude = info.curLatitude
            lastLongitude = info.curLongitude

            // Needs three still calls, a prior good fix, and more steps now than at that fix.
            if (stillCount >= 3 && lastStepTime > 0L && lastStepCount > 0 && lastStepCount < totalDistanceSmLong) {
                stillCount = 0
                if (stepLength <= 0.0) {
                    stepLength = IRunMannerImpl.getStepLength()
                    if (stepLength <= 0.0) {
                        stepLength = 0.68
                    }
                }
                // For example, 200 new steps × 0.68 gives 136 m.
                val stepDis = (totalDistanceSmLong - lastStepCount) * stepLength
                val durationStep = System.currentTimeMillis() - lastStepTime
                // With under 1 m or 10 s since the last good fix, nothing is estimated. stillCount
                // is already 0, so three more still calls are needed.
                if (stepDis > 1.0 && durationStep > 10000L) {
                    // Seconds per kilometre. For example, 60000 ms × (1000 / 136) ≈ 441176, then
                    // toInt and integer division by 1000 give 441 s, that is minute 7 and second
                    // 21.
                    val seconds = ((durationStep * (1000 / stepDis)).toInt()) / 1000
                    var minute = seconds / 60
                    val second = seconds % 60
                    // second is 0–59. Values of 10–59 keep both digits; values below 10 get a
                    // leading zero.
                    val secondText = if (second > 9) second.toString().substring(0, 2) else "0$second"
                    // A pace minute above 60 is shown as 59.
                    if (minute > 60) minute = 59
                    // Passes the record's totalDistanceSm plus the estimated step distance.
                    manager.setCalories(info.totalDistanceSm + stepDis)
                    // Produces text such as 7'21'' and, on the next line, the number 7.21.
                    manager.setRecordId("$minute'$secondText''")
                    manager.setDistance(CommonUtils.parseDouble("$minute.$secondText"))
                    logInfo("$logTag startMoNiRunData stepDis:$stepDis , distance:${info.totalDistance}, mCurStep=$lastStepCount , stepCount:$totalDistanceSmLong , location=[${lastLatitude},${lastLongitude}] ")
                }
            }
        }
    }

    /**
     * Records one accepted fix twice: as a map given to setMetadata and as one line appended to
     * the record's buffer. Fixes that are not AMapLocation get locationType 666.
     */
    private fun saveLocation(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        val bearing = location.bearing
        val accuracy = location.accuracy.toFloat()
        val provider = location.provider
        val time = location.time

        val isAmap = location is AMapLocation
        val sourceName = if (isAmap) "map" else "sys"
        val locationType = if (location is AMapLocation) location.locationType else 666
        val accuracyLevel = RunTraceUtils.getAccuracyLevel(location)

        // Missing recorder values become 0. totalStep comes from getState().
        val duration = recordManager?.getDuration() ?: 0L
        val distance = recordManager?.getDistance() ?: 0.0
        val speed = recordManager?.getSpeed() ?: 0.0
        val totalStep = recordManager?.getState() ?: 0

        val metaData = HashMap<String, Any>()
        metaData[latitudeKey] = latitude
        metaData[longitudeKey] = longitude
        metaData[timeKey] = time
        metaData[durationKey] = duration
        metaData[speedKey] = speed
        metaData[accuracyKey] = accuracy
        metaData[totalDistanceKey] = distance
        metaData[totalStepKey] = totalStep
        metaData[bearingKey] = bearing
        metaData[gpsStateKey] = accuracyLevel
        metaData[locationTypeKey] = locationType

        logInfo("$logTag save_$sourceName=[$latitude,$longitude], speed=$speed, provider=$provider, locationType=$locationType, accuracy=$accuracy")
        recordManager?.setMetadata(metaData)

        // Appends one brace-delimited object per line with the same eleven keys as the map. Values
        // are written unquoted. The whole chain is skipped if the recorder, record or buffer is
        // null.
        recordManager?.getRecordInfo()?.mStringBuffer?.append("{")
            ?.append("\"$latitudeKey\":$latitude,")
            ?.append("\"$longitudeKey\":$longitude,")
            ?.append("\"$timeKey\":$time,")
            ?.append("\"$durationKey\":$duration,")
            ?.append("\"$speedKey\":$speed,")
            ?.append("\"$bearingKey\":$bearing,")
            ?.append("\"$accuracyKey\":$accuracy,")
            ?.append("\"$locationTypeKey\":$locationType,")
            ?.append("\"$gpsStateKey\":$accuracyLevel,")
            ?.append("\"$totalStepKey\":$totalStep,")
            ?.append("\"$totalDistanceKey\":$distance")
            ?.append("}")
            ?.append("\n")
    }

    /**
     * Returns the accuracy level of the latest chosen fix. It is 0 before the first fix or after
     * currentLocation is cleared.
     */
    override fun getStepCount(): Int {
        val location = currentLocation ?: return 0
        return RunTraceUtils.getAccuracyLevel(location)
    }

    /**
     * Restarts LocationHelper and releases the system source; stop ends with this call.
     */
    override fun onPause() {
        LocationHelper.restartLocation()
        locationClient?.release()
        logInfo("$logTag YzLocationManager onDestroy")
    }

    /**
     * If processing was on, it is turned off and the recorder data cleared, which requires a
     * non-null recordManager. The current fix and the record's curMapLocation are always dropped,
     * so the next fix becomes the new reference in handleMapLocation.
     */
    override fun onResume() {
        if (isRunning) {
            isRunning = false
            recordManager!!.clearData()
        }
        currentLocation = null
        recordManager?.getRecordInfo()?.curMapLocation = null
        LocationHelper.resumeLocation()
        locationClient?.release()
        logInfo("$logTag pause")
    }

    /**
     * Re-enables processing, sets the LocationHelper type to "sport" and restarts the system
     * source.
     */
    override fun onStop() {
        isRunning = true
        LocationHelper.setLocationType("sport")
        locationClient?.startLocation()
        logInfo("$logTag resume startLocation")
    }

    /**
     * Registers the AMap listener before starting location and tracking, then enables processing.
     */
    override fun start() {
        openSportMode(context, true)
        LocationHelper.startLocation()
        LocationHelper.startTracking()
        isRunning = true
    }

    /**
     * Clears comparison and drift state, so the next first fix goes through chooseAmapOrSys and
     * returns the AMap fix. syncFailCount, stillCount and the step fields keep their values.
     */
    override fun stop() {
        isRunning = false
        currentLocation = null
        driftCount = 0
        lastAmapLocation = null
        lastSysLocation = null
        pendingLocation = null
        lastUpdateTime = 0L
        onPause()
    }

    /**
     * Compares a fix against the record's curMapLocation. The first fix is simply stored; a fix
     * with an earlier timestamp is only logged.
     */
    private fun handleMapLocation(location: Location) {
        val curMapLocation = recordManager?.getRecordInfo()?.curMapLocation
        val lastTime = curMapLocation?.time ?: 0L
        val latitude = location.latitude
        val longitude = location.longitude
        val provider = location.provider
        val accuracy = location.accuracy.toFloat()
        val curTime = location.time

        val isAmap = location is AMapLocation
        val sourceName = if (isAmap) "Amap" else "system"
        // The gap between fix timestamps, in milliseconds.
        val seconds = curTime - lastTime // ms

        if (curMapLocation == null) {
            logInfo("$logTag setCurMapLocation $sourceName=[$latitude,$longitude] , pr=$provider, ac=$accuracy")
            recordManager?.getRecordInfo()?.curMapLocation = location
        } else {
            if (seconds < 0L) {
                logInfo("$logTag seconds=$seconds")
            } else {
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(latitude, longitude),
                    LatLng(curMapLocation.latitude, curMapLocation.longitude)
                )
                if (isAmap) {
                    logInfo("$logTag add_map=[$latitude,$longitude], pr=$provider, ac=$accuracy, last=[${curMapLocation.latitude},${curMapLocation.longitude}], distance=$distance, second=$seconds")
                } else {
                    logInfo("$logTag add_sys=[$latitude,$longitude], pr=$provider, ac=$accuracy, last=[${curMapLocation.latitude},${curMapLocation.longitude}], distance=$distance, second=$seconds")
                }

                val step = recordManager?.getState() ?: 0
                // A fix is accepted when it moved at least 5 m, or more than 0.1 m with the step
                // value changed. Otherwise only the step value is remembered.
                if (distance >= 5.0f || (distance > 0.1 && lastStepValue != step)) {
                    // Seconds per kilometre. For example, 10000 ms over 40 m gives 10000 × 25 /
                    // 1000 = 250 s, shown as 4'10''.
                    val speed = (seconds * (1000f / distance) / 1000).toFloat()
                    var minute = (speed / 60f).toInt()
                    val second = (speed % 60f).toInt()

                    // 疑似漂移点：连续超过 2 次则清除并丢弃上一个点
                    if (!RunSessionState.running && (distance >= 70.0f || seconds <= 3000L) && (minute < 1.8 || distance > 520f)) {
                        // Drift means, outside RunSessionState.running, a jump of at least 70 m or
                        // a gap of at most 3000 ms, together with a whole minute of 0 or 1 or a
                        // jump over 520 m. For example, 80 m in 2000 ms gives 25 s/km, minute 0,
                        // so the fix counts as drift.
                        driftCount++
                        if (driftCount > 2) {
                            recordManager?.clearData()
                            // With curMapLocation null, the next fix becomes the new reference.
                            recordManager?.getRecordInfo()?.curMapLocation = null
                            logInfo("$logTag with the last point step=$step,speed=$minute distance=$distance, seconds=$seconds, provider=$provider, form=$sourceName")
                        }
                        return
                    } else {
                        driftCount = 0
                        val secondText = if (second > 9) second.toString().substring(0, 2) else "0$second"
                        if (minute > 60) minute = 59
                        recordManager?.setRecordId("$minute'$secondText''")
                        recordManager?.setDistance(CommonUtils.parseDouble("$minute.$secondText"))
                        // The fix goes to the recorder and is saved; this method does not reassign
                        // curMapLocation itself.
                        recordManager?.updateLocation(location)
                        saveLocation(location)
                        lastStepValue = step
                        return
                    }
                } else {
                    logInfo("$logTag step=$step distance=$distance")
                    lastStepValue = step
                }
            }
        }
    }

    /**
     * Common entry for fixes from both sources. Any exception is printed and the fix dropped.
     */
    private fun processLocation(location: Location, info: RecordInfo) {
        if (!isRunning) return
        try {
            val gpsNum = RunTraceUtils.getAccuracyLevel(location)
            val isAmap = location is AMapLocation
            val conScenario = if (isAmap) (location as AMapLocation).conScenario else 0
            val from = if (isAmap) "map" else "sys"
            val currentTimeMillis = System.currentTimeMillis()
            // lastUpdateTime is overwritten before the 500 ms check, so a rapid series of calls
            // keeps moving the window.
            val diffuseTime = currentTimeMillis - lastUpdateTime
            lastUpdateTime = currentTimeMillis
            logInfo("$logTag add=[${location.latitude},${location.longitude}], gpsNum=$gpsNum, from=$from, conScenario=$conScenario totalTime=${info.totalTime},stepCount=${info.stepCount},totalDistance=${info.totalDistance},curTime=$lastUpdateTime,b=${Math.abs(diffuseTime) < 500L} ")

            // 500ms 内的重复回调直接忽略
            if (Math.abs(diffuseTime) < 500L) return

            // A good fix needs a positive accuracy level, a conScenario that is not positive
            // (system fixes use 0), and positive coordinates.
            if (gpsNum > 0 && conScenario <= 0 && location.latitude > 0.0 && location.longitude > 0.0) {
                this.lastStepCount = info.stepCount
                // durationStep is the gap since this last good fix, and it must exceed 10 s
                // before an estimate is made.
                this.lastStepTime = System.currentTimeMillis()
                val startPoint = info.startPoint
                // The start point, stored as "lat,lng", is accepted only within (0, 60] m of
                // oldMapLocation or while RunSessionState.running. Without oldMapLocation the
                // distance is 0, so that fix is rejected unless running.
                if (startPoint.isNullOrEmpty()) {
                    val old = info.oldMapLocation
                    val diffuseDis = if (old != null) {
                        AMapUtils.calculateLineDistance(
                            LatLng(old.latitude, old.longitude),
                            LatLng(location.latitude, location.longitude)
                        )
                    } else 0f
                    logInfo("$logTag startPoint_[${location.latitude},${location.longitude}],d=$diffuseDis")
                    val running = RunSessionState.running
                    if ((diffuseDis > 0.0f && diffuseDis <= 60.0f) || running) {
                        info.startPoint = "${location.latitude},${location.longitude}"
                        info.curMapLocation = location
                        saveLocation(location)
                    }
                } else {
                    handleMapLocation(location)
                }
            } else {
                // Poor fixes feed the step estimate; recordManager must be non-null here.
                updateSimulatedRun(info, recordManager!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses between the AMap fix and the best system fix, then logs both and a diagnostic line
     * of device and record figures.
     */
    private fun selectBestLocation(mapLocation: AMapLocation, recordInfo: RecordInfo): Location? {
        val bestSys = RunTraceUtils.getBestLastLocation(context, lastSysLocation)
        val mapLat = mapLocation.latitude
        val mapLng = mapLocation.longitude
        val mapAcc = mapLocation.accuracy
        val mapProv = mapLocation.provider
        val sysLat = bestSys?.latitude ?: 0.0
        val sysLng = bestSys?.longitude ?: 0.0
        val sysAcc = bestSys?.accuracy ?: 0.0f
        val sysProv = bestSys?.provider
        val last = recordInfo.curMapLocation

        var result: Location? = null
        if (null == this.lastAmapLocation && this.lastSysLocation == null) {
            result = chooseAmapOrSys(mapLocation, bestSys)
        } else {
            val lastAmapLat = this.lastAmapLocation?.latitude ?: 0.0
            val lastAmapLng = this.lastAmapLocation?.longitude ?: 0.0
            val lastSysLat = this.lastSysLocation?.latitude ?: 0.0
            val lastSysLng = this.lastSysLocation?.longitude ?: 0.0

            // A source counts as moved only when its previous and current coordinates are both
            // positive and differ. A zero or missing value counts as unmoved.
            val amapChanged = lastAmapLat > 0.0 && lastAmapLng > 0.0 && mapLat > 0.0 && mapLng > 0.0 && (mapLat != lastAmapLat || mapLng != lastAmapLng)
            val sysChanged = lastSysLat > 0.0 && lastSysLng > 0.0 && sysLat > 0.0 && sysLng > 0.0 && (sysLat != lastSysLat || sysLng != lastSysLng)
            // refreshLocation runs on the fourth unmoved call, after the count steps 0 → 1 → 2 →
            // 3, then the count resets.
            if (!sysChanged) {
                if (syncFailCount > 2) {
                    refreshLocation()
                    syncFailCount = 0
                } else {
                    syncFailCount++
                }
            }

            // With no reference point in the record, the choice goes to chooseAmapOrSys.
            if (last == null) {
                result = chooseAmapOrSys(mapLocation, bestSys)
            } else {
                val lastLat = last.latitude
                val lastLng = last.longitude
                if (amapChanged || sysChanged) {
                    if (amapChanged && sysChanged) {
                        val mapDistance = AMapUtils.calculateLineDistance(LatLng(lastLat, lastLng), LatLng(mapLat, mapLng))
                        val sysDistance = AMapUtils.calculateLineDistance(LatLng(lastLat, lastLng), LatLng(sysLat, sysLng))
                        // With both distances positive, the one nearer the reference wins: map 8 m
                        // and system 12 m picks the map fix, and a tie picks the system fix.
                        // Otherwise a system distance of 0 picks the map fix, and any other case
                        // picks the system fix.
                        result = if (if (mapDistance > 0.0f && sysDistance > 0.0f) !(sysDistance <= mapDistance) else !(sysDistance > 0.0f)) {
                            mapLocation
                        } else {
                            bestSys
                        }
                    } else if (!sysChanged) {
                        result = mapLocation
                    } else {
                        result = bestSys
                    }
                } else {
                    // When neither source moved, the choice stays with the source type of
                    // curMapLocation, or the AMap fix when there is no system fix.
                    result = if (last is AMapLocation || bestSys == null) mapLocation else bestSys
                }
            }
        }

        // Stored after the choice, so the next call compares against these fixes. lastSysLocation
        // keeps its older value when there is no system fix.
        this.lastAmapLocation = mapLocation
        if (bestSys != null) this.lastSysLocation = bestSys

        logInfo("$logTag sysLocation=${RunTraceUtils.locationToString(bestSys)}")
        logInfo("$logTag mapLocation=${RunTraceUtils.locationToString(mapLocation)}")

        if (context != null) {
            val last2 = recordInfo.curMapLocation
            val sb = StringBuffer().append("$logTag runData=[").append("sv:" + SystemUtils.adjustStreamVolume(false)).append(",")
                .append("el:" + SystemUtils.getBatteryCapacity()).append(",")
                .append("fm:" + String.format("%.2f", SystemUtils.getFreeMemoryKb())).append(",")
                .append("dis:" + recordInfo.totalDistance).append(",")
                .append("du:" + recordInfo.totalTime).append(",")
                .append("sp:" + recordInfo.speedByTime).append(",")
                .append("systime:" + recordInfo.mStartSystemTime).append(",")
                .append("stime:" + recordInfo.mStartTime).append(",")
                .append("uid:" + recordInfo.userId).append(",")
                .append("sc:" + recordInfo.stepCount).append("],")
                .append("cur=[${result?.latitude}${','}${result?.longitude}${','}${result?.altitude}${','}${result?.accuracy}${','}${result?.speed}${','}${result?.provider}]${','}last=[${last2?.latitude}${','}${last2?.longitude}]")
                .append("\n").toString()
            logInfo(sb)
        }

        return result
    }

    /**
     * Until an AMap fix has been stored, the AMap fix wins outright. Otherwise a GPS-provider fix
     * wins over a non-GPS one. A missing system fix counts as accuracy 10000. When both or neither
     * are GPS, the system fix wins if its accuracy value is no larger, so map 8 and system 5 picks
     * the system fix.
     */
    private fun chooseAmapOrSys(mapLocation: AMapLocation, sysLocation: Location?): Location? {
        if (lastAmapLocation == null) return mapLocation
        val mapAcc = mapLocation.accuracy
        val mapProv = mapLocation.provider
        val sysLat = sysLocation?.latitude ?: 0.0
        val sysLng = sysLocation?.longitude ?: 0.0
        val sysAcc = sysLocation?.accuracy ?: 10000.0f
        val sysProv = sysLocation?.provider
        val isMapGps = "gps" == mapProv
        val isSysGps = "gps" == sysProv
        if (isMapGps && isSysGps) {
            return if (sysLocation != null && sysAcc <= mapAcc && sysLat != 0.0) sysLocation else mapLocation
        } else if (isMapGps) {
            return mapLocation
        } else if (isSysGps && sysLocation != null) {
            return sysLocation
        } else {
            return if (sysLocation != null && sysAcc <= mapAcc && sysLat != 0.0) sysLocation else mapLocation
        }
    }

    /**
     * Runs for each AMap fix. Fixes with zero or negative coordinates are kept as currentLocation
     * but not processed.
     */
    private fun onLocationChanged(location: AMapLocation) {
        val info = recordManager?.getRecordInfo()
        IRunMannerImpl.logMessage("locationChange curIsRun=" + isRunning + "  aMapLocation={" + location.latitude + "," + location.longitude + "} , provider=" + location.provider)
        IRunMannerImpl.logMessage("locationChange old={" + info?.oldMapLocation?.latitude + "," + info?.oldMapLocation?.longitude + "}  ")
        if (info != null) {
            val result = selectBestLocation(location, info)
            RunLogger.error("locationChange  curLocation=" + result + "  P={" + result?.latitude + "," + result?.longitude + "}")
            currentLocation = result
            if (result != null && !(result.latitude <= 0.0 || result.longitude <= 0.0)) {
                processLocation(result, info)
                // Set after processLocation, so the start-point check compares against the
                // previous fix.
                info.oldMapLocation = result
            }
        }
    }

    /**
     * The lambda forwards only AMapLocation values. A failure to register is logged, not thrown.
     */
    private fun openSportMode(context: Context?, enabled: Boolean?) {
        try {
            if (sportModeCallback == null) {
                sportModeCallback = { loc ->
                    if (loc is AMapLocation) {
                        onLocationChanged(loc)
                    }
                }
            }
            LocationHelper.setLocationListener(sportModeCallback)
        } catch (e: Exception) {
            RunLogger.errorTagged("openSportMode", "GPS开启失败$e")
        }
    }

    private fun logInfo(message: String) {
        IRunMannerImpl.logMessage(message)
    }
}

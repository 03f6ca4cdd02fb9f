/*
 * Provides shared helpers for a run's recorded track: parsing stored trace text into per-point
 * maps, turning distance and time into pace values and strings, picking a last-known system
 * location, and drawing a saved trace on a map view. A saved run passes through three steps.
 * fillRecordInfo copies a RunRecord into a RecordInfo, loadTraceList parses the copied path text
 * into allTraceList, and drawTraceOnMap splits those points into solid and dotted runs and colours
 * the solid ones by speed. getBestLastLocation keeps four static location slots between calls and
 * offers a provider's fix only once it differs from the fix stored on the previous call;
 * resetLocations clears that state. lastPausedFlag is reset at the start of each drawTraceOnMap
 * and carries the previous point's pause state through its loop.
 */
package cn.syrora.running.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.view.weiget.YzMapView
import com.amap.api.location.AMapLocation
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import java.io.BufferedReader
import java.io.StringReader
import java.lang.reflect.Type
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object RunTraceUtils {

    const val COLOR_RED = -0x10000
    const val COLOR_GREEN = -0xff0100

    /**
     * Keys of each per-point map in allTraceList; drawTraceOnMap reads latitude, longitude, speed,
     * totalDistance and curIsPause from them.
     */
    const val LATITUDE_KEY = "latitude"
    const val LONGITUDE_KEY = "longitude"
    const val LOC_TIME_KEY = "loctime"
    const val DURATION_KEY = "duration" // 每个点的耗时

    const val BEARING_KEY = "bearing" // 方向
    const val TOTAL_STEP_KEY = "totalStep" // 总步数

    const val SPEED_KEY = "speed"
    const val TOTAL_DISTANCE_KEY = "totalDistance" // 里程

    const val LOCATION_TYPE_KEY = "locationType" // 定位类型
    const val ACCURACY_KEY = "accuracy" // 精确度
    const val GPS_STATE_KEY = "gpsState" // GPS 信号，星卫数
    const val CUR_IS_PAUSE_KEY = "curIsPause" // 当前是否暂停

    /**
     * These four static slots hold the system fixes kept by earlier getBestLastLocation calls. For
     * each kind, slot 1 takes the first fix of that kind in a scan, and slot 2 takes a later one
     * only if it is more accurate than the stored value. They persist until resetLocations, and
     * isLocationChanged compares new fixes against them.
     */
    @JvmField
    var netLocation1: Location? = null
    @JvmField
    var netLocation2: Location? = null
    @JvmField
    var gpsLocation1: Location? = null
    @JvmField
    var gpsLocation2: Location? = null
    /**
     * Replaced by the candidate map built in the latest getBestLastLocation call; cleared and
     * nulled at its start and by resetLocations.
     */
    @JvmField
    var lastLocationMap: HashMap<String, Location>? = null // 上一次系统请求取到的位置

    /**
     * Pause state of the previous point while drawTraceOnMap walks the trace.
     */
    @JvmField
    var lastPausedFlag = false


    /**
     * Fills info.allTraceList from the newline-separated JSON in allTraceListStr, one object per
     * line, and info.allPathByKmList from the JSON array in pathByKm, both of which fillRecordInfo
     * sets from a RunRecord. Points are appended to the existing list, so calling this twice on
     * the same info adds them twice.
     */
    fun loadTraceList(info: RecordInfo?) {
        val allLineStr = info?.allTraceListStr
        val mStringBuffer: StringBuffer? = info?.mStringBuffer
        if (allLineStr.isNullOrEmpty().not()) {
            // The raw text goes into mStringBuffer before parsing, whether or not any line parses.
            mStringBuffer?.append(allLineStr)
            val reader = StringReader(allLineStr!!)
            val br = BufferedReader(reader)
            var line: String?
            try {
                val savedTraceList = info?.allTraceList
                // readLine gives null at the end, and the loop also stops at the first empty line,
                // so points after a blank line are never read. The apply block copies each line
                // into line before the check.
                while (br.readLine().apply { line = this.toString() }.isNullOrEmpty().not()) {
                    val type: Type = HashMapTypeToken().type
                    logError("line=" + line + " ")
                    // Gson reads numbers in an untyped map as Double, which is why later readers
                    // cast values with as? Double.
                    val map = RunGsonUtils.fromJsonType<HashMap<String, Any>>(line, type)
                    if (!(map.isNullOrEmpty())) {
                        savedTraceList?.add(map)
                    }
                }
            } catch (e: Exception) {
                // A malformed line ends parsing here; points added from earlier lines stay in
                // allTraceList.
                e.printStackTrace()
            } finally {
                try {
                    br.close()
                    reader.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // 解析公里的点
        val allPathByKm = info?.pathByKm
        // Only text containing a bracket is treated as a JSON array; anything else leaves
        // allPathByKmList unchanged.
        if (allPathByKm.isNullOrEmpty().not() && allPathByKm?.contains("[") == true) {
            val type: Type = HashMapListTypeToken().type
            logError("pathByKm=" + allPathByKm + " ")
            val pathByKmList =
                RunGsonUtils.fromJsonType<MutableList<HashMap<String, Any>>>(allPathByKm, type)
            // An empty or unparsed array also keeps the previous list; otherwise it is replaced by
            // a mutable copy.
            if (!(pathByKmList.isNullOrEmpty())) {
                info?.allPathByKmList = pathByKmList.toMutableList()
            }
        }
    }


    /**
     * Picks the candidate with the smallest accuracy radius, with the first one winning on ties,
     * then converts it to AMap coordinates. Returns null for an empty map, and also when the best
     * fix has exactly the same latitude and longitude as mSysLocation.
     */
    fun pickBestLocation(
        context: Context,
        map: HashMap<String, Location>,
        mSysLocation: Location?
    ): Location? {
        var finalLocation: Location? = null
        // 遍历 Map，找到精度最高的定位对象
        for (locationEntity in map.entries) {
            val locationInfo = locationEntity.value
            // 记录精度最高的定位对象
            if (finalLocation == null ||
                locationInfo.accuracy < finalLocation!!.accuracy
            ) {
                finalLocation = locationInfo
            }
        }
        if (finalLocation != null) {
            if (mSysLocation != null && mSysLocation.latitude == finalLocation.latitude
                && mSysLocation.longitude == finalLocation.longitude
            ) {
                return null
            } else {
                // convertToAmapCoord writes into this same Location, so the object also held in a
                // static slot and in lastLocationMap carries the converted coordinates afterwards.
                finalLocation = convertToAmapCoord(context, finalLocation)
            }
        }
        return finalLocation
    }

    /**
     * Returns pace per kilometre packed as minutes.seconds in a Double, not decimal minutes. For
     * 5000 m in 1500 s, 1500 × 0.2 = 300 s/km, so 5 min 0 s gives "5.00" and 5.0; 330 s/km gives
     * "5.30" and 5.3. Minutes are capped at 59, and zero or negative inputs give 0.0.
     */
    fun calcPaceValue(distanceM: Float, realTimeS: Long): Double {
        if (distanceM > 0 && realTimeS > 0) {
            val timeTotalS = (realTimeS * (1000 / distanceM)).toInt()// 每公里的总秒数
            var timeMiu: Int = timeTotalS / 60 // 分钟
            if (timeMiu > 59) timeMiu = 59
            val timeSeconds: Int = timeTotalS % 60 //  秒数
            // Seconds from the modulo are 0–59, so the two-digit branch keeps the number as it is
            // and single digits get a leading zero, e.g. 7 becomes "07".
            val secondsStr = if (timeSeconds > 9) timeSeconds.toString().substring(0, 2) else "0$timeSeconds"
            val paceStr = "$timeMiu.$secondsStr"
            return paceStr.parseDoubleOr()
        }
        return 0.0
    }

    /**
     * Same calculation as calcPaceValue but returns the "m.ss" text, e.g. 5000 m in 1650 s gives
     * 330 s/km and "5.30"; zero or negative input gives "0.00".
     */
    fun formatPaceSeconds(distanceM: Float, realTimeS: Long): String {
        if (distanceM <= 0 || realTimeS <= 0) return "0.00"
        val timeTotalS = (realTimeS * (1000 / distanceM)).toInt()// 每公里的总秒数
        var timeMiu = timeTotalS / 60 // 分钟
        if (timeMiu > 59) timeMiu = 59
        val timeSeconds: Int = timeTotalS % 60 //  秒数
        val secondsStr = if (timeSeconds > 9) timeSeconds.toString().substring(0, 2) else "0$timeSeconds"
        val pace = "$timeMiu.$secondsStr"
        logError("getCurSpeedByTime d=$pace")
        return pace
    }

    /**
     * Like formatPaceSeconds, but the per-kilometre value is divided by 1000 before it is split.
     * E.g. 5000 m with 1500000 gives 300000, then 300, then "5.00"; integer division drops any
     * remainder below 1000.
     */
    fun formatPaceMinutes(distanceM: Float, realTimeS: Long): String {
        if (distanceM <= 0 || realTimeS <= 0) return "0.00"
        val timeTotalS = (realTimeS * (1000 / distanceM)).toInt()// 每公里的总秒数
        val timeTotalM = timeTotalS / 1000
        var timeMiu = timeTotalM / 60
        if (timeMiu > 59) timeMiu = 59
        val timeSeconds: Int = timeTotalM % 60
        val secondsStr = if (timeSeconds > 9) timeSeconds.toString().substring(0, 2) else "0$timeSeconds"
        return "$timeMiu.$secondsStr"
    }

    /**
     * Returns pace in display form m'ss'', e.g. 330 s/km gives "5'30''", with minutes capped at 59
     * and "0'00''" for zero or negative input.
     */
    fun formatPaceDisplay(distanceM: Float, realTimeS: Long): String {
        if (distanceM <= 0 || realTimeS <= 0) return "0'00''"
        val timeTotalS = (realTimeS * (1000 / distanceM)).toInt()// 每公里的总秒数
        var timeMiu = timeTotalS / 60 // 分钟
        if (timeMiu > 59) timeMiu = 59
        val timeSeconds: Int = timeTotalS % 60 //  秒数
        val secondsStr = if (timeSeconds > 9) timeSeconds.toString().substring(0, 2) else "0$timeSeconds"
        logError("RunnableAction  seconds=$realTimeS timeTotalS=$timeTotalS  timeMiu=$timeMiu str=$secondsStr ")
        return "$timeMiu'$secondsStr''"
    }

    fun calcDistanceBetween(
        lastLat: Double,
        lastLong: Double,
        curLat: Double,
        curLong: Double
    ): Float {
        return calcDistance(LatLng(lastLat, lastLong), LatLng(curLat, curLong))
    }

    /**
     * Straight-line distance in metres from AMapUtils; 0 when either point is null.
     */
    fun calcDistance(lastLatLng: LatLng?, curLatLng: LatLng?): Float {
        return if (curLatLng != null && lastLatLng != null) {
            AMapUtils.calculateLineDistance(lastLatLng, curLatLng)
        } else 0F
    }

    /**
     * Sums the distances between consecutive points, so a single point, an empty list or null
     * gives 0.
     */
    fun calcTotalDistance(latLngs: List<LatLng>?): Float {
        if (latLngs.isNullOrEmpty()) return 0F
        var totalDistance = 0F
        for (i in 0 until latLngs.size - 1) {
            totalDistance += AMapUtils.calculateLineDistance(latLngs[i], latLngs[i + 1])
        }
        return totalDistance
    }

    /**
     * Builds text of the form [lat,lng],provider,accuracy,scenario]; the scenario is conScenario
     * only for an AMapLocation and "0" otherwise.
     */
    fun locationToString(location: Location?): String? {
        if (location == null) {
            return null
        }
        val sb = StringBuilder()
        var environment = "0"
        if (location is AMapLocation) {
            environment = location.conScenario.toString()
        }

        sb.append("[")
            .append(location.latitude).append(",")
            .append(location.longitude).append("],")
            .append(location.provider).append(",")
            .append(location.accuracy).append(",")
            .append(environment).append("]")
        return sb.toString()
    }


    /**
     * 根据速度值设置折线颜色
     *
     * @param speed 速度值
     * @param averageSpeed 平均速度值
     * @return 折线颜色标识符
     */
    fun getSpeedColor(speed: Float, averageSpeed: Double? = 0.0): Int {
        // A missing average, or one at or below 2 or at or above 16, falls back to 9.0, which lies
        // between the fixed green and red limits.
        val givenAverage = averageSpeed ?: 0.0
        val aveSpeed = if (givenAverage <= 2.0 || givenAverage >= 16.0) 9.0 else givenAverage
        return when {
            speed >= 16 -> {
                COLOR_RED // 红色
            }
            speed <= 2 -> {
                COLOR_GREEN // 绿色
            }
            else -> {
                // Sets the yellow midpoint: an average up to 6 becomes 7, one in 6–8 or 10–13 is
                // raised by 1, and others stay, e.g. 7 becomes 8 and 9 stays 9.
                val averageSpeed = if (aveSpeed <= 6.0) {
                    7.0
                } else if (aveSpeed in 6.0..8.0 || aveSpeed in 10.0..13.0) {
                    aveSpeed + 1
                } else {
                    aveSpeed
                }
                if (speed > averageSpeed) {//黄色到红色渐变，速度越大红色越多绿色越少
                    // Each unit of speed away from the midpoint shifts the colour by 30 steps, so
                    // full red or full green is reached about 8.5 units away; e.g. midpoint 8 and
                    // speed 10 give 60, so green is 195.
                    val value = ((speed - averageSpeed) * 30).toInt()
                    val green = min(255, max(0, 255 - value))
                    Color.argb(255, 255, green, 0) //红到黄渐变
                } else if (speed < averageSpeed) { // 黄色到绿色渐变，速度越小绿色越多红色越少
                    val value = ((averageSpeed - speed) * 30).toInt()
                    val red = min(255, max(0, 255 - value))
                    Color.argb(255, red, 255, 0) //黄到绿渐变
                } else {
                    Color.argb(255, 255, 255, 0) //黄色
                }

            }
        }
    }

    /**
     * Reads every provider's last known fix, keeps only fixes that moved since the previous call,
     * and returns the most accurate one converted to AMap coordinates. It needs fine or coarse
     * location permission. A null context, no permission, no providers, no changed fix or any
     * exception gives null. isLocationChanged is false when no fix is stored, so the first call
     * after start or resetLocations only fills the slots and returns null.
     */
    @SuppressLint("WrongConstant")
    fun getBestLastLocation(context: Context?, mSysLocation: android.location.Location? = null): Location? {
        if (context == null) {
            return null
        }
        // 检查权限
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            val providers = locationManager.allProviders
            if (providers.isNullOrEmpty()) return null
            // The previous candidate map is dropped before the scan and replaced by the new one
            // only after picking.
            lastLocationMap?.clear()
            lastLocationMap = null
            var gpsIndex = 0
            var netIndex = 0
            val infoMap = HashMap<String, Location>()
            for (provider in providers) {
                val locationInfo = locationManager.getLastKnownLocation(provider) ?: continue
                // The kind comes from the fix's own provider: GPS fixes use the gps slots, and
                // every other provider uses the network slots.
                if (LocationManager.GPS_PROVIDER == locationInfo.provider) {
                    // The first GPS fix of a scan always overwrites gpsLocation1 but is offered
                    // only if it moved from the stored one; later GPS fixes update gpsLocation2
                    // only when more accurate.
                    if (gpsIndex == 0) {
                        if (isLocationChanged(gpsLocation1, locationInfo)) {
                            infoMap["mGpsSysLocation1"] = locationInfo
                        }
                        gpsLocation1 = locationInfo
                    } else {
                        if (gpsLocation2 == null || locationInfo.accuracy < gpsLocation2!!.accuracy) {
                            if (isLocationChanged(gpsLocation2, locationInfo)) {
                                infoMap["mGpsSysLocation2"] = locationInfo
                            }
                            gpsLocation2 = locationInfo
                        }
                    }
                    gpsIndex++
                } else {
                    // Network slots follow the same first-fix and more-accurate rules as the GPS
                    // slots.
                    if (netIndex == 0) {
                        if (isLocationChanged(netLocation1, locationInfo)) {
                            infoMap["mNetSysLocation1"] = locationInfo
                        }
                        netLocation1 = locationInfo
                    } else {
                        if (netLocation2 == null || locationInfo.accuracy < netLocation2!!.accuracy) {
                            if (isLocationChanged(netLocation2, locationInfo)) {
                                infoMap["mNetSysLocation2"] = locationInfo
                            }
                            netLocation2 = locationInfo
                        }
                    }
                    netIndex++
                }
            }
            // mSysLocation lets the caller drop a result identical to a fix it already holds.
            val location = pickBestLocation(context, infoMap, mSysLocation)
            lastLocationMap = infoMap
            return location
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Converts the fix from GPS to AMap coordinates by writing into the given Location and stamps
     * its time with the current clock, so the returned object is the argument itself.
     */
    fun convertToAmapCoord(context: Context, bestLocation: Location): android.location.Location {
        // GPS定位得到的坐标 高德坐标转换
        val converter = CoordinateConverter(context)
        converter.from(CoordinateConverter.CoordType.GPS)
        converter.coord(DPoint(bestLocation.latitude, bestLocation.longitude))
        val convert = converter.convert()
        bestLocation.latitude = convert.latitude
        bestLocation.longitude = convert.longitude
        bestLocation.time = System.currentTimeMillis()
        return bestLocation
    }

    /**
     * Counts as changed only when a previous fix exists, all four coordinates are positive, and at
     * least one differs; coordinates at zero or below always give false.
     */
    fun isLocationChanged(oldLocation: Location?, newLocation: Location): Boolean {
        if (oldLocation == null) {
            return false
        }
        val lat1 = oldLocation.latitude
        val lng1 = oldLocation.longitude
        val lat2 = newLocation.latitude
        val lng2 = newLocation.longitude
        return if (lat1 > 0 && lng1 > 0 && lat2 > 0 && lng2 > 0) {
            lat1 != lat2 || lng1 != lng2
        } else {
            false
        }
    }

    /**
     * Clears every slot, so the next getBestLastLocation call starts with no stored fixes and
     * returns null.
     */
    fun resetLocations() {
        netLocation1 = null
        netLocation2 = null
        gpsLocation1 = null
        gpsLocation2 = null
        lastLocationMap?.clear()
        lastLocationMap = null
    }


    /**
     * Copies a stored RunRecord into the RecordInfo used for display and drawing; missing numbers
     * become 0, and a null info makes every step do nothing. Afterwards allTraceListStr and
     * pathByKm hold the raw path text that loadTraceList parses.
     */
    fun fillRecordInfo(info: RecordInfo?, data: RunRecord) {
        val tDistance = (data.distance ?: 0.0)
        info?.totalDistance = tDistance
        // Multiplied by 1000, e.g. a distance of 5.2 gives 5200.0.
        info?.totalDistanceSm = tDistance * 10 * 10 * 10
        val tTime = (data.duration ?: 0L)
        info?.runTotalTime = tTime
        info?.totalTimeStr = tTime.formatDurationHms()
        info?.startPoint = data.startPoint
        info?.endPoint = data.endPoint
        info?.curAddress = data.curAddress
        info?.addressName = data.addressName
        info?.curCity = data.curCity
        info?.mStartTime = data.mStartTime ?: 0L
        val startSystemTime = (data.mStartSystemTime ?: 0L)
        // A start system time of zero or below falls back to mStartTime.
        info?.mStartSystemTime = if (startSystemTime <= 0) data.mStartTime ?: 0L else startSystemTime
        info?.mEndTime = data.mEndTime ?: 0L
        info?.usUploadId = data.runTempId
        info?.runImg = data.runImg
        info?.fileUrl = data.fileUrl
        info?.id = data.id.toString()
        val ave = (data.speed ?: 0.0)
        if (ave > 0) {
            info?.speedByTime = ave
            // The stored speed is a minutes.seconds pace; formatting to two decimals and splitting
            // on the dot turns 5.3 into "5.30" and the parts 5 and 30, giving "5'30''".
            val speedText = String.format(Locale.US, "%.2f", ave)
            val speedParts = speedText.split(".")
            var timeMiu = speedParts.getOrNull(0).parseIntOr()
            val timeSs = speedParts.getOrNull(1).parseIntOr()
            val secondsStr = if (timeSs > 9) timeSs.toString().substring(0, 2) else "0$timeSs"
            // Minutes above 60 are shown as 59.
            if (timeMiu > 60) {
                timeMiu = 59
            }
            info?.speedByTimeStr = "$timeMiu'$secondsStr''"
        } else {
            info?.speedByTime = 0.0
            info?.speedByTimeStr = "0'00''"
        }
        info?.userId = data.userId ?: ""
        info?.isComplete = data.isComplete
        info?.hasUpload = data.hasUpload
        info?.stepCount = data.totalStep
        info?.allTraceListStr = data.pathLine
        info?.pathByKm = data.pathByKm
    }

    /**
     * 绘制历史轨迹
     */
    fun drawTraceOnMap(
        mRecordInfo: RecordInfo,
        mapView: YzMapView?,
        needColor: Boolean? = true,
        needEnd: Boolean? = true,
        showInCenter: Boolean? = true
    ): List<LatLng>? {
        // Works only on allTraceList, so loadTraceList must have filled it; an empty list returns
        // null without touching the map. Otherwise it returns every point as a LatLng in order, or
        // the points collected so far if an exception stops drawing.
        lastPausedFlag = false
        val allTraceList = mRecordInfo.allTraceList
        if (allTraceList.isNullOrEmpty()) return null
        val listTrace: ArrayList<LatLng> = ArrayList()
        try {
            // Kilometre numbers that already have a marker, so each whole kilometre is marked
            // once, at its first point.
            val kmMapLatArray: HashMap<Int, Int> = HashMap()
            // dottedArray holds short paused pieces drawn dashed; solidArray holds runs of moving
            // points drawn as coloured polylines.
            val dottedArray: ArrayList<List<HashMap<String, Any>>> = ArrayList() // 暂停的线
            val solidArray: ArrayList<List<HashMap<String, Any>>> = ArrayList()
            val totalSize = allTraceList.size
            var mutableList: MutableList<HashMap<String, Any>> = ArrayList()
            val allTime = mRecordInfo.runTime
            // Overall pace used as the colour midpoint. It comes from runTime as H:M:S or M:S,
            // else from totalTime and totalDistanceSm, else 0.0, which getSpeedColor replaces with
            // 9.0. E.g. "0:25:00" with totalDistance 5.0 gives 5000 m in 1500 s, so 5.0.
            val curAverageSpeed = if (allTime.isNullOrEmpty().not() && allTime?.contains(":") == true) {
                val timeArr = allTime.split(":")
                calcPaceValue(mRecordInfo.totalDistance.let { it * 10 * 10 * 10 }.toFloat(), (if (timeArr.size > 2) {
                    timeArr[2].parseDoubleOr() + timeArr[1].parseDoubleOr() * 60 + timeArr[0].parseDoubleOr() * 60 * 60
                } else {
                    timeArr.getOrNull(1).parseDoubleOr() + timeArr.getOrNull(0).parseDoubleOr() * 60
                }).toLong())
            } else if (mRecordInfo.totalTime > 0L && mRecordInfo.totalDistanceSm > 0.0) {
                calcPaceValue(mRecordInfo.totalDistanceSm.toFloat(), mRecordInfo.totalTime)
            } else {
                0.0
            }
            allTraceList.forEachIndexed { index, list ->
                val isStopPause: Boolean = list[CUR_IS_PAUSE_KEY]?.let {
                    if (it is Boolean) it else (it as? Number ?: 0).let { num ->
                        1 == num.toInt()
                    }
                } ?: false
                val curSpeed = (list[SPEED_KEY] as? Double ?: 0.0)

                // A point with zero or missing speed also counts as paused, except the first
                // point.
                val isSpeedPause = (curSpeed <= 0.0) && index > 0
                val km = list[TOTAL_DISTANCE_KEY] as? Double ?: 0.0
                val latitude = list[LATITUDE_KEY] as? Double ?: 0.0
                val longitude = list[LONGITUDE_KEY] as? Double ?: 0.0
                val latLng = LatLng(latitude, longitude)
                listTrace.add(latLng)

                if (index == 0) {
                    mapView?.addOriginMarker(latLng)
                }
                val kmNum = km.toInt()
                // Kilometre 0 never gets a marker, and no markers are added when needEnd is not
                // true.
                if (needEnd == true && kmNum > 0 && kmMapLatArray[kmNum] == null) {
                    kmMapLatArray[kmNum] = kmNum
                    mapView?.addNumberMarker(latLng, kmNum)
                }

                // A paused point adds a dashed piece to the next point, or from the previous point
                // when it is the last, then closes the current solid run and starts a new one.
                if (isStopPause || isSpeedPause) {
                    logError("curIsPause  index=$index list.size=$totalSize ")
                    if (index == 0) {
                        // At index 0 the piece spans the first two points, or only one point when
                        // the trace has one.
                        dottedArray.add(allTraceList.subList(0, min(2, totalSize)))
                    } else {
                        if (index + 2 <= totalSize) {
                            // subList is a view of allTraceList covering this point and the next.
                            dottedArray.add(allTraceList.subList(index, index + 2))
                        } else if (index == totalSize - 1) {
                            val dottedPath: List<HashMap<String, Any>> = listOf(allTraceList[index - 1], list)
                            dottedArray.add(dottedPath)
                        }
                    }
                    // The paused point is appended so the solid run reaches it; when it is the
                    // last point, the previous point is appended instead.
                    if (mutableList.size > 0) {
                        if (index < totalSize - 1) {
                            mutableList.add(list)
                            solidArray.add(mutableList)
                        } else if (index == totalSize - 1) {
                            mutableList.add(allTraceList[index - 1])
                            solidArray.add(mutableList)
                        }
                    }

                    mutableList = ArrayList() // 第二个实例
                } else {
                    // A moving last point right after a pause becomes a one-point dashed piece
                    // instead of joining a run.
                    if (index == totalSize - 1) {
                        if (lastPausedFlag) {
                            val dottedPath: List<HashMap<String, Any>> = listOf(list)
                            dottedArray.add(dottedPath)
                        } else {
                            mutableList.add((list))
                        }
                    } else {
                        mutableList.add((list))
                    }
                }
                lastPausedFlag = isStopPause || isSpeedPause
            }
            // A leftover run of a single point is not drawn as a solid line.
            if (mutableList.size > 1) {
                solidArray.add(mutableList)
            }
            if (dottedArray.isNotEmpty()) {
                dottedArray.forEachIndexed { dIndex, wrapperField ->
                    logError("dottedArray index=$dIndex mutableList?.size=${wrapperField.size}")
                    val tempArray = ArrayList<LatLng>(wrapperField.size)
                    wrapperField.forEach { list ->
                        tempArray.add(LatLng(list[LATITUDE_KEY] as? Double ?: 0.0, list[LONGITUDE_KEY] as? Double ?: 0.0))
                    }
                    mapView?.drawDottedTrace(tempArray)
                }
            }

            // Colours each solid run: a run of up to 16 points takes one colour from its own
            // average speed, while longer runs are coloured in blocks of 16 and the leftover tail
            // is averaged separately.
            solidArray.forEachIndexed { sIndex, wrapperField ->
                logError("solidArray index=$sIndex mutableList?.size=${wrapperField.size}")
                val colorArray: ArrayList<Int>? = if (needColor == true) ArrayList() else null
                var averageSpeed = 0.0
                val solidSize = wrapperField.size
                val tempArray = ArrayList<LatLng>(wrapperField.size)
                var cacheData: Double = 0.0
                var totalSpeed = 0.0
                // 每16个点为一段计算平均速度的颜色
                var curIndex = 0
                wrapperField.forEach { list ->
                    val latitude = list[LATITUDE_KEY] as? Double ?: 0.0
                    val longitude = list[LONGITUDE_KEY] as? Double ?: 0.0
                    val curSpeed: Double = list[SPEED_KEY] as? Double ?: 0.0
                    if (needColor == true) {
                        if (curIndex < 16) {
                            // cacheData carries the speed of the point that closed the previous
                            // block into the next block's total.
                            totalSpeed += curSpeed + cacheData
                            cacheData = 0.0
                            // Can only match while the first block is open, so it handles runs of
                            // 16 points or fewer, e.g. 10 points with a total speed of 50 give
                            // average 5 for all ten.
                            if (curIndex == solidSize - 1) {
                                averageSpeed = totalSpeed / solidSize // 总数除以个数 平均速度
                                val averageColor: Int = getSpeedColor(averageSpeed.toFloat(), curAverageSpeed)
                                for (i in 0 until solidSize) {
                                    colorArray?.add(averageColor)
                                }
                                totalSpeed = 0.0
                                curIndex = 0
                            }
                        } else {
                            // The 17th point closes a block: the previous 16 get the colour of
                            // their average, and this point's speed starts the next block. E.g.
                            // for 20 points, 16 colours come from here and the remaining 4 from
                            // the tail step.
                            val averageColor =
                                getSpeedColor(((totalSpeed) / 16).toFloat(), curAverageSpeed)
                            for (i in 0 until 16) {
                                colorArray?.add(averageColor)
                            }
                            cacheData = curSpeed
                            totalSpeed = 0.0
                            curIndex = 0
                        }
                        curIndex++
                    }
                    tempArray.add(LatLng(latitude, longitude))
                }
                // Tail points get one colour from their summed speed divided by their count; with
                // 17 points the tail is the single 17th point, coloured by its own speed.
                if (colorArray != null && colorArray.size < solidSize) {
                    val tailCount = solidSize - colorArray.size
                    val tailColor = getSpeedColor(((totalSpeed + cacheData) / tailCount).toFloat(), curAverageSpeed)
                    for (i in 0 until tailCount) {
                        colorArray.add(tailColor)
                    }
                }
                // When needColor is not true, the colour list passed here is null.
                mapView?.drawGradientPolyline(tempArray, colorArray)
            }
            if (showInCenter == true) {
                // The camera fits all points, paused ones included.
                mapView?.zoomToBounds(listTrace)
            }
            if (needEnd == true) {
                listTrace.lastOrNull()?.run {
                    mapView?.addEndMarker(this)
                }
            }
            logError("listTrace?.size=${listTrace.size}")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return listTrace
    }

    /**
     * Turns a minutes.seconds string into display form, e.g. "5.30" gives "5'30''".
     */
    fun toPaceString(value: String): String {
        val sdd = value.split(".")
        val miu = sdd.getOrNull(0)
        return "$miu'${sdd.getOrNull(1)}''"
    }

    /**
     * Counts satellites from the AMap quality report, capped at 3; a missing report or no
     * satellites gives 0, and e.g. 2 satellites give 2.
     */
    fun getGpsSignalLevel(location: AMapLocation): Int {
        val reportGSV = location.locationQualityReport?.getGPSSatellites() ?: 0
        return if (reportGSV >= 3) 3 else if (reportGSV in 1 until 3) reportGSV else 0
    }

    /**
     * Maps the accuracy radius in metres to a level: 0 or less gives -1, 100 or more gives 0,
     * above 48 gives 1, above 20 gives 2, and anything else 3; e.g. 30 m gives 2.
     */
    fun getAccuracyLevel(location: Location): Int {
        val accuracy = location.accuracy
        return when {
            accuracy <= 0 -> -1
            accuracy >= 100 -> 0
            accuracy > 48 -> 1 // 较弱
            accuracy > 20 -> 2 // 一般
            else -> 3
        }
    }

}

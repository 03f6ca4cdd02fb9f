/*
 * Turns a RecordInfo into a string-keyed map of display values: start time, duration, distance,
 * overall pace, steps and step rate. When asked, it also adds one map per entry in the record's
 * per-km list, plus the fastest and slowest pace. Each per-km entry is read by key from an untyped
 * map and parsed from text. Overall pace is built by formatSpendDesc, which buildRecordMap calls.
 */
package cn.syrora.run.util

import cn.syrora.running.record.RecordInfo
import cn.syrora.running.utils.RunTraceUtils
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.date.formatDateTimeLong
import com.android.common.utils.date.formatDuration
import com.android.common.utils.log.Logger
import com.android.common.utils.parseDoubleOrDefault
import com.android.common.utils.parseDoubleOrDefault
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Maps RecordInfo fields into a HashMap<String, Any>.
 */
object RunRecordMapper {
    /**
     * With needComplete false, only the summary keys are filled; runKmList, fastSpendDesc and
     * slowSpendDesc are added only when it is true and the record has a non-empty per-km list.
     */
    fun buildRecordMap(mRunningData: RecordInfo, needComplete: Boolean = true): HashMap<String, Any> {
        val stepNum = mRunningData.stepCount;
        var currentRunData = hashMapOf<String, Any>()
        // The system start time is used when it is positive; otherwise mStartTime is used. A null
        // formatted result is stored as "".
        currentRunData.put("runStartTime", (if (mRunningData.mStartSystemTime > 0) mRunningData.mStartSystemTime else mRunningData.mStartTime).formatDateTimeLong()
                ?: "");
        currentRunData.put("runTime", (mRunningData.totalTime).formatDuration())
        currentRunData.put("distance", mRunningData.cutTotalDistance);
        currentRunData.put("runSecond", DateTransformUtil.secondsToHours(mRunningData.totalTime));
        currentRunData.put("spendDesc", formatSpendDesc(mRunningData.totalTime, mRunningData.totalDistanceSm));
        currentRunData.put("totalSteps", stepNum);
        currentRunData.put("stepFrequency", DateTransformUtil.calcRateBySeconds(stepNum, mRunningData.totalTime));
        if (needComplete) {
            val runKmList = mRunningData.allPathByKmList
            if (null != runKmList && runKmList.isNotEmpty()) {
                val dataList: MutableList<HashMap<String, Any>> =
                    ArrayList(runKmList.size)
                var fastSpendDesc: Double = 0.00
                var slowSpendDesc: Double = 0.00
                for (item in runKmList) {
                    // A missing key turns into the text "null" through toString, so these values
                    // depend on parseDoubleOrDefault's 0.0 default. Parsing goes through Double,
                    // so "1000.0" still yields meter 1000.
                    val meter = item["curMeter"].toString().parseDoubleOrDefault(0.0).toInt()
                    val oneKmSec = item["oneKmSeconds"].toString().parseDoubleOrDefault(0.0).toLong()
                    val realSec = item["curTime"].toString().parseDoubleOrDefault(0.0).toLong()
                    val steps = item["curStep"].toString().parseDoubleOrDefault(0.0).toInt()
                    val isLast = item["isLast"] as? Boolean ?: false

                    var data: HashMap<String, Any> = HashMap()
                    data["oneKmSeconds"] = (oneKmSec).formatDuration()
                    data["curStep"] = steps;
                    // 不足一公里的最后一段
                    var isPartialKm = false
                    // A trailing segment is treated as partial only when lastMeter, cut to its
                    // first three characters, is below 1.0. For example, "0.756" becomes "0.7" and
                    // gives ifOneKm 0 with km 0.7, and its runTime comes from oneKmSeconds. A
                    // value of "1.2" falls through to the full-km branch below.
                    if (isLast && null != item["lastMeter"]) {
                        var lastMeterText = item["lastMeter"].toString()
                        if (lastMeterText.length > 3) {
                            lastMeterText = lastMeterText.substring(0, 3);
                        }
                        val lastMeter = lastMeterText.parseDoubleOrDefault()
                        if (lastMeter < 1.0) {
                        	data["ifOneKm"] = 0
                            data["runTime"] = (oneKmSec).formatDuration();
                            data["km"] = lastMeter;
                            isPartialKm = true
                        }
                    }
                    //保留一公里配速和固定距离配速
                    if (!isPartialKm) run {
                        data["runTime"] = (realSec).formatDuration()
                        data["ifOneKm"] = 1;
                        data["km"] = meter;
                        val sped = item["curSpeed"]
                        var pace = 0.00
                        if (null != sped) {
                            Logger.d("curSpeed=" + sped)
                            // The speed is rounded to two places with HALF_UP through its decimal
                            // string, so 5.678 becomes 5.68 and 5.675 becomes 5.68.
                            var bd = BigDecimal(sped.toString().parseDoubleOrDefault(0.0).toString())
                            bd = bd.setScale(2, RoundingMode.HALF_UP)
                            pace = bd.toDouble()
                            data["spendDesc"] = RunTraceUtils.toPaceString(String.format(Locale.US, "%.2f", pace))
                        }
                        // slowSpendDesc keeps the largest pace seen. fastSpendDesc treats 0.0 as
                        // unset, so a segment with no curSpeed (pace 0) is replaced by the next
                        // segment's pace.
                        if (slowSpendDesc <= pace) {
                            slowSpendDesc = pace
                        }
                        if (fastSpendDesc == 0.0) {
                            fastSpendDesc = pace
                        }
                        if (pace <= fastSpendDesc) {
                            fastSpendDesc = pace
                        }
                    }
                    dataList.add(data)
                }
                //大于0KM
                if (dataList.isNotEmpty()) {
                	currentRunData["fastSpendDesc"] = RunTraceUtils.toPaceString(String.format(Locale.US, "%.2f", fastSpendDesc))
                    currentRunData["slowSpendDesc"] = RunTraceUtils.toPaceString(String.format(Locale.US, "%.2f", slowSpendDesc))
                    currentRunData["runKmList"] = dataList;
                }
            }
        }
        return currentRunData
    }

    /**
     * The distance is narrowed to Float before RunTraceUtils.formatPaceDisplay builds the pace
     * text.
     */
    fun formatSpendDesc(totalTime: Long, totalDistanceSm: Double): String = RunTraceUtils.formatPaceDisplay(totalDistanceSm.toFloat(), totalTime)
}

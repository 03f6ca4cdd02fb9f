/*
 * Checks a user's latest run against habit check-in rules and reports which rules it meets.
 * runLastRecodeInfo gets the run in one of two ways: for circle type "1" it reads a record saved
 * in MMKV, and otherwise it takes the extras of an intent returned by a routed action, working out
 * the pace when none is supplied. It then passes the run to compareRunInfo. compareRunInfo builds
 * one ClockHabit for each active rule (volume, morning run, pace band, outdoor only), each with an
 * HTML-styled label and a pass flag. It hands the list to runLastRecodeSuccess, a hook that does
 * nothing by default and that implementers override.
 */
package com.youth.habit.action

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.android.common.dao.MmkvHelper
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.flowbus.event.EventRunImageRecode
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.lifecycleScope
import com.android.common.utils.parseDoubleOrDefault
import com.android.common.utils.parseLongOrDefault
import com.youth.circle.model.data.ClockHabit
import com.youth.circle.model.data.PubArticleMsgResponse
import com.youth.routercore.Router
import java.util.Calendar
import java.util.TimeZone

/**
 * @description 最新跑力记录的、根据上报接口的限制
 */
interface RunLastRecodeInfoAction {

    /**
     * 获取标志
     */
    fun getTag():String {
        // Used as the log tag in compareRunInfo.
        return "HabitSingleLimitationDialog"
    }

    /**
     * All work runs in the context's lifecycle scope, so nothing happens when context is not a
     * LifecycleOwner; response and habitId are only passed on.
     */
    fun runLastRecodeInfo(context: Context,rule:EventHabitRule?,  circleType: String?,response : PubArticleMsgResponse? = null,habitId: String?){
        (context as? LifecycleOwner)?.lifecycleScope {
            if (circleType == "1") {
                //本地保存的最近一次跑步记录
                val recode = GsonUtils.fromJsonClass(MmkvHelper.getString("RUN_IMAGE_DATA_LATELY"), EventRunImageRecode::class.java)
                Logger.info("HabitSingleLimitationDialog- initData》》》》》EventRunImageRecode-> ${GsonUtils.toJson(recode)}")
                compareRunInfo(context, rule, recode, circleType, response, habitId)
            } else {
                var speed = ""
                // The routed action answers through this callback, so compareRunInfo runs only
                // after that reply arrives.
                Router.launch(Router.path("action/RunLastRunRecodeInfoAction"), scope = this) { intent ->
                    val distance = intent.getDoubleExtra("distance", 0.0)
                    val endTime = intent.getLongExtra("mEndTime", 0L)
                    val spendDesc = intent.getStringExtra("spendDesc")
                    val totalTime = intent.getStringExtra("totalTime")
                    if (spendDesc.isNullOrEmpty()) {
                        //totalTime 格式为 时:分:秒 或 分:秒
                        val timeParts = totalTime?.split(":")
                        val size = timeParts?.size ?: 0
                        // Multiplies the distance by 1000, e.g. 5.0 becomes 5000.0, because
                        // getCurSpeedStr computes a per-kilometre pace from meters.
                        val meters = distance * 10 * 10 * 10
                        val seconds: Double
                        val carriedSeconds: Double
                        // With "1:02:30", seconds is 30 + 2*60 = 150 and carriedSeconds is 3600,
                        // giving 3750; with "25:10" it is 10 + 25*60 = 1510.
                        if (size > 2) {
                            seconds = timeParts?.get(2).parseDoubleOrDefault() + timeParts?.get(1).parseDoubleOrDefault() * 60
                            carriedSeconds = timeParts?.get(0).parseDoubleOrDefault() * 60 * 60
                        } else {
                            seconds = timeParts?.getOrNull(1).parseDoubleOrDefault()
                            carriedSeconds = timeParts?.getOrNull(0).parseDoubleOrDefault() * 60
                        }
                        val totalSeconds = seconds + carriedSeconds
                        // Speed is derived only when spendDesc is empty; otherwise spendDesc
                        // ("5'02''") is used as the speed, in the same form ("5.02").
                        speed = getCurSpeedStr(meters.toFloat(), totalSeconds.toLong())
                    } else {
                        speed = spendDesc.replace("''", "").replace("'", ".")
                    }
                    Logger.info("HabitSingleLimitationDialog- initData》》》》》Run_Last_Recode_Info->距离-》$distance 结束时间-》$endTime 配速 -》$speed")
                    // The record is built positionally from distance, pace text and end time, in
                    // the form compareRunInfo reads.
                    val recode = EventRunImageRecode(distance.toString(), speed, endTime.toString())
                    compareRunInfo(context, rule, recode, circleType, response, habitId)
                }
            }
        }
    }

    fun compareRunInfo(context: Context,rule:EventHabitRule?,recode:EventRunImageRecode?,circleType: String?,response : PubArticleMsgResponse?,habitId: String?){
        Log.e(getTag(),"HabitSingleLimitationDialog- initData》》》》》接口限制->${GsonUtils.toJson(rule)} " +
                "本地保存限制->${GsonUtils.toJson(recode)}")
        val clockHabitList = mutableListOf<ClockHabit>()
        rule?.let {
            //接口的跑量限制
            if (!it.runVolume.isNullOrEmpty() && it.runVolume.parseDoubleOrDefault() > 0.0){
                clockHabitList.add(ClockHabit(habitName = "单次跑量要求: ≥<b><font color='#000000'>${it.runVolume}km</font></b>",
                    isClockIn = recode?.runCount.parseDoubleOrDefault() >= it.runVolume.parseDoubleOrDefault()))
            }
            //接口的特殊跑限制
            if (!it.isMorningRun.isNullOrEmpty() && it.isMorningRun == "1"){
                // runDate is taken as milliseconds and cut to seconds; isBetween4amAnd10am
                // multiplies back by 1000, so only sub-second precision is lost.
                val runTimeStamp = truncateMilliseconds(recode?.runDate.parseLongOrDefault())
                Logger.info("HabitSingleLimitationDialog- initData》》》》》truncateMilliseconds->$runTimeStamp")
                // A non-positive timestamp fails the morning check without reaching the hour test.
                val runCheck = runTimeStamp > 0 && isBetween4amAnd10am(runTimeStamp)
                clockHabitList.add(ClockHabit(
                    isClockIn = runCheck,
                    habitName = "跑步要求: <b><font color='#000000'>晨跑</font></b>"))
            }
            //接口的配速限制
            if (!it.maximumSpeed.isNullOrEmpty() && !it.minimumSpeed.isNullOrEmpty() && it.minimumSpeed.parseDoubleOrDefault() > 0.0){
                // The label shows both bounds truncated to whole numbers; the run passes when its
                // rate lies within maximumSpeed..minimumSpeed inclusive, e.g. 5.02 within 4..6.
                clockHabitList.add(ClockHabit(habitName = "配速要求: <b><font color='#000000'>${it.maximumSpeed.parseDoubleOrDefault().toInt()}-${it.minimumSpeed.parseDoubleOrDefault().toInt()}</font></b>",
                    isClockIn = (it.maximumSpeed.parseDoubleOrDefault() <= (recode?.rate.parseDoubleOrDefault()) && recode?.rate.parseDoubleOrDefault() <=it.minimumSpeed.parseDoubleOrDefault())))
            }

            //特殊上金的跑步限制
            if (!it.isShangjinRun.isNullOrEmpty() && it.isShangjinRun == "1"){
                // This rule passes only for circle type "4".
                clockHabitList.add(ClockHabit(habitName = "要求室外跑，不能上传跑步记录", isClockIn = circleType == "4"))
            }
        }
        // Runs even when rule is null, in which case the list is empty.
        runLastRecodeSuccess(context,clockHabitList,response,circleType,habitId)
        Logger.info("HabitSingleLimitationDialog- initData》》》》》setSingleListHabit->${GsonUtils.toJson(clockHabitList)}")
    }

    /**
     * 限制条件比对完成后的回调，默认不做处理
     */
    fun runLastRecodeSuccess(context: Context, clockHabitList: MutableList<ClockHabit>,response : PubArticleMsgResponse?,circleType: String?,habitId: String?){
    }

    /**
     * 时间戳转化
     */
    fun truncateMilliseconds(timestamp: Long):Long {
        return  timestamp / 1000
    }

    /**
     * 判断时间戳是否在本地时间四点到十点之间
     */
     fun isBetween4amAnd10am(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance(TimeZone.getDefault()) // Default to local time zone
        calendar.timeInMillis = timestamp * 1000 // Convert seconds to milliseconds
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        // Hours 4 to 9 cover 04:00:00 to 09:59:59 in the device's time zone, so 10:00 fails.
        return hour in 4..9
    }

    /**
     * 配速数据转换
     */
     fun getCurSpeedStr(distance:Float, seconds:Long):String{
        var speedText = ""
        // A zero or negative distance or time gives the zero pace instead of dividing by zero.
        if(distance <= 0 || seconds <= 0){
            speedText = "0'00''"
        }else{
            // Gives seconds per kilometre: 1510 s over 5000 m is 1510 * 0.2 = 302, so 5 minutes
            // and 2 seconds, giving "5.02".
            val speed = seconds * (1000 / distance)
            val secondsPerKm = speed.toInt()
            var minutes = secondsPerKm / 60
            // Slower paces are capped, so the minutes part never goes above 59.
            if (minutes > 59) {
                minutes = 59
            }
            var pace: String = minutes.toString()
            var remainderSeconds = secondsPerKm % 60
            // A dot is the separator, matching the form that runLastRecodeInfo makes from
            // spendDesc.
            pace += "."

            if(remainderSeconds > 9) {
                // remainderSeconds is at most 59, so this always takes the full two digits.
                pace += remainderSeconds.toString().substring(0,2)
            }else{
                pace +=("0$remainderSeconds")
            }
            speedText = pace
        }
        return speedText
    }
}

/*
 * Connects the run engine to the app. interceptStopAction checks the current run against the habit
 * limits in RunConfig's runConfig map before a stop goes ahead. The other overrides open the
 * post-run edit page, log run snapshots through the top activity and turn run tags into tracking
 * events. A limit dialog's buttons call the stopAction or resumeAction passed in.
 */
package cn.syrora.run.impl

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cn.syrora.run.action.RunDataLogAction
import cn.syrora.run.util.RunRecordMapper
import cn.syrora.running.RunConfig
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.runproxy.IRunAction
import cn.syrora.running.utils.RunTraceUtils
import com.android.base.lifecycle.ActivityStack
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.quarevo.easytrack.core.EasyTrack
import com.youth.routercore.Router

class IRunActionImpl : IRunAction, RunDataLogAction {
    /**
     * Returns true when a dialog was shown, which leaves stop or resume to the user's button
     * choice. False means no limit was broken, and neither callback is invoked here.
     */
    override fun interceptStopAction(
        context: Context, info: RecordInfo?, stopAction: () -> Unit, resumeAction: () -> Unit
    ): Boolean {
        val curentDistance = info?.totalDistance ?: 0.0
        //当前配速
        val currentPaceValue = RunTraceUtils.calcPaceValue(info?.totalDistanceSm?.toFloat() ?: 0f, info?.totalTime ?: 0L)
        val hashMap = RunConfig.getManner()?.runConfig
        // A null map, a missing key or a null value all mean there is no habit rule.
        val hasHabitRule = hashMap?.get("hasHabitRule") as Boolean? ?: false
        val runVolume: Double = toDoubleOrDefault(hashMap?.get("runVolume"))
        val minimumSpeed: Double = toDoubleOrDefault(hashMap?.get("minimumSpeed"))
        val maximumSpeed: Double = toDoubleOrDefault(hashMap?.get("maximumSpeed"))

        Logger.log("HabitSingleLimitationDialog》》》》》Run_Last_Recode_Info->限制距离-》$curentDistance  限制配速 -》$maximumSpeed-$minimumSpeed 当前跑步配速-》${currentPaceValue}当前跑步距离-》$curentDistance")

        if (hasHabitRule) {
            // Distance is checked first, so at most one dialog appears. With a runVolume of 3.0
            // and 2.4 km run, the distance dialog shows and the pace check is skipped.
            if (runVolume >= 0 && curentDistance < runVolume) {

                RunConfig.showDialog(
                    context,
                    "结束跑步", "继续跑步", "本次习惯要求≥${runVolume}km，再跑会吧！",
                    positiveAction = {
                        stopAction.invoke()
                    },
                    negativeAction = {
                        resumeAction.invoke()
                    }
                )
                return true
            } else if (maximumSpeed > 0 && minimumSpeed > 0 && !((maximumSpeed <= currentPaceValue && currentPaceValue <= minimumSpeed))) {

                RunConfig.showDialog(
                    context,
                    "结束跑步", "继续跑步", "本次习惯要求配速$maximumSpeed-$minimumSpeed，再跑会吧！",
                    positiveAction = {
                        stopAction.invoke()
                    },
                    negativeAction = {
                        resumeAction.invoke()
                    }
                )
                return true
            }
        }
        return false
    }

    /**
     * Parses through toString, so 5, 5.0 and "5" all give 5.0. Null or non-numeric text gives
     * defaultValue, which turns the pace check above off.
     */
    fun toDoubleOrDefault(value: Any?, defaultValue: Double = 0.0): Double {
        return value?.toString()?.toDoubleOrNull() ?: defaultValue
    }

    /**
     * 跑步结束，打开CircleEditAction页面
     */
    override fun onRunFinish(localRunId: Long) {
        with(Router) {
            path("page/action/CircleEditAction")
                .params("type" to "1")
                .params("from" to "runFinish")
                .params("localRunId" to localRunId)
                .launch()
        }
    }

    override fun onRunInfo(info: RecordInfo, runStatus: Int, runType: String) {
        // Nothing is logged unless the top activity is a LifecycleOwner, since addRunLog is called
        // on it.
        val activity = ActivityStack.getTopActivity() as? LifecycleOwner
        if (activity != null) {
            val map = hashMapOf<String, String>()
            // The record map is built with false and serialized to JSON, and ifRunRecord is fixed
            // at "0" for these snapshots.
            map["runJson"] = GsonUtils.toJson(RunRecordMapper.buildRecordMap(info, false))
            map["runStatus"] = runStatus.toString()
            map["ifRunRecord"] = "0"
            activity.addRunLog(map)
        }
    }

    override fun runEvent(tag: String, value: Any?) {
        // The base runEvent runs first, and tags not listed below get only that.
        super.runEvent(tag, value)
        when (tag) {
            "run_running_page_show" -> {//跑步中
                EasyTrack.trackEvent("Sensors", "P00003", "上进跑-跑步进行中页面", "上进跑")
            }

            "run_start" -> {
                EasyTrack.trackEvent("Sensors", "P00002", "跑步页-上进跑-点击开始", "上进跑")
            }

            "run_start_page_show" -> {
                EasyTrack.trackEvent("Sensors", "P00001", "跑步页", "上进跑")
            }

            "run_resume" -> {//恢复
                EasyTrack.trackEvent("Sensors", "P00005", "上进跑-点击继续", "上进跑")
            }

            "run_pause" -> {//暂停
                EasyTrack.trackEvent("Sensors", "P00004", "上进跑-点击暂停", "上进跑")
            }

            "run_stop" -> {//结束
                EasyTrack.trackEvent("Sensors", "P00006", "上进跑-点击结束", "上进跑")
            }
        }

    }

    override fun isRunStarted(): Boolean {

        return super.isRunStarted()

    }

    /**
     * 最大可记录时长，60s
     */
    override fun getMaxRunDuration(): Long {
        return 60000L
    }

    override val localId: Long get() {
        // 1000 * 60 * 60 * 12 evaluates to 43,200,000, which is well within Int range.
        return 1000 * 60 * 60 * 12
    }
}

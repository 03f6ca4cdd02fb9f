/*
 * Starts two router calls inside the lifecycle scope of the context, and only when that context is
 * a LifecycleOwner. The first call stores whether run parsing is visible. The second fetches the
 * habit rule and writes it into RunConfig's runConfig through handlerRunRule. It then asks
 * RunConfig for the current run record. Together with the incoming type, that record decides
 * whether to show the parsing view, open the upload editor or clear the stored run data.
 */
package cn.syrora.run.action

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import cn.syrora.running.RunConfig
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.view.weiget.RunViewLayout
import com.android.common.style.ext.hideWithDuration
import com.android.common.utils.date.formatDayMillis
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.log.Logger
import com.android.common.utils.parseLongOrDefault
import com.android.common.utils.scope.lifecycleScope
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.Router

/**
 * 获取运动状态规则
 **/
@RouterPath(scheme = "action/RunAction")
class RunAction : Action {


    /**
     * A null rule writes only hasHabitRule as false. With a rule, hasHabitRule is true for a real
     * habitId. For the default -1 it needs both isClockInHabitToDay and isJoinHabit to equal true,
     * so a null flag counts as false.
     */
    private fun handlerRunRule(eHabitRule: EventHabitRule?, habitId: String) {

        Log.d("TAG", "handlerRunRule: $eHabitRule")
        if (eHabitRule == null) {
            RunConfig.getManner()?.runConfig?.run {
                put("hasHabitRule", false)
            }
        } else {
            var hasHabitRule: Boolean = true

            if (habitId == "-1") {
                hasHabitRule = eHabitRule.isClockInHabitToDay == true && eHabitRule.isJoinHabit == true
            }

            RunConfig.getManner()?.runConfig?.run {
                put("hasHabitRule", hasHabitRule)

                // Each rule field is stored under its own key, and the isShangjinRun value is
                // stored under isShanginRun.
                put("isClockInHabitToDay", eHabitRule.isClockInHabitToDay)
                put("isJoinHabit", eHabitRule.isJoinHabit)
                put("isMorningRun", eHabitRule.isMorningRun)
                put("isShanginRun", eHabitRule.isShangjinRun)
                put("maximumSpeed", eHabitRule.maximumSpeed)
                put("minimumSpeed", eHabitRule.minimumSpeed)
                put("runVolume", eHabitRule.runVolume)
            }
        }
    }

    override fun doAction(context: Context, scheme: String, data: Bundle) {

        //获取是否还开启运动解析功能
        if (context is LifecycleOwner) {
            context.lifecycleScope {
                with(Router) {
                    path("action/run/RunStatusRule").launch(scope = this@lifecycleScope, flag = { intent ->
                        val switch = intent.getIntExtra("appRunStatus", 0)
                        RunConfig.getManner()?.runConfig?.run {
                            // A missing appRunStatus defaults to 0, which makes the parse view
                            // visible; any non-zero value hides it.
                            var visibleStatus = false
                            if (switch == 0) {
                                visibleStatus = true
                            }
                            put("RUN_PARSE_VISIBLE", visibleStatus)
                        }
                    })
                }
            }
        }

        //获取运动规则
        val habitId = data.getString("habitId", "-1")
        // habitId falls back to -1 when absent, which is the case where handlerRunRule applies the
        // stricter check.
        if (context is LifecycleOwner) {
            context.lifecycleScope {
                with(Router) {
                    path("action/run/habitRule").params(Bundle().apply {
                        putString("habitId", habitId)
                    }).launch(scope = this@lifecycleScope, flag = { intent ->

                        val eHabitRule = intent.getSerializableExtra("EventHabitRule") as EventHabitRule?
                        Logger.info("ROUTER_HABIT_RULE EventHabitRule-> ${eHabitRule}")
                        handlerRunRule(eHabitRule, habitId)

                        val action = data.getString("type")

                        //获取运动记录状态
                        RunConfig.checkRunForResult(context) { packet, time ->

                            if ("find" == packet) {
                            } else if (packet is RecordInfo) {

                                val recordInfo: RecordInfo = packet
                                // An id that is null or not a number becomes -1; for example,
                                // "abc" gives -1.
                                var recordId = recordInfo.id?.parseLongOrDefault(-1L) ?: -1L
                                var uploadId = recordInfo.usUploadId
                                // True when the record is not complete.
                                val isFinish = !recordInfo.isComplete
                                // Type 1 or an incomplete record never reaches the editor;
                                // otherwise timeComparison decides. Example: type 2, complete, not
                                // uploaded, started today, distance 0.5 gives true.
                                var isKilometerMore = if ("1" == action || isFinish) {
                                    false
                                } else {
                                    timeComparison(recordInfo)
                                }

                                // With type 1, an incomplete record shows the parsing view and a
                                // complete one is left alone. Without type 1, a qualifying record
                                // opens the editor and any other record clears the run data.
                                if ("1" == action) {
                                    if (isFinish) {
                                        //运动未解析
                                        showRunView(context)
                                    }
                                } else if (isKilometerMore) {
                                    //跳转到解析页面
                                    startUploadRunningView(recordId, uploadId)
                                } else {
                                    RunConfig.clearRunData(context)
                                }
                            } else {
                                // Any packet other than "find" or a RecordInfo clears the run
                                // data, except when type is 1.
                                if ("1" != action) {
                                    RunConfig.clearRunData(context)
                                }
                            }
                        }
                    })
                }
            }
        }
    }


    /**
     * Adds the view only when the tagged container exists and is empty and the activity is neither
     * finishing nor destroyed, so repeated calls do not stack views.
     */
    private fun showRunView(context: Context) {
        val activity = context as? Activity
        val decorView = activity?.window?.decorView
        val containerView = decorView?.findViewWithTag<View>("run_root_tag") as? ViewGroup
        //动态添加运动解析视图
        if (containerView != null && containerView.childCount == 0
            && activity != null && !activity.isFinishing && !activity.isDestroyed
        ) {
            containerView.hideWithDuration(600L)
            containerView.run {
                addView(RunViewLayout(context).apply {
                    setClickAction {
                        // Clicking the added view clears the stored run data.
                        RunConfig.clearRunData(context)
                    }
                })
            }
        }
    }

    /**
     * 运动必须有轨迹才可以
     */
    private fun timeComparison(recordInfo: RecordInfo?): Boolean {
        // Returns true only for a record that is not yet uploaded, has a non-blank id, a distance
        // of at least 0.1 and a start on the same day as now. A distance of 0.05 or a start
        // yesterday gives false.
        recordInfo ?: return false
        val recordId = recordInfo.id
        //过滤掉不更新的数据
        if (
            !recordInfo.hasUpload //已经上传的数据不处理
            && !recordId.isNullOrBlank()    //无效数据丢弃
            && recordInfo.totalDistance >= 0.1  //创建数据，但是没有内容的不查询
        ) {
            // 起始时间跟系统时间同一天才可以跳
            val startTimeMillis = recordInfo.mStartSystemTime
            val today = (System.currentTimeMillis()).formatDayMillis()
            // A start time of zero or less fails before any date comparison.
            if (startTimeMillis > 0 && (startTimeMillis).formatDayMillis() == today) {
                return true
            }
        }
        return false
    }

    /**
     * 跳转到运动记录上传编辑页
     */
    private fun startUploadRunningView(
        recordId: Long, uploadId: Long
    ) {
        // Opens the editor with type 1 and from runFinish. It passes the local record id, which
        // may be -1, and the upload id.
        with(Router) {
            path("page/action/CircleEditAction")
                .params("type" to "1")
                .params("from" to "runFinish")
                .params("localRunId" to recordId)
                .params("uploadRunId" to uploadId)
                .launch()
        }
    }
}

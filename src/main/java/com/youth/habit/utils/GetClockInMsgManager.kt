/*
 * Turns a habit clock-in into the matching result dialog or limitation dialog. showClockInDialog
 * is the entry point. Type "2" goes straight to getMultableDialog. Types "1" and "4" first fetch
 * the habit rule and hand it to runLastRecodeInfo from RunLastRecodeInfoAction; the
 * runLastRecodeSuccess override then either continues to getMultableDialog or shows
 * HabitSingleLimitationDialog. getMultableDialog fetches the clock-in message, the clock-in
 * details and the share text together and feeds them to showClockInResult, which picks a dialog
 * from the group count and clock-in status. As a singleton object it keeps the last request's ids
 * and the derived signType and habitStatus in fields, so each call overwrites what the previous
 * one set.
 */
package com.youth.habit.utils

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.getFragmentActivity
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchLifecycleOwner
import com.drake.net.Get
import com.youth.circle.model.data.ClockHabit
import com.youth.circle.model.data.PubArticleMsgResponse
import com.youth.habit.action.RunLastRecodeInfoAction
import com.youth.habit.data.model.ClockInDetailInfo
import com.youth.habit.data.model.ClockInDetailsMsgInfo
import com.youth.habit.data.model.HabitShareTextDate
import com.youth.habit.view.dialog.ClockInSuccessfullyDialogFragment
import com.youth.habit.view.dialog.HabitSingleLimitationDialog
import com.youth.habit.view.dialog.OneTeamChallengeDialogFragment
import com.youth.habit.view.dialog.TwoAndMultipleTeamChallengeDialogFragment
import com.youth.routercore.Router
import kotlinx.coroutines.delay

//signType 打卡类型：sign_type_single_group、sign_type_two_group、sign_type_multiple_group
//habitStatus 习惯状态
//团队挑战与多组打卡的弹框都用这个类进行处理
object GetClockInMsgManager : RunLastRecodeInfoAction {
    /**
     * Written only by showClockInResult from groupNum, then read by the one-team and
     * clock-in-success dialog builders, so it must be set before either of them runs; the
     * multi-team builder does not pass it on.
     */
    private var signType: String = ""

    /**
     * Set from habitStatus 0 or 1. For any other status, it is reset to empty before being
     * passed to the dialogs.
     */
    private var habitStatus: String = ""
    private var clockInType: String = ""
    private var habitId: String = ""
    /**
     * Kept from the latest showClockInDialog call because runLastRecodeSuccess receives no group
     * id of its own and reuses this one.
     */
    private var groupId: String = ""

    /**
     * 根据打卡详情显示对应的弹框
     */
    fun showClockInResult(
        context: Context,
        clockInDetailInfo: ClockInDetailInfo?,
        clockInDetailsMsgInfo: ClockInDetailsMsgInfo?,
        content: String?
    ) {
        // Both responses are required; if either is null, no field changes and no dialog appears.
        if (clockInDetailsMsgInfo != null && clockInDetailInfo != null) {
            // Any count other than 1 or 2, including 0 or a negative number, falls into the
            // multiple-group case, so signType always ends up as one of the three values that the
            // dialog branches below test.
            when (clockInDetailInfo.groupNum) {
                1 -> signType = "sign_type_single_group"
                2 -> signType = "sign_type_two_group"
                else -> signType = "sign_type_multiple_group"
            }
            //习惯的状态
            when (clockInDetailInfo.habitStatus) {
                0 -> {
                    habitStatus = "HABIT_STATUS_STARTED"
                }

                1 -> {
                    habitStatus = "habit_status_finish"
                }

                else -> {
                    //其他状态
                    habitStatus = ""
                }
            }
            //分享的文字
            val shareContent: String = content ?: ""
            //执行相关逻辑
            when (clockInDetailInfo.clockInStatus) {
                // Status 0 shows the success dialog whatever the group count; statuses 1, 3 and 4
                // choose by signType, and every other status shows nothing.
                0 -> {
                    showClockInSuccessDialog(context, shareContent, clockInDetailsMsgInfo)
                }
                // For example, groupNum 1 with status 3 gives "sign_type_single_group" and the
                // one-team dialog, while groupNum 5 with status 1 gives "sign_type_multiple_group"
                // and the multi-team dialog.
                1, 3 -> {
                    when (signType) {
                        "sign_type_single_group" -> {
                            showOneTeamChallengeDialog(context, shareContent, clockInDetailsMsgInfo)
                        }
                        "sign_type_two_group", "sign_type_multiple_group" -> {
                            showTwoAndMultipleTeamDialog(
                                context,
                                shareContent,
                                clockInDetailsMsgInfo
                            )
                        }
                    }
                }
                // Status 4 takes exactly the same routes as statuses 1 and 3.
                4 -> {
                    when (signType) {
                        "sign_type_single_group" -> {
                            showOneTeamChallengeDialog(context, shareContent, clockInDetailsMsgInfo)
                        }
                        "sign_type_two_group","sign_type_multiple_group" -> {
                            //多团队多礼物弹框
                            showTwoAndMultipleTeamDialog(
                                context,
                                shareContent,
                                clockInDetailsMsgInfo
                            )
                        }
                    }
                }
                else -> {//其他打卡状态
                }
            }
        }
    }

     fun showClockInDialog(
        context: Context,
        habitId: String,
        groupId: String,
        type: String,
        articleId: String
    ) {
        // These assignments happen before the type is checked, so the ids are stored even when the
        // type matches neither branch and nothing else runs.
        this.habitId = habitId
        this.groupId = groupId
        this.clockInType = type
        when (type) {
            "1","4" -> {
                // If the context does not resolve to a FragmentActivity, the ?. call skips the
                // whole block, so no rule is fetched and no dialog is shown.
                context.getFragmentActivity()?.launchLifecycleOwner {
                    // await suspends this coroutine until the habit-rule response arrives; only
                    // then is it logged and passed on together with the type and habit id.
                    val habitRule =
                        Get<EventHabitRule>("/app/habit/getHabitRule") {
                            hashMapOf(
                                "habitId" to habitId
                            ).forEach { (key, value) -> param(key, value) }
                        }.await()
                    Logger.log("HabitSingleLimitationDialog- initData》》》》》showClockInDialog->${GsonUtils.toJson(habitRule)} type->$type")
                    runLastRecodeInfo(context, habitRule, type, habitId = habitId)
                }
            }
            "2" -> {
                getMultableDialog(context, habitId, groupId)
            }
        }
    }

    /**
     * 某团队挑战
     */
    private fun showOneTeamChallengeDialog(
        context: Context,
        shareContent: String,
        clockInDetailsMsgInfo: ClockInDetailsMsgInfo
    ) {
        // The bundle carries the share text, the group kind, the serializable message info and the
        // mapped status under the keys the dialog reads.
        val fragment = OneTeamChallengeDialogFragment.create(
            Bundle().apply {
                putString("content", shareContent)
                putString("sign_type", signType)
                putSerializable("show_dialog_info", clockInDetailsMsgInfo)
                putString("habitStatus", habitStatus)
            }
        )
        // The dialog is shown in the FragmentActivity that the context resolves to.
        fragment.showInActivity(context.getFragmentActivity() as? androidx.fragment.app.FragmentActivity)
    }

    /**
     * 打卡成功
     */
    private fun showClockInSuccessDialog(
        context: Context,
        shareContent: String,
        clockInDetailsMsgInfo: ClockInDetailsMsgInfo
    ) {
        val fragment = ClockInSuccessfullyDialogFragment.newInstance(
            Bundle().apply {
                putString("content", shareContent)
                putString("sign_type", signType)
                putString("habitStatus", habitStatus)
                putSerializable("show_dialog_info", clockInDetailsMsgInfo)
            }
        )
        fragment.showInActivity(context.getFragmentActivity() as? androidx.fragment.app.FragmentActivity)
    }

    /**
     * 多团队多礼物弹框
     */
    private fun showTwoAndMultipleTeamDialog(
        context: Context,
        shareContent: String,
        clockInDetailsMsgInfo: ClockInDetailsMsgInfo
    ) {
        // Unlike the other two builders, this bundle has no "sign_type" entry, so the two-group
        // and multiple-group cases reach this dialog with identical arguments.
        val fragment = TwoAndMultipleTeamChallengeDialogFragment.create(
            Bundle().apply {
                putString("content", shareContent)
                putSerializable("show_dialog_info", clockInDetailsMsgInfo)
                putString("habitStatus", habitStatus)
            }
        )
        fragment.showInActivity(context.getFragmentActivity() as? androidx.fragment.app.FragmentActivity)
    }

    //延时后同时请求打卡信息、打卡详情和分享文字，全部返回后显示结果弹框
    private fun getMultableDialog(context: Context, habitId: String, groupId: String) {
        context.getFragmentActivity()?.launchLifecycleOwner {
            // Waits 300 ms before any of the three requests is sent.
            delay(300)
            // Drake Net's Get starts each request at once and returns a Deferred, so the three
            // requests below run concurrently.
            val clockInDetailsMsgDeferred =
                Get<ClockInDetailsMsgInfo>("/app/habitClockIn/clockInDetailsMsg") {
                    hashMapOf(
                        "habitId" to habitId,
                        "groupId" to groupId
                    ).forEach { (key, value) -> param(key, value) }
                }
            val habitClockInDetailsDeferred =
                Get<ClockInDetailInfo?>("/app/habitClockIn/habitClockInDetails") {
                    hashMapOf(
                        "habitId" to habitId
                    ).forEach { (key, value) -> param(key, value) }
                }
            val shareTextDeferred =
                Get<YzResponse<HabitShareTextDate>>("/app/habit/share/text/get") {
                    // The parameters are built through NetManner.applyRequestParams rather than
                    // plain param calls, with textType fixed to "1". The response is wrapped in
                    // YzResponse, so its content is read through data and may be null.
                    NetManner.applyRequestParams(
                        this,
                        hashMapOf(
                            "habitId" to habitId,
                            "habitGroupId" to groupId,
                            "textType" to "1"
                        ),
                        null
                    )
                }
            // Awaiting the three one after another still waits only as long as the slowest
            // request, because all three were started above.
            val clockInDetailsMsgInfo = clockInDetailsMsgDeferred.await()
            val clockInDetailInfo = habitClockInDetailsDeferred.await()
            val shareTextInfo = shareTextDeferred.await()
            // Inside showClockInResult a null share text becomes an empty string, while a null
            // detail info means nothing is shown.
            showClockInResult(
                context,
                clockInDetailInfo,
                clockInDetailsMsgInfo,
                shareTextInfo.data?.content
            )
        }
    }

    override fun runLastRecodeSuccess(
        context: Context,
        clockHabitList: MutableList<ClockHabit>,
        response: PubArticleMsgResponse?,
        circleType: String?,
        habitId: String?
    ) {
        //查看是否都已经打卡了
        val firstNotClockedIn = clockHabitList.firstOrNull { it.isClockIn != true }
        val isAllTrue = firstNotClockedIn == null
        Logger.log("HabitSingleLimitationDialog- initData》》》》》GetClockInMsgManager isAllTrue->$isAllTrue")
        // An empty list has no unclocked item, so it also counts as all clocked in and goes on to
        // the result dialog.
        if (isAllTrue) {
            // A null habitId is sent as an empty string, and groupId comes from the field set by
            // the last showClockInDialog.
            getMultableDialog(context, habitId ?: "", groupId)
        } else {
            val habitSingleLimitationDialog = HabitSingleLimitationDialog.newInstance()
            // The right-button action opens the route action/RunAction with is_habit_sign set to
            // true and the habit id.
            habitSingleLimitationDialog.rightClickListener = {
                Router.launch(
                    Router.params(
                        Router.params(
                            Router.path("action/RunAction"),
                            "is_habit_sign" to true
                        ), "habitId" to habitId.toString()
                    )
                )
            }
            habitSingleLimitationDialog.showInContext(context)
            habitSingleLimitationDialog.bindData(clockHabitList, true)
        }
    }
}

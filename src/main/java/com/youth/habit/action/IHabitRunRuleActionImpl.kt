/*
 * Shows a habit limitation dialog for other modules through the router and decides what it offers.
 * A message with anything other than exactly one clock-in habit shows the dialog at once, with a
 * right button that opens the all-habits page. A single habit first launches the habit rule route
 * and passes its EventHabitRule result to runLastRecodeInfo. runLastRecodeSuccess then either
 * posts a bottom-view event or shows the dialog with a sign-in button.
 */
package com.youth.habit.action

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.common.utils.GsonUtils
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventBottomViewShow
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.lifecycleScope
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.ClockHabit
import com.youth.circle.model.data.PubArticleMsgResponse
import com.youth.habit.view.dialog.HabitSingleLimitationDialog
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router
import com.youth.routercore.RouterResultAction
import com.youth.user.api.UserDataSourceImpl

@RouterServiceImpl(identity = "IHabitRunRuleAction")
class IHabitRunRuleActionImpl : RouterResultAction, RunLastRecodeInfoAction {

    fun doRouterAction(
        method: String,
        context: Context? = null,
        vararg data: Any?,
    ): Any? {

        Logger.log("IHabitRunRuleActionImpl-》doRouterAction" + method + "_" + data)

        when (method) {
            "showHabitLimitaionDialog" -> {
                if (data.isNotEmpty()) {
                    showLimitaionDialog(
                        context, data[0] as? CircleClockInMsgInfo,
                        data.getOrNull(1) as? String
                    )
                }

            }
        }

        // Always returns null: the only supported method works by side effect, and unknown methods
        // or empty data do nothing.
        return null

    }

    /// 给其他module打开dialog
    private fun setDialogDate(context: Context?, list: List<ClockHabit>?, isAll: Boolean, habitId: String?) {
        // The isAll flag only chooses where the right button leads: true opens the run action with
        // is_habit_sign and the given habitId, false opens the all-habits page for the current
        // user and organisation.
        val dialog = HabitSingleLimitationDialog.newInstance()
        dialog.rightClickListener = {
            with(Router) {
                if (isAll) {
                    path("action/RunAction").params("is_habit_sign" to true)
                        .params("habitId" to habitId.toString()).launch()
                } else {
                    path("action/habit/HabitAll")
                        .params("userId" to UserDataSourceImpl.getUserId())
                        .params("orgId" to UserDataSourceImpl.getCurOrgId())
                        .launch()
                }
            }
        }

        dialog.showInContext(context)
        // The dialog is bound with data after it has been shown.
        dialog.bindData(list, isAll)
    }

    private fun showLimitaionDialog(context: Context?, info: CircleClockInMsgInfo?, mCircleType: String?) {

        Logger.log("HabitSingleLimitationDialog- initData》》》》》EventHabitRule->" + GsonUtils.toJson(info) + "mCircleType->" + mCircleType)


        // 判断list的大小
        val clockHabitList = info?.clockHabitList

        // A null list gives a null size, which is not 1, so a null, empty or three-item list all
        // take this branch with habitId "-1".
        if (clockHabitList?.size != 1) {
            setDialogDate(context, info?.clockHabitList, false, "-1")
        } else {

            (context as? LifecycleOwner)?.lifecycleScope {
                // The router launch runs in the scope started by lifecycleScope; a context that
                // is not a LifecycleOwner skips the single-habit case entirely.
                val scope = this
                with(Router) {
                    path("action/run/habitRule").launch(scope = scope) {
                        var eventHabitRule: EventHabitRule? =
                            it.getSerializableExtra("EventHabitRule") as EventHabitRule?

                        Logger.log("HabitSingleLimitationDialog- initData》》》》》EventHabitRule->" + GsonUtils.toJson(eventHabitRule) + "mCircleType->" + mCircleType)

                        // The non-null assertion holds because this block runs only when the safe
                        // cast of context to LifecycleOwner succeeded; the habit id is the first
                        // habit's id, or an empty string when it is null.
                        runLastRecodeInfo(
                            context!!,
                            eventHabitRule,
                            mCircleType,
                            info?.pubArticleMsgResponse,
                            (clockHabitList?.get(0)?.habitId ?: "").toString(),
                        )
                    }
                }
            }

        }
    }


    /**
     * When every habit is already clocked in, posts an EventBottomViewShow with the article text
     * (or "") and day (or 0) and no delay; otherwise shows the dialog in its isAll mode with the
     * given habitId.
     */
    override fun runLastRecodeSuccess(
        context: Context,
        clockHabitList: MutableList<ClockHabit>,
        pubArticleMsgResponse: PubArticleMsgResponse?,
        circleType: String?,
        habitId: String?,
    ) {
        // isClockIn全部为true 则成立
        val isAll = clockHabitList.firstOrNull { it.isClockIn != true } == null

        Logger.log("HabitSingleLimitationDialog- initData》》》》》HabitSingleLimitationDialog isAllTrue->" + isAll)
        if (isAll) {
            val event = EventBottomViewShow(
                pubArticleMsgResponse?.context ?: "",
                pubArticleMsgResponse?.day ?: 0
            )
            FlowBusLocator.getViewModel(EventBusCore::class.java)
                ?.postEvent(EventBottomViewShow::class.java.name, event, 0L)
        } else {
            setDialogDate(context, clockHabitList, true, habitId)

        }
    }
}

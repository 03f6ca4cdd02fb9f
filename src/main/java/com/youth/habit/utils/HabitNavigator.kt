/*
 * Routes habit entries: the button text, then the record and habit status codes, choose between a
 * router target and two habit activities. navigateByText handles the sign-now label itself and
 * sends all other text to routeByStatus, which openHabit also calls directly. The detail and
 * sign-up screens receive their ids as strings in a Bundle.
 */
package com.youth.habit.utils

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.youth.habit.view.activity.HabitDetailActivity
import com.youth.habit.view.activity.HabitSignUpActivity
import com.youth.routercore.Router

/**
 * 习惯跳转辅助（集中跳转逻辑）
 */
object HabitNavigator {

    /** 根据按钮文本进行导航，sign 回调用于前置处理（如打卡） */
    fun navigateByText(
        context: Context,
        text: String,
        versionCode: Int,
        habitId: Long,
        groupId: Long,
        status: Int,
        recordStatus: Int,
        showSignIn: Boolean,
        sign: ((habitId: String, groupId: String) -> Unit)?,
    ) {
        // Only the exact label 马上打卡 takes the sign path; any other text falls back to status
        // routing.
        when (text) {
            "马上打卡" -> {
                // versionCode picks the sign target: 0 opens the run action with the habit id, 1
                // opens the circle edit page with type 2, and any other value does nothing, not
                // even calling sign.
                when (versionCode) {
                    0 -> {
                        // sign runs before the route launches and gets the ids as strings; a null
                        // callback is skipped.
                        sign?.invoke(habitId.toString(), groupId.toString())
                        with(Router) {
                            path("action/RunAction")
                                .params("is_habit_sign" to true)
                                .params("habitId" to habitId.toString())
                                .launch()
                        }
                    }

                    1 -> {
                        sign?.invoke(habitId.toString(), groupId.toString())
                        with(Router) {
                            path("page/action/CircleEditAction")
                                .params("type" to "2")
                                .params("is_habit_sign" to true)
                                .launch()
                        }
                    }
                }
            }

            else -> {
                routeByStatus(context, habitId, groupId, status, recordStatus, showSignIn)
            }
        }
    }


    /** 根据状态打开习惯页面 */
    fun openHabit(
        context: Context,
        habitId: Long,
        groupId: Long,
        status: Int,
        recordStatus: Int,
        showSignIn: Boolean,
    ) {
        routeByStatus(context, habitId, groupId, status, recordStatus, showSignIn)
    }

    fun routeByStatus(
        context: Context,
        habitId: Long,
        groupId: Long,
        status: Int,
        recordStatus: Int,
        showSignIn: Boolean,
    ) {
        // recordStatus 1 overrides status, and showSignIn picks sign-up or detail. Example:
        // recordStatus 1 with showSignIn false and status 2 opens detail, while recordStatus 0
        // with status 2 opens sign-up.
        if (recordStatus == 1) {
            if (showSignIn) {
                openHabitSignUp(context, habitId, groupId)
            } else {
                openHabitDetail(context, habitId, groupId, status)
            }
            return
        }
        // Status codes not listed here open nothing.
        when (status) {
            0, 100 -> openHabitDetail(context, habitId, groupId, status)
            1, 2 -> openHabitSignUp(context, habitId, groupId)
            else -> {
            }
        }
    }

    fun openHabitDetail(context: Context, habitId: Long, groupId: Long, status: Int) {
        context.startActivityFromContext(
            HabitDetailActivity::class.java,
            Bundle().apply {
                // Ids travel as strings, so the receiving screen must read them with getString;
                // status stays an Int.
                putString("habitId", habitId.toString())
                putString("groupId", groupId.toString())
                putInt("status", status)
            }
        )
    }

    fun openHabitSignUp(context: Context, habitId: Long, groupId: Long) {
        context.startActivityFromContext(
            HabitSignUpActivity::class.java,
            Bundle().apply {
                // The sign-up screen gets only the two ids, no status.
                putString("habitId", habitId.toString())
                putString("groupId", groupId.toString())
            }
        )
    }
}

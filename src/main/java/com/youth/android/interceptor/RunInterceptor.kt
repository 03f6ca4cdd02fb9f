/*
 * Keeps the habit-sign flags in ValueStore in step with each routed request and, for run-related
 * schemes, starts the run module's initialization on the main thread in intercept. shouldIntercept
 * always calls syncHabitSign first, so the flags change even for requests it then declines. Only
 * schemes that pass isRunScheme get true from shouldIntercept.
 */
package com.youth.android.interceptor

import com.android.base.lifecycle.ValueStore
import com.android.common.utils.scope.withMain
import com.youth.android.launcher.AppInitLoaderTask
import com.youth.routercore.RouterInterceptor
import com.youth.routercore.RouterPathRequest
import kotlinx.coroutines.delay

class RunInterceptor : RouterInterceptor {
    fun syncHabitSign(request: RouterPathRequest) {
        // Branch order matters here: a scheme that contains both paths updates only the RunAction
        // flag.
        when {
            // 场景1：requestScheme 包含 action/RunAction → 更新 action/RunAction，补充 is_habit_sign
            request.scheme.contains("action/RunAction") -> {
                // getBoolean yields false when the key is absent. is_habit_sign becomes the OR of
                // both stored source flags, so a RunAction value of false with a stored
                // CircleEditAction value of true still gives true.
                val newHabitSign = request.bundle.getBoolean("is_habit_sign")
                ValueStore.putValue("action/RunAction", newHabitSign)
                ValueStore.putValue(
                    "is_habit_sign",
                    newHabitSign || (ValueStore.getValue("page/action/CircleEditAction") == true)
                )
            }
            // 场景2：requestScheme 包含 page/action/CircleEditAction → 更新 page/action/CircleEditAction，补充 is_habit_sign
            request.scheme.contains("page/action/CircleEditAction") -> {
                val newHabitSign = request.bundle.getBoolean("is_habit_sign")
                ValueStore.putValue("page/action/CircleEditAction", newHabitSign)
                ValueStore.putValue(
                    "is_habit_sign",
                    (ValueStore.getValue("action/RunAction") == true) || newHabitSign
                )
            }
            // 其他场景：重置 is_habit_sign 为 false
            else -> {
                // Only the combined flag is reset here. The two per-source values stay stored, so
                // a later matching scheme ORs them in again.
                ValueStore.putValue("is_habit_sign", false)
            }
        }
    }

    fun isRunScheme(scheme: String?): Boolean {
        return scheme?.run {
            contains("page/run/RunDetail") ||
                    contains("action/RunAction") ||
                    contains("action/UploadRunAction")
        } ?: false
    }

    override fun shouldIntercept(routerPathRequest: RouterPathRequest): Boolean {
        // 对应不同的拦截场景，分别更新 ValueStore 数据
        syncHabitSign(routerPathRequest)
        return isRunScheme(routerPathRequest.scheme)
    }

    override suspend fun intercept(routerPathRequest: RouterPathRequest) {
        withMain {
            //run模块初始化
            AppInitLoaderTask.launchRunInitAction()
            // The 40 ms delay runs inside withMain, so intercept returns only after it has
            // elapsed.
            delay(40)
        }
    }

    override fun interceptJump(request: RouterPathRequest): Boolean {
        return super.interceptJump(request)
    }
}

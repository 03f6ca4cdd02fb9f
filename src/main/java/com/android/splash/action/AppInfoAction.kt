/*
 * Router action that fetches app info on the IO dispatcher and emits a single successful Intent
 * carrying the app run status, which is null when the request fails or returns no data.
 */
package com.android.splash.action

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.splash.model.AppInfo
import com.drake.net.Net
import com.youth.router.annotation.RouterPath
import com.youth.routercore.RouterResultAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 查询应用运行状态的Action
 */
@RouterPath(scheme = "action/run/RunStatusRule")
class AppInfoAction : RouterResultAction {

    override fun doResultAction(
        context: Context,
        scheme: String,
        data: Bundle,
    ): Flow<Result<Intent>> {
        return flow {
            val params = HashMap<String, Any>()
            val request = Net.get("/app/free/info/appInfo")
            var appRunStatus: Int? = null
            NetManner.applyRequestParams(request, params, null)
            // getOrNull swallows request failures, so appRunStatus stays null and the flow still
            // succeeds.
            request.toResult<YzResponse<AppInfo>>().getOrNull()?.data?.let {
                appRunStatus = it.appRunStatus
            }

            val result = Intent().apply {
                // A nullable Int selects the Serializable overload, so the extra is present even
                // when null.
                putExtra("appRunStatus", appRunStatus)
            }
            val intentResult = Result.success(result)
            Logger.log("AppInfoAction appRunStatus-> $appRunStatus")
            // Only one value is emitted, and it is never a failure.
            emit(intentResult)
        }.flowOn(Dispatchers.IO)
    }
}

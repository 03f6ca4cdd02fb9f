package cn.syrora.run.impl

import android.content.Context
import cn.syrora.running.runproxy.RunPermissionRequester
import com.android.common.utils.log.Logger
import com.youth.lib_permission.permission.requestPermissions

class IRunPermissionImpl : RunPermissionRequester {
    override fun requestPermissionList(
        context: Context,
        list: List<String>,
        requestAction: ((List<String>?, Boolean) -> Unit),
        onDeniedAction: ((List<String>?, Boolean) -> Unit)?
    ) {
        // Both results are logged. When onDeniedAction is null, a denial is only logged.
        context.requestPermissions(
            list = list,
            requestAction = { p, b ->
                Logger.log("requestPermissionList b=$b")
                requestAction(p, b)
            },
            onGrantedAction = { p, b ->
                Logger.log("neverHavePermissionCallBack never=$b")
                onDeniedAction?.invoke(p, b)
            }
        )
    }

}

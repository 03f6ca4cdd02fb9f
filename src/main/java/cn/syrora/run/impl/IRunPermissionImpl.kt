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
        // Both results are logged. requestPermissions reports a denial to requestAction too, with a
        // null list and its doNotAskAgain flag, so a null list goes to onDeniedAction. When
        // onDeniedAction is null, a denial is only logged.
        context.requestPermissions(
            list = list,
            requestAction = { p, b ->
                Logger.log("requestPermissionList b=$b")
                if (p != null) requestAction(p, b) else onDeniedAction?.invoke(p, b)
            },
            onGrantedAction = { p, b ->
                Logger.log("neverHavePermissionCallBack never=$b")
            }
        )
    }

}

/*
 * Router action that reads localRunId from the Bundle and, when it is positive, marks that local
 * run as uploaded through RunDBAction.
 */
package cn.syrora.run.action

import android.content.Context
import android.os.Bundle
import cn.syrora.running.runproxy.RunDBAction
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath(scheme = "action/UpDateRunInfoAction")
class UpDateRunInfoAction : Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        // A missing key gives -1, so it fails the check below, as 0 does.
        val runDbID = data.getLong("localRunId", -1)
        if (runDbID > 0) {
            RunDBAction.updateRunHasUpload(context = context, runDbID)
        }

    }

}

/*
 * Router action that installs a RunDataImpl as RunConfig's manner when none is set, then hands the
 * incoming Bundle to it to save user info.
 */
package cn.syrora.run.action

import android.content.Context
import android.os.Bundle
import cn.syrora.running.RunConfig
import cn.syrora.run.impl.RunDataImpl
import com.android.common.utils.log.Logger
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath(scheme = "action/RunInitAction")
class RunInitAction : Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        Logger.log("action/RunInitAction doAction")
        // An existing manner is kept; if it is another type, the safe cast below gives null and
        // the Bundle is ignored.
        if (RunConfig.getManner() == null) {
            RunConfig.setManner(RunDataImpl())
        }
        (RunConfig.getManner() as? RunDataImpl)?.saveUserInfo(data)
    }

}

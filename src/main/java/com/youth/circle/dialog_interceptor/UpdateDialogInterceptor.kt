package com.youth.circle.dialog_interceptor

import com.android.versionupdate.api.VersionUpdate
import com.youth.circle.dialog_interceptor.core.AbstractInterceptor
import com.youth.circle.dialog_interceptor.core.InterceptChain
import com.youth.routercore.Router

class UpdateDialogInterceptor : AbstractInterceptor() {
    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        val versionUpdate = Router.router_Service_LAMBDA.invoke("",
            VersionUpdate::class.java) as? VersionUpdate
        if (versionUpdate == null) {
            chain.proceed()
            return
        }
        // activity must be non-null here. The chain continues only when checkVersion invokes
        // res, not on return.
        versionUpdate?.checkVersion(chain.activity!!,1,res = {
            chain.proceed()
        })
    }
}

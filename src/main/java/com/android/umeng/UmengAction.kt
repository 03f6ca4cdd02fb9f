/*
 * A router action registered under the scheme "action/UmInitAction" that starts the Umeng SDK with
 * the application context, passing the negation of agreementAccepted as the debug flag.
 */
package com.android.umeng

import android.content.Context
import android.os.Bundle
import com.android.common.constant.agreementAccepted
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath(scheme = "action/UmInitAction")
class UmengAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        UmengManager.initSdk(context.applicationContext, !agreementAccepted)
    }
}

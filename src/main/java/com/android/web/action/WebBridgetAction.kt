/*
 * A router action at action/WebBridgetAction that ignores its context, scheme and Bundle and only
 * calls WebBridgetInit.initialize().
 */
package com.android.web.action

import android.content.Context
import android.os.Bundle
import com.android.web.bridge.WebBridgetInit
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath("action/WebBridgetAction")
class WebBridgetAction: Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        WebBridgetInit.initialize()
    }
}

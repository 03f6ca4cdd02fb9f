/*
 * Router action for the collect history scheme that opens CircleCollectHistoryActivity from the
 * given context with the route bundle.
 */
package com.youth.circle.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.youth.circle.view.activity.CircleCollectHistoryActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath(scheme = "page/circle/CircleCollectHistory")
class CircleCollectAction : Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        // The scheme string is ignored, so any matching route opens the same screen.
        context.startActivityFromContext(CircleCollectHistoryActivity::class.java, data)
    }
}

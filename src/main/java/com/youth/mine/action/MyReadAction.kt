/*
 * Router action for the read-history scheme. It opens MineReadActivity from the given context and
 * passes the route's Bundle along unchanged.
 */
package com.youth.mine.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.youth.mine.view.activity.MineReadActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * FUNCTION:我读过的页面
 *
 */
@RouterPath(scheme = "page/user/Read")
class MyReadAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        context.startActivityFromContext(MineReadActivity::class.java, data)
    }
}

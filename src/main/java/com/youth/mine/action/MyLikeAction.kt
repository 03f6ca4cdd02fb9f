/*
 * Router action for the liked-items scheme. It opens MineLikeActivity from the given context and
 * passes the route's Bundle along unchanged.
 */
package com.youth.mine.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.youth.mine.view.activity.MineLikeActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * FUNCTION:我喜欢的页面
 *
 */
@RouterPath(scheme = "page/user/Like")
class MyLikeAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        context.startActivityFromContext(MineLikeActivity::class.java, data)
    }
}

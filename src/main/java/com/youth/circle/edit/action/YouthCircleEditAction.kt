/*
 * Router action for the "page/action/CircleEditAction" scheme. It logs the calling context's class
 * name, the scheme and the bundle, then opens CircleEditActivity with the open and state
 * animations.
 */
package com.youth.circle.edit.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityByContext
import com.android.common.utils.log.Logger
import com.youth.circle.edit.R
import com.youth.circle.edit.view.activity.CircleEditActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * 描述：团队动态发布
 */
@RouterPath(scheme = "page/action/CircleEditAction")
class YouthCircleEditAction: Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        Logger.log("doAction context=${context.javaClass.simpleName}")
        Logger.log("doAction path=${scheme}")
        Logger.logBundle(data)
        // The incoming bundle is passed on unchanged, so whatever keys the router caller supplied
        // reach the edit screen.
        context.startActivityByContext(
            clazz = CircleEditActivity::class.java,
            bundle = data,
            enterAnim = R.anim.activity_open,
            exitAnim = R.anim.activity_state
        )
    }

}

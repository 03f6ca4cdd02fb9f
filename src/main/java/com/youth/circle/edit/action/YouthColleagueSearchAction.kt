/*
 * Router action for the "action/ColleagueSearchAction" scheme that opens
 * ColleagueSearchListActivity with the caller's bundle and the module's open and state animations.
 */
package com.youth.circle.edit.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityByContext
import com.youth.circle.edit.R
import com.youth.circle.edit.view.activity.ColleagueSearchListActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * 描述：同事搜索
 */
@RouterPath(scheme = "action/ColleagueSearchAction")
class YouthColleagueSearchAction : Action {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        // Unlike the circle edit action, this passes request code 1001, so any result handling
        // keyed on that code must use the same number.
        context.startActivityByContext(
            clazz = ColleagueSearchListActivity::class.java,
            bundle = data,
            requestCode = 1001,
            enterAnim = R.anim.activity_open,
            exitAnim = R.anim.activity_state
        )
    }

}

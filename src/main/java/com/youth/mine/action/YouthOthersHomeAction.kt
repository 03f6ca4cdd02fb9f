/*
 * Router action that opens another user's home page. It logs the request, does nothing when the
 * target is the signed-in user, and fills in the current orgId when none was given. It then starts
 * OthersHomeActivity with the possibly changed Bundle.
 */
package com.youth.mine.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.android.common.utils.log.Logger
import com.youth.mine.view.activity.OthersHomeActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.user.api.UserDataSourceImpl

/**
 * FUNCTION:别人的主页
 *
 */
@RouterPath(scheme = "page/user/UserInfo")
class YouthOthersHomeAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        Logger.d("YouthOthersHomeAction", "doAction scheme=$scheme")
        Logger.d("YouthOthersHomeAction", "doAction context=${context.javaClass.simpleName}")
        Logger.v(data)
        // A missing userId gives null, which matches only if the stored user id is also null.
        if (data.getString("userId") == UserDataSourceImpl.getUserId()) {
            //如果是自己的主页，不必多此一举
            return
        }
        //如果没有传orgId，就把自己补上
        val orgId = data.getString("orgId")
        if (orgId.isNullOrBlank()) {
            // This writes into the caller's Bundle, so the added orgId is also visible to whoever
            // passed data in.
            data.putString("orgId", UserDataSourceImpl.getCurOrgId())
        }
        context.startActivityFromContext(OthersHomeActivity::class.java, data)
    }

}

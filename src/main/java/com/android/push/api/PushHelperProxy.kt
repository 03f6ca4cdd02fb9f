/*
 * Gives callers object-level access to the PushHelper service. Each method looks the service up
 * again through Router.router_Service_LAMBDA and forwards its arguments unchanged. When the lookup
 * result is not a PushHelper, the as? cast yields null and the call is skipped without error, and
 * isOpenPush reports false.
 */
package com.android.push.api

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.youth.routercore.Router

object PushHelperProxy {

    fun showPushPermissionDialog(context: FragmentActivity, listener: PushHelper.PushPermissionListener){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.showPushPermissionDialog(context, listener)
    }

    fun isOpenPush(): Boolean{
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        // A false result cannot tell a failed service lookup apart from push being turned off.
        return pushHelper?.isOpenPush() ?: false
    }

    fun setTagAndStartPush(context: Context, userId: String, curOrgId: String){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.setTagAndStartPush(context, userId, curOrgId)
    }

    fun deleteTagAndStopPush(context: Context){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.deleteTagAndStopPush(context)
    }

    fun updateTag(context: Context, userId: String, curOrgId: String){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.updateTag(context, userId, curOrgId)
    }

    fun resetBadgeNum(context: Context){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.resetBadgeNum(context)
    }

    fun setBadgeNum(context: Context, num: Int){
        val pushHelper = Router.router_Service_LAMBDA("", PushHelper::class.java) as? PushHelper
        pushHelper?.setBadgeNum(context, num)
    }
}

package com.youth.msg

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.DefaultRouterAction

/**
 * 消息服务：doRouterAction("getUnReadMsgTotal", owner, callback) 取全部未读数，回调 (Int) -> Unit
 */
@RouterServiceImpl
class YouthMsgServiceImpl : DefaultRouterAction {
    override fun doRouterAction(method: String, context: Context?, vararg data: Any?): Any? {
        if (method != "getUnReadMsgTotal") return null
        val owner = context as? LifecycleOwner ?: return null
        @Suppress("UNCHECKED_CAST")
        val callback = data.firstOrNull() as? (Int) -> Unit
        owner.launchLifecycleOwnerDefault {
            val response = with(NetManner) { getFromNetBase<Int>("/app/msg/getUnReadMsgToTal") }.await()
            if (response.isSuccess()) callback?.invoke(response.data ?: 0)
        }
        return null
    }
}

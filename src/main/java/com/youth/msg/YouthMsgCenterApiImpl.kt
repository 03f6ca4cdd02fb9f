package com.youth.msg

import android.content.Context
import android.os.Bundle
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeUnreadNum
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.Router

/**
 * 消息中心的接口（路由 action/YouthMsgCenterApiImpl）：重新取未读总数，以 EventChangeUnreadNum 发出
 */
@RouterPath(scheme = "action/YouthMsgCenterApiImpl")
class YouthMsgCenterApiImpl : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        Router.routerService("YouthMsgService")?.doRouterAction("getUnReadMsgTotal", context, { num: Int ->
            FlowBusLocator.getViewModel(EventBusCore::class.java)
                ?.postEvent(EventChangeUnreadNum::class.java.name, EventChangeUnreadNum(num.toString()), 0L)
        })
    }
}

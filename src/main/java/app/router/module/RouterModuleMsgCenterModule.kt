/*
 * Registers the message-centre module: three route entries and one service, "YouthMsgService". Its
 * maps are private and reached through the getters, which return the objects filled in init.
 */
package app.router.module

import com.youth.msg.YouthMsgCenterApiImpl
import com.youth.msg.YouthMsgServiceImpl
import com.youth.msg.action.MsgCenterAction
import com.youth.msg.view.activity.NotificationTypeListActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleMsgCenterModule : Module {
    private val routeClasses = HashMap<String, Class<*>>()
    private val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleMsgCenterModule()
        }
    }

    /**
     * YouthMsgCenterApiImpl is registered in the route map under an "action/..." key, not in
     * serviceData. A lookup for it must therefore go through getRouterClasses, not getServiceData.
     */
    init {routeClasses["action/YouthMsgCenterApiImpl"] = YouthMsgCenterApiImpl::class.java;
    routeClasses["page/msg/MsgCenter"] = MsgCenterAction::class.java;
    routeClasses["page/msg/NotificationType"] = NotificationTypeListActivity::class.java;
    serviceData["YouthMsgService"] = RouterServiceData(YouthMsgServiceImpl::class.java, true)
    }
    
    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    override fun getRouterClasses(): HashMap<String, Class<*>> {
        return routeClasses
    }

    override fun getServiceClasses(): HashMap<String, Class<*>> {
        return extraClasses
    }
}

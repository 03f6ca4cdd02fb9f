/*
 * Registers the Flutter module's single route, "action/FlutterInitAction", and its single service,
 * "YouthChannel", in init. The getters return those live maps, and getServiceClasses returns a map
 * that stays empty here.
 */
package app.router.module

import com.youth.YouthChannelImpl
import com.youth.action.FlutterInitAction
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleFlutterModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleFlutterModule()
        }
    }

    init {routeClasses["action/FlutterInitAction"] = FlutterInitAction::class.java;
    // Wraps YouthChannelImpl with the second argument true, like every service entry in this
    // module set.
    serviceData["YouthChannel"] = RouterServiceData(YouthChannelImpl::class.java, true)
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

/*
 * Registers one service, "YouthUserApi", backed by YouthUserApiImpl, and no routes. The getters
 * return the maps filled at construction.
 */
package app.router.module

import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.user.YouthUserApiImpl

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleUserinfoModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleUserinfoModule()
        }
    }

    init {
    serviceData["YouthUserApi"] = RouterServiceData(YouthUserApiImpl::class.java, true)
    }
    
    /**
     * Returns the map holding the single "YouthUserApi" entry; a caller's changes to it persist in
     * this instance.
     */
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

/*
 * Registers only the "Login" service, backed by LoginImpl, and no page routes. The getters return
 * the maps built at construction.
 */
package app.router.module

import com.youth.login.view.LoginImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleLoginModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleLoginModule()
        }
    }

    init {
    serviceData["Login"] = RouterServiceData(LoginImpl::class.java, true)
    }
    
    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    /**
     * Returns routeClasses, which init leaves empty, so this module contributes no page routes.
     */
    override fun getRouterClasses(): HashMap<String, Class<*>> {
        return routeClasses
    }

    override fun getServiceClasses(): HashMap<String, Class<*>> {
        return extraClasses
    }
}

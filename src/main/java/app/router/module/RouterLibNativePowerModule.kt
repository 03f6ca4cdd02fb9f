/*
 * Publishes a single service implementation under the name "INativePower" in serviceData. Both
 * route maps are left empty, and each getter returns its map itself rather than a copy.
 */
package app.router.module

import cn.garsarix.power.INativePowerImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibNativePowerModule : Module {
    override fun getRouterClasses(): HashMap<String, Class<out Any>> {
        return actionRoutes
    }

    override fun getServiceClasses(): HashMap<String, Class<out Any>> {
        return fallbackRoutes
    }

    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    val actionRoutes = HashMap<String, Class<out Any>>()
    val fallbackRoutes: HashMap<String, Class<out Any>> = hashMapOf()
    private val serviceData = HashMap<String, RouterServiceData>()

    init {
        serviceData.put(
            "INativePower",
            RouterServiceData(INativePowerImpl::class.java, true)
        )
    }


    /**
     * Builds a fresh module on each call, typed as Module so callers see only the interface.
     */
    companion object {
        fun create(): Module {
            return RouterLibNativePowerModule()
        }
    }


}

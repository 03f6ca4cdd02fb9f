/*
 * Registers the network-info implementation as the service "NetInfo" and supplies no route
 * classes, so getRouterClasses and getServiceClasses return empty maps.
 */
package app.router.module

import com.android.net.NetInfoImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibNetModule : Module {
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

    /**
     * Runs after the three maps are initialized, because Kotlin executes property initializers and
     * init blocks in the order they appear in the class body.
     */
    init {
        serviceData.put(
            "NetInfo",
            RouterServiceData(NetInfoImpl::class.java, true)
        )
    }

    companion object {
        fun create(): Module {
            return RouterLibNetModule()
        }
    }
}

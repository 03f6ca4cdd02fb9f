/*
 * Registers the push helper implementation as the service "PushHelper" and leaves both class maps
 * empty. The getters return the maps themselves, so a caller's changes persist in this module.
 */
package app.router.module

import com.android.push.PushHelperImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibPushModule : Module {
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
            "PushHelper",
            RouterServiceData(PushHelperImpl::class.java, true)
        )
    }


    /**
     * Each call builds a new module with its own freshly filled maps, so two instances share no
     * state.
     */
    companion object {
        fun create(): Module {
            return RouterLibPushModule()
        }
    }


}

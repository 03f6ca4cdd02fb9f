/*
 * Registers the version update implementation as the service "VersionUpdate" and adds no route
 * classes, so both class getters return empty maps owned by this module.
 */
package app.router.module

import com.android.versionupdate.VersionUpdateImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibVersionUpdateModule : Module {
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
     * Must follow the field declarations, because Kotlin runs property initializers and init
     * blocks in textual order and serviceData has to exist before this put.
     */
    init {
        serviceData.put(
            "VersionUpdate",
            RouterServiceData(VersionUpdateImpl::class.java, true)
        )
    }


    companion object {
        fun create(): Module {
            return RouterLibVersionUpdateModule()
        }
    }


}

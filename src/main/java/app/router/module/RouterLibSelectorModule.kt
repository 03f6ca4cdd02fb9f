/*
 * Registers the album selector implementation as the service "AlbumSelector" and no route classes.
 * The route getters return empty maps that are the module's own instances, not copies.
 */
package app.router.module

import com.android.common.album.AlbumSelectorImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibSelectorModule : Module {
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
            "AlbumSelector",
            RouterServiceData(AlbumSelectorImpl::class.java, true)
        )
    }

    /**
     * A factory typed as Module, so callers load the module through the interface and get a new
     * instance on each call.
     */
    companion object {
        fun create(): Module {
            return RouterLibSelectorModule()
        }
    }
}

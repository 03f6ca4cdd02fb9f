/*
 * Registers one action class under the route key "action/guide/dismiss" and no services, so
 * getServiceClasses and getServiceData return empty maps.
 */
package app.router.module

import com.binioter.guideview.action.GuideDismissAction
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibGuideViewModule : Module {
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
        // Lookup is an exact HashMap key match, so callers must write this path with the same case
        // and slash layout.
        actionRoutes.put("action/guide/dismiss", GuideDismissAction::class.java)
    }

    companion object {
        fun create(): Module {
            return RouterLibGuideViewModule()
        }
    }
}

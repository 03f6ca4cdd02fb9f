/*
 * Registers two web action classes under route keys and no services, so getServiceClasses and
 * getServiceData return empty maps. All getters hand back the module's live maps.
 */
package app.router.module

import com.android.web.action.WebBridgetAction
import com.android.web.action.YouthWebAction
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibWebModule : Module {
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
        // Keys are matched exactly, so callers must use the spelling "WebBridgetAction" as written
        // here to reach this class.
        actionRoutes.put("action/WebBridgetAction", WebBridgetAction::class.java)
        actionRoutes.put("action/YouthWebAction", YouthWebAction::class.java)
    }

    companion object {
        fun create(): Module {
            return RouterLibWebModule()
        }
    }
}

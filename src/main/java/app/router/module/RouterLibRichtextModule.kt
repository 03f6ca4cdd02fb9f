/*
 * Registers the rich-text action class under "action/RichTextInitAction" and no services, so
 * getServiceClasses and getServiceData return empty maps.
 */
package app.router.module

import cn.syrora.richtext.RichTextAction
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibRichtextModule : Module {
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
        // Callers must use this exact key string; lookup is by HashMap equality, so a path with
        // different case or slashes finds nothing here.
        actionRoutes.put("action/RichTextInitAction", RichTextAction::class.java)
    }

    companion object {
        fun create(): Module {
            return RouterLibRichtextModule()
        }
    }
}

/*
 * Wires the image preview library into the router: three action classes go into actionRoutes under
 * "action/..." keys, and one helper implementation goes into serviceData. getServiceClasses still
 * returns an empty map, since fallbackRoutes is never filled.
 */
package app.router.module

import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import net.lanrorel.mojito.PhotoPreviewHelperImpl
import net.lanrorel.mojito.action.ImageLoadAction
import net.lanrorel.mojito.action.PreviewCleanAction
import net.lanrorel.mojito.action.YouthPreviewAction

class RouterLibPreviewModule : Module {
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
        // Keys are compared exactly, so "action/CleanPreviewAction" routes to PreviewCleanAction
        // even though the key and the class name put their words in a different order.
        actionRoutes.put("action/ImageLoadAction", ImageLoadAction::class.java)
        actionRoutes.put("action/CleanPreviewAction", PreviewCleanAction::class.java)
        actionRoutes.put("action/YouthPreviewAction", YouthPreviewAction::class.java)
        serviceData.put(
            "PhotoPreviewHelper",
            RouterServiceData(PhotoPreviewHelperImpl::class.java, true)
        )
    }

    companion object {
        fun create(): Module {
            return RouterLibPreviewModule()
        }
    }


}

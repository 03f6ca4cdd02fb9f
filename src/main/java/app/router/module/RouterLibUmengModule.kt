/*
 * Registers the library's init action under a route key and two implementations as services under
 * interface-style names. getServiceClasses returns an empty map because fallbackRoutes is never
 * filled.
 */
package app.router.module

import com.android.api.IPushEventActionImpl
import com.android.api.IShareActionImpl
import com.android.umeng.UmengAction
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibUmengModule : Module {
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
        actionRoutes.put("action/UmInitAction", UmengAction::class.java)
        serviceData.put(
            "IPushEventAction",
            RouterServiceData(IPushEventActionImpl::class.java, true)
        )
        // Unlike IPushEventAction above, this entry passes false as the second argument; it is the
        // only service in this set of modules registered that way.
        serviceData.put(
            "IShareAction",
            RouterServiceData(IShareActionImpl::class.java, false)
        )
    }

    companion object {
        fun create(): Module {
            return RouterLibUmengModule()
        }
    }
}

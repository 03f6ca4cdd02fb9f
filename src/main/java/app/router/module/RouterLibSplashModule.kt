/*
 * Registers the splash library's pieces: one action class under a route key and the splash
 * fragment implementation as a service. fallbackRoutes gets nothing, so getServiceClasses returns
 * an empty map.
 */
package app.router.module

import com.android.splash.action.AppInfoAction
import com.android.splash.action.SplashFragmentImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterLibSplashModule : Module {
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
        // The key names a run-status rule while the class is AppInfoAction, and callers reach it
        // only through this exact string.
        actionRoutes.put("action/run/RunStatusRule", AppInfoAction::class.java)
        serviceData.put(
            "SplashFragment",
            RouterServiceData(SplashFragmentImpl::class.java, true)
        )
    }

    companion object {
        fun create(): Module {
            return RouterLibSplashModule()
        }
    }
}

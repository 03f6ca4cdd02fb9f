/*
 * Maps string route keys to the app's page action and activity classes for the router's Module
 * contract. Each getter returns the live map, not a copy, so a caller that edits it changes this
 * module's table; getProviders and getServiceClasses hand back the same fallbackRoutes map.
 */
package app.router.module

import com.youth.android.action.MainPageAction
import com.youth.android.main.view.MainActivity
import com.youth.android.main.view.TestActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

class RouterAppModule : Module {
    override fun getRouterClasses(): HashMap<String, Class<out Any>> {
        return actionRoutes
    }

    fun getProviders(): HashMap<String, Class<out Any>> {
        return fallbackRoutes
    }

    override fun getServiceClasses(): HashMap<String, Class<out Any>> {
        return fallbackRoutes
    }

    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    val actionRoutes = HashMap<String, Class<out Any>>()
    private val fallbackRoutes: HashMap<String, Class<out Any>> = hashMapOf()
    private val serviceData = HashMap<String, RouterServiceData>()

    /**
     * Must stay below the field declarations, because Kotlin runs property initializers and init
     * blocks in the order they are written.
     */
    init {

        actionRoutes.put("page/app/Main", MainPageAction::class.java)
        actionRoutes.put("/Activity/main", MainActivity::class.java)
        actionRoutes.put("activity/Test", TestActivity::class.java)
    }


    companion object {
        fun create(): Module {
            return RouterAppModule()
        }
    }


}

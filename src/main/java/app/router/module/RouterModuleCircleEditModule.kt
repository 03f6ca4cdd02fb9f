/*
 * Builds the circle-edit module's routing table: four path strings are each bound to the class
 * that handles them, once, in init. The router reads the tables only through the three getters,
 * which hand back the live maps that init filled, not copies.
 */
package app.router.module

import com.youth.circle.edit.action.YouthCircleEditAction
import com.youth.circle.edit.action.YouthColleagueSearchAction
import com.youth.circle.edit.view.activity.ColleagueSearchListActivity
import com.youth.circle.edit.view.activity.TopicSearchListActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleCircleEditModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleCircleEditModule()
        }
    }

    /**
     * Runs after the three property initializers above, since Kotlin runs initializers and init
     * blocks in source order. Moving the map declarations below this block would leave them null
     * here. No services are registered in this module.
     */
    init {routeClasses["page/action/CircleEditAction"] = YouthCircleEditAction::class.java;
    routeClasses["action/ColleagueSearchAction"] = YouthColleagueSearchAction::class.java;
    routeClasses["page/colleague/ColleagueSearch"] = ColleagueSearchListActivity::class.java;
    routeClasses["page/topic/TopicSearch"] = TopicSearchListActivity::class.java;
    }
    
    override fun getServiceData(): HashMap<String, RouterServiceData> {
        return serviceData
    }

    override fun getRouterClasses(): HashMap<String, Class<*>> {
        return routeClasses
    }

    override fun getServiceClasses(): HashMap<String, Class<*>> {
        return extraClasses
    }
}

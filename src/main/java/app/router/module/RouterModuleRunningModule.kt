/*
 * Builds the running module's registry: eight path strings map to run action or activity classes,
 * and one service name maps to the location action. init fills the maps once per instance, and the
 * getters expose those same maps. Callers therefore see any later mutation, and each
 * Factory.create() call gets independent maps.
 */
package app.router.module

import cn.syrora.run.action.RunAction
import cn.syrora.run.action.RunInitAction
import cn.syrora.run.action.RunLastRunRecodeInfoAction
import cn.syrora.run.action.RunMapLocationActionImpl
import cn.syrora.run.action.UpDateRunInfoAction
import cn.syrora.run.action.UploadRunAction
import cn.syrora.run.action.UserHabitRuleAction
import cn.syrora.run.view.ui.RunDetailActivity
import cn.syrora.run.view.ui.RunFastShareActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleRunningModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleRunningModule()
        }
    }

    /**
     * Five keys are just "action/" followed by the class's simple name. The others use
     * "action/run/..." or "page/run/..." paths, so callers must use the exact key strings below.
     */
    init {routeClasses["action/RunAction"] = RunAction::class.java;
    routeClasses["action/RunInitAction"] = RunInitAction::class.java;
    routeClasses["action/RunLastRunRecodeInfoAction"] = RunLastRunRecodeInfoAction::class.java;
    routeClasses["action/UpDateRunInfoAction"] = UpDateRunInfoAction::class.java;
    routeClasses["action/UploadRunAction"] = UploadRunAction::class.java;
    routeClasses["action/run/habitRule"] = UserHabitRuleAction::class.java;
    routeClasses["page/run/RunDetail"] = RunDetailActivity::class.java;
    routeClasses["action/run/FastShareRun"] = RunFastShareActivity::class.java;
    // This is the only service entry here. Its key drops the "Impl" suffix and it is stored with
    // the flag true.
    serviceData["RunMapLocationAction"] = RouterServiceData(RunMapLocationActionImpl::class.java, true)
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

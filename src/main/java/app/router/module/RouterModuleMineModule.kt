/*
 * Builds the user-profile module's registry: seven path strings map to action or activity classes,
 * and "Mine" maps to MineImpl. Unlike most sibling modules, all three maps are private, so the
 * only way to reach them from outside is the getters, which return the live maps.
 */
package app.router.module

import com.youth.mine.MineImpl
import com.youth.mine.action.LoginOutAction
import com.youth.mine.action.MyLikeAction
import com.youth.mine.action.MyReadAction
import com.youth.mine.action.MyRunAction
import com.youth.mine.action.YouthOthersHomeAction
import com.youth.mine.view.activity.CancellationAccountActivity
import com.youth.mine.view.activity.SettingActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleMineModule : Module {
    /**
     * Private, so a caller cannot reach the map as a property; getRouterClasses is the only way
     * out.
     */
    private val routeClasses = HashMap<String, Class<*>>()
    private val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleMineModule()
        }
    }

    /**
     * Keys under "page/user/..." lead to action classes as well as SettingActivity, so the same
     * prefix covers both kinds of target.
     */
    init {routeClasses["page/login/LoginPage"] = LoginOutAction::class.java;
    routeClasses["page/user/Like"] = MyLikeAction::class.java;
    routeClasses["page/user/Read"] = MyReadAction::class.java;
    routeClasses["page/user/Run"] = MyRunAction::class.java;
    routeClasses["page/user/UserInfo"] = YouthOthersHomeAction::class.java;
    routeClasses["page/mine/CancellationAccount"] = CancellationAccountActivity::class.java;
    routeClasses["page/user/Setting"] = SettingActivity::class.java;
    serviceData["Mine"] = RouterServiceData(MineImpl::class.java, true)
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

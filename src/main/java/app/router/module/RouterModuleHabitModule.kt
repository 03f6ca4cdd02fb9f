/*
 * Builds the habit feature's registry: eight path strings map to activity classes, and three
 * service names map to RouterServiceData entries. All entries are written once in the init block
 * when create() makes a new instance. The router gets the tables through the getters, which return
 * the same maps rather than copies, so later changes by a caller show up in this module.
 */
package app.router.module

import com.youth.habit.HabitImpl
import com.youth.habit.action.IHabitRunRuleActionImpl
import com.youth.habit.action.IHabitTabFragmentActionImpl
import com.youth.habit.view.activity.HabitCreateTeamActivity
import com.youth.habit.view.activity.HabitDetailActivity
import com.youth.habit.view.activity.HabitMineActivity
import com.youth.habit.view.activity.HabitRankingActivity
import com.youth.habit.view.activity.HabitShareActivity
import com.youth.habit.view.activity.HabitSignUpActivity
import com.youth.habit.view.activity.HabitTeamDetailActivity
import com.youth.habit.view.activity.HabitTeamListActivity
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * 路由模块：注册页面路由与服务实现
 */
class RouterModuleHabitModule : Module {
    val routeClasses = HashMap<String, Class<*>>()
    val extraClasses = HashMap<String, Class<*>>()
    private val serviceData = HashMap<String, RouterServiceData>()

    companion object Factory {
        fun create(): Module {
            return RouterModuleHabitModule()
        }
    }

    /**
     * Property initializers above run first, so the maps exist before these puts. Keys use both
     * "action/habit/..." and "page/habit/..." prefixes for activity classes, so the prefix alone
     * does not tell a caller which kind of class it gets.
     */
    init {routeClasses["action/habit/TeamCreate"] = HabitCreateTeamActivity::class.java;
    routeClasses["page/habit/HabitDetail"] = HabitDetailActivity::class.java;
    routeClasses["action/habit/HabitAll"] = HabitMineActivity::class.java;
    routeClasses["page/habit/RankingList"] = HabitRankingActivity::class.java;
    routeClasses["action/habit/TeamShare"] = HabitShareActivity::class.java;
    routeClasses["page/habit/HabitSignUp"] = HabitSignUpActivity::class.java;
    routeClasses["action/habit/TeamDetail"] = HabitTeamDetailActivity::class.java;
    routeClasses["action/habit/TeamAll"] = HabitTeamListActivity::class.java;
    // Service keys drop the "Impl" suffix of the class they wrap: "IHabitRunRuleAction" resolves
    // to IHabitRunRuleActionImpl. A duplicate key would overwrite the earlier entry.
    serviceData["Habit"] = RouterServiceData(HabitImpl::class.java, true)
    serviceData["IHabitRunRuleAction"] = RouterServiceData(IHabitRunRuleActionImpl::class.java, true)
    serviceData["IHabitTabFragmentAction"] = RouterServiceData(IHabitTabFragmentActionImpl::class.java, true)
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

package com.youth.habit

import com.youth.msg.RecordedRoute
import com.youth.habit.action.IHabitRunRuleActionImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * The habit services and routes that are in the build, under the keys RouterModuleHabitModule gives
 * them (that module joins when circle's list adapter does), and the routes of other parts that
 * habit's jobs open, each recorded by [RecordedRoute].
 */
class HabitTestModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> =
        listOf("action/habit/HabitAll", "action/RunAction").associateWith { RecordedRoute::class.java } +
            mapOf("page/habit/HabitDetail" to com.youth.habit.view.activity.HabitDetailActivity::class.java)

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()

    override fun getServiceData(): Map<String, RouterServiceData> =
        mapOf("IHabitRunRuleAction" to RouterServiceData(IHabitRunRuleActionImpl::class.java, true),
            "Habit" to RouterServiceData(HabitImpl::class.java, true))
}

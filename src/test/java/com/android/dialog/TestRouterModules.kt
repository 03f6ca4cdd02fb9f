package com.android.dialog

import com.youth.msg.TargetsModule
import com.youth.msg.routes
import com.youth.router.module.Module
import com.youth.routercore.RouterCore
import org.robolectric.RuntimeEnvironment

/**
 * Adds a test's [modules] and the routes other parts own, which these jobs open (each recorded),
 * after the modules YouthApp registers, and starts the router's provider (Android creates the
 * manifest's providers as the app starts; Robolectric on first use).
 */
fun addRouterModules(vararg modules: Module) {
    val targets = TargetsModule(listOf("/Activity/main", "page/circle/CircleDetail", "page/user/Like", "page/test/Target"), emptyList())
    (modules.toList() + targets).forEach { RouterCore.addModule(it) }
    RuntimeEnvironment.getApplication().contentResolver
        .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
    routes.clear()
}

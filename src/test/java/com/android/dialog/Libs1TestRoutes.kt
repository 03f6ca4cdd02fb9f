package com.android.dialog

import com.youth.msg.RecordedRoute
import com.youth.msg.TargetsModule
import com.youth.msg.routes
import com.youth.router.module.Module
import com.youth.routercore.RouterCore
import org.robolectric.RuntimeEnvironment

/** PartTestKit's recording route, under the name this part's and habit's tests use. */
typealias RecordingAction = RecordedRoute

/**
 * Adds [modules] and the routes other parts own, which this part's jobs open (each recorded), as
 * YouthApp.onCreate adds its modules, and starts the router's provider (Android creates the
 * manifest's providers as the app starts; Robolectric on first use).
 */
fun addRouterModules(vararg modules: Module) {
    val targets = TargetsModule(listOf("/Activity/main", "page/circle/CircleDetail", "page/user/Like", "page/test/Target"), emptyList())
    (modules.toList() + targets).forEach { RouterCore.addModule(it) }
    RuntimeEnvironment.getApplication().contentResolver
        .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
    routes.clear()
}

/** PartTestKit's [com.youth.msg.idleUntil], under the name habit's tests import. */
fun idleUntil(done: () -> Boolean) = com.youth.msg.idleUntil(done = done)

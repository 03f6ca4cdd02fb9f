package com.youth.welfare

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.router.module.RouterModuleWelfareModule
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.net.NetTestServer
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What YouthApp does before a welfare job runs: the router provider, the bus, the server, the modules. */
object WelfareApp {
    val server get() = NetTestServer.server

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        FlowBusLocator.init(app)
        server.received.clear()
        RouterCore.addModule(RouterModuleWelfareModule.create())
        com.youth.routercore.RouterState.standIn(OtherPartsModule())
        RecordingTarget.calls.clear()
    }

    /** Launches [route] as the app does and starts the screen the router asked for. */
    fun open(route: String, vararg params: Pair<String, Any?>): ActivityController<out Activity> {
        Router.launch(Router.path(route).params(*params))
        var started: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started!!.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, started).setup()
    }

    /** Runs the main looper until [done] holds (requests answer on OkHttp's threads). */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [route], runs [check] on the screen, then closes it as the user leaving it would. */
    fun <A : Activity> onScreen(route: String, vararg params: Pair<String, Any?>, check: (A) -> Unit) {
        val page = open(route, *params)
        try {
            @Suppress("UNCHECKED_CAST")
            check(page.get() as A)
        } finally {
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

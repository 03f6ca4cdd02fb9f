package com.youth.welfare

import android.widget.TextView
import android.view.ViewGroup
import android.view.View
import com.youth.msg.routes
import com.youth.msg.idleUntil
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
        routes.clear()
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

    /** [root] and every view under it. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts of the shown text views with [id] under [root]. */
    fun texts(root: View, id: Int): List<String> =
        views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
}

package com.youth.circle

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.router.module.RouterModuleUserinfoModule
import com.android.common.dao.MmkvHelper
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.net.NetTestServer
import android.content.Context
import android.os.Bundle
import com.youth.circle.action.CircleCollectAction
import com.youth.circle.action.OrgHandlerActionImpl
import com.youth.circle.view.activity.CircleReportActivity
import com.youth.option.LifeRouterPotion
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Action
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The entries of RouterModuleCircleModule whose classes are in the build so far, registered as that
 * module registers them (the module itself joins once all its screens compile).
 */
class CircleRoutesSoFar : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = mapOf(
        "page/circle/CircleCollectHistory" to CircleCollectAction::class.java,
        "page/report/CircleReport" to CircleReportActivity::class.java
    ) + listOf("action/RunAction", "page/action/CircleEditAction").associateWith { RecordedRoute::class.java }
    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> = mapOf(
        "OrgHandlerAction" to RouterServiceData(OrgHandlerActionImpl::class.java, true),
        "CircleMenu" to RouterServiceData(CircleMenuImpl::class.java, true),
        "Circle" to RouterServiceData(CircleImpl::class.java, true),
        "RecommendLayoutAction" to RouterServiceData(com.youth.circle.action.RecommendLayoutActionImpl::class.java, true),
        "CommitFragmentAction" to RouterServiceData(com.youth.circle.action.CommitFragmentActionImpl::class.java, true)
    )
}

/** A route another part owns (running, the post editor): it keeps the path and bundle. */
class RecordedRoute : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        routes += scheme to data
    }
}

val routes = mutableListOf<Pair<String, Bundle>>()

/**
 * One job's world: the circle routes, the server stand-in, a signed-in user with two orgs; [close]
 * destroys every screen opened and signs the user out.
 */
class CircleTestKit {
    val app = RuntimeEnvironment.getApplication()
    val server = NetTestServer.server
    private val opened = mutableListOf<ActivityController<*>>()
    val orgA = OrgInfo("o-1", null, "Org A", "A", "Ann", "1", "d-1", true)
    val orgB = OrgInfo("o-circle", null, "Org B", "B", "Ann", "1", "d-2", false)
    val user = YouthUserInfo(true, "u-1", "1", "t-1", "https://img.example/u-1.png", "Ann", "0", listOf(orgA, orgB), false)

    init {
        MmkvHelper.initialize(app)
        FlowBusLocator.init(app)
        listOf(RouterModuleUserinfoModule.create(), CircleRoutesSoFar()).forEach { RouterCore.addModule(it) }
        // the first module naming a service gives it: other tests' stand-ins for circle's services go
        com.youth.routercore.RouterState.modules.removeAll { it !is CircleRoutesSoFar && it.getServiceData().keys.any { k -> k == "OrgHandlerAction" || k == "RecommendLayoutAction" } }
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        server.received.clear(); routes.clear()
        runBlocking {
            Router.service<YouthUserApi>()!!.run { deleteYouthUserInfo(); saveYouthUserInfo(user, true, "o-1") }
        }
    }

    /** Opens [path] through the router and sets up the screen it starts. */
    fun <T : Activity> open(path: String, vararg params: Pair<String, Any?>): T {
        Router.launch(Router.path(path).params(*params))
        var started: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started!!.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(cls, started).setup()
        opened += controller
        idle()
        return controller.get()
    }

    /** A plain screen in front, as the app has one when a service is called. */
    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        .also { opened += it }.get()

    /** Taps the confirm button of the dialog in front. */
    fun confirmDialog() {
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.common.style.R.id.tv_ui_confirm).performClick()
        idle()
    }

    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        runBlocking { Router.service<YouthUserApi>()?.loginOut() }
        check(LifeRouterPotion.currentActivity() == null) { "a screen is left open" }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (requests answer on OkHttp's threads). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(20)
    }
    idle()
}

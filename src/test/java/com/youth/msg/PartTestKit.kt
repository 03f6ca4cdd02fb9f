package com.youth.msg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.android.common.dao.MmkvHelper
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.net.NetTestServer
import com.youth.option.LifeRouterPotion
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Action
import com.youth.routercore.DefaultRouterAction
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.routercore.RouterState
import com.youth.user.api.YouthUserApi
import com.youth.user.datasource.response.OrgInfo
import com.youth.user.datasource.response.YouthUserInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A route another part owns that these jobs open: it keeps the path and bundle. */
class RecordedRoute : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        routes += scheme to data
    }
}

/** A service another part owns: it keeps each call and runs a trailing callback (as OrgHandlerAction does). */
class RecordedService : DefaultRouterAction {
    override fun doRouterAction(method: String, context: Context?, vararg data: Any?): Any? {
        services += method to data.toList()
        (data.lastOrNull() as? Function0<*>)?.invoke()
        return null
    }
}

val routes = mutableListOf<Pair<String, Bundle>>()
val services = mutableListOf<Pair<String, List<Any?>>>()

/** The other parts' routes and services these jobs reach. */
class TargetsModule(private val paths: List<String>, private val serviceNames: List<String>) : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = paths.associateWith { RecordedRoute::class.java }
    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> =
        serviceNames.associateWith { RouterServiceData(RecordedService::class.java, true) }
}

/** The circle jobs' world: circle's routes and services as YouthApp registers them, running's and the editor's routes recorded. */
fun CircleTestKit() = PartTestKit(targets = listOf("action/RunAction", "page/action/CircleEditAction"), secondOrg = "o-circle")

/**
 * One job's world (mine, msg, circle): a test's own [modules] added after the app's, the
 * other parts' [targets] and [serviceNames] as stand-ins, the server stand-in, a signed-in user with
 * two orgs (the second [secondOrg]); [close] destroys every screen opened and signs the user out.
 * RouterCore's modules go back to the app's before each test (RouterReset).
 */
class PartTestKit(vararg modules: Module, targets: List<String> = emptyList(), serviceNames: List<String> = emptyList(), secondOrg: String = "o-2") {
    val app = RuntimeEnvironment.getApplication()
    val server = NetTestServer.server
    private val opened = mutableListOf<ActivityController<*>>()
    val orgA = OrgInfo("o-1", null, "Org A", "A", "Ann", "1", "d-1", true)
    val orgB = OrgInfo(secondOrg, null, "Org B", "B", "Ann", "1", "d-2", false)
    val user = YouthUserInfo(true, "u-1", "1", "t-1", "https://img.example/u-1.png", "Ann", "0", listOf(orgA, orgB), false)

    init {
        MmkvHelper.initialize(app)
        FlowBusLocator.init(app)
        modules.forEach { RouterCore.addModule(it) }
        RouterState.standIn(TargetsModule(targets, serviceNames))
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        routes.clear(); services.clear(); server.received.clear()
        runBlocking {
            Router.service<YouthUserApi>()!!.run { deleteYouthUserInfo(); saveYouthUserInfo(user, true, "o-1") }
        }
    }

    /** Opens [path] through the router and sets up the screen it starts. */
    fun <T : Activity> open(path: String, vararg params: Pair<String, Any?>): T {
        Router.launch(Router.path(path).params(*params))
        var started: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return setup(started!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> setup(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened += controller
        idle()
        return controller.get()
    }

    /** A plain screen in front, as the app has one when a route is opened. */
    fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        .also { opened += it }.get()

    /** Taps the confirm button of the dialog in front. */
    fun confirmDialog() {
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.android.common.style.R.id.tv_ui_confirm).performClick()
        idle()
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        idle()
        runBlocking { Router.service<YouthUserApi>()?.loginOut() }
        // the pinyin index keeps the letters it has seen in a shared list
        com.android.common.ui.index.indexbar.helper.IndexBarDataHelperImpl.indexList = arrayListOf("↑")
        check(LifeRouterPotion.currentActivity() == null) { "a screen is left open" }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds or [timeoutMs] pass (requests answer on OkHttp's threads). */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        idle()
        Thread.sleep(20)
    }
    idle()
}

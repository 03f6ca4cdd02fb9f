package com.youth.welfare

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.net.NetTestServer
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import com.youth.welfare.action.ICharitableRecommendLayoutImpl
import com.youth.welfare.view.activity.CharitableHomeActivity
import com.youth.welfare.view.activity.WelfareDoActivity
import com.youth.welfare.view.activity.WelfareInformationActivity
import com.youth.welfare.view.activity.WelfareMineActivity
import com.youth.welfare.view.activity.WelfareRankingActivity
import com.youth.welfare.view.activity.WelfareUserInfoActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The routes and the service of RouterModuleWelfareModule, under its keys, for the screens in the
 * build: the module itself also names the information detail screen, which waits for the circle
 * part's comment views (build-list.txt), so it can't compile yet.
 */
class WelfareRoutesModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = mapOf(
        "page/welfare/welfareMain" to CharitableHomeActivity::class.java,
        "page/publicWelfare/do" to WelfareDoActivity::class.java,
        "page/welfare/my" to WelfareUserInfoActivity::class.java,
        "page/information/welfareList" to WelfareInformationActivity::class.java,
        "action/Welfare/mine" to WelfareMineActivity::class.java,
        "page/welfare/RankingPoster" to WelfareRankingActivity::class.java,
    )

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()

    override fun getServiceData(): Map<String, RouterServiceData> =
        mapOf("ICharitableRecommendLayout" to RouterServiceData(ICharitableRecommendLayoutImpl::class.java, true))
}

/** What YouthApp does before a welfare job runs: the router provider, the bus, the server, the modules. */
object WelfareApp {
    val server get() = NetTestServer.server

    fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        FlowBusLocator.init(app)
        server.received.clear()
        RouterCore.addModule(WelfareRoutesModule())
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

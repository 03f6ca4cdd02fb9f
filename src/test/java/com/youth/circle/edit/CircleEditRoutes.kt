package com.youth.circle.edit

import com.youth.msg.idleUntil
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.router.module.RouterModuleCircleEditModule
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.toast.ToastHelper
import com.android.net.NetTestServer
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The editor's routes as YouthApp adds them (RouterModuleCircleEditModule, with the router's
 * provider started), the server stand-in, and the screens a test opens, closed again at the end.
 */
class CircleEditRoutes {
    val app = RuntimeEnvironment.getApplication()
    val server = NetTestServer.server
    private val opened = mutableListOf<ActivityController<out Activity>>()

    init {
        RouterCore.addModule(RouterModuleCircleEditModule.create())
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        ToastHelper.init(app)
        server.received.clear()
    }

    /** The screen in front, which the router starts pages from. */
    fun front(): AppCompatActivity = open(AppCompatActivity::class.java, Intent())

    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** Opens [path] with [params] from the front screen and returns the Intent it started. */
    fun route(path: String, vararg params: Pair<String, Any?>): Intent {
        val front = front()
        Router.launch(Router.path(path).params(*params))
        var started: Intent? = null
        idleUntil(8000) { shadowOf(front).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** Lays [list] out and taps its row at [position]. */
    fun tapRow(list: RecyclerView, position: Int) {
        tapRowView(list, position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays [list] out and gives its row at [position]. */
    fun tapRowView(list: RecyclerView, position: Int): View {
        // rows, not the list's empty view (which also counts as an item while the page loads)
        idleUntil(8000) { ((list.adapter as? YzBaseAdapter<*>)?.data?.size ?: list.adapter?.itemCount ?: 0) > position }
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The server passes the post's text, offers the circle [tabs] and takes the post sent to [publish] as [articleId]. */
    fun serverTakesPost(tabs: String, publish: String, articleId: String) {
        NetTestServer.answer("/app/sys/validContext", """{"result":true}""")
        NetTestServer.answer("/app/circleTab/circleTabList", tabs)
        NetTestServer.answer("/app/circleArticle/$publish", """{"result":true,"articleId":"$articleId"}""")
    }

    /** The body of the last POST to [path], or null. */
    fun posted(path: String): JSONObject? =
        server.received.lastOrNull { it.path == path && it.method == "POST" }?.let { JSONObject(it.body) }

    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let {
        (it.findViewById<TextView>(android.R.id.message) ?: it as? TextView)?.text?.toString()
    }

    /** Closes every screen the test opened, the front one last. */
    fun close() {
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

package com.youth.habit

import com.android.dialog.RecordingAction
import com.youth.habit.action.IHabitRunRuleActionImpl
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module

/**
 * The habit services and routes that are in the build, under the keys RouterModuleHabitModule gives
 * them (that module joins when circle's list adapter does), and the routes of other parts that
 * habit's jobs open, each recorded by [RecordingAction].
 */
class HabitTestModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> =
        listOf("action/habit/HabitAll", "action/RunAction").associateWith { RecordingAction::class.java } +
            mapOf("page/habit/HabitDetail" to com.youth.habit.view.activity.HabitDetailActivity::class.java)

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()

    override fun getServiceData(): Map<String, RouterServiceData> =
        mapOf(
            "IHabitRunRuleAction" to RouterServiceData(IHabitRunRuleActionImpl::class.java, true),
            "IShareAction" to RouterServiceData(RecordingShare::class.java, true)
        )
}

/** Runs the main looper until [done] holds; answers come on OkHttp's threads, slowly on a busy machine. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** The share service other parts own: it keeps the parameters of each share asked for. */
class RecordingShare : com.android.api.IShareAction {
    private var params: HashMap<String, Any?>? = null
    override fun addPlatform(context: android.content.Context, builder: com.android.api.ShareConfig.() -> Unit): com.android.api.IShareAction {
        object : com.android.api.ShareConfig {
            override fun setExtraParams(params: java.util.HashMap<String, Any?>?) { this@RecordingShare.params = params }
        }.builder()
        return this
    }
    override fun share() { shared += params.orEmpty() }
    override fun shareImageToWeiXin(context: android.content.Context, any: Any) = Unit
    override fun shareImageToWeiXinCircle(context: android.content.Context, any: Any) = Unit
    override fun shareImageToWxWork(context: android.content.Context, any: Any) = Unit
    override fun registerActivityForResult(activity: android.app.Activity?, listener: ((intent: android.content.Intent) -> Unit)?) =
        throw UnsupportedOperationException()
    override fun onActivityResult(activity: android.app.Activity?, requestCode: Int, resultCode: Int, data: android.content.Intent?) = Unit

    companion object {
        val shared = mutableListOf<Map<String, Any?>>()
    }
}

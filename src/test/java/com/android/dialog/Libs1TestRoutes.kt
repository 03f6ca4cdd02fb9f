package com.android.dialog

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Action
import com.youth.routercore.RouterCore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A route target the tests of this part open: it keeps the path and bundle it was given. */
class RecordingAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        calls += scheme to data
    }

    companion object {
        val calls = mutableListOf<Pair<String, Bundle>>()
    }
}

/** The routes other parts own, which this part's jobs open, each recorded by [RecordingAction]. */
class Libs1TargetsModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = listOf(
        "/Activity/main", "page/circle/CircleDetail", "page/user/Like", "page/test/Target"
    ).associateWith { RecordingAction::class.java }

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()

    override fun getServiceData(): Map<String, RouterServiceData> = emptyMap()
}

/**
 * Adds [modules] and the targets as YouthApp.onCreate adds its modules, and starts the router's
 * provider (Android creates the manifest's providers as the app starts; Robolectric on first use).
 */
fun addRouterModules(vararg modules: Module) {
    (modules.toList() + Libs1TargetsModule()).forEach { RouterCore.addModule(it) }
    RuntimeEnvironment.getApplication().contentResolver
        .acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
    RecordingAction.calls.clear()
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

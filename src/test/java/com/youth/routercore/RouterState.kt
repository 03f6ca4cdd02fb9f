package com.youth.routercore

import com.youth.router.module.Module

/**
 * RouterCore's modules and interceptors, which live as long as the test sandbox (RouterCore is an
 * object): tests that put a stand-in first or take out what the app's init added reach them here.
 */
object RouterState {
    private fun <T> field(owner: Any, name: String): T {
        @Suppress("UNCHECKED_CAST")
        return owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
    }

    private fun controller(name: String): Any =
        (RouterCore::class.java.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(RouterCore) as Lazy<*>).value!!

    /** In the order the router asks them: the first naming a service gives it, the last naming a route. */
    val modules: MutableList<Module> get() = field(controller("moduleController"), "modules")

    /** In the order the router asks them: the first that matches a route takes it. */
    val interceptors: MutableList<RouterInterceptor> get() = field(controller("interceptorController"), "interceptorList")

    /**
     * Registers a test's stand-in [module] where it wins both lookups, ahead of the app's modules
     * (a service comes from the first module naming it) and after them (a route from the last).
     */
    fun standIn(module: Module): Module {
        modules.removeAll { it === module }
        modules.add(0, module)
        modules.add(module)
        return module
    }
}

/**
 * The one reset between tests: a Robolectric plugin (named in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin) that runs in the
 * test's sandbox before its Application is made. RouterCore (an object) keeps its modules and
 * interceptors for the life of the sandbox; they go back to none here, so each test starts from
 * what the app registers as it starts, whatever ran before.
 */
class RouterReset : org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        RouterState.modules.clear()
        RouterState.interceptors.clear()
    }
}

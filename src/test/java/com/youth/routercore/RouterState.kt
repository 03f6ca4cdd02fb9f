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
}

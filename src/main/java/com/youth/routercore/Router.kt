package com.youth.routercore

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Desc : 路由入口，页面跳转与跨组件服务都经由 [RouterCore]
 */
object Router {

    /**
     * Scope of a launch that names none; it starts at once when called on the main thread.
     */
    private val routerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Looks the route up by its scheme without the `youthapp://youth.cn/` prefix and the query;
     * the query parameters go into the bundle ("true"/"false" as Booleans). A scheme no module
     * registers keeps an empty class name, so an interceptor can still take it (http, @Flutter).
     */
    fun path(path: String?): RouterPathRequest {
        val raw = path.orEmpty()
        return RouterCore.queryRouterPath(parseScheme(raw)).params(*parseSchemeParams(raw))
    }

    fun params(path: RouterPathRequest, vararg pair: Pair<String, Any?>): RouterPathRequest {
        return path.params(*pair)
    }

    fun params(path: RouterPathRequest, bundle: Bundle?): RouterPathRequest {
        return path.params(bundle)
    }

    /**
     * Runs the route in [scope]. With [flag] the target is asked for a result, and [flag] gets
     * the Intent it sends back.
     */
    fun launch(
        request: RouterPathRequest,
        scope: CoroutineScope = routerScope,
        flag: ((Intent) -> Unit)? = null
    ) {
        scope.launch {
            RouterCore.dispatchRouterPath(request, flag != null).collect { result ->
                result.onSuccess { flag?.invoke(it) }.onFailure { it.logw() }
            }
        }
    }

    @JvmName("launchRequest")
    fun RouterPathRequest.launch(scope: CoroutineScope = routerScope, flag: ((Intent) -> Unit)? = null) {
        launch(this, scope, flag)
    }

    /**
     * The service registered under [identity], called through [DefaultRouterAction.doRouterAction].
     */
    fun routerService(identity: String): DefaultRouterAction? {
        return RouterCore.dispatchDefaultService(RouterCore.queryRouterService(identity))
    }

    inline fun <reified T> routerService(identity: String): T? {
        return routerService(identity) as? T
    }

    /**
     * Finds the implementation of the interface [cls]. An empty identity means the interface's
     * simple name, which is the key every module registers its services under. The modules list
     * no interface classes, so the interface given here is the one the service is checked against.
     */
    val router_Service_LAMBDA: (String, Class<*>) -> Any? = { identity, cls ->
        val request = RouterCore.queryRouterService(identity.ifEmpty { cls.simpleName })
        RouterCore.dispatchRouterService(
            if (request.className.isEmpty()) request.copy(className = cls.name) else request
        )
    }

    /** The same lookup under the other spelling some callers use. */
    @get:JvmName("getServiceLambda")
    val Router_Service_LAMBDA: (String, Class<*>) -> Any?
        get() = router_Service_LAMBDA

    inline fun <reified T> service(identity: String = ""): T? {
        return router_Service_LAMBDA(identity, T::class.java) as? T
    }

    inline fun <reified T> Service(identity: String = ""): T? = service(identity)

    inline fun <reified T> get(): T? = service()

    inline fun <reified T> create(): T? = service()

}

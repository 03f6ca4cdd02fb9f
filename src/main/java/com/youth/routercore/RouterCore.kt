/*
 * Acts as the single entry point of the router: it holds lazily created dispatchers and
 * controllers and forwards each public call to one of them. Modules and interceptors are
 * registered here first, lookups then turn a scheme or identity into a request object, and
 * dispatch methods run those requests. For path requests, the interceptor runs before navigation
 * and can either replace or precede it.
 */
package com.youth.routercore

import android.content.Intent

import com.youth.router.module.Module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Desc : 路由框架核心控制器
 */
object RouterCore {

    /**
     * Internal, unlike the other three, so it can be reached from elsewhere in the package; each
     * is built on first use.
     */
    internal val routerPathDispatcher by lazy { RouterPathDispatcher() }
    private val routerServiceDispatcher by lazy { RouterServiceDispatcher() }
    private val moduleController by lazy { ModuleController() }
    private val interceptorController by lazy { InterceptorController() }

    fun addModule(module: Module){
        moduleController.addModule(module)
    }

    fun removeModule(module: Module){
        moduleController.removeModule(module)
    }

    /**
     * Instantiation uses the no-argument constructor only if the class is a Module subtype; a
     * missing class, a non-module class or a failed constructor all leave the module unregistered.
     */
    fun addModuleName(moduleName: String) {
        try {
            val clazz = Class.forName(moduleName)
            val superClazz = Module::class.java
            if (superClazz.isAssignableFrom(clazz)) {
                val module = clazz.newInstance() as Module
                addModule(module)
            }
        } catch (e: Exception) {
            // 无法加载的模块直接忽略
        }
    }

    fun addInterceptor(interceptor: RouterInterceptor){
        interceptorController.addInterceptor(interceptor)
    }

    fun removeInterceptor(interceptor: RouterInterceptor){
        interceptorController.removeInterceptor(interceptor)
    }

    fun queryRouterService(identity: String): RouterServiceRequest {
        return moduleController.queryRouterService(identity)
    }

    fun queryRouterPath(scheme: String): RouterPathRequest {
        return moduleController.queryRouterPath(scheme)
    }

    fun dispatchDefaultService(routerServiceRequest: RouterServiceRequest): DefaultRouterAction? {
        return routerServiceDispatcher.dispatchDefault(routerServiceRequest)
    }

    fun dispatchRouterService(routerServiceRequest: RouterServiceRequest): Any? {
        return routerServiceDispatcher.dispatch(routerServiceRequest)
    }

    fun dispatchRouterPath(routerPathRequest: RouterPathRequest, needResult: Boolean): Flow<Result<Intent>> {
        // 是否需要拦截
        val isNeedIntercept = routerPathRequest.needIntercept
        // Null when no registered interceptor matches; it is looked up even if the request does
        // not need intercepting.
        val interceptor = interceptorController.shouldIntercept(routerPathRequest)
        // With interception enabled and interceptJump true, the returned flow only runs intercept
        // and completes without emitting, so collectors receive no Intent.
        return if (isNeedIntercept && interceptor?.interceptJump(routerPathRequest) == true) {
            flow<Result<Intent>> { interceptor.intercept(routerPathRequest) }
        } else {
            flow {
                // Flows are cold, so intercept runs on each collection, and it finishes before the
                // Unit emission triggers dispatch.
                if (isNeedIntercept) interceptor?.intercept(routerPathRequest)
                emit(Unit)
            }
                .flatMapConcat {
                    routerPathDispatcher.dispatch(routerPathRequest, needResult)
                }
        }
    }

}

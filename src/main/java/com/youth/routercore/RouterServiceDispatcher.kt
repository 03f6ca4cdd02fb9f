/*
 * Turns a service request into an object that can be used as the requested interface. The
 * interface and implementation classes are loaded by name, and the implementation is instantiated
 * or, for singleton requests, reused from implObjMap under its class name. If it already
 * implements the interface it is returned as is. Otherwise a dynamic proxy forwards each interface
 * call to the implementation's method with the same name and parameter types. dispatchDefault does
 * the same for DefaultRouterAction and also caches the proxy it builds. Every access to implObjMap
 * locks this dispatcher, either through @Synchronized or synchronized(this).
 */
package com.youth.routercore

import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * internal util
 *
 */
internal class RouterServiceDispatcher {

    private fun check(request: RouterServiceRequest): Boolean {
        return !request.implClassName.isEmpty()
    }

    private fun createProxyObj(
        iface: Class<out Any>,
        implObj: Any = Any(),
        block: (Method, args: Array<out Any?>?) -> Any? = { _, _ -> }
    ): Any? {
        return Proxy.newProxyInstance(
            Thread.currentThread().contextClassLoader, arrayOf(iface)
        ) { proxy, method, args ->
            try {
                // hashCode, toString and equals are answered by the implementation object. The
                // proxy therefore hashes and prints like it, and compares equal both to itself and
                // to it. Every other call goes to block.
                when {
                    method.name == "hashCode" -> implObj.hashCode()
                    method.name == "toString" -> implObj.toString()
                    method.name == "equals" -> {
                        val arg = args[0]
                        if (arg === proxy || arg === implObj) {
                            true
                        } else {
                            implObj == arg
                        }
                    }
                    else -> block(method, args)
                }
            } catch (e: Exception) {
                // Any exception from method lookup or invocation is logged and swallowed, and the
                // call returns Unit. getDeclaredMethod finds only methods declared on the
                // implementation class itself, so an inherited method raises NoSuchMethodException
                // here.
                if (e is NoSuchMethodException) {
                    logw("RouterService -> Method ${e.message} not found!")
                } else {
                    e.logw()
                }
                Unit
            }
        }

    }

    @Synchronized
    private fun realGetImplObj(cls: Class<out Any>, request: RouterServiceRequest): Any {
        // Lazily creates one instance per implClassName. Two requests naming different interfaces
        // but the same implementation class share that instance.
        var value = implObjMap[request.implClassName]
        if (value == null) {
            value = cls.newInstance() as Any
            implObjMap[request.implClassName] = value
        }
        return value
    }

    /**
     * Non-singleton requests get a new instance on every call, and nothing is cached for them.
     */
    private fun getImplObj(cls: Class<out Any>, request: RouterServiceRequest): Any {
        //单例
        return if (request.isSingleton) realGetImplObj(cls, request)
        else cls.newInstance()
    }

    /**
     * 保存了已实例化的 ImplObj
     * key => [RouterServiceRequest.implClassName]
     * */
    private val implObjMap = mutableMapOf<String, Any>()

    fun dispatch(request: RouterServiceRequest): Any? {
        val routerServiceClass = Class.forName(request.className)
        if (!check(request)) {
            logw("RouterService -> $request not found!")
            return null
        }
        val implClass = Class.forName(request.implClassName)
        val implObj = getImplObj(implClass, request)
        logw("RouterService -> implClass=$implClass ")
        logw("RouterService -> routerServiceClass=$routerServiceClass ")
        logw("RouterService -> implObj=$implObj ")
        val isAssignableFrom = routerServiceClass.isAssignableFrom(implClass)
        logw("RouterService -> isAssignableFrom=$isAssignableFrom ")
        if (isAssignableFrom) {
            return implObj
        }
        // Java passes null args for a method with no parameters, which is why the block has two
        // lookup branches.
        val proxy = createProxyObj(routerServiceClass, implObj) { method, args ->
            if (args == null) {
                // 无参调用
                implClass.getDeclaredMethod(method.name).invoke(implObj)
            } else {
                implClass
                    .getDeclaredMethod(method.name, *method.parameterTypes)
                    .invoke(implObj, *args)
            }
        }
        logw("RouterService -> obj=$proxy  hashCode---->${proxy?.hashCode()} ")
        return proxy
    }

    fun dispatchDefault(request: RouterServiceRequest): DefaultRouterAction? {
        if (!check(request)) {
            logw("RouterService -> $request not found!")
            return null
        }
        // The suffix keeps the cached proxy apart from the singleton implementation stored under
        // the bare implClassName in the same map. For example, implClassName "x.Impl" gives the
        // key "x.Impl-IRouterAction".
        val key = request.implClassName + "-IRouterAction"
        val dealObj = synchronized(this) { implObjMap[key] }
        if (dealObj is DefaultRouterAction) {
            return dealObj
        }
        val implClass = Class.forName(request.implClassName)
        val implObj = getImplObj(implClass, request)
        // An implementation that is already a DefaultRouterAction is returned directly and is not
        // stored under the suffixed key.
        if (implObj is DefaultRouterAction) {
            return implObj
        }

        logw("RouterService dispatchDefault-> implClass=$implClass ")
        logw("RouterService dispatchDefault-> implObj=$implObj ")
        val proxy = createProxyObj(DefaultRouterAction::class.java, implObj) { method, args ->
            if (args == null) {
                // 无参调用
                val method = implClass.getDeclaredMethod(method.name)
                logw("RouterService dispatchDefault-> methodName=${method.name}_method=$method")
                method.invoke(implObj)
            } else {
                val method = implClass.getDeclaredMethod(method.name, *method.parameterTypes)
                logw("RouterService dispatchDefault-> args${args} methodName=${method.name}_method=$method")
                method.invoke(implObj, *args)
            }
        }
        if (proxy != null) {
            synchronized(this) { implObjMap[key] = proxy }
        }

        logw("RouterService -> obj=$proxy  hashCode---->${proxy?.hashCode()} ")
        return if (proxy is DefaultRouterAction) proxy else null
    }

}

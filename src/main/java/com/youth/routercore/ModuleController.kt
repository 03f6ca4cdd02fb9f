/*
 * Registers modules and resolves route schemes and service identities by scanning every module in
 * order. Results are wrapped as request objects, and empty strings mean not found.
 */
package com.youth.routercore

import com.youth.router.module.Module

class ModuleController {

    private val modules = mutableListOf<Module>()

    /**
     * Modules already present by equals are skipped, so none is scanned twice.
     */
    fun addModule(vararg module: Module) {
        module.forEach {
            if (!modules.contains(it)) {
                modules.add(it)
            }
        }
    }

    fun queryRouterPath(scheme: String): RouterPathRequest {
        var className = ""
        // Each match overwrites className, so if two modules map the same scheme, the last added
        // wins.
        modules.forEach {
            val clsName = it.getRouterClasses()[scheme]
            if (clsName != null) {
                className = clsName.name
            }
        }
        return RouterPathRequest(scheme, className)
    }

    /**
     * The first interface class and the first implementation found are kept, possibly from
     * different modules. The singleton flag comes from the implementation entry and stays true if
     * none is found.
     */
    fun queryRouterService(identity: String): RouterServiceRequest {
        var className = ""
        var implClassName = ""
        var isSingleTon = true
        modules.forEach {
            if (className.isEmpty()) {
                it.getServiceClasses()[identity]?.apply {
                    className = name
                }
            }
            if (implClassName.isEmpty()) {
                it.getServiceData()[identity]?.apply {
                    implClassName = cls.name
                    isSingleTon = singleton
                }
            }
            if (implClassName.isNotEmpty() && className.isNotEmpty()) {
                // This leaves only the current lambda call. The remaining modules are still
                // visited, but the isEmpty guards keep the first matches.
                return@forEach
            }
        }
        implClassName.logw("implClassName")
        className.logw("className")
        identity.logw("identity")
        isSingleTon.toString().logw("isSingleton")
        return RouterServiceRequest(identity, className, implClassName, isSingleTon)
    }

    fun removeModule(module: Module) {
        modules.remove(module)
    }

}

/*
 * Contract for a module that exposes string-keyed maps of route classes, service data and service
 * classes.
 */
package com.youth.router.module

import com.youth.router.annotation.RouterServiceData

/**
 * Module Interface
 *
 */
interface Module {

    fun getRouterClasses(): Map<String, Class<*>>

    fun getServiceData(): Map<String, RouterServiceData>

    fun getServiceClasses(): Map<String, Class<*>>

}

/*
 * The shared routing method returns null unless an implementer overrides it.
 */
package com.youth.routercore

import android.content.Context

/**
 * 默认 Router路由跳转
 *
 */
interface DefaultRouterAction {

    /**
     * 统一Router路由跳转
     */
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any?): Any? {
        return null
    }

}

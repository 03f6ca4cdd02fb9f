/*
 * Router service contract for the personal center. It hands out the main fragment and the menu
 * fragment, removes each from a FragmentManager, and reports whether the main fragment is
 * attached.
 */
package com.youth.mine.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.router.annotation.RouterService

/**
 * FUNCTION:个人中心
 *
 */
@RouterService
interface Mine {
    fun getMineFragment(): Fragment?

    /**
     * 【请勿管理fragment的生命周期】
     */
    fun getMenuFragment(): Fragment?

    /**
     * 如果是想隐藏侧边栏，请使用[hideMenu]
     */
    fun hide(manager: FragmentManager?)

    fun hideMenu(manager: FragmentManager?)

    fun isMineShowing(fragmentManager: FragmentManager): Boolean
}

/*
 * Declares a router-registered login service that shows or hides a login fragment in a container,
 * passes integer results to a callback and reports login state.
 */
package com.youth.login.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.router.annotation.RouterService

@RouterService
interface Login {
    fun setLoginResult(callback: ((result: Int) -> Unit))
    fun getLoginFragment(): Fragment?
    fun showLoginFragment(fragmentManager: FragmentManager, id: Int)
    fun hideLogin(fragmentManager: FragmentManager)
    fun setResult(result:Int)
    fun isLogin():Boolean

}

/*
 * Implements Login. It lazily creates one LoginFragment, adds it to a container under a fixed tag
 * and removes it on hide. Integer results go to a callback registered through setLoginResult.
 */
package com.youth.login.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.youth.login.api.Login
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.Router
import com.youth.user.api.YouthUserApi

@RouterServiceImpl
class LoginImpl : Login {


    /**
     * Cleared by hideLogin, so the next show builds a new fragment.
     */
    private var loginFragment: LoginFragment? = null
    private var resultAction:((Int)->Unit)?=null
    override fun getLoginFragment(): Fragment? {
        if (loginFragment == null) {
            loginFragment= LoginFragment.newInstance()
        }
        return loginFragment
    }

    override fun hideLogin(fragmentManager: FragmentManager) {
        // Clearing the callback makes later setResult calls no-ops until setLoginResult runs
        // again.
        resultAction=null
        val f=fragmentManager.findFragmentByTag(LOGIN_FRAGMENT)
        if(f!=null){
            fragmentManager.beginTransaction().remove(f).commit()
        }
        loginFragment = null
    }

    override fun isLogin(): Boolean {
            // False when the router returns no YouthUserApi or it reports not logged in.
            return (Router.Router_Service_LAMBDA("", YouthUserApi::class.java) as? YouthUserApi)?.isLogin==true
        }



    override fun showLoginFragment(fragmentManager: FragmentManager, containerId: Int) {
        var f=fragmentManager.findFragmentByTag(LOGIN_FRAGMENT)
        // A tagged fragment of another type is replaced by the cached or new LoginFragment.
        if (f == null||f !is LoginFragment ) {
            f=getLoginFragment()
        }
        if(f!=null && !f.isAdded) {
            fragmentManager.beginTransaction().add(containerId, f,LOGIN_FRAGMENT).commit()
        }
    }

    override fun setLoginResult(result: (Int) -> Unit) {
        resultAction=result
    }

    override fun setResult(resultCode: Int) {
        resultAction?.invoke(resultCode)
    }

    companion object{
        const val LOGIN_FRAGMENT="loginFragment"
    }

}

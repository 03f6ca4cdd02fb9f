/*
 * Error callback for the name request that only hides the loading dialog and ignores the scope,
 * message and code.
 */
package com.youth.login.view

import com.android.net.scope.NetAndroidScopes

class NameLayoutCatchHandler(private val fragment: LoginFragment): Function3<NetAndroidScopes, String, Int, Unit> {
    override fun invoke(scopes: NetAndroidScopes, errorMessage: String, code: Int) {
        //隐藏加载框
        fragment.hideDialog()
    }
}

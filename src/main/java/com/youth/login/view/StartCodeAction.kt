/*
 * A callback that, when invoked, passes its stored phone to the layout's setPhoneStatus.
 */
package com.youth.login.view

import com.youth.login.view.widget.LoginCodeLayout

class StartCodeAction(  private val loginCodeLayout: LoginCodeLayout,
                        private val phone: String
) :()->Unit{

    override fun invoke() {
        loginCodeLayout.setPhoneStatus(phone)
    }

}

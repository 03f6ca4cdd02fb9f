package com.youth.circle.dialog_interceptor

import android.content.Context
import com.android.base.action.HandlerAction
import com.android.dialog.api.LikeDialog
import com.youth.circle.dialog_interceptor.core.AbstractInterceptor
import com.youth.circle.dialog_interceptor.core.InterceptChain
import com.youth.routercore.Router

class LikeDialogInterceptor : AbstractInterceptor(),HandlerAction {
    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        val likeDialog =
            Router.router_Service_LAMBDA.invoke("", LikeDialog::class.java) as? LikeDialog
        if (likeDialog == null) {
            chain.proceed()
            return
        }
        // The cast needs a non-null activity. When the dialog is shown, proceed runs only from its
        // callback, so the chain waits for it.
        likeDialog?.showDialog(chain.activity as Context,callback = {
            chain.proceed()
        })
    }
}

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
        // The cast needs a non-null activity. proceed runs only from the dialog's callback, so the
        // chain waits for it.
        likeDialog?.showDialog(chain.activity as Context,callback = {
            chain.proceed()
        })
    }
}

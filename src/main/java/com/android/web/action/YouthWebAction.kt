/*
 * Handles the router path action/YouthWebAction by passing the launch Bundle through a fixed
 * interceptor chain inside baseScope and then acting on the response that comes back. The chain
 * starts at index 0 with five interceptors and ends with PassThroughInterceptor. A Router path is
 * launched only when the response has isWebFlag set and a non-empty routePath. Every other outcome
 * opens YouthWebViewActivity with the original Bundle.
 */
package com.android.web.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.action.DialogAction
import com.android.common.style.ext.getFragmentActivity
import com.android.common.utils.log.Logger
import com.android.common.utils.scope.baseScope
import com.android.common.utils.scope.withDefault
import com.android.web.view.YouthWebViewActivity
import com.android.web.web_interceptor_chain.AgreementPrivacyInterceptor
import com.android.web.web_interceptor_chain.PassThroughInterceptor
import com.android.web.web_interceptor_chain.WebLoginTokenInterceptor
import com.android.web.web_interceptor_chain.WebWillInviteInterceptor
import com.android.web.web_interceptor_chain.WillActInterceptor
import com.android.web.web_interceptor_chain.core.Interceptor
import com.android.web.web_interceptor_chain.core.RealChain
import com.android.web.web_interceptor_chain.core.ChainRequest
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.Router

@RouterPath("action/YouthWebAction")
class YouthWebAction: Action, DialogAction {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        Logger.log("YouthWebAction doAction context $context  getLifecycleOwner${context.getFragmentActivity()}")

        baseScope {

            // Interceptors run in this order; the response decides between a route and the web page
            val list = mutableListOf<Interceptor>()
            list.add(WebWillInviteInterceptor())
            list.add(WillActInterceptor())
            list.add(WebLoginTokenInterceptor())
            list.add(AgreementPrivacyInterceptor())
            list.add(PassThroughInterceptor())

            val request = ChainRequest(data)
            // The response is logged before any branch runs, so the log shows what each navigation
            // decision was based on.
            val response = RealChain(list, 0, ChainRequest(data)).proceed(request)
            Logger.log("YouthWebAction response $response")

            withDefault {
                // Example: if isWebFlag is true but routePath is the empty string, the check below
                // fails and the web page opens instead of a route.
                if (response.isWebFlag){
                    val routePath = response.routePath
                    if (routePath != null && routePath.isNotEmpty()){
                        with(Router) { path(routePath).launch() }
                    }else{
                        YouthWebViewActivity.start(context, bundle = data)
                    }
                }else{
                    // When isWebFlag is false, any routePath the chain set is ignored and the
                    // original Bundle goes to the web page.
                    YouthWebViewActivity.start(context, bundle = data)
                }
            }
        }
    }
}

/*
 * Interceptor step: when the stored guide flag is false, it posts a guide-shown event on the flow
 * bus and resumes the chain only after a delay; otherwise it passes straight through.
 */
package com.youth.circle.dialog_interceptor

import com.android.base.action.HandlerAction
import com.android.common.dao.MmkvHelper
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventGuideHasShow
import com.youth.circle.dialog_interceptor.core.AbstractInterceptor
import com.youth.circle.dialog_interceptor.core.InterceptChain

class GuideInterceptor : AbstractInterceptor(),HandlerAction {

    private var guideShown: Boolean = false

    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        guideShown = isGuideShown()

        if (!guideShown) {
            FlowBusLocator.getViewModel(EventBusCore::class.java)?.postEvent(EventGuideHasShow::class.java.name,EventGuideHasShow(true), 0L)
            // proceed runs 500 ms later through HandlerAction, so the next interceptor waits for
            // that delay; this method never writes the stored flag itself.
            postDelayed({
                chain.proceed()
            }, 500)
            guideShown = true
        } else {
            chain.proceed()
        }
    }

    private fun isGuideShown() : Boolean {
        return MmkvHelper.getBool("first_in_app_guide")
    }
}

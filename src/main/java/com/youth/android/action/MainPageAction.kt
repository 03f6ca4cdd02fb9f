/*
 * Turns a routed "page/app/Main" request into an EventLogin that carries the literal "page" and
 * the bundle's optional "tab" string, then posts it on the shared event bus.
 */
package com.youth.android.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.action.ToastAction
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventLogin
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath("page/app/Main")
class MainPageAction : Action,ToastAction {

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        val tab = data.getString("tab")
        val login = EventLogin("page", tab)
        // The event is keyed by EventLogin's class name, and a null result from the locator drops
        // it.
        FlowBusLocator.getViewModel(EventBusCore::class.java)
            ?.postEvent(EventLogin::class.java.name, login, 0L)
    }
}

package com.youth.action

import com.android.common.utils.log.Logger
import com.youth.api.YouthEventListener
import com.youth.routercore.Router

class RouterEventListener : YouthEventListener {

    override fun onEvent(key: String?, args: Map<String, Any?>?) {
        Logger.log("CHANNEL_EVENT_ROUTER", "key $key args$args")
        // Only this key triggers navigation. Any other key is just logged. The listener is
        // registered under "event_router", so that is the event's key; the action key comes in
        // the arguments, as the other Flutter events carry theirs.
        if (args?.containsKey("key_start_welfare_poster") == true) {
            Router.launch(
                Router.path(
                    "${args?.get("key_router_page")}",
                )
            )
        }
    }
}

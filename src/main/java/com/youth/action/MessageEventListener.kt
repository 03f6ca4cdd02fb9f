/*
 * Logs each event it receives, with its key and arguments, and does nothing else.
 */
package com.youth.action

import com.android.common.utils.log.Logger
import com.youth.api.YouthEventListener

class MessageEventListener : YouthEventListener {

    override fun onEvent(key: String?, args: Map<String, Any?>?) {
        Logger.log("CHANNEL_EVENT_MESSAGE", "key $key args$args")
    }
}

package com.android.net.handler

import android.util.Log
import com.drake.net.interfaces.NetErrorHandler

/**
 * Logs each request failure and passes its mapped message, which may be null, to the optional
 * callback.
 */
class MessageErrorHandler(val messageAction: ((String?) -> Unit)? = null) :
    NetErrorHandler {

    override fun onError(e: Throwable) {
        val message = getErrorMessage(e)
        Log.e("MyErrorHandler", "$message e=$e")
        messageAction?.invoke(message)
    }
}

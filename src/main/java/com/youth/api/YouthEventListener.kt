/*
 * Callback that receives an event key with its arguments; either may be null.
 */
package com.youth.api

interface YouthEventListener {

    /**
     * 接收事件，事件key及参数
     */
    fun onEvent(eventKey: String?, arguments: Map<String, Any?>?)

}

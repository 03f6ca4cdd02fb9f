/*
 * Holds one shared string constant, swNotifyKey, used as a key.
 */
package com.youth.msg.view.activity

object NotifyKeys {

    const val swNotifyKey = "sw_notify"
}

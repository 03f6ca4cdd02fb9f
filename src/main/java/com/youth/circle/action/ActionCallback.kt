/*
 * Declares a single no-argument callback invoked through onCallback.
 */
package com.youth.circle.action

interface ActionCallback {
    fun onCallback()
}

/*
 * Event with an optional text and an optional day number, both null by default.
 */
package com.android.common.utils.flowbus.event

class EventBottomViewShow(val context : String? = null, val day : Int? = null ) : EventBase()

/*
 * Event with a required type string and an optional tab that defaults to null.
 */
package com.android.common.utils.flowbus.event

class EventLogin(val type : String, val tab:String?=null) : EventBase()

/*
 * Event carrying a required Int position and an optional type that defaults to null.
 */
package com.android.common.utils.flowbus.event

class EventRefreshPosition(val position : Int,val type : String ?= null) : EventBase()

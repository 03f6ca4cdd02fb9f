/*
 * Data class event of three mutable strings, all null by default, whose equality compares these
 * three values.
 */
package com.android.common.utils.flowbus.event

data class EventRunImageRecode (
    var runCount:String ?=null,
    var rate :String ?=null,
    var runDate:String ?=null
) : EventBase()

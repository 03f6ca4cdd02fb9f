/*
 * Event with one nullable Boolean field, which stays null until it is assigned after construction.
 */
package com.android.common.utils.flowbus.event

class NotoficationInfo :EventBase(){
    var swNotify :Boolean? = null
}

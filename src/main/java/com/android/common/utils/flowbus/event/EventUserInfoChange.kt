/*
 * Event with a nullable logo URL and user name, where isOtherUserChange defaults to true.
 */
package com.android.common.utils.flowbus.event

class EventUserInfoChange(val logoUrl: String?, val userName: String?, val isOtherUserChange : Boolean = true) : EventBase()

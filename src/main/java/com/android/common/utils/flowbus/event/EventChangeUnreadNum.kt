/*
 * Event carrying an unread count that is held as a String rather than an Int.
 */
package com.android.common.utils.flowbus.event

class EventChangeUnreadNum(val unreadNum:String):EventBase()

/*
 * Event with no fields, so its class alone identifies the message.
 */
package com.android.common.utils.flowbus.event

class EventMainComponent : EventBase()

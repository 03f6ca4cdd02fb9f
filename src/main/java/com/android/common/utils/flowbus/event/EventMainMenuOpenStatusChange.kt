/*
 * Event with two Boolean flags, both false unless values are passed in.
 */
package com.android.common.utils.flowbus.event

class EventMainMenuOpenStatusChange(val isMenuOpen : Boolean = false, val isOpenRefresh : Boolean = false) :
    EventBase()

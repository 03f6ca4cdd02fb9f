/*
 * Event carrying the required isHide flag, which has no default value.
 */
package com.android.common.utils.flowbus.event

class EventMainFloatHideChange(val isHide : Boolean) : EventBase()

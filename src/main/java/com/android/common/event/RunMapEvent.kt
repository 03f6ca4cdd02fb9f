/*
 * Flow-bus event type carrying one isMapBgOpen flag.
 */
package com.android.common.event

import com.android.common.utils.flowbus.event.EventBase

data class RunMapEvent(val isMapBgOpen: Boolean) : EventBase()

/*
 * Flow-bus event with no payload; its type alone is the signal.
 */
package com.android.common.event

import com.android.common.utils.flowbus.event.EventBase

class UploadRunMapEvent() : EventBase()

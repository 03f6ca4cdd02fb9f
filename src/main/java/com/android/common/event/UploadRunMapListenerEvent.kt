/*
 * Flow-bus event type carrying one runImgUpload flag.
 */
package com.android.common.event

import com.android.common.utils.flowbus.event.EventBase

data class UploadRunMapListenerEvent(val runImgUpload: Boolean) : EventBase()

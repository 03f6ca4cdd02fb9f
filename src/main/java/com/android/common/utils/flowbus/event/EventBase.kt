/*
 * Open Serializable base that most event classes here extend, which makes them serializable.
 */
package com.android.common.utils.flowbus.event

import java.io.Serializable

open class EventBase : Serializable

/*
 * Event carrying one flag, which is false when the event is constructed without an argument.
 */
package com.android.common.utils.flowbus.event

class EventGuideHasShow (val guideHasShow: Boolean = false): EventBase()

/*
 * An event type with no data, told apart from other events only by its class.
 */
package com.youth.habit.event

import com.android.common.utils.flowbus.event.EventBase

class DelTeamPerson : EventBase() {
}

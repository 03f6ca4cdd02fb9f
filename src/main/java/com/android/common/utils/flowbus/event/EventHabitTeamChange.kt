/*
 * Event carrying one required Boolean, teamListChange, which has no default value.
 */
package com.android.common.utils.flowbus.event

class EventHabitTeamChange (val teamListChange: Boolean): EventBase()

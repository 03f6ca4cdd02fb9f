/*
 * Serializable data class of eight nullable fields that, unlike most events here, does not extend
 * EventBase.
 */
package com.android.common.utils.flowbus.event

import java.io.Serializable

data class EventHabitRule(val habitId:String?,val isMorningRun:String?,val isShangjinRun:String?,val maximumSpeed:String?,val minimumSpeed:String?,val runVolume:String?,val isClockInHabitToDay:Boolean?,val isJoinHabit:Boolean?): Serializable

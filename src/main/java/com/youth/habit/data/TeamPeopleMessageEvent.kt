/*
 * Event type whose only case carries a message string to show.
 */
package com.youth.habit.data

import com.android.mvi.MVIAction

sealed class TeamPeopleMessageEvent : MVIAction {

    data class NetShowMessage(val message: String) : TeamPeopleMessageEvent()
}

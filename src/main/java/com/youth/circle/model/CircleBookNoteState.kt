/*
 * Sealed MviState set for the circle book note list: a loading marker, a CircleInfo list with a
 * refresh flag, or a failure with a flag and message.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo

/**
 *　圈子-书籍
 */
sealed class CircleBookNoteState: MviState {

    object Loading : CircleBookNoteState()

    data class LoadSuccess(val refresh: Boolean, val data: List<CircleInfo>) : CircleBookNoteState()

    data class LoadFail(val boolean: Boolean, val msg: String) : CircleBookNoteState()

}

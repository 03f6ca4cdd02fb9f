/*
 * States a circle list screen can be in: idle, empty, a loaded page of CircleInfo items, or a
 * failure with a message.
 */
package com.youth.mine.data

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo

sealed class CircleListState : MviState {
    object Idle : CircleListState()

    object Empty : CircleListState()

    data class LoadSuccess constructor(
        val refresh: Boolean,
        val data: List<CircleInfo>
    ) : CircleListState()

    data class LoadFail constructor(
        val boolean: Boolean,
        val msg: String
    ) : CircleListState()
}

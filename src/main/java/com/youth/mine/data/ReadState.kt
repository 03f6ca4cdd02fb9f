/*
 * Sealed MVI state for read info: loading, idle, success carrying data, or failure carrying a
 * message.
 */
package com.youth.mine.data

import com.android.mvi.MviState
import com.youth.mine.data.model.MineReadInfo

sealed class ReadState : MviState {
    object Loading : ReadState()
    object Idle : ReadState()
    /**
     * Both outcomes carry the same refresh flag.
     */
    data class LoadSuccess(val refresh : Boolean,val data:MineReadInfo) : ReadState()
    data class LoadFail(val refresh : Boolean,val msg:String):ReadState()
}

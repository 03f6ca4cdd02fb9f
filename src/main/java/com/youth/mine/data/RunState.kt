/*
 * Sealed MVI state for run info: loading, idle, success carrying data, or failure carrying a
 * message.
 */
package com.youth.mine.data

import com.android.mvi.MviState
import com.youth.mine.data.model.MineRunInfo

sealed class RunState : MviState {
    object Loading : RunState()
    object Idle : RunState()
    /**
     * Both outcomes carry the same refresh flag.
     */
    data class LoadSuccess(val refresh : Boolean,val data:MineRunInfo) : RunState()
    data class LoadFail(val refresh : Boolean,val msg:String):RunState()
}
